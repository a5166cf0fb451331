// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.internalbehavior;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface InternalbehaviorPackage extends EPackage {
    String eNAME = "internalbehavior";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/commonstructure/internalbehavior";

    String eNS_PREFIX = "internalbehavior";

    InternalbehaviorPackage eINSTANCE = (InternalbehaviorPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
