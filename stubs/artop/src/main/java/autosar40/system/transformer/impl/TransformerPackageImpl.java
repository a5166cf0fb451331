// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.transformer.impl;

import autosar40.system.transformer.TransformerPackage;
import autosar40.util.standin.ArPackageImpl;

public class TransformerPackageImpl extends ArPackageImpl implements TransformerPackage {
    public TransformerPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
