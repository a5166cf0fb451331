// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.swcinternalbehavior.accesscount;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface AccesscountPackage extends EPackage {
    String eNAME = "accesscount";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/swcomponent/swcinternalbehavior/accesscount";

    String eNS_PREFIX = "accesscount";

    AccesscountPackage eINSTANCE = (AccesscountPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
