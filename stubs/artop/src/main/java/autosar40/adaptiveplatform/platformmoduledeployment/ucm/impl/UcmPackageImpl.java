// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.ucm.impl;

import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.NonOsModuleInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.ucm.UcmModuleInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.ucm.UcmPackage;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class UcmPackageImpl extends ArPackageImpl implements UcmPackage {
    public UcmPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(UcmModuleInstantiation.class).sup(NonOsModuleInstantiation.class)
            .attr("identifier", String.class);
    }

    @Override
    public EClass getUcmModuleInstantiation() {
        return eclass("UcmModuleInstantiation");
    }
}
