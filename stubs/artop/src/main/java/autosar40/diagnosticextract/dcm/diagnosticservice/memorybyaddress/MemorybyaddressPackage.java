// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface MemorybyaddressPackage extends EPackage {
    String eNAME = "memorybyaddress";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/dcm/diagnosticservice/memorybyaddress";

    String eNS_PREFIX = "memorybyaddress";

    MemorybyaddressPackage eINSTANCE = (MemorybyaddressPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
