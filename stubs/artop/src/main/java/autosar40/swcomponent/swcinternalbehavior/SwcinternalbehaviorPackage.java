// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.swcinternalbehavior;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface SwcinternalbehaviorPackage extends EPackage {
    String eNAME = "swcinternalbehavior";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/swcomponent/swcinternalbehavior";

    String eNS_PREFIX = "swcinternalbehavior";

    SwcinternalbehaviorPackage eINSTANCE = (SwcinternalbehaviorPackage) MetaModel.pkg(eNS_URI);

    EClass getSwcInternalBehavior();

    interface Literals {
        EClass SWC_INTERNAL_BEHAVIOR = eINSTANCE.getSwcInternalBehavior();
    }
}
