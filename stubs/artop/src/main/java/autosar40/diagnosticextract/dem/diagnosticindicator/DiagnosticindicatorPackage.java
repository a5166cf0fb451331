// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticindicator;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface DiagnosticindicatorPackage extends EPackage {
    String eNAME = "diagnosticindicator";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/dem/diagnosticindicator";

    String eNS_PREFIX = "diagnosticindicator";

    DiagnosticindicatorPackage eINSTANCE = (DiagnosticindicatorPackage) MetaModel.pkg(eNS_URI);

    EClass getDiagnosticIndicator();

    interface Literals {
        EClass DIAGNOSTIC_INDICATOR = eINSTANCE.getDiagnosticIndicator();
    }
}
