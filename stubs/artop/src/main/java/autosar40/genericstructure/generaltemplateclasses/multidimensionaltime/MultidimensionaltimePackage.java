// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.multidimensionaltime;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface MultidimensionaltimePackage extends EPackage {
    String eNAME = "multidimensionaltime";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/genericstructure/generaltemplateclasses/multidimensionaltime";

    String eNS_PREFIX = "multidimensionaltime";

    MultidimensionaltimePackage eINSTANCE = (MultidimensionaltimePackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
