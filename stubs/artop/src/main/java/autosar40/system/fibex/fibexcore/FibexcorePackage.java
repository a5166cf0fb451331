// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibexcore;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * Lacks the integer class ID constants that generated EMF packages carry.
 */
public interface FibexcorePackage extends EPackage {
    String eNAME = "fibexcore";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/system/fibex/fibexcore";

    String eNS_PREFIX = "fibexcore";

    FibexcorePackage eINSTANCE = (FibexcorePackage) MetaModel.pkg(eNS_URI);

    EClass getFibexElement();

    EClass getFibexElementRefConditional();

    interface Literals {
        EClass FIBEX_ELEMENT = eINSTANCE.getFibexElement();
        EClass FIBEX_ELEMENT_REF_CONDITIONAL = eINSTANCE.getFibexElementRefConditional();
    }
}
