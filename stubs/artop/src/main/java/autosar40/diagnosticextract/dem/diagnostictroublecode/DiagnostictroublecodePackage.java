// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnostictroublecode;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface DiagnostictroublecodePackage extends EPackage {
    String eNAME = "diagnostictroublecode";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/dem/diagnostictroublecode";

    String eNS_PREFIX = "diagnostictroublecode";

    DiagnostictroublecodePackage eINSTANCE = (DiagnostictroublecodePackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
