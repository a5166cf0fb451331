// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.swcinternalbehavior.includeddatatypes;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface IncludeddatatypesPackage extends EPackage {
    String eNAME = "includeddatatypes";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/swcomponent/swcinternalbehavior/includeddatatypes";

    String eNS_PREFIX = "includeddatatypes";

    IncludeddatatypesPackage eINSTANCE = (IncludeddatatypesPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
