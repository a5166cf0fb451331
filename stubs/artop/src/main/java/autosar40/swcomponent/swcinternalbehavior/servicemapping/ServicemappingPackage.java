// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.swcinternalbehavior.servicemapping;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface ServicemappingPackage extends EPackage {
    String eNAME = "servicemapping";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/swcomponent/swcinternalbehavior/servicemapping";

    String eNS_PREFIX = "servicemapping";

    ServicemappingPackage eINSTANCE = (ServicemappingPackage) MetaModel.pkg(eNS_URI);

    EClass getSwcServiceDependency();

    EClass getRoleBasedPortAssignment();

    interface Literals {
        EClass SWC_SERVICE_DEPENDENCY = eINSTANCE.getSwcServiceDependency();
        EClass ROLE_BASED_PORT_ASSIGNMENT = eINSTANCE.getRoleBasedPortAssignment();
    }
}
