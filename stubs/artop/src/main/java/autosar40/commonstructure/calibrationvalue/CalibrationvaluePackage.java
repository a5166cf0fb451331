// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.calibrationvalue;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface CalibrationvaluePackage extends EPackage {
    String eNAME = "calibrationvalue";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/commonstructure/calibrationvalue";

    String eNS_PREFIX = "calibrationvalue";

    CalibrationvaluePackage eINSTANCE = (CalibrationvaluePackage) MetaModel.pkg(eNS_URI);

    /**
     * Empty, unlike Artop, where Literals lists this package's classes.
     */
    interface Literals {
    }
}
