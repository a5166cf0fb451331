// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.mcgroups;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface McgroupsPackage extends EPackage {
    String eNAME = "mcgroups";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/commonstructure/mcgroups";

    String eNS_PREFIX = "mcgroups";

    McgroupsPackage eINSTANCE = (McgroupsPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
