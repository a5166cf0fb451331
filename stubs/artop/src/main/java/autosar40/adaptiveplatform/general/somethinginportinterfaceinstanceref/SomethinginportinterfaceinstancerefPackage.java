// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.general.somethinginportinterfaceinstanceref;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface SomethinginportinterfaceinstancerefPackage extends EPackage {
    String eNAME = "somethinginportinterfaceinstanceref";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/general/somethinginportinterfaceinstanceref";

    String eNS_PREFIX = "somethinginportinterfaceinstanceref";

    SomethinginportinterfaceinstancerefPackage eINSTANCE = (SomethinginportinterfaceinstancerefPackage) MetaModel.pkg(eNS_URI);

    EClass getDataPrototypeInServiceInterfaceRef();

    interface Literals {
        EClass DATA_PROTOTYPE_IN_SERVICE_INTERFACE_REF = eINSTANCE.getDataPrototypeInServiceInterfaceRef();
    }
}
