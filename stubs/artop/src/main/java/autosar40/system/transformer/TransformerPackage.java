// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.transformer;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface TransformerPackage extends EPackage {
    String eNAME = "transformer";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/system/transformer";

    String eNS_PREFIX = "transformer";

    TransformerPackage eINSTANCE = (TransformerPackage) MetaModel.pkg(eNS_URI);

    EClass getTransformationPropsSet();

    EClass getTransformationProps();

    interface Literals {
        EClass TRANSFORMATION_PROPS_SET = eINSTANCE.getTransformationPropsSet();
        EClass TRANSFORMATION_PROPS = eINSTANCE.getTransformationProps();
    }
}
