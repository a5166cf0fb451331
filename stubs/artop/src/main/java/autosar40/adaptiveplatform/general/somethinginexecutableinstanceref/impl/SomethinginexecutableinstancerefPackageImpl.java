// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.general.somethinginexecutableinstanceref.impl;

import autosar40.adaptiveplatform.general.somethinginexecutableinstanceref.RPortPrototypeInExecutableInstanceRef;
import autosar40.adaptiveplatform.general.somethinginexecutableinstanceref.SomethinginexecutableinstancerefPackage;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.swcomponent.components.RPortPrototype;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class SomethinginexecutableinstancerefPackageImpl extends ArPackageImpl implements SomethinginexecutableinstancerefPackage {
    public SomethinginexecutableinstancerefPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(RPortPrototypeInExecutableInstanceRef.class).sup(ARObject.class)
            .ref("targetRPortPrototype", RPortPrototype.class);
    }

    @Override
    public EClass getRPortPrototypeInExecutableInstanceRef() {
        return eclass("RPortPrototypeInExecutableInstanceRef");
    }
}
