// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibex4lin.lintopology;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

/**
 * Literals is empty here, unlike Artop's, which names each class.
 */
public interface LintopologyPackage extends EPackage {
    String eNAME = "lintopology";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/system/fibex/fibex4lin/lintopology";

    String eNS_PREFIX = "lintopology";

    LintopologyPackage eINSTANCE = (LintopologyPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
