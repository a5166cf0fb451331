// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.ecucparameterdef;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface EcucparameterdefPackage extends EPackage {
    String eNAME = "ecucparameterdef";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/ecucparameterdef";

    String eNS_PREFIX = "ecucparameterdef";

    EcucparameterdefPackage eINSTANCE = (EcucparameterdefPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
