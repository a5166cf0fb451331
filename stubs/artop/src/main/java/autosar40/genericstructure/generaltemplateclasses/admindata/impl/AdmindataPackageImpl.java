// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.admindata.impl;

import autosar40.genericstructure.generaltemplateclasses.admindata.AdminData;
import autosar40.genericstructure.generaltemplateclasses.admindata.AdmindataPackage;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class AdmindataPackageImpl extends ArPackageImpl implements AdmindataPackage {
    public AdmindataPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        // Unlike Artop's AdminData, only sdgs is declared, not docRevisions or language.
        type(AdminData.class).sup(ARObject.class)
            .contains("sdgs", Sdg.class);
    }

    @Override
    public EClass getAdminData() {
        return eclass("AdminData");
    }

    @Override
    public EReference getAdminData_Sdgs() {
        return reference("AdminData", "sdgs");
    }
}
