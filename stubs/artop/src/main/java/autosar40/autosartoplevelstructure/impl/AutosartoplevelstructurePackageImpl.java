// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.autosartoplevelstructure.impl;

import autosar40.autosartoplevelstructure.AUTOSAR;
import autosar40.autosartoplevelstructure.AutosartoplevelstructurePackage;
import autosar40.genericstructure.generaltemplateclasses.admindata.AdminData;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARPackage;
import autosar40.util.standin.ArPackageImpl;
import gautosar.ggenericstructure.ginfrastructure.GAUTOSAR;
import org.eclipse.emf.ecore.EClass;

public class AutosartoplevelstructurePackageImpl extends ArPackageImpl implements AutosartoplevelstructurePackage {
    public AutosartoplevelstructurePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(AUTOSAR.class).sup(ARObject.class, GAUTOSAR.class)
            .contain("adminData", AdminData.class)
            .contains("arPackages", ARPackage.class);
    }

    @Override
    public EClass getAUTOSAR() {
        return eclass("AUTOSAR");
    }
}
