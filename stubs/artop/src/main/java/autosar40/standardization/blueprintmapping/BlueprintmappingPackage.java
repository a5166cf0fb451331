// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.standardization.blueprintmapping;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface BlueprintmappingPackage extends EPackage {
    String eNAME = "blueprintmapping";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/standardization/blueprintmapping";

    String eNS_PREFIX = "blueprintmapping";

    BlueprintmappingPackage eINSTANCE = (BlueprintmappingPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
