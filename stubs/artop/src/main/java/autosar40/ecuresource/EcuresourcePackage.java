// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.ecuresource;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface EcuresourcePackage extends EPackage {
    String eNAME = "ecuresource";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/ecuresource";

    String eNS_PREFIX = "ecuresource";

    EcuresourcePackage eINSTANCE = (EcuresourcePackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
