// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.standardization.blueprintdedicated.portinterfaceblueprint;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface PortinterfaceblueprintPackage extends EPackage {
    String eNAME = "portinterfaceblueprint";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/standardization/blueprintdedicated/portinterfaceblueprint";

    String eNS_PREFIX = "portinterfaceblueprint";

    PortinterfaceblueprintPackage eINSTANCE = (PortinterfaceblueprintPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
