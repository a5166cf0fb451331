// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.signalbasedcommunication;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import org.eclipse.emf.common.util.EList;

public interface ServiceInstanceToSignalMapping extends Identifiable {
    EList<SignalBasedEventElementToISignalTriggeringMapping> getEventElementMappings();
    EList<SignalBasedFieldToISignalTriggeringMapping> getFieldMappings();
    SignalBasedMethodToISignalTriggeringMapping getMethodMapping();
    AdaptivePlatformServiceInstance getServiceInstance();
}
