// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.composition;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface CompositionPackage extends EPackage {
    String eNAME = "composition";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/swcomponent/composition";

    String eNS_PREFIX = "composition";

    CompositionPackage eINSTANCE = (CompositionPackage) MetaModel.pkg(eNS_URI);

    EClass getCompositionSwComponentType();

    EClass getSwComponentPrototype();

    EReference getSwComponentPrototype_Type();

    interface Literals {
        EClass COMPOSITION_SW_COMPONENT_TYPE = eINSTANCE.getCompositionSwComponentType();
        EClass SW_COMPONENT_PROTOTYPE = eINSTANCE.getSwComponentPrototype();
        EReference SW_COMPONENT_PROTOTYPE__TYPE = eINSTANCE.getSwComponentPrototype_Type();
    }
}
