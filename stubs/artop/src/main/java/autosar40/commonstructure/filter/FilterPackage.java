// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.filter;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface FilterPackage extends EPackage {
    String eNAME = "filter";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/commonstructure/filter";

    String eNS_PREFIX = "filter";

    FilterPackage eINSTANCE = (FilterPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
