// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.rptscenario;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface RptscenarioPackage extends EPackage {
    String eNAME = "rptscenario";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/swcomponent/rptscenario";

    String eNS_PREFIX = "rptscenario";

    RptscenarioPackage eINSTANCE = (RptscenarioPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
