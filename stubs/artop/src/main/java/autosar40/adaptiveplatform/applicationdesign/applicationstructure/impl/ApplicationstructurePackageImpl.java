// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.applicationstructure.impl;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.AdaptiveApplicationSwComponentType;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.ApplicationstructurePackage;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.TransformationPropsToServiceInterfaceElementMapping;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.swcomponent.components.SwComponentType;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class ApplicationstructurePackageImpl extends ArPackageImpl implements ApplicationstructurePackage {
    public ApplicationstructurePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(AdaptiveApplicationSwComponentType.class).sup(SwComponentType.class);
        type(TransformationPropsToServiceInterfaceElementMapping.class).sup(Identifiable.class);
    }

    @Override
    public EClass getAdaptiveApplicationSwComponentType() {
        return eclass("AdaptiveApplicationSwComponentType");
    }

    @Override
    public EClass getTransformationPropsToServiceInterfaceElementMapping() {
        return eclass("TransformationPropsToServiceInterfaceElementMapping");
    }
}
