// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticmapping;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface DiagnosticmappingPackage extends EPackage {
    String eNAME = "diagnosticmapping";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/dem/diagnosticmapping";

    String eNS_PREFIX = "diagnosticmapping";

    DiagnosticmappingPackage eINSTANCE = (DiagnosticmappingPackage) MetaModel.pkg(eNS_URI);

    EClass getDiagnosticMapping();

    interface Literals {
        EClass DIAGNOSTIC_MAPPING = eINSTANCE.getDiagnosticMapping();
    }
}
