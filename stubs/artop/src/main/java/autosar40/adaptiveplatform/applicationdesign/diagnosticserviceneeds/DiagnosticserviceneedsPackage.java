// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.diagnosticserviceneeds;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface DiagnosticserviceneedsPackage extends EPackage {
    String eNAME = "diagnosticserviceneeds";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/applicationdesign/diagnosticserviceneeds";

    String eNS_PREFIX = "diagnosticserviceneeds";

    DiagnosticserviceneedsPackage eINSTANCE = (DiagnosticserviceneedsPackage) MetaModel.pkg(eNS_URI);

    EClass getDiagnosticClearConditionNeeds();

    EClass getDiagnosticIndicatorNeeds();

    interface Literals {
        EClass DIAGNOSTIC_CLEAR_CONDITION_NEEDS = eINSTANCE.getDiagnosticClearConditionNeeds();
        EClass DIAGNOSTIC_INDICATOR_NEEDS = eINSTANCE.getDiagnosticIndicatorNeeds();
    }
}
