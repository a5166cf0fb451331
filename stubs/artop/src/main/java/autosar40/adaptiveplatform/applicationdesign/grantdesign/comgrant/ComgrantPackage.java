// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.grantdesign.comgrant;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface ComgrantPackage extends EPackage {
    String eNAME = "comgrant";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/applicationdesign/grantdesign/comgrant";

    String eNS_PREFIX = "comgrant";

    ComgrantPackage eINSTANCE = (ComgrantPackage) MetaModel.pkg(eNS_URI);

    EClass getComFieldGrantDesign();

    EAttribute getComFieldGrantDesign_Role();

    EClass getComFindServiceGrantDesign();

    EReference getComFindServiceGrantDesign_RequiredServicePort();

    interface Literals {
        EClass COM_FIELD_GRANT_DESIGN = eINSTANCE.getComFieldGrantDesign();
        EAttribute COM_FIELD_GRANT_DESIGN__ROLE = eINSTANCE.getComFieldGrantDesign_Role();
        EClass COM_FIND_SERVICE_GRANT_DESIGN = eINSTANCE.getComFindServiceGrantDesign();
        EReference COM_FIND_SERVICE_GRANT_DESIGN__REQUIRED_SERVICE_PORT = eINSTANCE.getComFindServiceGrantDesign_RequiredServicePort();
    }
}
