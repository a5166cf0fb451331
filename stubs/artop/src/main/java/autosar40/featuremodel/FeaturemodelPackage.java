// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.featuremodel;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface FeaturemodelPackage extends EPackage {
    String eNAME = "featuremodel";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/featuremodel";

    String eNS_PREFIX = "featuremodel";

    FeaturemodelPackage eINSTANCE = (FeaturemodelPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
