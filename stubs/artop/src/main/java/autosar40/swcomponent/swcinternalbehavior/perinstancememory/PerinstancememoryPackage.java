// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.swcinternalbehavior.perinstancememory;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface PerinstancememoryPackage extends EPackage {
    String eNAME = "perinstancememory";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/swcomponent/swcinternalbehavior/perinstancememory";

    String eNS_PREFIX = "perinstancememory";

    PerinstancememoryPackage eINSTANCE = (PerinstancememoryPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
