// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.specialdata;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface SpecialdataPackage extends EPackage {
    String eNAME = "specialdata";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/gs/gtc/sd";

    String eNS_PREFIX = "specialdata";

    SpecialdataPackage eINSTANCE = (SpecialdataPackage) MetaModel.pkg(eNS_URI);

    EClass getSd();

    EClass getSdg();

    EClass getSdgContents();

    interface Literals {
        EClass SD = eINSTANCE.getSd();
        EClass SDG = eINSTANCE.getSdg();
        EClass SDG_CONTENTS = eINSTANCE.getSdgContents();
    }
}
