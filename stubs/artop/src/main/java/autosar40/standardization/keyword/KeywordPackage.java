// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.standardization.keyword;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface KeywordPackage extends EPackage {
    String eNAME = "keyword";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/standardization/keyword";

    String eNS_PREFIX = "keyword";

    KeywordPackage eINSTANCE = (KeywordPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
