// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.timing;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface TimingPackage extends EPackage {
    String eNAME = "timing";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/commonstructure/timing";

    String eNS_PREFIX = "timing";

    TimingPackage eINSTANCE = (TimingPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
