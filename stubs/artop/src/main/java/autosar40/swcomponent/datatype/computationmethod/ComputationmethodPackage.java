// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.datatype.computationmethod;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface ComputationmethodPackage extends EPackage {
    String eNAME = "computationmethod";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/swcomponent/datatype/computationmethod";

    String eNS_PREFIX = "computationmethod";

    ComputationmethodPackage eINSTANCE = (ComputationmethodPackage) MetaModel.pkg(eNS_URI);

    EClass getCompuScale();

    EReference getCompuScale_LowerLimit();

    EReference getCompuScale_UpperLimit();

    EClass getCompuScaleContents();

    EClass getCompuScaleConstantContents();

    EClass getCompuConst();

    EClass getCompuConstContent();

    EClass getCompuConstTextContent();

    EAttribute getCompuConstTextContent_Vt();

    EClass getCompuMethod();

    EClass getCompu();

    EClass getCompuContent();

    EClass getCompuScales();

    interface Literals {
        EClass COMPU_SCALE = eINSTANCE.getCompuScale();
        EReference COMPU_SCALE__LOWER_LIMIT = eINSTANCE.getCompuScale_LowerLimit();
        EReference COMPU_SCALE__UPPER_LIMIT = eINSTANCE.getCompuScale_UpperLimit();
        EClass COMPU_SCALE_CONTENTS = eINSTANCE.getCompuScaleContents();
        EClass COMPU_SCALE_CONSTANT_CONTENTS = eINSTANCE.getCompuScaleConstantContents();
        EClass COMPU_CONST = eINSTANCE.getCompuConst();
        EClass COMPU_CONST_CONTENT = eINSTANCE.getCompuConstContent();
        EClass COMPU_CONST_TEXT_CONTENT = eINSTANCE.getCompuConstTextContent();
        EAttribute COMPU_CONST_TEXT_CONTENT__VT = eINSTANCE.getCompuConstTextContent_Vt();
        EClass COMPU_METHOD = eINSTANCE.getCompuMethod();
        EClass COMPU = eINSTANCE.getCompu();
        EClass COMPU_CONTENT = eINSTANCE.getCompuContent();
        EClass COMPU_SCALES = eINSTANCE.getCompuScales();
    }
}
