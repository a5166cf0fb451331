// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.admindata;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;
import org.eclipse.emf.common.util.EList;

public interface AdminData extends ARObject {
    EList<Sdg> getSdgs();
}
