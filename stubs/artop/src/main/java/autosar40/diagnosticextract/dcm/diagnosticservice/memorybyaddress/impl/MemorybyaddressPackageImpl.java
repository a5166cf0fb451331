// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress.impl;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.dcm.DiagnosticAccessPermission;
import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceClass;
import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceInstance;
import autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress.DiagnosticDataTransfer;
import autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress.DiagnosticDataTransferClass;
import autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress.DiagnosticMemoryAddressableRangeAccess;
import autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress.DiagnosticMemoryByAddress;
import autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress.DiagnosticMemoryIdentifier;
import autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress.DiagnosticRequestDownload;
import autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress.DiagnosticRequestDownloadClass;
import autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress.DiagnosticRequestUpload;
import autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress.DiagnosticRequestUploadClass;
import autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress.DiagnosticTransferExit;
import autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress.DiagnosticTransferExitClass;
import autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress.MemorybyaddressPackage;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class MemorybyaddressPackageImpl extends ArPackageImpl implements MemorybyaddressPackage {
    public MemorybyaddressPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(DiagnosticMemoryIdentifier.class).sup(DiagnosticCommonElement.class)
            .ref("accessPermission", DiagnosticAccessPermission.class)
            .attr("id", Long.class);
        type(DiagnosticMemoryByAddress.class).abstractClass().sup(DiagnosticServiceInstance.class);
        type(DiagnosticMemoryAddressableRangeAccess.class).abstractClass().sup(DiagnosticMemoryByAddress.class)
            .refs("memoryRanges", DiagnosticMemoryIdentifier.class);
        type(DiagnosticRequestDownload.class).sup(DiagnosticMemoryAddressableRangeAccess.class)
            .ref("requestDownloadClass", DiagnosticRequestDownloadClass.class);
        type(DiagnosticRequestDownloadClass.class).sup(DiagnosticServiceClass.class);
        type(DiagnosticRequestUpload.class).sup(DiagnosticMemoryAddressableRangeAccess.class)
            .ref("requestUploadClass", DiagnosticRequestUploadClass.class);
        type(DiagnosticRequestUploadClass.class).sup(DiagnosticServiceClass.class);
        type(DiagnosticDataTransfer.class).sup(DiagnosticServiceInstance.class)
            .ref("dataTransferClass", DiagnosticDataTransferClass.class);
        type(DiagnosticDataTransferClass.class).sup(DiagnosticServiceClass.class);
        type(DiagnosticTransferExit.class).sup(DiagnosticServiceInstance.class)
            .ref("transferExitClass", DiagnosticTransferExitClass.class);
        type(DiagnosticTransferExitClass.class).sup(DiagnosticServiceClass.class);
    }

    @Override
    public EClass getDiagnosticMemoryIdentifier() {
        return eclass("DiagnosticMemoryIdentifier");
    }

    @Override
    public EClass getDiagnosticMemoryByAddress() {
        return eclass("DiagnosticMemoryByAddress");
    }

    @Override
    public EClass getDiagnosticMemoryAddressableRangeAccess() {
        return eclass("DiagnosticMemoryAddressableRangeAccess");
    }

    @Override
    public EClass getDiagnosticRequestDownload() {
        return eclass("DiagnosticRequestDownload");
    }

    @Override
    public EReference getDiagnosticRequestDownload_RequestDownloadClass() {
        return reference("DiagnosticRequestDownload", "requestDownloadClass");
    }

    @Override
    public EClass getDiagnosticRequestDownloadClass() {
        return eclass("DiagnosticRequestDownloadClass");
    }

    @Override
    public EClass getDiagnosticRequestUpload() {
        return eclass("DiagnosticRequestUpload");
    }

    @Override
    public EClass getDiagnosticRequestUploadClass() {
        return eclass("DiagnosticRequestUploadClass");
    }

    @Override
    public EClass getDiagnosticDataTransfer() {
        return eclass("DiagnosticDataTransfer");
    }

    @Override
    public EReference getDiagnosticDataTransfer_DataTransferClass() {
        return reference("DiagnosticDataTransfer", "dataTransferClass");
    }

    @Override
    public EClass getDiagnosticDataTransferClass() {
        return eclass("DiagnosticDataTransferClass");
    }

    @Override
    public EClass getDiagnosticTransferExit() {
        return eclass("DiagnosticTransferExit");
    }

    @Override
    public EReference getDiagnosticTransferExit_TransferExitClass() {
        return reference("DiagnosticTransferExit", "transferExitClass");
    }

    @Override
    public EClass getDiagnosticTransferExitClass() {
        return eclass("DiagnosticTransferExitClass");
    }
}
