// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.signalpaths;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface SignalpathsPackage extends EPackage {
    String eNAME = "signalpaths";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/system/signalpaths";

    String eNS_PREFIX = "signalpaths";

    SignalpathsPackage eINSTANCE = (SignalpathsPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
