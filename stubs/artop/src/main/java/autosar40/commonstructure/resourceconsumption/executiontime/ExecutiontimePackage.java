// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.resourceconsumption.executiontime;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface ExecutiontimePackage extends EPackage {
    String eNAME = "executiontime";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/commonstructure/resourceconsumption/executiontime";

    String eNS_PREFIX = "executiontime";

    ExecutiontimePackage eINSTANCE = (ExecutiontimePackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
