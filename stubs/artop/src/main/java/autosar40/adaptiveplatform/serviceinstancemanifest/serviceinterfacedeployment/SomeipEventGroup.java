// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import org.eclipse.emf.common.util.EList;

public interface SomeipEventGroup extends Identifiable {
    Long getEventGroupId();
    void setEventGroupId(Long value);
    boolean isSetEventGroupId();
    EList<SomeipEventDeployment> getEvents();
}
