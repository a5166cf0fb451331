// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticconditiongroup;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface DiagnosticconditiongroupPackage extends EPackage {
    String eNAME = "diagnosticconditiongroup";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/dem/diagnosticconditiongroup";

    String eNS_PREFIX = "diagnosticconditiongroup";

    DiagnosticconditiongroupPackage eINSTANCE = (DiagnosticconditiongroupPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
