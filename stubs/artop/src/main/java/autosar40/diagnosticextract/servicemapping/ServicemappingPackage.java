// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.servicemapping;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface ServicemappingPackage extends EPackage {
    String eNAME = "servicemapping";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/de/servicemapping";

    String eNS_PREFIX = "servicemapping";

    ServicemappingPackage eINSTANCE = (ServicemappingPackage) MetaModel.pkg(eNS_URI);

    EClass getDiagnosticSwMapping();

    EClass getDiagnosticServiceSwMapping();

    EReference getDiagnosticServiceSwMapping_ServiceInstance();

    interface Literals {
        EClass DIAGNOSTIC_SW_MAPPING = eINSTANCE.getDiagnosticSwMapping();
        EClass DIAGNOSTIC_SERVICE_SW_MAPPING = eINSTANCE.getDiagnosticServiceSwMapping();
        EReference DIAGNOSTIC_SERVICE_SW_MAPPING__SERVICE_INSTANCE = eINSTANCE.getDiagnosticServiceSwMapping_ServiceInstance();
    }
}
