// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.standardization.blueprintdedicated.portprotoypeblueprint;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface PortprotoypeblueprintPackage extends EPackage {
    String eNAME = "portprotoypeblueprint";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/standardization/blueprintdedicated/portprotoypeblueprint";

    String eNS_PREFIX = "portprotoypeblueprint";

    PortprotoypeblueprintPackage eINSTANCE = (PortprotoypeblueprintPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
