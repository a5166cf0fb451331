// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.resourceconsumption.memorysectionusage;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface MemorysectionusagePackage extends EPackage {
    String eNAME = "memorysectionusage";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/commonstructure/resourceconsumption/memorysectionusage";

    String eNS_PREFIX = "memorysectionusage";

    MemorysectionusagePackage eINSTANCE = (MemorysectionusagePackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
