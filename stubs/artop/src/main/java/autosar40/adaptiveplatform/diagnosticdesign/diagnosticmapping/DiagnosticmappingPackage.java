// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface DiagnosticmappingPackage extends EPackage {
    String eNAME = "diagnosticmapping";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/ap/dd/dm";

    String eNS_PREFIX = "diagnosticmapping";

    DiagnosticmappingPackage eINSTANCE = (DiagnosticmappingPackage) MetaModel.pkg(eNS_URI);

    EClass getSwcServiceDependencyInExecutableInstanceRef();

    interface Literals {
        EClass SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE_INSTANCE_REF = eINSTANCE.getSwcServiceDependencyInExecutableInstanceRef();
    }
}
