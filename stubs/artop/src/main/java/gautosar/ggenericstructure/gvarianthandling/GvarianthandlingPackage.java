// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.ggenericstructure.gvarianthandling;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface GvarianthandlingPackage extends EPackage {
    String eNAME = "gvarianthandling";

    String eNS_URI = "http://autosar.org/schema/r4.0/gautosar/ggenericstructure/gvarianthandling";

    String eNS_PREFIX = "gvarianthandling";

    GvarianthandlingPackage eINSTANCE = (GvarianthandlingPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
