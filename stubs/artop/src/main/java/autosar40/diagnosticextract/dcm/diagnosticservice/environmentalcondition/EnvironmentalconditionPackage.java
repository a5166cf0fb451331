// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.environmentalcondition;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface EnvironmentalconditionPackage extends EPackage {
    String eNAME = "environmentalcondition";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/dcm/diagnosticservice/environmentalcondition";

    String eNS_PREFIX = "environmentalcondition";

    EnvironmentalconditionPackage eINSTANCE = (EnvironmentalconditionPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
