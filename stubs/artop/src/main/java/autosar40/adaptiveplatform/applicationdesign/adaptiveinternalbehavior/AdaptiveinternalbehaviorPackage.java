// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.adaptiveinternalbehavior;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface AdaptiveinternalbehaviorPackage extends EPackage {
    String eNAME = "adaptiveinternalbehavior";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/applicationdesign/adaptiveinternalbehavior";

    String eNS_PREFIX = "adaptiveinternalbehavior";

    AdaptiveinternalbehaviorPackage eINSTANCE = (AdaptiveinternalbehaviorPackage) MetaModel.pkg(eNS_URI);

    EClass getAdaptiveSwcInternalBehavior();

    interface Literals {
        EClass ADAPTIVE_SWC_INTERNAL_BEHAVIOR = eINSTANCE.getAdaptiveSwcInternalBehavior();
    }
}
