// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.viewmapset;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface ViewmapsetPackage extends EPackage {
    String eNAME = "viewmapset";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/genericstructure/viewmapset";

    String eNS_PREFIX = "viewmapset";

    ViewmapsetPackage eINSTANCE = (ViewmapsetPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
