// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipEventGroup;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.system.fibex.fibex4ethernet.serviceinstances.SomeipSdClientEventGroupTimingConfig;

public interface SomeipRequiredEventGroup extends Identifiable {
    SomeipEventGroup getEventGroup();
    SomeipSdClientEventGroupTimingConfig getSdClientEventGroupTimingConfig();
}
