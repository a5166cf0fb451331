// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.swcomponent.datatype.dataprototypes.VariableDataPrototype;

public interface ServiceEventDeployment extends Identifiable {
    VariableDataPrototype getEvent();
    ServiceInterfaceDeployment getServiceInterfaceDeployment();
}
