package tornevik.diagnosticrequestfiletransferportmapping.impl;

import tornevik.diagnosticrequestfiletransferportmapping.DiagnosticRequestFileTransferPortMapping;
import tornevik.diagnosticrequestfiletransferportmapping.DiagnosticRequestFileTransferPortMappingFactory;
import tornevik.diagnosticrequestfiletransferportmapping.DiagnosticRequestFileTransferPortMappingPackage;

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
public class DiagnosticRequestFileTransferPortMappingFactoryImpl extends EFactoryImpl implements DiagnosticRequestFileTransferPortMappingFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static DiagnosticRequestFileTransferPortMappingFactory init() {
		try {
			DiagnosticRequestFileTransferPortMappingFactory theDiagnosticRequestFileTransferPortMappingFactory = (DiagnosticRequestFileTransferPortMappingFactory)EPackage.Registry.INSTANCE.getEFactory("http://tornevik.example/schema/r4.0/ap/drftpm");
			if (theDiagnosticRequestFileTransferPortMappingFactory != null) {
				return theDiagnosticRequestFileTransferPortMappingFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new DiagnosticRequestFileTransferPortMappingFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DiagnosticRequestFileTransferPortMappingFactoryImpl() {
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
			case DiagnosticRequestFileTransferPortMappingPackage.DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING: return createDiagnosticRequestFileTransferPortMapping();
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
	public DiagnosticRequestFileTransferPortMapping createDiagnosticRequestFileTransferPortMapping() {
		DiagnosticRequestFileTransferPortMappingImpl diagnosticRequestFileTransferPortMapping = new DiagnosticRequestFileTransferPortMappingImpl();
		return diagnosticRequestFileTransferPortMapping;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public DiagnosticRequestFileTransferPortMappingPackage getDiagnosticRequestFileTransferPortMappingPackage() {
		return (DiagnosticRequestFileTransferPortMappingPackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static DiagnosticRequestFileTransferPortMappingPackage getPackage() {
		return DiagnosticRequestFileTransferPortMappingPackage.eINSTANCE;
	}

} //DiagnosticRequestFileTransferPortMappingFactoryImpl
