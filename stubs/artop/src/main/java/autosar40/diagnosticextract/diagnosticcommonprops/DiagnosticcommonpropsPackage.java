// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.diagnosticcommonprops;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface DiagnosticcommonpropsPackage extends EPackage {
    String eNAME = "diagnosticcommonprops";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/diagnosticcommonprops";

    String eNS_PREFIX = "diagnosticcommonprops";

    DiagnosticcommonpropsPackage eINSTANCE = (DiagnosticcommonpropsPackage) MetaModel.pkg(eNS_URI);

    EClass getDiagnosticCommonProps();

    EClass getDiagnosticCommonPropsConditional();

    interface Literals {
        EClass DIAGNOSTIC_COMMON_PROPS = eINSTANCE.getDiagnosticCommonProps();
        EClass DIAGNOSTIC_COMMON_PROPS_CONDITIONAL = eINSTANCE.getDiagnosticCommonPropsConditional();
    }
}
