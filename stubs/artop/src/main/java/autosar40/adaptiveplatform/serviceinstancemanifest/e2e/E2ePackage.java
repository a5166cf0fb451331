// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.e2e;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface E2ePackage extends EPackage {
    String eNAME = "e2e";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/serviceinstancemanifest/e2e";

    String eNS_PREFIX = "e2e";

    E2ePackage eINSTANCE = (E2ePackage) MetaModel.pkg(eNS_URI);

    EClass getE2EProfileConfigurationSet();

    EClass getE2EProfileConfiguration();

    EAttribute getE2EProfileConfiguration_ClearFromValidToInvalid();

    EAttribute getE2EProfileConfiguration_DataIdMode();

    EAttribute getE2EProfileConfiguration_MaxDeltaCounter();

    EAttribute getE2EProfileConfiguration_MaxErrorStateInit();

    EAttribute getE2EProfileConfiguration_MaxErrorStateInvalid();

    EAttribute getE2EProfileConfiguration_MaxErrorStateValid();

    EAttribute getE2EProfileConfiguration_MinOkStateInit();

    EAttribute getE2EProfileConfiguration_MinOkStateInvalid();

    EAttribute getE2EProfileConfiguration_MinOkStateValid();

    EAttribute getE2EProfileConfiguration_ProfileName();

    EAttribute getE2EProfileConfiguration_WindowSizeInit();

    EAttribute getE2EProfileConfiguration_WindowSizeInvalid();

    EAttribute getE2EProfileConfiguration_WindowSizeValid();

    EClass getEnd2EndEventProtectionProps();

    EAttribute getEnd2EndEventProtectionProps_DataIds();

    EAttribute getEnd2EndEventProtectionProps_DataLength();

    EReference getEnd2EndEventProtectionProps_E2eProfileConfiguration();

    EReference getEnd2EndEventProtectionProps_Event();

    EAttribute getEnd2EndEventProtectionProps_MaxDataLength();

    EAttribute getEnd2EndEventProtectionProps_MinDataLength();

    EClass getEnd2EndMethodProtectionProps();

    EAttribute getEnd2EndMethodProtectionProps_DataIds();

    EAttribute getEnd2EndMethodProtectionProps_DataLength();

    EReference getEnd2EndMethodProtectionProps_E2eProfileConfiguration();

    EAttribute getEnd2EndMethodProtectionProps_MaxDataLength();

    EReference getEnd2EndMethodProtectionProps_Method();

    EAttribute getEnd2EndMethodProtectionProps_MinDataLength();

    EAttribute getEnd2EndMethodProtectionProps_SourceId();

    interface Literals {
        EClass E2E_PROFILE_CONFIGURATION_SET = eINSTANCE.getE2EProfileConfigurationSet();
        EClass E2E_PROFILE_CONFIGURATION = eINSTANCE.getE2EProfileConfiguration();
        EAttribute E2E_PROFILE_CONFIGURATION__CLEAR_FROM_VALID_TO_INVALID = eINSTANCE.getE2EProfileConfiguration_ClearFromValidToInvalid();
        EAttribute E2E_PROFILE_CONFIGURATION__DATA_ID_MODE = eINSTANCE.getE2EProfileConfiguration_DataIdMode();
        EAttribute E2E_PROFILE_CONFIGURATION__MAX_DELTA_COUNTER = eINSTANCE.getE2EProfileConfiguration_MaxDeltaCounter();
        EAttribute E2E_PROFILE_CONFIGURATION__MAX_ERROR_STATE_INIT = eINSTANCE.getE2EProfileConfiguration_MaxErrorStateInit();
        EAttribute E2E_PROFILE_CONFIGURATION__MAX_ERROR_STATE_INVALID = eINSTANCE.getE2EProfileConfiguration_MaxErrorStateInvalid();
        EAttribute E2E_PROFILE_CONFIGURATION__MAX_ERROR_STATE_VALID = eINSTANCE.getE2EProfileConfiguration_MaxErrorStateValid();
        EAttribute E2E_PROFILE_CONFIGURATION__MIN_OK_STATE_INIT = eINSTANCE.getE2EProfileConfiguration_MinOkStateInit();
        EAttribute E2E_PROFILE_CONFIGURATION__MIN_OK_STATE_INVALID = eINSTANCE.getE2EProfileConfiguration_MinOkStateInvalid();
        EAttribute E2E_PROFILE_CONFIGURATION__MIN_OK_STATE_VALID = eINSTANCE.getE2EProfileConfiguration_MinOkStateValid();
        EAttribute E2E_PROFILE_CONFIGURATION__PROFILE_NAME = eINSTANCE.getE2EProfileConfiguration_ProfileName();
        EAttribute E2E_PROFILE_CONFIGURATION__WINDOW_SIZE_INIT = eINSTANCE.getE2EProfileConfiguration_WindowSizeInit();
        EAttribute E2E_PROFILE_CONFIGURATION__WINDOW_SIZE_INVALID = eINSTANCE.getE2EProfileConfiguration_WindowSizeInvalid();
        EAttribute E2E_PROFILE_CONFIGURATION__WINDOW_SIZE_VALID = eINSTANCE.getE2EProfileConfiguration_WindowSizeValid();
        EClass END2_END_EVENT_PROTECTION_PROPS = eINSTANCE.getEnd2EndEventProtectionProps();
        EAttribute END2_END_EVENT_PROTECTION_PROPS__DATA_IDS = eINSTANCE.getEnd2EndEventProtectionProps_DataIds();
        EAttribute END2_END_EVENT_PROTECTION_PROPS__DATA_LENGTH = eINSTANCE.getEnd2EndEventProtectionProps_DataLength();
        EReference END2_END_EVENT_PROTECTION_PROPS__E2E_PROFILE_CONFIGURATION = eINSTANCE.getEnd2EndEventProtectionProps_E2eProfileConfiguration();
        EReference END2_END_EVENT_PROTECTION_PROPS__EVENT = eINSTANCE.getEnd2EndEventProtectionProps_Event();
        EAttribute END2_END_EVENT_PROTECTION_PROPS__MAX_DATA_LENGTH = eINSTANCE.getEnd2EndEventProtectionProps_MaxDataLength();
        EAttribute END2_END_EVENT_PROTECTION_PROPS__MIN_DATA_LENGTH = eINSTANCE.getEnd2EndEventProtectionProps_MinDataLength();
        EClass END2_END_METHOD_PROTECTION_PROPS = eINSTANCE.getEnd2EndMethodProtectionProps();
        EAttribute END2_END_METHOD_PROTECTION_PROPS__DATA_IDS = eINSTANCE.getEnd2EndMethodProtectionProps_DataIds();
        EAttribute END2_END_METHOD_PROTECTION_PROPS__DATA_LENGTH = eINSTANCE.getEnd2EndMethodProtectionProps_DataLength();
        EReference END2_END_METHOD_PROTECTION_PROPS__E2E_PROFILE_CONFIGURATION = eINSTANCE.getEnd2EndMethodProtectionProps_E2eProfileConfiguration();
        EAttribute END2_END_METHOD_PROTECTION_PROPS__MAX_DATA_LENGTH = eINSTANCE.getEnd2EndMethodProtectionProps_MaxDataLength();
        EReference END2_END_METHOD_PROTECTION_PROPS__METHOD = eINSTANCE.getEnd2EndMethodProtectionProps_Method();
        EAttribute END2_END_METHOD_PROTECTION_PROPS__MIN_DATA_LENGTH = eINSTANCE.getEnd2EndMethodProtectionProps_MinDataLength();
        EAttribute END2_END_METHOD_PROTECTION_PROPS__SOURCE_ID = eINSTANCE.getEnd2EndMethodProtectionProps_SourceId();
    }
}
