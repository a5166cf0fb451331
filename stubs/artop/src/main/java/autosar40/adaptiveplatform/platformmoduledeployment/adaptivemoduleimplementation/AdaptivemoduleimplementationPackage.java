// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface AdaptivemoduleimplementationPackage extends EPackage {
    String eNAME = "adaptivemoduleimplementation";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/ap/pmd/ami";

    String eNS_PREFIX = "adaptivemoduleimplementation";

    AdaptivemoduleimplementationPackage eINSTANCE = (AdaptivemoduleimplementationPackage) MetaModel.pkg(eNS_URI);

    EClass getAdaptiveModuleInstantiation();

    EClass getNonOsModuleInstantiation();

    interface Literals {
        EClass ADAPTIVE_MODULE_INSTANTIATION = eINSTANCE.getAdaptiveModuleInstantiation();
        EClass NON_OS_MODULE_INSTANTIATION = eINSTANCE.getNonOsModuleInstantiation();
    }
}
