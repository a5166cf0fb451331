// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.resourceconsumption;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface ResourceconsumptionPackage extends EPackage {
    String eNAME = "resourceconsumption";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/commonstructure/resourceconsumption";

    String eNS_PREFIX = "resourceconsumption";

    ResourceconsumptionPackage eINSTANCE = (ResourceconsumptionPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
