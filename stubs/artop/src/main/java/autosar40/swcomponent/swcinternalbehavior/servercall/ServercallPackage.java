// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.swcinternalbehavior.servercall;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface ServercallPackage extends EPackage {
    String eNAME = "servercall";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/swcomponent/swcinternalbehavior/servercall";

    String eNS_PREFIX = "servercall";

    ServercallPackage eINSTANCE = (ServercallPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
