// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.swcinternalbehavior.rteevents;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface RteeventsPackage extends EPackage {
    String eNAME = "rteevents";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/swcomponent/swcinternalbehavior/rteevents";

    String eNS_PREFIX = "rteevents";

    RteeventsPackage eINSTANCE = (RteeventsPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
