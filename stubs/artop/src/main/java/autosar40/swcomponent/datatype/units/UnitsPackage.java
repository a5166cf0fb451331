// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.datatype.units;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface UnitsPackage extends EPackage {
    String eNAME = "units";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/swcomponent/datatype/units";

    String eNS_PREFIX = "units";

    UnitsPackage eINSTANCE = (UnitsPackage) MetaModel.pkg(eNS_URI);

    /**
     * Empty in this stub; Artop's units package has literals for its classes.
     */
    interface Literals {
    }
}
