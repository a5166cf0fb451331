// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnostictestresult;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface DiagnostictestresultPackage extends EPackage {
    String eNAME = "diagnostictestresult";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/dem/diagnostictestresult";

    String eNS_PREFIX = "diagnostictestresult";

    DiagnostictestresultPackage eINSTANCE = (DiagnostictestresultPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
