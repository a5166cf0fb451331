// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.autosartoplevelstructure;

import autosar40.genericstructure.generaltemplateclasses.admindata.AdminData;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARPackage;
import gautosar.ggenericstructure.ginfrastructure.GAUTOSAR;
import org.eclipse.emf.common.util.EList;

public interface AUTOSAR extends ARObject, GAUTOSAR {
    AdminData getAdminData();
    EList<ARPackage> getArPackages();
}
