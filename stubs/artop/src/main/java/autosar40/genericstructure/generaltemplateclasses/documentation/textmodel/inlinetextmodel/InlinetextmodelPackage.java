// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.documentation.textmodel.inlinetextmodel;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface InlinetextmodelPackage extends EPackage {
    String eNAME = "inlinetextmodel";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/genericstructure/generaltemplateclasses/documentation/textmodel/inlinetextmodel";

    String eNS_PREFIX = "inlinetextmodel";

    InlinetextmodelPackage eINSTANCE = (InlinetextmodelPackage) MetaModel.pkg(eNS_URI);

    /**
     * Empty, unlike Artop's Literals interface.
     */
    interface Literals {
    }
}
