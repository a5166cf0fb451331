// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.documentation.msrquery;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface MsrqueryPackage extends EPackage {
    String eNAME = "msrquery";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/genericstructure/generaltemplateclasses/documentation/msrquery";

    String eNS_PREFIX = "msrquery";

    MsrqueryPackage eINSTANCE = (MsrqueryPackage) MetaModel.pkg(eNS_URI);

    /**
     * Empty, unlike Artop's Literals interface.
     */
    interface Literals {
    }
}
