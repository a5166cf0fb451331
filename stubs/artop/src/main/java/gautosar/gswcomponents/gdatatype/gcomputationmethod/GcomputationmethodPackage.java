// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.gswcomponents.gdatatype.gcomputationmethod;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface GcomputationmethodPackage extends EPackage {
    String eNAME = "gcomputationmethod";

    String eNS_URI = "http://autosar.org/schema/r4.0/gautosar/gswcomponents/gdatatype/gcomputationmethod";

    String eNS_PREFIX = "gcomputationmethod";

    GcomputationmethodPackage eINSTANCE = (GcomputationmethodPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
