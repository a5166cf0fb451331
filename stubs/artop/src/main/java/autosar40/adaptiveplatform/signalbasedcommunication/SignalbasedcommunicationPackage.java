// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.signalbasedcommunication;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface SignalbasedcommunicationPackage extends EPackage {
    String eNAME = "signalbasedcommunication";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/signalbasedcommunication";

    String eNS_PREFIX = "signalbasedcommunication";

    SignalbasedcommunicationPackage eINSTANCE = (SignalbasedcommunicationPackage) MetaModel.pkg(eNS_URI);

    EClass getServiceInstanceToSignalMappingSet();

    EClass getServiceInstanceToSignalMapping();

    EReference getServiceInstanceToSignalMapping_ServiceInstance();

    EClass getAbstractSignalBasedToISignalTriggeringMapping();

    EClass getSignalBasedEventElementToISignalTriggeringMapping();

    EReference getSignalBasedEventElementToISignalTriggeringMapping_DataPrototypeInServiceInterfaceRef();

    EClass getSignalBasedFieldToISignalTriggeringMapping();

    EReference getSignalBasedFieldToISignalTriggeringMapping_DataPrototypeInServiceInterfaceRef();

    EReference getSignalBasedFieldToISignalTriggeringMapping_NotifierSignalTriggering();

    EClass getSignalBasedMethodToISignalTriggeringMapping();

    EReference getSignalBasedMethodToISignalTriggeringMapping_Method();

    interface Literals {
        EClass SERVICE_INSTANCE_TO_SIGNAL_MAPPING_SET = eINSTANCE.getServiceInstanceToSignalMappingSet();
        EClass SERVICE_INSTANCE_TO_SIGNAL_MAPPING = eINSTANCE.getServiceInstanceToSignalMapping();
        EReference SERVICE_INSTANCE_TO_SIGNAL_MAPPING__SERVICE_INSTANCE = eINSTANCE.getServiceInstanceToSignalMapping_ServiceInstance();
        EClass ABSTRACT_SIGNAL_BASED_TO_ISIGNAL_TRIGGERING_MAPPING = eINSTANCE.getAbstractSignalBasedToISignalTriggeringMapping();
        EClass SIGNAL_BASED_EVENT_ELEMENT_TO_ISIGNAL_TRIGGERING_MAPPING = eINSTANCE.getSignalBasedEventElementToISignalTriggeringMapping();
        EReference SIGNAL_BASED_EVENT_ELEMENT_TO_ISIGNAL_TRIGGERING_MAPPING__DATA_PROTOTYPE_IN_SERVICE_INTERFACE_REF = eINSTANCE.getSignalBasedEventElementToISignalTriggeringMapping_DataPrototypeInServiceInterfaceRef();
        EClass SIGNAL_BASED_FIELD_TO_ISIGNAL_TRIGGERING_MAPPING = eINSTANCE.getSignalBasedFieldToISignalTriggeringMapping();
        EReference SIGNAL_BASED_FIELD_TO_ISIGNAL_TRIGGERING_MAPPING__DATA_PROTOTYPE_IN_SERVICE_INTERFACE_REF = eINSTANCE.getSignalBasedFieldToISignalTriggeringMapping_DataPrototypeInServiceInterfaceRef();
        EReference SIGNAL_BASED_FIELD_TO_ISIGNAL_TRIGGERING_MAPPING__NOTIFIER_SIGNAL_TRIGGERING = eINSTANCE.getSignalBasedFieldToISignalTriggeringMapping_NotifierSignalTriggering();
        EClass SIGNAL_BASED_METHOD_TO_ISIGNAL_TRIGGERING_MAPPING = eINSTANCE.getSignalBasedMethodToISignalTriggeringMapping();
        EReference SIGNAL_BASED_METHOD_TO_ISIGNAL_TRIGGERING_MAPPING__METHOD = eINSTANCE.getSignalBasedMethodToISignalTriggeringMapping_Method();
    }
}
