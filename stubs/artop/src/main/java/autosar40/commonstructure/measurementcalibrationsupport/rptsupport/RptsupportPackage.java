// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.measurementcalibrationsupport.rptsupport;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface RptsupportPackage extends EPackage {
    String eNAME = "rptsupport";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/commonstructure/measurementcalibrationsupport/rptsupport";

    String eNS_PREFIX = "rptsupport";

    RptsupportPackage eINSTANCE = (RptsupportPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
