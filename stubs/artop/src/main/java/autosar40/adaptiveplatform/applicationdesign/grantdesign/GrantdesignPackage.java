// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.grantdesign;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface GrantdesignPackage extends EPackage {
    String eNAME = "grantdesign";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/applicationdesign/grantdesign";

    String eNS_PREFIX = "grantdesign";

    GrantdesignPackage eINSTANCE = (GrantdesignPackage) MetaModel.pkg(eNS_URI);

    EClass getGrantDesign();

    interface Literals {
        EClass GRANT_DESIGN = eINSTANCE.getGrantDesign();
    }
}
