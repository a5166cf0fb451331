// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.databyidentifier;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface DatabyidentifierPackage extends EPackage {
    String eNAME = "databyidentifier";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/dcm/diagnosticservice/databyidentifier";

    String eNS_PREFIX = "databyidentifier";

    DatabyidentifierPackage eINSTANCE = (DatabyidentifierPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
