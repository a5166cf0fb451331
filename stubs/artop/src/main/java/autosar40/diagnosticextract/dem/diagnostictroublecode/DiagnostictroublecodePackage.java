// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnostictroublecode;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface DiagnostictroublecodePackage extends EPackage {
    String eNAME = "diagnostictroublecode";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/dem/diagnostictroublecode";

    String eNS_PREFIX = "diagnostictroublecode";

    DiagnostictroublecodePackage eINSTANCE = (DiagnostictroublecodePackage) MetaModel.pkg(eNS_URI);

    EClass getDiagnosticTroubleCode();

    EClass getDiagnosticTroubleCodeUds();

    EReference getDiagnosticTroubleCodeUds_UdsDtcValue();

    EClass getDiagnosticTroubleCodeGroup();

    EReference getDiagnosticTroubleCodeGroup_GroupNumber();

    EClass getDiagnosticTroubleCodeProps();

    EReference getDiagnosticTroubleCodeProps_ExtendedDataRecords();

    EReference getDiagnosticTroubleCodeProps_FreezeFrames();

    EAttribute getDiagnosticTroubleCodeProps_MaxNumberFreezeFrameRecords();

    EReference getDiagnosticTroubleCodeProps_MemoryDestinations();

    EReference getDiagnosticTroubleCodeProps_Priority();

    EReference getDiagnosticTroubleCodeProps_SnapshotRecordContents();

    EClass getDiagnosticTroubleCodeRefConditional();

    EClass getDiagnosticDataIdentifierSet();

    EClass getDiagnosticDataIdentifierSetRefConditional();

    EClass getDiagnosticMemoryDestination();

    EClass getDiagnosticMemoryDestinationPrimary();

    EClass getDiagnosticMemoryDestinationMirror();

    EClass getDiagnosticMemoryDestinationUserDefined();

    EAttribute getDiagnosticMemoryDestinationUserDefined_MemoryId();

    interface Literals {
        EClass DIAGNOSTIC_TROUBLE_CODE = eINSTANCE.getDiagnosticTroubleCode();
        EClass DIAGNOSTIC_TROUBLE_CODE_UDS = eINSTANCE.getDiagnosticTroubleCodeUds();
        EReference DIAGNOSTIC_TROUBLE_CODE_UDS__UDS_DTC_VALUE = eINSTANCE.getDiagnosticTroubleCodeUds_UdsDtcValue();
        EClass DIAGNOSTIC_TROUBLE_CODE_GROUP = eINSTANCE.getDiagnosticTroubleCodeGroup();
        EReference DIAGNOSTIC_TROUBLE_CODE_GROUP__GROUP_NUMBER = eINSTANCE.getDiagnosticTroubleCodeGroup_GroupNumber();
        EClass DIAGNOSTIC_TROUBLE_CODE_PROPS = eINSTANCE.getDiagnosticTroubleCodeProps();
        EReference DIAGNOSTIC_TROUBLE_CODE_PROPS__EXTENDED_DATA_RECORDS = eINSTANCE.getDiagnosticTroubleCodeProps_ExtendedDataRecords();
        EReference DIAGNOSTIC_TROUBLE_CODE_PROPS__FREEZE_FRAMES = eINSTANCE.getDiagnosticTroubleCodeProps_FreezeFrames();
        EAttribute DIAGNOSTIC_TROUBLE_CODE_PROPS__MAX_NUMBER_FREEZE_FRAME_RECORDS = eINSTANCE.getDiagnosticTroubleCodeProps_MaxNumberFreezeFrameRecords();
        EReference DIAGNOSTIC_TROUBLE_CODE_PROPS__MEMORY_DESTINATIONS = eINSTANCE.getDiagnosticTroubleCodeProps_MemoryDestinations();
        EReference DIAGNOSTIC_TROUBLE_CODE_PROPS__PRIORITY = eINSTANCE.getDiagnosticTroubleCodeProps_Priority();
        EReference DIAGNOSTIC_TROUBLE_CODE_PROPS__SNAPSHOT_RECORD_CONTENTS = eINSTANCE.getDiagnosticTroubleCodeProps_SnapshotRecordContents();
        EClass DIAGNOSTIC_TROUBLE_CODE_REF_CONDITIONAL = eINSTANCE.getDiagnosticTroubleCodeRefConditional();
        EClass DIAGNOSTIC_DATA_IDENTIFIER_SET = eINSTANCE.getDiagnosticDataIdentifierSet();
        EClass DIAGNOSTIC_DATA_IDENTIFIER_SET_REF_CONDITIONAL = eINSTANCE.getDiagnosticDataIdentifierSetRefConditional();
        EClass DIAGNOSTIC_MEMORY_DESTINATION = eINSTANCE.getDiagnosticMemoryDestination();
        EClass DIAGNOSTIC_MEMORY_DESTINATION_PRIMARY = eINSTANCE.getDiagnosticMemoryDestinationPrimary();
        EClass DIAGNOSTIC_MEMORY_DESTINATION_MIRROR = eINSTANCE.getDiagnosticMemoryDestinationMirror();
        EClass DIAGNOSTIC_MEMORY_DESTINATION_USER_DEFINED = eINSTANCE.getDiagnosticMemoryDestinationUserDefined();
        EAttribute DIAGNOSTIC_MEMORY_DESTINATION_USER_DEFINED__MEMORY_ID = eINSTANCE.getDiagnosticMemoryDestinationUserDefined_MemoryId();
    }
}
