// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.arobject;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface ArobjectPackage extends EPackage {
    String eNAME = "arobject";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/gs/gtc/ao";

    String eNS_PREFIX = "arobject";

    ArobjectPackage eINSTANCE = (ArobjectPackage) MetaModel.pkg(eNS_URI);

    EClass getARObject();

    interface Literals {
        EClass AR_OBJECT = eINSTANCE.getARObject();
    }
}
