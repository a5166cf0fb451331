// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticextendeddatarecord;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface DiagnosticextendeddatarecordPackage extends EPackage {
    String eNAME = "diagnosticextendeddatarecord";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/dem/diagnosticextendeddatarecord";

    String eNS_PREFIX = "diagnosticextendeddatarecord";

    DiagnosticextendeddatarecordPackage eINSTANCE = (DiagnosticextendeddatarecordPackage) MetaModel.pkg(eNS_URI);

    EClass getDiagnosticExtendedDataRecord();

    EAttribute getDiagnosticExtendedDataRecord_RecordNumber();

    EClass getDiagnosticExtendedDataRecordRefConditional();

    interface Literals {
        EClass DIAGNOSTIC_EXTENDED_DATA_RECORD = eINSTANCE.getDiagnosticExtendedDataRecord();
        EAttribute DIAGNOSTIC_EXTENDED_DATA_RECORD__RECORD_NUMBER = eINSTANCE.getDiagnosticExtendedDataRecord_RecordNumber();
        EClass DIAGNOSTIC_EXTENDED_DATA_RECORD_REF_CONDITIONAL = eINSTANCE.getDiagnosticExtendedDataRecordRefConditional();
    }
}
