// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.autosartoplevelstructure;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface AutosartoplevelstructurePackage extends EPackage {
    String eNAME = "autosartoplevelstructure";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/autosartoplevelstructure";

    String eNS_PREFIX = "autosartoplevelstructure";

    AutosartoplevelstructurePackage eINSTANCE = (AutosartoplevelstructurePackage) MetaModel.pkg(eNS_URI);

    EClass getAUTOSAR();

    /**
     * Only AUTOSAR is listed, with no integer ID constants as in Artop's generated Literals.
     */
    interface Literals {
        EClass AUTOSAR = eINSTANCE.getAUTOSAR();
    }
}
