// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.formulalanguage.impl;

import autosar40.genericstructure.formulalanguage.FormulalanguagePackage;
import autosar40.util.standin.ArPackageImpl;

public class FormulalanguagePackageImpl extends ArPackageImpl implements FormulalanguagePackage {
    public FormulalanguagePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
