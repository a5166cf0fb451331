// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibex4ethernet.ipv6headerfilterlist;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface Ipv6headerfilterlistPackage extends EPackage {
    String eNAME = "ipv6headerfilterlist";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/system/fibex/fibex4ethernet/ipv6headerfilterlist";

    String eNS_PREFIX = "ipv6headerfilterlist";

    Ipv6headerfilterlistPackage eINSTANCE = (Ipv6headerfilterlistPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
