// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.swcinternalbehavior.runnableentity;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface RunnableentityPackage extends EPackage {
    String eNAME = "runnableentity";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/swcomponent/swcinternalbehavior/runnableentity";

    String eNS_PREFIX = "runnableentity";

    RunnableentityPackage eINSTANCE = (RunnableentityPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
