// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.securityaccess;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface SecurityaccessPackage extends EPackage {
    String eNAME = "securityaccess";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/dcm/diagnosticservice/securityaccess";

    String eNS_PREFIX = "securityaccess";

    SecurityaccessPackage eINSTANCE = (SecurityaccessPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
