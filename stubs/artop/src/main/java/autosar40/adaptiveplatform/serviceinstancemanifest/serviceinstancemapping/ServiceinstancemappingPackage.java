// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface ServiceinstancemappingPackage extends EPackage {
    String eNAME = "serviceinstancemapping";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/serviceinstancemanifest/serviceinstancemapping";

    String eNS_PREFIX = "serviceinstancemapping";

    ServiceinstancemappingPackage eINSTANCE = (ServiceinstancemappingPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
