// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.swcinternalbehavior.dataelements;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface DataelementsPackage extends EPackage {
    String eNAME = "dataelements";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/swcomponent/swcinternalbehavior/dataelements";

    String eNS_PREFIX = "dataelements";

    DataelementsPackage eINSTANCE = (DataelementsPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
