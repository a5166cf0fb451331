// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.adaptiveinternalbehavior.impl;

import autosar40.adaptiveplatform.applicationdesign.adaptiveinternalbehavior.AdaptiveSwcInternalBehavior;
import autosar40.adaptiveplatform.applicationdesign.adaptiveinternalbehavior.AdaptiveinternalbehaviorPackage;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.swcomponent.swcinternalbehavior.servicemapping.SwcServiceDependency;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class AdaptiveinternalbehaviorPackageImpl extends ArPackageImpl implements AdaptiveinternalbehaviorPackage {
    public AdaptiveinternalbehaviorPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(AdaptiveSwcInternalBehavior.class).sup(Identifiable.class)
            .contains("serviceDependencies", SwcServiceDependency.class).xml("SERVICE-DEPENDENCYS");
    }

    @Override
    public EClass getAdaptiveSwcInternalBehavior() {
        return eclass("AdaptiveSwcInternalBehavior");
    }
}
