// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.basetypes;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface BasetypesPackage extends EPackage {
    String eNAME = "basetypes";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/commonstructure/basetypes";

    String eNS_PREFIX = "basetypes";

    BasetypesPackage eINSTANCE = (BasetypesPackage) MetaModel.pkg(eNS_URI);

    EClass getSwBaseType();

    EClass getBaseTypeDefinition();

    EClass getBaseTypeDirectDefinition();

    /**
     * Only three classes, with no integer ID constants as in Artop's generated Literals.
     */
    interface Literals {
        EClass SW_BASE_TYPE = eINSTANCE.getSwBaseType();
        EClass BASE_TYPE_DEFINITION = eINSTANCE.getBaseTypeDefinition();
        EClass BASE_TYPE_DIRECT_DEFINITION = eINSTANCE.getBaseTypeDirectDefinition();
    }
}
