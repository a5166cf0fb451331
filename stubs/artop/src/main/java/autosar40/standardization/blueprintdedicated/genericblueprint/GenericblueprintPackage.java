// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.standardization.blueprintdedicated.genericblueprint;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface GenericblueprintPackage extends EPackage {
    String eNAME = "genericblueprint";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/standardization/blueprintdedicated/genericblueprint";

    String eNS_PREFIX = "genericblueprint";

    GenericblueprintPackage eINSTANCE = (GenericblueprintPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
