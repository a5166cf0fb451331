// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.standardization.blueprintformula;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface BlueprintformulaPackage extends EPackage {
    String eNAME = "blueprintformula";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/standardization/blueprintformula";

    String eNS_PREFIX = "blueprintformula";

    BlueprintformulaPackage eINSTANCE = (BlueprintformulaPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
