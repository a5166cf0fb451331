// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.axis;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface AxisPackage extends EPackage {
    String eNAME = "axis";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/commonstructure/axis";

    String eNS_PREFIX = "axis";

    AxisPackage eINSTANCE = (AxisPackage) MetaModel.pkg(eNS_URI);

    /**
     * Empty, unlike Artop, where Literals lists this package's classes.
     */
    interface Literals {
    }
}
