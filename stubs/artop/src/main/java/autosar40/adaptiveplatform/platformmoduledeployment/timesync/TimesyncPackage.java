// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.timesync;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface TimesyncPackage extends EPackage {
    String eNAME = "timesync";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/platformmoduledeployment/timesync";

    String eNS_PREFIX = "timesync";

    TimesyncPackage eINSTANCE = (TimesyncPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
