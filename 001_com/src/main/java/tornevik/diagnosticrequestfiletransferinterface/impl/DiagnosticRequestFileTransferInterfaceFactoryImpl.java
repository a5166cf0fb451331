package tornevik.diagnosticrequestfiletransferinterface.impl;

import tornevik.diagnosticrequestfiletransferinterface.DiagnosticRequestFileTransferInterface;
import tornevik.diagnosticrequestfiletransferinterface.DiagnosticRequestFileTransferInterfaceFactory;
import tornevik.diagnosticrequestfiletransferinterface.DiagnosticRequestFileTransferInterfacePackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class DiagnosticRequestFileTransferInterfaceFactoryImpl extends EFactoryImpl implements DiagnosticRequestFileTransferInterfaceFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static DiagnosticRequestFileTransferInterfaceFactory init() {
		try {
			DiagnosticRequestFileTransferInterfaceFactory theDiagnosticRequestFileTransferInterfaceFactory = (DiagnosticRequestFileTransferInterfaceFactory)EPackage.Registry.INSTANCE.getEFactory("http://models.example/schema/r4.0/ap/drfti");
			if (theDiagnosticRequestFileTransferInterfaceFactory != null) {
				return theDiagnosticRequestFileTransferInterfaceFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new DiagnosticRequestFileTransferInterfaceFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DiagnosticRequestFileTransferInterfaceFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case DiagnosticRequestFileTransferInterfacePackage.DIAGNOSTIC_REQUEST_FILE_TRANSFER_INTERFACE: return createDiagnosticRequestFileTransferInterface();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public DiagnosticRequestFileTransferInterface createDiagnosticRequestFileTransferInterface() {
		DiagnosticRequestFileTransferInterfaceImpl diagnosticRequestFileTransferInterface = new DiagnosticRequestFileTransferInterfaceImpl();
		return diagnosticRequestFileTransferInterface;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public DiagnosticRequestFileTransferInterfacePackage getDiagnosticRequestFileTransferInterfacePackage() {
		return (DiagnosticRequestFileTransferInterfacePackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static DiagnosticRequestFileTransferInterfacePackage getPackage() {
		return DiagnosticRequestFileTransferInterfacePackage.eINSTANCE;
	}

} //DiagnosticRequestFileTransferInterfaceFactoryImpl
