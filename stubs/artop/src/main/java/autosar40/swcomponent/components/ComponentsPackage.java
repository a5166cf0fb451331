// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.components;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface ComponentsPackage extends EPackage {
    String eNAME = "components";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/swcomponent/components";

    String eNS_PREFIX = "components";

    ComponentsPackage eINSTANCE = (ComponentsPackage) MetaModel.pkg(eNS_URI);

    EClass getSwComponentType();

    interface Literals {
        EClass SW_COMPONENT_TYPE = eINSTANCE.getSwComponentType();
    }
}
