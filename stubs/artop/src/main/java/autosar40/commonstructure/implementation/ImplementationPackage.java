// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.implementation;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface ImplementationPackage extends EPackage {
    String eNAME = "implementation";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/commonstructure/implementation";

    String eNS_PREFIX = "implementation";

    ImplementationPackage eINSTANCE = (ImplementationPackage) MetaModel.pkg(eNS_URI);

    EClass getImplementationProps();

    interface Literals {
        EClass IMPLEMENTATION_PROPS = eINSTANCE.getImplementationProps();
    }
}
