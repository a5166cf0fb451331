// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.measurementandcalibration.calibrationparametervalues;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface CalibrationparametervaluesPackage extends EPackage {
    String eNAME = "calibrationparametervalues";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/swcomponent/measurementandcalibration/calibrationparametervalues";

    String eNS_PREFIX = "calibrationparametervalues";

    CalibrationparametervaluesPackage eINSTANCE = (CalibrationparametervaluesPackage) MetaModel.pkg(eNS_URI);

    /**
     * Empty in this stub; Artop's calibration parameter values package has literals for its
     * classes.
     */
    interface Literals {
    }
}
