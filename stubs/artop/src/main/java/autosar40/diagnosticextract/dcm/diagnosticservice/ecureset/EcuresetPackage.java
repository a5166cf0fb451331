// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.ecureset;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface EcuresetPackage extends EPackage {
    String eNAME = "ecureset";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/dcm/diagnosticservice/ecureset";

    String eNS_PREFIX = "ecureset";

    EcuresetPackage eINSTANCE = (EcuresetPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
