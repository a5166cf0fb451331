// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticevent;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface DiagnosticeventPackage extends EPackage {
    String eNAME = "diagnosticevent";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/dem/diagnosticevent";

    String eNS_PREFIX = "diagnosticevent";

    DiagnosticeventPackage eINSTANCE = (DiagnosticeventPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
