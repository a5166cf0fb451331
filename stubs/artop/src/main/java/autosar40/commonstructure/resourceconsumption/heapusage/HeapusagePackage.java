// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.resourceconsumption.heapusage;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface HeapusagePackage extends EPackage {
    String eNAME = "heapusage";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/commonstructure/resourceconsumption/heapusage";

    String eNS_PREFIX = "heapusage";

    HeapusagePackage eINSTANCE = (HeapusagePackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
