// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.nvblockcomponent;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface NvblockcomponentPackage extends EPackage {
    String eNAME = "nvblockcomponent";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/swcomponent/nvblockcomponent";

    String eNS_PREFIX = "nvblockcomponent";

    NvblockcomponentPackage eINSTANCE = (NvblockcomponentPackage) MetaModel.pkg(eNS_URI);

    /**
     * Empty in this stub; Artop's NV block component package has literals for its classes.
     */
    interface Literals {
    }
}
