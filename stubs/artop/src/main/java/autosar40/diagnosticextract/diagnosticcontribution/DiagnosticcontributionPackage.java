// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.diagnosticcontribution;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface DiagnosticcontributionPackage extends EPackage {
    String eNAME = "diagnosticcontribution";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/diagnosticcontribution";

    String eNS_PREFIX = "diagnosticcontribution";

    DiagnosticcontributionPackage eINSTANCE = (DiagnosticcontributionPackage) MetaModel.pkg(eNS_URI);

    EClass getDiagnosticContributionSet();

    EReference getDiagnosticContributionSet_CommonProperties();

    EReference getDiagnosticContributionSet_Elements();

    EClass getDiagnosticServiceTable();

    EReference getDiagnosticServiceTable_ServiceInstances();

    EClass getDiagnosticServiceTableRefConditional();

    interface Literals {
        EClass DIAGNOSTIC_CONTRIBUTION_SET = eINSTANCE.getDiagnosticContributionSet();
        EReference DIAGNOSTIC_CONTRIBUTION_SET__COMMON_PROPERTIES = eINSTANCE.getDiagnosticContributionSet_CommonProperties();
        EReference DIAGNOSTIC_CONTRIBUTION_SET__ELEMENTS = eINSTANCE.getDiagnosticContributionSet_Elements();
        EClass DIAGNOSTIC_SERVICE_TABLE = eINSTANCE.getDiagnosticServiceTable();
        EReference DIAGNOSTIC_SERVICE_TABLE__SERVICE_INSTANCES = eINSTANCE.getDiagnosticServiceTable_ServiceInstances();
        EClass DIAGNOSTIC_SERVICE_TABLE_REF_CONDITIONAL = eINSTANCE.getDiagnosticServiceTableRefConditional();
    }
}
