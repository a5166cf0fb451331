// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.util;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

import autosar40.util.standin.MetaModel;

/** The AUTOSAR 4 metamodel as a whole, registered under the ARXML namespace. */
public interface Autosar40Package extends EPackage {
    String eNAME = "autosar40";

    String eNS_URI = "http://autosar.org/schema/r4.0";

    String eNS_PREFIX = "AR";

    Autosar40Package eINSTANCE = (Autosar40Package) MetaModel.pkg(eNS_URI);

    /** The EClass of a metamodel interface, or null. */
    EClass getEClass(Class<?> type);
}
