package tornevik.apapplicationendpoint;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.TcpUdpConfig;

/**
* <!-- begin-user-doc -->
* A representation of the model object '<em><b>Ap Application Endpoint</b></em>'.
* <!-- end-user-doc -->
*
* <p>
* The following features are supported:
* </p>
* <ul>
*   <li>{@link tornevik.apapplicationendpoint.ApApplicationEndpoint#getPriority <em>Priority</em>}</li>
*   <li>{@link tornevik.apapplicationendpoint.ApApplicationEndpoint#getTpConfiguration <em>Tp Configuration</em>}</li>
* </ul>
*
* @see tornevik.apapplicationendpoint.ApApplicationEndpointPackage#getApApplicationEndpoint()
* @model extendedMetaData="name='AP-APPLICATION-ENDPOINT' kind='elementOnly'"
* @generated
*/
public interface ApApplicationEndpoint extends Identifiable {
	/**
		* Returns the value of the '<em><b>Priority</b></em>' attribute.
		* <!-- begin-user-doc -->
		* <p>
		* If the meaning of the '<em>Priority</em>' attribute isn't clear,
		* there really should be more of a description here...
		* </p>
		* <!-- end-user-doc -->
		* @return the value of the '<em>Priority</em>' attribute.
		* @see #isSetPriority()
		* @see #unsetPriority()
		* @see #setPriority(Long)
		* @see tornevik.apapplicationendpoint.ApApplicationEndpointPackage#getApApplicationEndpoint_Priority()
		* @model unsettable="true"
				* extendedMetaData="kind='element' name='PRIORITY'"
		* @generated
		*/
	Long getPriority();

	/**
		* Sets the value of the '{@link tornevik.apapplicationendpoint.ApApplicationEndpoint#getPriority <em>Priority</em>}' attribute.
		* <!-- begin-user-doc -->
		* <!-- end-user-doc -->
		* @param value the new value of the '<em>Priority</em>' attribute.
		* @see #isSetPriority()
		* @see #unsetPriority()
		* @see #getPriority()
		* @generated
		*/
	void setPriority(Long value);

	/**
		* Unsets the value of the '{@link tornevik.apapplicationendpoint.ApApplicationEndpoint#getPriority <em>Priority</em>}' attribute.
		* <!-- begin-user-doc -->
		* <!-- end-user-doc -->
		* @see #isSetPriority()
		* @see #getPriority()
		* @see #setPriority(Long)
		* @generated
		*/
	void unsetPriority();

	/**
		* Returns whether the value of the '{@link tornevik.apapplicationendpoint.ApApplicationEndpoint#getPriority <em>Priority</em>}' attribute is set.
		* <!-- begin-user-doc -->
		* <!-- end-user-doc -->
		* @return whether the value of the '<em>Priority</em>' attribute is set.
		* @see #unsetPriority()
		* @see #getPriority()
		* @see #setPriority(Long)
		* @generated
		*/
	boolean isSetPriority();

	/**
		* Returns the value of the '<em><b>Tp Configuration</b></em>' containment reference.
		* <!-- begin-user-doc -->
		* <p>
		* If the meaning of the '<em>Tp Configuration</em>' containment reference isn't clear,
		* there really should be more of a description here...
		* </p>
		* <!-- end-user-doc -->
		* @return the value of the '<em>Tp Configuration</em>' containment reference.
		* @see #setTpConfiguration(TcpUdpConfig)
		* @see tornevik.apapplicationendpoint.ApApplicationEndpointPackage#getApApplicationEndpoint_TpConfiguration()
		* @model containment="true" required="true"
				* extendedMetaData="kind='element' name='TP-CONFIGURATION'"
		* @generated
		*/
	TcpUdpConfig getTpConfiguration();

	/**
		* Sets the value of the '{@link tornevik.apapplicationendpoint.ApApplicationEndpoint#getTpConfiguration <em>Tp Configuration</em>}' containment reference.
		* <!-- begin-user-doc -->
		* <!-- end-user-doc -->
		* @param value the new value of the '<em>Tp Configuration</em>' containment reference.
		* @see #getTpConfiguration()
		* @generated
		*/
	void setTpConfiguration(TcpUdpConfig value);

} // ApApplicationEndpoint
