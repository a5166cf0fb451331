package tornevik.diagnosticrequestfiletransferportmapping.impl;

import autosar40.adaptiveplatform.applicationdesign.processdesign.ProcessDesign;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.SwcServiceDependencyInExecutableInstanceRef;
import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceInstance;
import autosar40.diagnosticextract.servicemapping.impl.DiagnosticSwMappingImpl;

import tornevik.diagnosticrequestfiletransferportmapping.DiagnosticRequestFileTransferPortMapping;
import tornevik.diagnosticrequestfiletransferportmapping.DiagnosticRequestFileTransferPortMappingPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Diagnostic Request File Transfer Port Mapping</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link tornevik.diagnosticrequestfiletransferportmapping.impl.DiagnosticRequestFileTransferPortMappingImpl#getDiagnosticServiceInstance <em>Diagnostic Service Instance</em>}</li>
 *   <li>{@link tornevik.diagnosticrequestfiletransferportmapping.impl.DiagnosticRequestFileTransferPortMappingImpl#getProcessDesign <em>Process Design</em>}</li>
 *   <li>{@link tornevik.diagnosticrequestfiletransferportmapping.impl.DiagnosticRequestFileTransferPortMappingImpl#getSwcServiceDependencyInExecutable <em>Swc Service Dependency In Executable</em>}</li>
 * </ul>
 *
 * @generated
 */
public class DiagnosticRequestFileTransferPortMappingImpl extends DiagnosticSwMappingImpl implements DiagnosticRequestFileTransferPortMapping {
	/**
	 * The cached value of the '{@link #getDiagnosticServiceInstance() <em>Diagnostic Service Instance</em>}' reference.
	 * @see #getDiagnosticServiceInstance()
	 * @generated
	 * @ordered
	 */
	protected DiagnosticServiceInstance diagnosticServiceInstance;

	/**
	 * The cached value of the '{@link #getProcessDesign() <em>Process Design</em>}' reference.
	 * @see #getProcessDesign()
	 * @generated
	 * @ordered
	 */
	protected ProcessDesign processDesign;

	/**
	 * The cached value of the '{@link #getSwcServiceDependencyInExecutable() <em>Swc Service Dependency In Executable</em>}' containment reference.
	 * @see #getSwcServiceDependencyInExecutable()
	 * @generated
	 * @ordered
	 */
	protected SwcServiceDependencyInExecutableInstanceRef swcServiceDependencyInExecutable;

	/**
	 * @generated
	 */
	protected DiagnosticRequestFileTransferPortMappingImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DiagnosticRequestFileTransferPortMappingPackage.Literals.DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING;
	}

	/**
	 * @generated
	 */
	@Override
	public DiagnosticServiceInstance getDiagnosticServiceInstance() {
		if (diagnosticServiceInstance != null && diagnosticServiceInstance.eIsProxy()) {
			InternalEObject oldDiagnosticServiceInstance = (InternalEObject)diagnosticServiceInstance;
			diagnosticServiceInstance = (DiagnosticServiceInstance)eResolveProxy(oldDiagnosticServiceInstance);
			if (diagnosticServiceInstance != oldDiagnosticServiceInstance) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DiagnosticRequestFileTransferPortMappingPackage.DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__DIAGNOSTIC_SERVICE_INSTANCE, oldDiagnosticServiceInstance, diagnosticServiceInstance));
			}
		}
		return diagnosticServiceInstance;
	}

	/**
	 * @generated
	 */
	public DiagnosticServiceInstance basicGetDiagnosticServiceInstance() {
		return diagnosticServiceInstance;
	}

	/**
	 * @generated
	 */
	@Override
	public void setDiagnosticServiceInstance(DiagnosticServiceInstance newDiagnosticServiceInstance) {
		DiagnosticServiceInstance oldDiagnosticServiceInstance = diagnosticServiceInstance;
		diagnosticServiceInstance = newDiagnosticServiceInstance;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticRequestFileTransferPortMappingPackage.DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__DIAGNOSTIC_SERVICE_INSTANCE, oldDiagnosticServiceInstance, diagnosticServiceInstance));
	}

	/**
	 * @generated
	 */
	@Override
	public ProcessDesign getProcessDesign() {
		if (processDesign != null && processDesign.eIsProxy()) {
			InternalEObject oldProcessDesign = (InternalEObject)processDesign;
			processDesign = (ProcessDesign)eResolveProxy(oldProcessDesign);
			if (processDesign != oldProcessDesign) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DiagnosticRequestFileTransferPortMappingPackage.DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__PROCESS_DESIGN, oldProcessDesign, processDesign));
			}
		}
		return processDesign;
	}

	/**
	 * @generated
	 */
	public ProcessDesign basicGetProcessDesign() {
		return processDesign;
	}

	/**
	 * @generated
	 */
	@Override
	public void setProcessDesign(ProcessDesign newProcessDesign) {
		ProcessDesign oldProcessDesign = processDesign;
		processDesign = newProcessDesign;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticRequestFileTransferPortMappingPackage.DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__PROCESS_DESIGN, oldProcessDesign, processDesign));
	}

	/**
	 * @generated
	 */
	@Override
	public SwcServiceDependencyInExecutableInstanceRef getSwcServiceDependencyInExecutable() {
		return swcServiceDependencyInExecutable;
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetSwcServiceDependencyInExecutable(SwcServiceDependencyInExecutableInstanceRef newSwcServiceDependencyInExecutable, NotificationChain msgs) {
		SwcServiceDependencyInExecutableInstanceRef oldSwcServiceDependencyInExecutable = swcServiceDependencyInExecutable;
		swcServiceDependencyInExecutable = newSwcServiceDependencyInExecutable;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DiagnosticRequestFileTransferPortMappingPackage.DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE, oldSwcServiceDependencyInExecutable, newSwcServiceDependencyInExecutable);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * @generated
	 */
	@Override
	public void setSwcServiceDependencyInExecutable(SwcServiceDependencyInExecutableInstanceRef newSwcServiceDependencyInExecutable) {
		if (newSwcServiceDependencyInExecutable != swcServiceDependencyInExecutable) {
			NotificationChain msgs = null;
			if (swcServiceDependencyInExecutable != null)
				msgs = ((InternalEObject)swcServiceDependencyInExecutable).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DiagnosticRequestFileTransferPortMappingPackage.DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE, null, msgs);
			if (newSwcServiceDependencyInExecutable != null)
				msgs = ((InternalEObject)newSwcServiceDependencyInExecutable).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DiagnosticRequestFileTransferPortMappingPackage.DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE, null, msgs);
			msgs = basicSetSwcServiceDependencyInExecutable(newSwcServiceDependencyInExecutable, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticRequestFileTransferPortMappingPackage.DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE, newSwcServiceDependencyInExecutable, newSwcServiceDependencyInExecutable));
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DiagnosticRequestFileTransferPortMappingPackage.DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE:
				return basicSetSwcServiceDependencyInExecutable(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DiagnosticRequestFileTransferPortMappingPackage.DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__DIAGNOSTIC_SERVICE_INSTANCE:
				if (resolve) return getDiagnosticServiceInstance();
				return basicGetDiagnosticServiceInstance();
			case DiagnosticRequestFileTransferPortMappingPackage.DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__PROCESS_DESIGN:
				if (resolve) return getProcessDesign();
				return basicGetProcessDesign();
			case DiagnosticRequestFileTransferPortMappingPackage.DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE:
				return getSwcServiceDependencyInExecutable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DiagnosticRequestFileTransferPortMappingPackage.DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__DIAGNOSTIC_SERVICE_INSTANCE:
				setDiagnosticServiceInstance((DiagnosticServiceInstance)newValue);
				return;
			case DiagnosticRequestFileTransferPortMappingPackage.DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__PROCESS_DESIGN:
				setProcessDesign((ProcessDesign)newValue);
				return;
			case DiagnosticRequestFileTransferPortMappingPackage.DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE:
				setSwcServiceDependencyInExecutable((SwcServiceDependencyInExecutableInstanceRef)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DiagnosticRequestFileTransferPortMappingPackage.DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__DIAGNOSTIC_SERVICE_INSTANCE:
				setDiagnosticServiceInstance((DiagnosticServiceInstance)null);
				return;
			case DiagnosticRequestFileTransferPortMappingPackage.DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__PROCESS_DESIGN:
				setProcessDesign((ProcessDesign)null);
				return;
			case DiagnosticRequestFileTransferPortMappingPackage.DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE:
				setSwcServiceDependencyInExecutable((SwcServiceDependencyInExecutableInstanceRef)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DiagnosticRequestFileTransferPortMappingPackage.DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__DIAGNOSTIC_SERVICE_INSTANCE:
				return diagnosticServiceInstance != null;
			case DiagnosticRequestFileTransferPortMappingPackage.DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__PROCESS_DESIGN:
				return processDesign != null;
			case DiagnosticRequestFileTransferPortMappingPackage.DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE:
				return swcServiceDependencyInExecutable != null;
		}
		return super.eIsSet(featureID);
	}

} //DiagnosticRequestFileTransferPortMappingImpl
