// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.controldtcsetting;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface ControldtcsettingPackage extends EPackage {
    String eNAME = "controldtcsetting";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/dcm/diagnosticservice/controldtcsetting";

    String eNS_PREFIX = "controldtcsetting";

    ControldtcsettingPackage eINSTANCE = (ControldtcsettingPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
