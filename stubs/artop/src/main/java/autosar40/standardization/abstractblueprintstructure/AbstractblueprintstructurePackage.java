// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.standardization.abstractblueprintstructure;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface AbstractblueprintstructurePackage extends EPackage {
    String eNAME = "abstractblueprintstructure";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/standardization/abstractblueprintstructure";

    String eNS_PREFIX = "abstractblueprintstructure";

    AbstractblueprintstructurePackage eINSTANCE = (AbstractblueprintstructurePackage) MetaModel.pkg(eNS_URI);

    EClass getAtpBlueprint();

    interface Literals {
        EClass ATP_BLUEPRINT = eINSTANCE.getAtpBlueprint();
    }
}
