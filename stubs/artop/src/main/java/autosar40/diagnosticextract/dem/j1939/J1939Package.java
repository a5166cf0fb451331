// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.j1939;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface J1939Package extends EPackage {
    String eNAME = "j1939";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/dem/j1939";

    String eNS_PREFIX = "j1939";

    J1939Package eINSTANCE = (J1939Package) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
