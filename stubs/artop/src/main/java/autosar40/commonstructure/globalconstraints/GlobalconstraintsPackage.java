// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.globalconstraints;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface GlobalconstraintsPackage extends EPackage {
    String eNAME = "globalconstraints";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/commonstructure/globalconstraints";

    String eNS_PREFIX = "globalconstraints";

    GlobalconstraintsPackage eINSTANCE = (GlobalconstraintsPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
