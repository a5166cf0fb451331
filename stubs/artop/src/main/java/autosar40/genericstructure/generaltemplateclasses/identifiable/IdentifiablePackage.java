// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.identifiable;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface IdentifiablePackage extends EPackage {
    String eNAME = "identifiable";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/gs/gtc/i";

    String eNS_PREFIX = "identifiable";

    IdentifiablePackage eINSTANCE = (IdentifiablePackage) MetaModel.pkg(eNS_URI);

    EClass getReferrable();

    EAttribute getReferrable_ShortName();

    EClass getMultilanguageReferrable();

    EClass getIdentifiable();

    EAttribute getIdentifiable_Category();

    EAttribute getIdentifiable_Uuid();

    EClass getShortNameFragment();

    EClass getReferrableRefConditional();

    interface Literals {
        EClass REFERRABLE = eINSTANCE.getReferrable();
        EAttribute REFERRABLE__SHORT_NAME = eINSTANCE.getReferrable_ShortName();
        EClass MULTILANGUAGE_REFERRABLE = eINSTANCE.getMultilanguageReferrable();
        EClass IDENTIFIABLE = eINSTANCE.getIdentifiable();
        EAttribute IDENTIFIABLE__CATEGORY = eINSTANCE.getIdentifiable_Category();
        EAttribute IDENTIFIABLE__UUID = eINSTANCE.getIdentifiable_Uuid();
        EClass SHORT_NAME_FRAGMENT = eINSTANCE.getShortNameFragment();
        EClass REFERRABLE_REF_CONDITIONAL = eINSTANCE.getReferrableRefConditional();
    }
}
