// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface MemorybyaddressPackage extends EPackage {
    String eNAME = "memorybyaddress";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/dcm/diagnosticservice/memorybyaddress";

    String eNS_PREFIX = "memorybyaddress";

    MemorybyaddressPackage eINSTANCE = (MemorybyaddressPackage) MetaModel.pkg(eNS_URI);

    EClass getDiagnosticMemoryIdentifier();

    EClass getDiagnosticMemoryByAddress();

    EClass getDiagnosticMemoryAddressableRangeAccess();

    EClass getDiagnosticRequestDownload();

    EReference getDiagnosticRequestDownload_RequestDownloadClass();

    EClass getDiagnosticRequestDownloadClass();

    EClass getDiagnosticRequestUpload();

    EClass getDiagnosticRequestUploadClass();

    EClass getDiagnosticDataTransfer();

    EReference getDiagnosticDataTransfer_DataTransferClass();

    EClass getDiagnosticDataTransferClass();

    EClass getDiagnosticTransferExit();

    EReference getDiagnosticTransferExit_TransferExitClass();

    EClass getDiagnosticTransferExitClass();

    interface Literals {
        EClass DIAGNOSTIC_MEMORY_IDENTIFIER = eINSTANCE.getDiagnosticMemoryIdentifier();
        EClass DIAGNOSTIC_MEMORY_BY_ADDRESS = eINSTANCE.getDiagnosticMemoryByAddress();
        EClass DIAGNOSTIC_MEMORY_ADDRESSABLE_RANGE_ACCESS = eINSTANCE.getDiagnosticMemoryAddressableRangeAccess();
        EClass DIAGNOSTIC_REQUEST_DOWNLOAD = eINSTANCE.getDiagnosticRequestDownload();
        EReference DIAGNOSTIC_REQUEST_DOWNLOAD__REQUEST_DOWNLOAD_CLASS = eINSTANCE.getDiagnosticRequestDownload_RequestDownloadClass();
        EClass DIAGNOSTIC_REQUEST_DOWNLOAD_CLASS = eINSTANCE.getDiagnosticRequestDownloadClass();
        EClass DIAGNOSTIC_REQUEST_UPLOAD = eINSTANCE.getDiagnosticRequestUpload();
        EClass DIAGNOSTIC_REQUEST_UPLOAD_CLASS = eINSTANCE.getDiagnosticRequestUploadClass();
        EClass DIAGNOSTIC_DATA_TRANSFER = eINSTANCE.getDiagnosticDataTransfer();
        EReference DIAGNOSTIC_DATA_TRANSFER__DATA_TRANSFER_CLASS = eINSTANCE.getDiagnosticDataTransfer_DataTransferClass();
        EClass DIAGNOSTIC_DATA_TRANSFER_CLASS = eINSTANCE.getDiagnosticDataTransferClass();
        EClass DIAGNOSTIC_TRANSFER_EXIT = eINSTANCE.getDiagnosticTransferExit();
        EReference DIAGNOSTIC_TRANSFER_EXIT__TRANSFER_EXIT_CLASS = eINSTANCE.getDiagnosticTransferExit_TransferExitClass();
        EClass DIAGNOSTIC_TRANSFER_EXIT_CLASS = eINSTANCE.getDiagnosticTransferExitClass();
    }
}
