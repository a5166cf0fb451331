// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.swcinternalbehavior.trigger;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface TriggerPackage extends EPackage {
    String eNAME = "trigger";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/swcomponent/swcinternalbehavior/trigger";

    String eNS_PREFIX = "trigger";

    TriggerPackage eINSTANCE = (TriggerPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
