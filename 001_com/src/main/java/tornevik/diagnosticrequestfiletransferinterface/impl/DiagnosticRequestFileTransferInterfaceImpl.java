package tornevik.diagnosticrequestfiletransferinterface.impl;

import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.impl.DiagnosticPortInterfaceImpl;

import tornevik.diagnosticrequestfiletransferinterface.DiagnosticRequestFileTransferInterface;
import tornevik.diagnosticrequestfiletransferinterface.DiagnosticRequestFileTransferInterfacePackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Diagnostic Request File Transfer Interface</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class DiagnosticRequestFileTransferInterfaceImpl extends DiagnosticPortInterfaceImpl implements DiagnosticRequestFileTransferInterface {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected DiagnosticRequestFileTransferInterfaceImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DiagnosticRequestFileTransferInterfacePackage.Literals.DIAGNOSTIC_REQUEST_FILE_TRANSFER_INTERFACE;
	}

} //DiagnosticRequestFileTransferInterfaceImpl
