// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.flatmap;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface FlatmapPackage extends EPackage {
    String eNAME = "flatmap";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/commonstructure/flatmap";

    String eNS_PREFIX = "flatmap";

    FlatmapPackage eINSTANCE = (FlatmapPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
