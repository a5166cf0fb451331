// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.commondiagnostics;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface CommondiagnosticsPackage extends EPackage {
    String eNAME = "commondiagnostics";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/commondiagnostics";

    String eNS_PREFIX = "commondiagnostics";

    CommondiagnosticsPackage eINSTANCE = (CommondiagnosticsPackage) MetaModel.pkg(eNS_URI);

    EClass getDiagnosticCommonElement();

    EClass getDiagnosticCommonElementRefConditional();

    EClass getDiagnosticAbstractDataIdentifier();

    EClass getDiagnosticDataIdentifier();

    EAttribute getDiagnosticDataIdentifier_DidSize();

    EAttribute getDiagnosticDataIdentifier_RepresentsVin();

    EClass getDiagnosticDataElement();

    EAttribute getDiagnosticDataElement_MaxNumberOfElements();

    EReference getDiagnosticDataElement_SwDataDefProps();

    EClass getDiagnosticParameter();

    EAttribute getDiagnosticParameter_BitOffset();

    EReference getDiagnosticParameter_DataElements();

    EClass getDiagnosticRoutine();

    EReference getDiagnosticRoutine_Start();

    EClass getDiagnosticRoutineSubfunction();

    EReference getDiagnosticRoutineSubfunction_AccessPermission();

    EClass getDiagnosticStartRoutine();

    EClass getDiagnosticStopRoutine();

    EClass getDiagnosticRequestRoutineResults();

    interface Literals {
        EClass DIAGNOSTIC_COMMON_ELEMENT = eINSTANCE.getDiagnosticCommonElement();
        EClass DIAGNOSTIC_COMMON_ELEMENT_REF_CONDITIONAL = eINSTANCE.getDiagnosticCommonElementRefConditional();
        EClass DIAGNOSTIC_ABSTRACT_DATA_IDENTIFIER = eINSTANCE.getDiagnosticAbstractDataIdentifier();
        EClass DIAGNOSTIC_DATA_IDENTIFIER = eINSTANCE.getDiagnosticDataIdentifier();
        EAttribute DIAGNOSTIC_DATA_IDENTIFIER__DID_SIZE = eINSTANCE.getDiagnosticDataIdentifier_DidSize();
        EAttribute DIAGNOSTIC_DATA_IDENTIFIER__REPRESENTS_VIN = eINSTANCE.getDiagnosticDataIdentifier_RepresentsVin();
        EClass DIAGNOSTIC_DATA_ELEMENT = eINSTANCE.getDiagnosticDataElement();
        EAttribute DIAGNOSTIC_DATA_ELEMENT__MAX_NUMBER_OF_ELEMENTS = eINSTANCE.getDiagnosticDataElement_MaxNumberOfElements();
        EReference DIAGNOSTIC_DATA_ELEMENT__SW_DATA_DEF_PROPS = eINSTANCE.getDiagnosticDataElement_SwDataDefProps();
        EClass DIAGNOSTIC_PARAMETER = eINSTANCE.getDiagnosticParameter();
        EAttribute DIAGNOSTIC_PARAMETER__BIT_OFFSET = eINSTANCE.getDiagnosticParameter_BitOffset();
        EReference DIAGNOSTIC_PARAMETER__DATA_ELEMENTS = eINSTANCE.getDiagnosticParameter_DataElements();
        EClass DIAGNOSTIC_ROUTINE = eINSTANCE.getDiagnosticRoutine();
        EReference DIAGNOSTIC_ROUTINE__START = eINSTANCE.getDiagnosticRoutine_Start();
        EClass DIAGNOSTIC_ROUTINE_SUBFUNCTION = eINSTANCE.getDiagnosticRoutineSubfunction();
        EReference DIAGNOSTIC_ROUTINE_SUBFUNCTION__ACCESS_PERMISSION = eINSTANCE.getDiagnosticRoutineSubfunction_AccessPermission();
        EClass DIAGNOSTIC_START_ROUTINE = eINSTANCE.getDiagnosticStartRoutine();
        EClass DIAGNOSTIC_STOP_ROUTINE = eINSTANCE.getDiagnosticStopRoutine();
        EClass DIAGNOSTIC_REQUEST_ROUTINE_RESULTS = eINSTANCE.getDiagnosticRequestRoutineResults();
    }
}
