// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.swcinternalbehavior.servicemapping.impl;

import autosar40.commonstructure.serviceneeds.ServiceNeeds;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.swcomponent.components.PortPrototype;
import autosar40.swcomponent.swcinternalbehavior.servicemapping.RoleBasedPortAssignment;
import autosar40.swcomponent.swcinternalbehavior.servicemapping.ServicemappingPackage;
import autosar40.swcomponent.swcinternalbehavior.servicemapping.SwcServiceDependency;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class ServicemappingPackageImpl extends ArPackageImpl implements ServicemappingPackage {
    public ServicemappingPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(SwcServiceDependency.class).sup(Identifiable.class)
            .contains("assignedPorts", RoleBasedPortAssignment.class)
            .contain("serviceNeeds", ServiceNeeds.class);
        type(RoleBasedPortAssignment.class).sup(ARObject.class)
            .ref("portPrototype", PortPrototype.class);
    }

    @Override
    public EClass getSwcServiceDependency() {
        return eclass("SwcServiceDependency");
    }

    @Override
    public EClass getRoleBasedPortAssignment() {
        return eclass("RoleBasedPortAssignment");
    }
}
