// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.calibrationparameter;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface CalibrationparameterPackage extends EPackage {
    String eNAME = "calibrationparameter";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/commonstructure/calibrationparameter";

    String eNS_PREFIX = "calibrationparameter";

    CalibrationparameterPackage eINSTANCE = (CalibrationparameterPackage) MetaModel.pkg(eNS_URI);

    /**
     * Empty, unlike Artop, where Literals lists this package's classes.
     */
    interface Literals {
    }
}
