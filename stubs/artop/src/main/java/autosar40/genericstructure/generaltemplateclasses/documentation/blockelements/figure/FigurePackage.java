// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.documentation.blockelements.figure;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface FigurePackage extends EPackage {
    String eNAME = "figure";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/genericstructure/generaltemplateclasses/documentation/blockelements/figure";

    String eNS_PREFIX = "figure";

    FigurePackage eINSTANCE = (FigurePackage) MetaModel.pkg(eNS_URI);

    /**
     * Empty, unlike Artop's Literals interface.
     */
    interface Literals {
    }
}
