// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface ApplicationdesignPackage extends EPackage {
    String eNAME = "applicationdesign";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/applicationdesign";

    String eNS_PREFIX = "applicationdesign";

    ApplicationdesignPackage eINSTANCE = (ApplicationdesignPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
