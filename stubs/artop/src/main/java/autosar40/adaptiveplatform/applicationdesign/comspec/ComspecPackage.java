// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.comspec;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface ComspecPackage extends EPackage {
    String eNAME = "comspec";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/applicationdesign/comspec";

    String eNS_PREFIX = "comspec";

    ComspecPackage eINSTANCE = (ComspecPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
