// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.standardization.blueprintdedicated.consistencyneedsblueprintset;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface ConsistencyneedsblueprintsetPackage extends EPackage {
    String eNAME = "consistencyneedsblueprintset";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/standardization/blueprintdedicated/consistencyneedsblueprintset";

    String eNS_PREFIX = "consistencyneedsblueprintset";

    ConsistencyneedsblueprintsetPackage eINSTANCE = (ConsistencyneedsblueprintsetPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
