// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.composition;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface CompositionPackage extends EPackage {
    String eNAME = "composition";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/swcomponent/composition";

    String eNS_PREFIX = "composition";

    CompositionPackage eINSTANCE = (CompositionPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
