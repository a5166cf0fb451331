// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticaging;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface DiagnosticagingPackage extends EPackage {
    String eNAME = "diagnosticaging";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/dem/diagnosticaging";

    String eNS_PREFIX = "diagnosticaging";

    DiagnosticagingPackage eINSTANCE = (DiagnosticagingPackage) MetaModel.pkg(eNS_URI);

    /**
     * No feature accessors here, unlike Artop's generated package.
     */
    EClass getDiagnosticAging();

    interface Literals {
        EClass DIAGNOSTIC_AGING = eINSTANCE.getDiagnosticAging();
    }
}
