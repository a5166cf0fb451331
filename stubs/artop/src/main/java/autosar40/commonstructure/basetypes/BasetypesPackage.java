// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.basetypes;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface BasetypesPackage extends EPackage {
    String eNAME = "basetypes";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/commonstructure/basetypes";

    String eNS_PREFIX = "basetypes";

    BasetypesPackage eINSTANCE = (BasetypesPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
