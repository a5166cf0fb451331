// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.general.somethinginportinterfaceinstanceref.impl;

import autosar40.adaptiveplatform.general.PortInterfaceElementInImplementationDatatypeRef;
import autosar40.adaptiveplatform.general.somethinginportinterfaceinstanceref.DataPrototypeInServiceInterfaceRef;
import autosar40.adaptiveplatform.general.somethinginportinterfaceinstanceref.SomethinginportinterfaceinstancerefPackage;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class SomethinginportinterfaceinstancerefPackageImpl extends ArPackageImpl implements SomethinginportinterfaceinstancerefPackage {
    public SomethinginportinterfaceinstancerefPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(DataPrototypeInServiceInterfaceRef.class).sup(ARObject.class)
            .contain("elementInImplDatatype", PortInterfaceElementInImplementationDatatypeRef.class).opposite("dataPrototypeInServiceInterfaceRef");
    }

    @Override
    public EClass getDataPrototypeInServiceInterfaceRef() {
        return eclass("DataPrototypeInServiceInterfaceRef");
    }
}
