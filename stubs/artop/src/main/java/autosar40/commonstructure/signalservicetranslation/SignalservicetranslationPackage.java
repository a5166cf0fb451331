// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.signalservicetranslation;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface SignalservicetranslationPackage extends EPackage {
    String eNAME = "signalservicetranslation";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/commonstructure/signalservicetranslation";

    String eNS_PREFIX = "signalservicetranslation";

    SignalservicetranslationPackage eINSTANCE = (SignalservicetranslationPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
