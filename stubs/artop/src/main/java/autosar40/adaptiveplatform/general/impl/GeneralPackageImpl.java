// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.general.impl;

import autosar40.adaptiveplatform.general.GeneralPackage;
import autosar40.adaptiveplatform.general.UploadablePackageElement;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class GeneralPackageImpl extends ArPackageImpl implements GeneralPackage {
    public GeneralPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(UploadablePackageElement.class).abstractClass().impl(UploadablePackageElementImpl.class).sup(ARElement.class);
    }

    @Override
    public EClass getUploadablePackageElement() {
        return eclass("UploadablePackageElement");
    }
}
