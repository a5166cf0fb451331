// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibex4ethernet.serviceinstances.impl;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.ApplicationEndpoint;
import autosar40.system.fibex.fibex4ethernet.obsoletemodel.SocketConnectionBundle;
import autosar40.system.fibex.fibex4ethernet.serviceinstances.InitialSdDelayConfig;
import autosar40.system.fibex.fibex4ethernet.serviceinstances.RequestResponseDelay;
import autosar40.system.fibex.fibex4ethernet.serviceinstances.ServiceVersionAcceptanceKindEnum;
import autosar40.system.fibex.fibex4ethernet.serviceinstances.ServiceinstancesPackage;
import autosar40.system.fibex.fibex4ethernet.serviceinstances.SoAdConfig;
import autosar40.system.fibex.fibex4ethernet.serviceinstances.SocketAddress;
import autosar40.system.fibex.fibex4ethernet.serviceinstances.SomeipSdClientEventGroupTimingConfig;
import autosar40.system.fibex.fibex4ethernet.serviceinstances.SomeipSdClientServiceInstanceConfig;
import autosar40.system.fibex.fibex4ethernet.serviceinstances.SomeipSdServerEventGroupTimingConfig;
import autosar40.system.fibex.fibex4ethernet.serviceinstances.SomeipSdServerServiceInstanceConfig;
import autosar40.system.fibex.fibex4ethernet.serviceinstances.SomeipServiceVersion;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class ServiceinstancesPackageImpl extends ArPackageImpl implements ServiceinstancesPackage {
    public ServiceinstancesPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares only the features this project reads, whereas the real Artop package defines every
     * feature of these classes.
     */
    @Override
    protected void declare() {
        enumType(ServiceVersionAcceptanceKindEnum.class);
        type(SoAdConfig.class).sup(ARObject.class)
            .contains("connectionBundles", SocketConnectionBundle.class)
            .contains("socketAddresses", SocketAddress.class).xml("SOCKET-ADDRESSS");
        type(SocketAddress.class).sup(Identifiable.class)
            .contain("applicationEndpoint", ApplicationEndpoint.class);
        type(InitialSdDelayConfig.class).sup(ARObject.class)
            .attr("initialDelayMaxValue", Double.class)
            .attr("initialDelayMinValue", Double.class)
            .attr("initialRepetitionsBaseDelay", Double.class)
            .attr("initialRepetitionsMax", Long.class);
        type(RequestResponseDelay.class).sup(ARObject.class)
            .attr("maxValue", Double.class)
            .attr("minValue", Double.class);
        type(SomeipSdClientEventGroupTimingConfig.class).sup(ARElement.class)
            .contain("requestResponseDelay", RequestResponseDelay.class)
            .attr("subscribeEventgroupRetryDelay", Double.class)
            .attr("subscribeEventgroupRetryMax", Long.class)
            .attr("timeToLive", Long.class);
        type(SomeipSdClientServiceInstanceConfig.class).sup(ARElement.class)
            .contain("initialFindBehavior", InitialSdDelayConfig.class)
            .attr("serviceFindTimeToLive", Long.class);
        type(SomeipSdServerEventGroupTimingConfig.class).sup(ARElement.class)
            .contain("requestResponseDelay", RequestResponseDelay.class);
        type(SomeipSdServerServiceInstanceConfig.class).sup(ARElement.class)
            .contain("initialOfferBehavior", InitialSdDelayConfig.class)
            .attr("offerCyclicDelay", Double.class)
            .contain("requestResponseDelay", RequestResponseDelay.class)
            .attr("serviceOfferTimeToLive", Long.class);
        type(SomeipServiceVersion.class).sup(ARObject.class)
            .attr("majorVersion", Long.class)
            .attr("minorVersion", Long.class);
    }

    @Override
    public EClass getSoAdConfig() {
        return eclass("SoAdConfig");
    }

    @Override
    public EClass getSocketAddress() {
        return eclass("SocketAddress");
    }

    @Override
    public EClass getInitialSdDelayConfig() {
        return eclass("InitialSdDelayConfig");
    }

    @Override
    public EClass getRequestResponseDelay() {
        return eclass("RequestResponseDelay");
    }

    @Override
    public EClass getSomeipSdClientEventGroupTimingConfig() {
        return eclass("SomeipSdClientEventGroupTimingConfig");
    }

    @Override
    public EClass getSomeipSdClientServiceInstanceConfig() {
        return eclass("SomeipSdClientServiceInstanceConfig");
    }

    @Override
    public EClass getSomeipSdServerEventGroupTimingConfig() {
        return eclass("SomeipSdServerEventGroupTimingConfig");
    }

    @Override
    public EClass getSomeipSdServerServiceInstanceConfig() {
        return eclass("SomeipSdServerServiceInstanceConfig");
    }

    @Override
    public EClass getSomeipServiceVersion() {
        return eclass("SomeipServiceVersion");
    }
}
