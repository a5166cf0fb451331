// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.documentation.textmodel.inlinetextelements;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface InlinetextelementsPackage extends EPackage {
    String eNAME = "inlinetextelements";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/genericstructure/generaltemplateclasses/documentation/textmodel/inlinetextelements";

    String eNS_PREFIX = "inlinetextelements";

    InlinetextelementsPackage eINSTANCE = (InlinetextelementsPackage) MetaModel.pkg(eNS_URI);

    /**
     * Empty, unlike Artop's Literals interface.
     */
    interface Literals {
    }
}
