// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.ucm;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface UcmPackage extends EPackage {
    String eNAME = "ucm";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/platformmoduledeployment/ucm";

    String eNS_PREFIX = "ucm";

    UcmPackage eINSTANCE = (UcmPackage) MetaModel.pkg(eNS_URI);

    EClass getUcmModuleInstantiation();

    interface Literals {
        EClass UCM_MODULE_INSTANTIATION = eINSTANCE.getUcmModuleInstantiation();
    }
}
