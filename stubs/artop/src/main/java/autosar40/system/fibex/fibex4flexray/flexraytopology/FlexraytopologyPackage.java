// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibex4flexray.flexraytopology;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

/**
 * Literals is empty here, unlike Artop's, which names each class.
 */
public interface FlexraytopologyPackage extends EPackage {
    String eNAME = "flexraytopology";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/system/fibex/fibex4flexray/flexraytopology";

    String eNS_PREFIX = "flexraytopology";

    FlexraytopologyPackage eINSTANCE = (FlexraytopologyPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
