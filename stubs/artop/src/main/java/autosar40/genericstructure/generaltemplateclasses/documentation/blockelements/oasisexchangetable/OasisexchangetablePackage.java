// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.documentation.blockelements.oasisexchangetable;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface OasisexchangetablePackage extends EPackage {
    String eNAME = "oasisexchangetable";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/genericstructure/generaltemplateclasses/documentation/blockelements/oasisexchangetable";

    String eNS_PREFIX = "oasisexchangetable";

    OasisexchangetablePackage eINSTANCE = (OasisexchangetablePackage) MetaModel.pkg(eNS_URI);

    /**
     * Empty, unlike Artop's Literals interface.
     */
    interface Literals {
    }
}
