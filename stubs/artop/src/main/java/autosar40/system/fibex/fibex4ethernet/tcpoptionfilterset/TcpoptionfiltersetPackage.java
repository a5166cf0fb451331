// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibex4ethernet.tcpoptionfilterset;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

/**
 * Literals is empty here, unlike Artop's, which names each class.
 */
public interface TcpoptionfiltersetPackage extends EPackage {
    String eNAME = "tcpoptionfilterset";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/system/fibex/fibex4ethernet/tcpoptionfilterset";

    String eNS_PREFIX = "tcpoptionfilterset";

    TcpoptionfiltersetPackage eINSTANCE = (TcpoptionfiltersetPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
