package tornevik.diagnosticrequestfiletransferportmapping;

import autosar40.adaptiveplatform.applicationdesign.processdesign.ProcessDesign;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.SwcServiceDependencyInExecutableInstanceRef;
import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceInstance;
import autosar40.diagnosticextract.servicemapping.DiagnosticSwMapping;

/**
* <!-- begin-user-doc -->
* A representation of the model object '<em><b>Diagnostic Request File Transfer Port Mapping</b></em>'.
* <!-- end-user-doc -->
*
* <p>
* The following features are supported:
* </p>
* <ul>
*   <li>{@link tornevik.diagnosticrequestfiletransferportmapping.DiagnosticRequestFileTransferPortMapping#getDiagnosticServiceInstance <em>Diagnostic Service Instance</em>}</li>
*   <li>{@link tornevik.diagnosticrequestfiletransferportmapping.DiagnosticRequestFileTransferPortMapping#getProcessDesign <em>Process Design</em>}</li>
*   <li>{@link tornevik.diagnosticrequestfiletransferportmapping.DiagnosticRequestFileTransferPortMapping#getSwcServiceDependencyInExecutable <em>Swc Service Dependency In Executable</em>}</li>
* </ul>
*
* @see tornevik.diagnosticrequestfiletransferportmapping.DiagnosticRequestFileTransferPortMappingPackage#getDiagnosticRequestFileTransferPortMapping()
* @model extendedMetaData="name='DIAGNOSTIC-REQUEST-FILE-TRANSFER-PORT-MAPPING'"
* @generated
*/
public interface DiagnosticRequestFileTransferPortMapping extends DiagnosticSwMapping {
	/**
	 * Returns the value of the '<em><b>Diagnostic Service Instance</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * Written as SERVICE-INSTANCE-REF.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Diagnostic Service Instance</em>' reference.
	 * @see #setDiagnosticServiceInstance(DiagnosticServiceInstance)
	 * @see tornevik.diagnosticrequestfiletransferportmapping.DiagnosticRequestFileTransferPortMappingPackage#getDiagnosticRequestFileTransferPortMapping_DiagnosticServiceInstance()
	 * @model extendedMetaData="kind='element' name='SERVICE-INSTANCE-REF' namespace='http://autosar.org/schema/r4.0'"
	 * @generated
	 */
	DiagnosticServiceInstance getDiagnosticServiceInstance();

	/**
	 * Sets the value of the '{@link tornevik.diagnosticrequestfiletransferportmapping.DiagnosticRequestFileTransferPortMapping#getDiagnosticServiceInstance <em>Diagnostic Service Instance</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Diagnostic Service Instance</em>' reference.
	 * @see #getDiagnosticServiceInstance()
	 * @generated
	 */
	void setDiagnosticServiceInstance(DiagnosticServiceInstance value);

	/**
	 * Returns the value of the '<em><b>Process Design</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * Written as PROCESS-REF.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Process Design</em>' reference.
	 * @see #setProcessDesign(ProcessDesign)
	 * @see tornevik.diagnosticrequestfiletransferportmapping.DiagnosticRequestFileTransferPortMappingPackage#getDiagnosticRequestFileTransferPortMapping_ProcessDesign()
	 * @model extendedMetaData="kind='element' name='PROCESS-REF' namespace='http://autosar.org/schema/r4.0'"
	 * @generated
	 */
	ProcessDesign getProcessDesign();

	/**
	 * Sets the value of the '{@link tornevik.diagnosticrequestfiletransferportmapping.DiagnosticRequestFileTransferPortMapping#getProcessDesign <em>Process Design</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Process Design</em>' reference.
	 * @see #getProcessDesign()
	 * @generated
	 */
	void setProcessDesign(ProcessDesign value);

	/**
	 * Returns the value of the '<em><b>Swc Service Dependency In Executable</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * Written as SWC-SERVICE-DEPENDENCY-IN-EXECUTABLE-IREF.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Swc Service Dependency In Executable</em>' containment reference.
	 * @see #setSwcServiceDependencyInExecutable(SwcServiceDependencyInExecutableInstanceRef)
	 * @see tornevik.diagnosticrequestfiletransferportmapping.DiagnosticRequestFileTransferPortMappingPackage#getDiagnosticRequestFileTransferPortMapping_SwcServiceDependencyInExecutable()
	 * @model containment="true"
	 *        extendedMetaData="kind='element' name='SWC-SERVICE-DEPENDENCY-IN-EXECUTABLE-IREF' namespace='http://autosar.org/schema/r4.0'"
	 * @generated
	 */
	SwcServiceDependencyInExecutableInstanceRef getSwcServiceDependencyInExecutable();

	/**
	 * Sets the value of the '{@link tornevik.diagnosticrequestfiletransferportmapping.DiagnosticRequestFileTransferPortMapping#getSwcServiceDependencyInExecutable <em>Swc Service Dependency In Executable</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Swc Service Dependency In Executable</em>' containment reference.
	 * @see #getSwcServiceDependencyInExecutable()
	 * @generated
	 */
	void setSwcServiceDependencyInExecutable(SwcServiceDependencyInExecutableInstanceRef value);

} // DiagnosticRequestFileTransferPortMapping
