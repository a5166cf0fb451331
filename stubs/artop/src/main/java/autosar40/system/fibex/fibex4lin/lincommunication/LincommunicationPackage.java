// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibex4lin.lincommunication;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

/**
 * Literals is empty here, unlike Artop's, which names each class.
 */
public interface LincommunicationPackage extends EPackage {
    String eNAME = "lincommunication";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/system/fibex/fibex4lin/lincommunication";

    String eNS_PREFIX = "lincommunication";

    LincommunicationPackage eINSTANCE = (LincommunicationPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
