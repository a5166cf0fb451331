package tornevik.diagnosticrequestfiletransferinterface;

import tornevik.diagnosticrequestfiletransferinterface.impl.DiagnosticRequestFileTransferInterfaceFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
* <!-- begin-user-doc -->
* The <b>Factory</b> for the model.
* It provides a create method for each non-abstract class of the model.
* <!-- end-user-doc -->
* @see tornevik.diagnosticrequestfiletransferinterface.DiagnosticRequestFileTransferInterfacePackage
* @generated
*/
public interface DiagnosticRequestFileTransferInterfaceFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	DiagnosticRequestFileTransferInterfaceFactory eINSTANCE = DiagnosticRequestFileTransferInterfaceFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Diagnostic Request File Transfer Interface</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Diagnostic Request File Transfer Interface</em>'.
	 * @generated
	 */
	DiagnosticRequestFileTransferInterface createDiagnosticRequestFileTransferInterface();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	DiagnosticRequestFileTransferInterfacePackage getDiagnosticRequestFileTransferInterfacePackage();

} //DiagnosticRequestFileTransferInterfaceFactory
