// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.requestfiletransfer;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface RequestfiletransferPackage extends EPackage {
    String eNAME = "requestfiletransfer";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/dcm/diagnosticservice/requestfiletransfer";

    String eNS_PREFIX = "requestfiletransfer";

    RequestfiletransferPackage eINSTANCE = (RequestfiletransferPackage) MetaModel.pkg(eNS_URI);

    EClass getDiagnosticRequestFileTransfer();

    /**
     * No accessor for requestFileTransferClass here, unlike Artop's generated package.
     */
    EClass getDiagnosticRequestFileTransferClass();

    interface Literals {
        EClass DIAGNOSTIC_REQUEST_FILE_TRANSFER = eINSTANCE.getDiagnosticRequestFileTransfer();
        EClass DIAGNOSTIC_REQUEST_FILE_TRANSFER_CLASS = eINSTANCE.getDiagnosticRequestFileTransferClass();
    }
}
