// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.swcinternalbehavior.servicemapping;

import autosar40.commonstructure.serviceneeds.ServiceNeeds;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import org.eclipse.emf.common.util.EList;

public interface SwcServiceDependency extends Identifiable {
    EList<RoleBasedPortAssignment> getAssignedPorts();
    ServiceNeeds getServiceNeeds();
}
