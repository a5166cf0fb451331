// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.portinterface;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface PortinterfacePackage extends EPackage {
    String eNAME = "portinterface";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/applicationdesign/portinterface";

    String eNS_PREFIX = "portinterface";

    PortinterfacePackage eINSTANCE = (PortinterfacePackage) MetaModel.pkg(eNS_URI);

    EClass getServiceInterface();

    EClass getField();

    EAttribute getField_HasGetter();

    EAttribute getField_HasNotifier();

    EAttribute getField_HasSetter();

    EClass getApApplicationError();

    EAttribute getApApplicationError_ErrorCode();

    EClass getApApplicationErrorDomain();

    EReference getApApplicationErrorDomain_Namespaces();

    EClass getPersistencyInterface();

    EClass getPersistencyDataElement();

    EClass getPersistencyFileProxy();

    EClass getPersistencyFileProxyInterface();

    EClass getPersistencyKeyValueDatabaseInterface();

    EClass getPhmCheckpoint();

    EClass getPhmHealthChannelInterface();

    EClass getPhmHealthChannelStatus();

    EClass getPhmRecoveryActionInterface();

    EReference getPhmRecoveryActionInterface_Recovery();

    EClass getPhmSupervisedEntityInterface();

    EClass getTimeSynchronizationMasterInterface();

    EClass getTimeSynchronizationSlaveInterface();

    interface Literals {
        EClass SERVICE_INTERFACE = eINSTANCE.getServiceInterface();
        EClass FIELD = eINSTANCE.getField();
        EAttribute FIELD__HAS_GETTER = eINSTANCE.getField_HasGetter();
        EAttribute FIELD__HAS_NOTIFIER = eINSTANCE.getField_HasNotifier();
        EAttribute FIELD__HAS_SETTER = eINSTANCE.getField_HasSetter();
        EClass AP_APPLICATION_ERROR = eINSTANCE.getApApplicationError();
        EAttribute AP_APPLICATION_ERROR__ERROR_CODE = eINSTANCE.getApApplicationError_ErrorCode();
        EClass AP_APPLICATION_ERROR_DOMAIN = eINSTANCE.getApApplicationErrorDomain();
        EReference AP_APPLICATION_ERROR_DOMAIN__NAMESPACES = eINSTANCE.getApApplicationErrorDomain_Namespaces();
        EClass PERSISTENCY_INTERFACE = eINSTANCE.getPersistencyInterface();
        EClass PERSISTENCY_DATA_ELEMENT = eINSTANCE.getPersistencyDataElement();
        EClass PERSISTENCY_FILE_PROXY = eINSTANCE.getPersistencyFileProxy();
        EClass PERSISTENCY_FILE_PROXY_INTERFACE = eINSTANCE.getPersistencyFileProxyInterface();
        EClass PERSISTENCY_KEY_VALUE_DATABASE_INTERFACE = eINSTANCE.getPersistencyKeyValueDatabaseInterface();
        EClass PHM_CHECKPOINT = eINSTANCE.getPhmCheckpoint();
        EClass PHM_HEALTH_CHANNEL_INTERFACE = eINSTANCE.getPhmHealthChannelInterface();
        EClass PHM_HEALTH_CHANNEL_STATUS = eINSTANCE.getPhmHealthChannelStatus();
        EClass PHM_RECOVERY_ACTION_INTERFACE = eINSTANCE.getPhmRecoveryActionInterface();
        EReference PHM_RECOVERY_ACTION_INTERFACE__RECOVERY = eINSTANCE.getPhmRecoveryActionInterface_Recovery();
        EClass PHM_SUPERVISED_ENTITY_INTERFACE = eINSTANCE.getPhmSupervisedEntityInterface();
        EClass TIME_SYNCHRONIZATION_MASTER_INTERFACE = eINSTANCE.getTimeSynchronizationMasterInterface();
        EClass TIME_SYNCHRONIZATION_SLAVE_INTERFACE = eINSTANCE.getTimeSynchronizationSlaveInterface();
    }
}
