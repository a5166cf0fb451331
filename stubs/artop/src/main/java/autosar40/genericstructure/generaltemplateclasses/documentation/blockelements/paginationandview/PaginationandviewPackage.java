// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.documentation.blockelements.paginationandview;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface PaginationandviewPackage extends EPackage {
    String eNAME = "paginationandview";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/genericstructure/generaltemplateclasses/documentation/blockelements/paginationandview";

    String eNS_PREFIX = "paginationandview";

    PaginationandviewPackage eINSTANCE = (PaginationandviewPackage) MetaModel.pkg(eNS_URI);

    /**
     * Empty, unlike Artop's Literals interface.
     */
    interface Literals {
    }
}
