// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceMethodDeployment;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;

public interface ServiceInterfaceElementSecureComConfig extends Identifiable {
    Long getDataId();
    ServiceEventDeployment getEvent();
    ServiceFieldDeployment getFieldNotifier();
    Long getFreshnessValueId();
    boolean isSetFreshnessValueId();
    ServiceFieldDeployment getGetterCall();
    ServiceFieldDeployment getGetterReturn();
    ServiceMethodDeployment getMethodCall();
    ServiceMethodDeployment getMethodReturn();
    ServiceFieldDeployment getSetterCall();
    ServiceFieldDeployment getSetterReturn();
}
