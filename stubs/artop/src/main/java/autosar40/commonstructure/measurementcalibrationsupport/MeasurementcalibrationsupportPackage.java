// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.measurementcalibrationsupport;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface MeasurementcalibrationsupportPackage extends EPackage {
    String eNAME = "measurementcalibrationsupport";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/commonstructure/measurementcalibrationsupport";

    String eNS_PREFIX = "measurementcalibrationsupport";

    MeasurementcalibrationsupportPackage eINSTANCE = (MeasurementcalibrationsupportPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
