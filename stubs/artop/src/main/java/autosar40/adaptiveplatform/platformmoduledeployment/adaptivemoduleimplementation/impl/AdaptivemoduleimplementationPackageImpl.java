// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.impl;

import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptiveModuleInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptivemoduleimplementationPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.NonOsModuleInstantiation;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class AdaptivemoduleimplementationPackageImpl extends ArPackageImpl implements AdaptivemoduleimplementationPackage {
    public AdaptivemoduleimplementationPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(AdaptiveModuleInstantiation.class).abstractClass().sup(Identifiable.class)
            .attr("machine", String.class);
        type(NonOsModuleInstantiation.class).abstractClass().impl(NonOsModuleInstantiationImpl.class).sup(AdaptiveModuleInstantiation.class);
    }

    @Override
    public EClass getAdaptiveModuleInstantiation() {
        return eclass("AdaptiveModuleInstantiation");
    }

    @Override
    public EClass getNonOsModuleInstantiation() {
        return eclass("NonOsModuleInstantiation");
    }
}
