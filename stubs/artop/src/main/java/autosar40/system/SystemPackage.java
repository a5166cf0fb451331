// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface SystemPackage extends EPackage {
    String eNAME = "system";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/system";

    String eNS_PREFIX = "system";

    SystemPackage eINSTANCE = (SystemPackage) MetaModel.pkg(eNS_URI);

    EClass getSystem();

    EAttribute getSystem_PncVectorLength();

    EAttribute getSystem_PncVectorOffset();

    interface Literals {
        EClass SYSTEM = eINSTANCE.getSystem();
        EAttribute SYSTEM__PNC_VECTOR_LENGTH = eINSTANCE.getSystem_PncVectorLength();
        EAttribute SYSTEM__PNC_VECTOR_OFFSET = eINSTANCE.getSystem_PncVectorOffset();
    }
}
