package tornevik.apapplicationendpoint.impl;

import autosar40.genericstructure.generaltemplateclasses.identifiable.impl.IdentifiableImpl;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.TcpUdpConfig;

import tornevik.apapplicationendpoint.ApApplicationEndpoint;
import tornevik.apapplicationendpoint.ApApplicationEndpointPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Ap Application Endpoint</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link tornevik.apapplicationendpoint.impl.ApApplicationEndpointImpl#getPriority <em>Priority</em>}</li>
 *   <li>{@link tornevik.apapplicationendpoint.impl.ApApplicationEndpointImpl#getTpConfiguration <em>Tp Configuration</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ApApplicationEndpointImpl extends IdentifiableImpl implements ApApplicationEndpoint {
	/**
	 * The default value of the '{@link #getPriority() <em>Priority</em>}' attribute.
	 * @see #getPriority()
	 * @generated
	 * @ordered
	 */
	protected static final Long PRIORITY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPriority() <em>Priority</em>}' attribute.
	 * @see #getPriority()
	 * @generated
	 * @ordered
	 */
	protected Long priority = PRIORITY_EDEFAULT;

	/**
	 * This is true if the Priority attribute has been set.
	 * @generated
	 * @ordered
	 */
	protected boolean priorityESet;

	/**
	 * The cached value of the '{@link #getTpConfiguration() <em>Tp Configuration</em>}' containment reference.
	 * @see #getTpConfiguration()
	 * @generated
	 * @ordered
	 */
	protected TcpUdpConfig tpConfiguration;

	/**
	 * @generated
	 */
	protected ApApplicationEndpointImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ApApplicationEndpointPackage.Literals.AP_APPLICATION_ENDPOINT;
	}

	/**
	 * @generated
	 */
	@Override
	public Long getPriority() {
		return priority;
	}

	/**
	 * @generated
	 */
	@Override
	public void setPriority(Long newPriority) {
		Long oldPriority = priority;
		priority = newPriority;
		boolean oldPriorityESet = priorityESet;
		priorityESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ApApplicationEndpointPackage.AP_APPLICATION_ENDPOINT__PRIORITY, oldPriority, priority, !oldPriorityESet));
	}

	/**
	 * @generated
	 */
	@Override
	public void unsetPriority() {
		Long oldPriority = priority;
		boolean oldPriorityESet = priorityESet;
		priority = PRIORITY_EDEFAULT;
		priorityESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, ApApplicationEndpointPackage.AP_APPLICATION_ENDPOINT__PRIORITY, oldPriority, PRIORITY_EDEFAULT, oldPriorityESet));
	}

	/**
	 * @generated
	 */
	@Override
	public boolean isSetPriority() {
		return priorityESet;
	}

	/**
	 * @generated
	 */
	@Override
	public TcpUdpConfig getTpConfiguration() {
		return tpConfiguration;
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetTpConfiguration(TcpUdpConfig newTpConfiguration, NotificationChain msgs) {
		TcpUdpConfig oldTpConfiguration = tpConfiguration;
		tpConfiguration = newTpConfiguration;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ApApplicationEndpointPackage.AP_APPLICATION_ENDPOINT__TP_CONFIGURATION, oldTpConfiguration, newTpConfiguration);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * @generated
	 */
	@Override
	public void setTpConfiguration(TcpUdpConfig newTpConfiguration) {
		if (newTpConfiguration != tpConfiguration) {
			NotificationChain msgs = null;
			if (tpConfiguration != null)
				msgs = ((InternalEObject)tpConfiguration).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ApApplicationEndpointPackage.AP_APPLICATION_ENDPOINT__TP_CONFIGURATION, null, msgs);
			if (newTpConfiguration != null)
				msgs = ((InternalEObject)newTpConfiguration).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ApApplicationEndpointPackage.AP_APPLICATION_ENDPOINT__TP_CONFIGURATION, null, msgs);
			msgs = basicSetTpConfiguration(newTpConfiguration, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ApApplicationEndpointPackage.AP_APPLICATION_ENDPOINT__TP_CONFIGURATION, newTpConfiguration, newTpConfiguration));
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ApApplicationEndpointPackage.AP_APPLICATION_ENDPOINT__TP_CONFIGURATION:
				return basicSetTpConfiguration(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ApApplicationEndpointPackage.AP_APPLICATION_ENDPOINT__PRIORITY:
				return getPriority();
			case ApApplicationEndpointPackage.AP_APPLICATION_ENDPOINT__TP_CONFIGURATION:
				return getTpConfiguration();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ApApplicationEndpointPackage.AP_APPLICATION_ENDPOINT__PRIORITY:
				setPriority((Long)newValue);
				return;
			case ApApplicationEndpointPackage.AP_APPLICATION_ENDPOINT__TP_CONFIGURATION:
				setTpConfiguration((TcpUdpConfig)newValue);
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
			case ApApplicationEndpointPackage.AP_APPLICATION_ENDPOINT__PRIORITY:
				unsetPriority();
				return;
			case ApApplicationEndpointPackage.AP_APPLICATION_ENDPOINT__TP_CONFIGURATION:
				setTpConfiguration((TcpUdpConfig)null);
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
			case ApApplicationEndpointPackage.AP_APPLICATION_ENDPOINT__PRIORITY:
				return isSetPriority();
			case ApApplicationEndpointPackage.AP_APPLICATION_ENDPOINT__TP_CONFIGURATION:
				return tpConfiguration != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (priority: ");
		if (priorityESet) result.append(priority); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //ApApplicationEndpointImpl
