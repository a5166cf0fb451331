package tornevik.diagnosticrequestfiletransferportmapping;

import tornevik.diagnosticrequestfiletransferportmapping.impl.DiagnosticRequestFileTransferPortMappingFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
* <!-- begin-user-doc -->
* The <b>Factory</b> for the model.
* It provides a create method for each non-abstract class of the model.
* <!-- end-user-doc -->
* @see tornevik.diagnosticrequestfiletransferportmapping.DiagnosticRequestFileTransferPortMappingPackage
* @generated
*/
public interface DiagnosticRequestFileTransferPortMappingFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	DiagnosticRequestFileTransferPortMappingFactory eINSTANCE = DiagnosticRequestFileTransferPortMappingFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Diagnostic Request File Transfer Port Mapping</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Diagnostic Request File Transfer Port Mapping</em>'.
	 * @generated
	 */
	DiagnosticRequestFileTransferPortMapping createDiagnosticRequestFileTransferPortMapping();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	DiagnosticRequestFileTransferPortMappingPackage getDiagnosticRequestFileTransferPortMappingPackage();

} //DiagnosticRequestFileTransferPortMappingFactory
