// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.autosartoplevelstructure;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EFactory;

public interface AutosartoplevelstructureFactory extends EFactory {
    AutosartoplevelstructureFactory eINSTANCE = (AutosartoplevelstructureFactory) MetaModel.factory(AutosartoplevelstructurePackage.eNS_URI);

    AUTOSAR createAUTOSAR();
}
