package tornevik.diagnosticrequestfiletransferinterface;

import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticPortInterface;

/**
* <!-- begin-user-doc -->
* A representation of the model object '<em><b>Diagnostic Request File Transfer Interface</b></em>'.
* It adds no features to those of DiagnosticPortInterface.
* <!-- end-user-doc -->
*
*
* @see tornevik.diagnosticrequestfiletransferinterface.DiagnosticRequestFileTransferInterfacePackage#getDiagnosticRequestFileTransferInterface()
* @model extendedMetaData="name='DIAGNOSTIC-REQUEST-FILE-TRANSFER-INTERFACE'"
* @generated
*/
public interface DiagnosticRequestFileTransferInterface extends DiagnosticPortInterface {
} // DiagnosticRequestFileTransferInterface
