// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.specialdatadef;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface SpecialdatadefPackage extends EPackage {
    String eNAME = "specialdatadef";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/genericstructure/generaltemplateclasses/specialdatadef";

    String eNS_PREFIX = "specialdatadef";

    SpecialdatadefPackage eINSTANCE = (SpecialdatadefPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
