// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.general.somethinginexecutableinstanceref.methodinexecutable.impl;

import autosar40.adaptiveplatform.general.somethinginexecutableinstanceref.methodinexecutable.MethodinexecutablePackage;
import autosar40.adaptiveplatform.general.somethinginexecutableinstanceref.methodinexecutable.ProvidedMethodInExecutableInstanceRef;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.swcomponent.components.PPortPrototype;
import autosar40.swcomponent.portinterface.ClientServerOperation;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class MethodinexecutablePackageImpl extends ArPackageImpl implements MethodinexecutablePackage {
    public MethodinexecutablePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(ProvidedMethodInExecutableInstanceRef.class).sup(ARObject.class)
            .ref("contextPPortPrototype", PPortPrototype.class)
            .ref("targetMethod", ClientServerOperation.class);
    }

    @Override
    public EClass getProvidedMethodInExecutableInstanceRef() {
        return eclass("ProvidedMethodInExecutableInstanceRef");
    }
}
