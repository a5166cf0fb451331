// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.abstractstructure;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface AbstractstructurePackage extends EPackage {
    String eNAME = "abstractstructure";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/genericstructure/abstractstructure";

    String eNS_PREFIX = "abstractstructure";

    AbstractstructurePackage eINSTANCE = (AbstractstructurePackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
