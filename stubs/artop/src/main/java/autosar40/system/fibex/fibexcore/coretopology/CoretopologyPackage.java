// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibexcore.coretopology;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface CoretopologyPackage extends EPackage {
    String eNAME = "coretopology";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/system/fibex/fibexcore/coretopology";

    String eNS_PREFIX = "coretopology";

    CoretopologyPackage eINSTANCE = (CoretopologyPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
