// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment;

import autosar40.adaptiveplatform.applicationdesign.portinterface.Field;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;

public interface ServiceFieldDeployment extends Identifiable {
    Field getField();
    ServiceInterfaceDeployment getServiceInterfaceDeployment();
}
