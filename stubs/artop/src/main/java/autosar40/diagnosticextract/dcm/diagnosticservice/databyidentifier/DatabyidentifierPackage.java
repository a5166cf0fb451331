// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.databyidentifier;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface DatabyidentifierPackage extends EPackage {
    String eNAME = "databyidentifier";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/dcm/diagnosticservice/databyidentifier";

    String eNS_PREFIX = "databyidentifier";

    DatabyidentifierPackage eINSTANCE = (DatabyidentifierPackage) MetaModel.pkg(eNS_URI);

    EClass getDiagnosticDataByIdentifier();

    EReference getDiagnosticDataByIdentifier_DataIdentifier();

    EClass getDiagnosticReadDataByIdentifier();

    EReference getDiagnosticReadDataByIdentifier_ReadClass();

    EClass getDiagnosticReadDataByIdentifierClass();

    EClass getDiagnosticWriteDataByIdentifier();

    EReference getDiagnosticWriteDataByIdentifier_WriteClass();

    EClass getDiagnosticWriteDataByIdentifierClass();

    interface Literals {
        EClass DIAGNOSTIC_DATA_BY_IDENTIFIER = eINSTANCE.getDiagnosticDataByIdentifier();
        EReference DIAGNOSTIC_DATA_BY_IDENTIFIER__DATA_IDENTIFIER = eINSTANCE.getDiagnosticDataByIdentifier_DataIdentifier();
        EClass DIAGNOSTIC_READ_DATA_BY_IDENTIFIER = eINSTANCE.getDiagnosticReadDataByIdentifier();
        EReference DIAGNOSTIC_READ_DATA_BY_IDENTIFIER__READ_CLASS = eINSTANCE.getDiagnosticReadDataByIdentifier_ReadClass();
        EClass DIAGNOSTIC_READ_DATA_BY_IDENTIFIER_CLASS = eINSTANCE.getDiagnosticReadDataByIdentifierClass();
        EClass DIAGNOSTIC_WRITE_DATA_BY_IDENTIFIER = eINSTANCE.getDiagnosticWriteDataByIdentifier();
        EReference DIAGNOSTIC_WRITE_DATA_BY_IDENTIFIER__WRITE_CLASS = eINSTANCE.getDiagnosticWriteDataByIdentifier_WriteClass();
        EClass DIAGNOSTIC_WRITE_DATA_BY_IDENTIFIER_CLASS = eINSTANCE.getDiagnosticWriteDataByIdentifierClass();
    }
}
