// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.general.somethinginexecutableinstanceref;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface SomethinginexecutableinstancerefPackage extends EPackage {
    String eNAME = "somethinginexecutableinstanceref";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/general/somethinginexecutableinstanceref";

    String eNS_PREFIX = "somethinginexecutableinstanceref";

    SomethinginexecutableinstancerefPackage eINSTANCE = (SomethinginexecutableinstancerefPackage) MetaModel.pkg(eNS_URI);

    EClass getRPortPrototypeInExecutableInstanceRef();

    interface Literals {
        EClass RPORT_PROTOTYPE_IN_EXECUTABLE_INSTANCE_REF = eINSTANCE.getRPortPrototypeInExecutableInstanceRef();
    }
}
