// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.standardization.blueprintgenerator;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface BlueprintgeneratorPackage extends EPackage {
    String eNAME = "blueprintgenerator";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/standardization/blueprintgenerator";

    String eNS_PREFIX = "blueprintgenerator";

    BlueprintgeneratorPackage eINSTANCE = (BlueprintgeneratorPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
