// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.signalbasedcommunication.impl;

import autosar40.adaptiveplatform.general.somethinginportinterfaceinstanceref.DataPrototypeInServiceInterfaceRef;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.signalbasedcommunication.AbstractSignalBasedToISignalTriggeringMapping;
import autosar40.adaptiveplatform.signalbasedcommunication.ServiceInstanceToSignalMapping;
import autosar40.adaptiveplatform.signalbasedcommunication.ServiceInstanceToSignalMappingSet;
import autosar40.adaptiveplatform.signalbasedcommunication.SignalBasedEventElementToISignalTriggeringMapping;
import autosar40.adaptiveplatform.signalbasedcommunication.SignalBasedFieldToISignalTriggeringMapping;
import autosar40.adaptiveplatform.signalbasedcommunication.SignalBasedMethodToISignalTriggeringMapping;
import autosar40.adaptiveplatform.signalbasedcommunication.SignalbasedcommunicationPackage;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.swcomponent.portinterface.ClientServerOperation;
import autosar40.system.fibex.fibexcore.corecommunication.ISignalTriggering;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class SignalbasedcommunicationPackageImpl extends ArPackageImpl implements SignalbasedcommunicationPackage {
    public SignalbasedcommunicationPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(ServiceInstanceToSignalMappingSet.class).sup(ARElement.class)
            .contains("serviceInstanceToSignalMappings", ServiceInstanceToSignalMapping.class);
        type(ServiceInstanceToSignalMapping.class).sup(Identifiable.class)
            .contains("eventElementMappings", SignalBasedEventElementToISignalTriggeringMapping.class).opposite("serviceInstanceToSignalMapping")
            .contains("fieldMappings", SignalBasedFieldToISignalTriggeringMapping.class).opposite("serviceInstanceToSignalMapping")
            .contain("methodMapping", SignalBasedMethodToISignalTriggeringMapping.class)
            .ref("serviceInstance", AdaptivePlatformServiceInstance.class);
        type(AbstractSignalBasedToISignalTriggeringMapping.class).abstractClass().sup(Identifiable.class);
        type(SignalBasedEventElementToISignalTriggeringMapping.class).sup(AbstractSignalBasedToISignalTriggeringMapping.class)
            .contain("dataPrototypeInServiceInterfaceRef", DataPrototypeInServiceInterfaceRef.class)
            .ref("iSignalTriggering", ISignalTriggering.class)
            .ref("serviceInstanceToSignalMapping", ServiceInstanceToSignalMapping.class).opposite("eventElementMappings");
        type(SignalBasedFieldToISignalTriggeringMapping.class).sup(AbstractSignalBasedToISignalTriggeringMapping.class)
            .contain("dataPrototypeInServiceInterfaceRef", DataPrototypeInServiceInterfaceRef.class)
            .ref("getterCallSignal", ISignalTriggering.class)
            .ref("getterReturnSignal", ISignalTriggering.class)
            .ref("notifierSignalTriggering", ISignalTriggering.class)
            .ref("serviceInstanceToSignalMapping", ServiceInstanceToSignalMapping.class).opposite("fieldMappings")
            .ref("setterCallSignal", ISignalTriggering.class)
            .ref("setterReturnSignal", ISignalTriggering.class);
        type(SignalBasedMethodToISignalTriggeringMapping.class).sup(AbstractSignalBasedToISignalTriggeringMapping.class)
            .ref("callSignalTriggering", ISignalTriggering.class)
            .ref("method", ClientServerOperation.class)
            .ref("returnSignalTriggering", ISignalTriggering.class);
    }

    @Override
    public EClass getServiceInstanceToSignalMappingSet() {
        return eclass("ServiceInstanceToSignalMappingSet");
    }

    @Override
    public EClass getServiceInstanceToSignalMapping() {
        return eclass("ServiceInstanceToSignalMapping");
    }

    @Override
    public EReference getServiceInstanceToSignalMapping_ServiceInstance() {
        return reference("ServiceInstanceToSignalMapping", "serviceInstance");
    }

    @Override
    public EClass getAbstractSignalBasedToISignalTriggeringMapping() {
        return eclass("AbstractSignalBasedToISignalTriggeringMapping");
    }

    @Override
    public EClass getSignalBasedEventElementToISignalTriggeringMapping() {
        return eclass("SignalBasedEventElementToISignalTriggeringMapping");
    }

    @Override
    public EReference getSignalBasedEventElementToISignalTriggeringMapping_DataPrototypeInServiceInterfaceRef() {
        return reference("SignalBasedEventElementToISignalTriggeringMapping", "dataPrototypeInServiceInterfaceRef");
    }

    @Override
    public EClass getSignalBasedFieldToISignalTriggeringMapping() {
        return eclass("SignalBasedFieldToISignalTriggeringMapping");
    }

    @Override
    public EReference getSignalBasedFieldToISignalTriggeringMapping_DataPrototypeInServiceInterfaceRef() {
        return reference("SignalBasedFieldToISignalTriggeringMapping", "dataPrototypeInServiceInterfaceRef");
    }

    @Override
    public EReference getSignalBasedFieldToISignalTriggeringMapping_NotifierSignalTriggering() {
        return reference("SignalBasedFieldToISignalTriggeringMapping", "notifierSignalTriggering");
    }

    @Override
    public EClass getSignalBasedMethodToISignalTriggeringMapping() {
        return eclass("SignalBasedMethodToISignalTriggeringMapping");
    }

    @Override
    public EReference getSignalBasedMethodToISignalTriggeringMapping_Method() {
        return reference("SignalBasedMethodToISignalTriggeringMapping", "method");
    }
}
