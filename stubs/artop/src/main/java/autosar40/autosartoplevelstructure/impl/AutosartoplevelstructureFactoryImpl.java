// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.autosartoplevelstructure.impl;

import autosar40.autosartoplevelstructure.AUTOSAR;
import autosar40.autosartoplevelstructure.AutosartoplevelstructureFactory;
import autosar40.util.standin.ArFactoryImpl;

public class AutosartoplevelstructureFactoryImpl extends ArFactoryImpl implements AutosartoplevelstructureFactory {
    @Override
    public AUTOSAR createAUTOSAR() {
        return create(AUTOSAR.class);
    }
}
