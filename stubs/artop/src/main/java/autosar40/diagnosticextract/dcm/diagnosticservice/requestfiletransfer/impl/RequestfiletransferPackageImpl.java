// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.requestfiletransfer.impl;

import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceClass;
import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceInstance;
import autosar40.diagnosticextract.dcm.diagnosticservice.requestfiletransfer.DiagnosticRequestFileTransfer;
import autosar40.diagnosticextract.dcm.diagnosticservice.requestfiletransfer.DiagnosticRequestFileTransferClass;
import autosar40.diagnosticextract.dcm.diagnosticservice.requestfiletransfer.RequestfiletransferPackage;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class RequestfiletransferPackageImpl extends ArPackageImpl implements RequestfiletransferPackage {
    public RequestfiletransferPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(DiagnosticRequestFileTransfer.class).sup(DiagnosticServiceInstance.class)
            .ref("requestFileTransferClass", DiagnosticRequestFileTransferClass.class);
        type(DiagnosticRequestFileTransferClass.class).sup(DiagnosticServiceClass.class);
    }

    @Override
    public EClass getDiagnosticRequestFileTransfer() {
        return eclass("DiagnosticRequestFileTransfer");
    }

    @Override
    public EClass getDiagnosticRequestFileTransferClass() {
        return eclass("DiagnosticRequestFileTransferClass");
    }
}
