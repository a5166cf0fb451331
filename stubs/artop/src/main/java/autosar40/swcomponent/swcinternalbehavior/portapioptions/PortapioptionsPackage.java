// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.swcinternalbehavior.portapioptions;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface PortapioptionsPackage extends EPackage {
    String eNAME = "portapioptions";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/swcomponent/swcinternalbehavior/portapioptions";

    String eNS_PREFIX = "portapioptions";

    PortapioptionsPackage eINSTANCE = (PortapioptionsPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
