// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.admindata;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface AdmindataPackage extends EPackage {
    String eNAME = "admindata";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/gs/gtc/ad";

    String eNS_PREFIX = "admindata";

    AdmindataPackage eINSTANCE = (AdmindataPackage) MetaModel.pkg(eNS_URI);

    EClass getAdminData();

    EReference getAdminData_Sdgs();

    interface Literals {
        EClass ADMIN_DATA = eINSTANCE.getAdminData();
        EReference ADMIN_DATA__SDGS = eINSTANCE.getAdminData_Sdgs();
    }
}
