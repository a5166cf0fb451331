// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.resourceconsumption.stackusage;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface StackusagePackage extends EPackage {
    String eNAME = "stackusage";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/commonstructure/resourceconsumption/stackusage";

    String eNS_PREFIX = "stackusage";

    StackusagePackage eINSTANCE = (StackusagePackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
