// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.ggenericstructure.gformulalanguage.impl;

import autosar40.util.standin.ArPackageImpl;
import gautosar.ggenericstructure.gformulalanguage.GformulalanguagePackage;

public class GformulalanguagePackageImpl extends ArPackageImpl implements GformulalanguagePackage {
    /**
     * Public and given no factory, unlike EMF's private generated constructor; MetaModel sets a
     * factory where one exists.
     */
    public GformulalanguagePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
