// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.e2e.impl;

import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.DataIdModeEnum;
import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.E2EProfileConfiguration;
import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.E2EProfileConfigurationSet;
import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.E2ePackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.End2EndEventProtectionProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.End2EndMethodProtectionProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceMethodDeployment;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class E2ePackageImpl extends ArPackageImpl implements E2ePackage {
    /**
     * Unlike an EMF-generated package, whose constructor is private, takes the factory and is
     * reached only through the static init(), this constructor is public and passes the package
     * name instead of a factory.
     */
    public E2ePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        enumType(DataIdModeEnum.class);
        type(E2EProfileConfigurationSet.class).sup(ARElement.class)
            .contains("e2eProfileConfigurations", E2EProfileConfiguration.class);
        type(E2EProfileConfiguration.class).sup(Identifiable.class)
            .attr("clearFromValidToInvalid", Boolean.class)
            .attr("dataIdMode", DataIdModeEnum.class)
            .attr("maxDeltaCounter", Long.class)
            .attr("maxErrorStateInit", Long.class)
            .attr("maxErrorStateInvalid", Long.class)
            .attr("maxErrorStateValid", Long.class)
            .attr("minOkStateInit", Long.class)
            .attr("minOkStateInvalid", Long.class)
            .attr("minOkStateValid", Long.class)
            .attr("profileName", String.class)
            .attr("windowSizeInit", Long.class)
            .attr("windowSizeInvalid", Long.class)
            .attr("windowSizeValid", Long.class);
        type(End2EndEventProtectionProps.class).sup(ARObject.class)
            .ref("adaptivePlatformServiceInstance", AdaptivePlatformServiceInstance.class).opposite("e2eEventProtectionProps")
            .attrs("dataIds", Long.class)
            .attr("dataLength", Long.class)
            .ref("e2eProfileConfiguration", E2EProfileConfiguration.class)
            .ref("event", ServiceEventDeployment.class)
            .attr("maxDataLength", Long.class)
            .attr("minDataLength", Long.class);
        type(End2EndMethodProtectionProps.class).sup(ARObject.class)
            .ref("adaptivePlatformServiceInstance", AdaptivePlatformServiceInstance.class).opposite("e2eMethodProtectionProps")
            .attrs("dataIds", Long.class)
            .attr("dataLength", Long.class)
            .ref("e2eProfileConfiguration", E2EProfileConfiguration.class)
            .attr("maxDataLength", Long.class)
            .ref("method", ServiceMethodDeployment.class)
            .attr("minDataLength", Long.class)
            .attr("sourceId", Long.class);
    }

    @Override
    public EClass getE2EProfileConfigurationSet() {
        return eclass("E2EProfileConfigurationSet");
    }

    @Override
    public EClass getE2EProfileConfiguration() {
        return eclass("E2EProfileConfiguration");
    }

    @Override
    public EAttribute getE2EProfileConfiguration_ClearFromValidToInvalid() {
        return attribute("E2EProfileConfiguration", "clearFromValidToInvalid");
    }

    @Override
    public EAttribute getE2EProfileConfiguration_DataIdMode() {
        return attribute("E2EProfileConfiguration", "dataIdMode");
    }

    @Override
    public EAttribute getE2EProfileConfiguration_MaxDeltaCounter() {
        return attribute("E2EProfileConfiguration", "maxDeltaCounter");
    }

    @Override
    public EAttribute getE2EProfileConfiguration_MaxErrorStateInit() {
        return attribute("E2EProfileConfiguration", "maxErrorStateInit");
    }

    @Override
    public EAttribute getE2EProfileConfiguration_MaxErrorStateInvalid() {
        return attribute("E2EProfileConfiguration", "maxErrorStateInvalid");
    }

    @Override
    public EAttribute getE2EProfileConfiguration_MaxErrorStateValid() {
        return attribute("E2EProfileConfiguration", "maxErrorStateValid");
    }

    @Override
    public EAttribute getE2EProfileConfiguration_MinOkStateInit() {
        return attribute("E2EProfileConfiguration", "minOkStateInit");
    }

    @Override
    public EAttribute getE2EProfileConfiguration_MinOkStateInvalid() {
        return attribute("E2EProfileConfiguration", "minOkStateInvalid");
    }

    @Override
    public EAttribute getE2EProfileConfiguration_MinOkStateValid() {
        return attribute("E2EProfileConfiguration", "minOkStateValid");
    }

    @Override
    public EAttribute getE2EProfileConfiguration_ProfileName() {
        return attribute("E2EProfileConfiguration", "profileName");
    }

    @Override
    public EAttribute getE2EProfileConfiguration_WindowSizeInit() {
        return attribute("E2EProfileConfiguration", "windowSizeInit");
    }

    @Override
    public EAttribute getE2EProfileConfiguration_WindowSizeInvalid() {
        return attribute("E2EProfileConfiguration", "windowSizeInvalid");
    }

    @Override
    public EAttribute getE2EProfileConfiguration_WindowSizeValid() {
        return attribute("E2EProfileConfiguration", "windowSizeValid");
    }

    @Override
    public EClass getEnd2EndEventProtectionProps() {
        return eclass("End2EndEventProtectionProps");
    }

    @Override
    public EAttribute getEnd2EndEventProtectionProps_DataIds() {
        return attribute("End2EndEventProtectionProps", "dataIds");
    }

    @Override
    public EAttribute getEnd2EndEventProtectionProps_DataLength() {
        return attribute("End2EndEventProtectionProps", "dataLength");
    }

    @Override
    public EReference getEnd2EndEventProtectionProps_E2eProfileConfiguration() {
        return reference("End2EndEventProtectionProps", "e2eProfileConfiguration");
    }

    @Override
    public EReference getEnd2EndEventProtectionProps_Event() {
        return reference("End2EndEventProtectionProps", "event");
    }

    @Override
    public EAttribute getEnd2EndEventProtectionProps_MaxDataLength() {
        return attribute("End2EndEventProtectionProps", "maxDataLength");
    }

    @Override
    public EAttribute getEnd2EndEventProtectionProps_MinDataLength() {
        return attribute("End2EndEventProtectionProps", "minDataLength");
    }

    @Override
    public EClass getEnd2EndMethodProtectionProps() {
        return eclass("End2EndMethodProtectionProps");
    }

    @Override
    public EAttribute getEnd2EndMethodProtectionProps_DataIds() {
        return attribute("End2EndMethodProtectionProps", "dataIds");
    }

    @Override
    public EAttribute getEnd2EndMethodProtectionProps_DataLength() {
        return attribute("End2EndMethodProtectionProps", "dataLength");
    }

    @Override
    public EReference getEnd2EndMethodProtectionProps_E2eProfileConfiguration() {
        return reference("End2EndMethodProtectionProps", "e2eProfileConfiguration");
    }

    @Override
    public EAttribute getEnd2EndMethodProtectionProps_MaxDataLength() {
        return attribute("End2EndMethodProtectionProps", "maxDataLength");
    }

    @Override
    public EReference getEnd2EndMethodProtectionProps_Method() {
        return reference("End2EndMethodProtectionProps", "method");
    }

    @Override
    public EAttribute getEnd2EndMethodProtectionProps_MinDataLength() {
        return attribute("End2EndMethodProtectionProps", "minDataLength");
    }

    @Override
    public EAttribute getEnd2EndMethodProtectionProps_SourceId() {
        return attribute("End2EndMethodProtectionProps", "sourceId");
    }
}
