// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.gcommonstructure.gmodedeclaration.impl;

import autosar40.util.standin.ArPackageImpl;
import gautosar.gcommonstructure.gmodedeclaration.GmodedeclarationPackage;

public class GmodedeclarationPackageImpl extends ArPackageImpl implements GmodedeclarationPackage {
    /**
     * Public and given no factory, unlike EMF's private generated constructor; MetaModel sets a
     * factory where one exists.
     */
    public GmodedeclarationPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
