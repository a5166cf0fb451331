// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.datamapping;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface DatamappingPackage extends EPackage {
    String eNAME = "datamapping";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/system/datamapping";

    String eNS_PREFIX = "datamapping";

    DatamappingPackage eINSTANCE = (DatamappingPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
