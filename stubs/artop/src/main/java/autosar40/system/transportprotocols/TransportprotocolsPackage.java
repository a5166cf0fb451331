// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.transportprotocols;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface TransportprotocolsPackage extends EPackage {
    String eNAME = "transportprotocols";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/system/transportprotocols";

    String eNS_PREFIX = "transportprotocols";

    TransportprotocolsPackage eINSTANCE = (TransportprotocolsPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
