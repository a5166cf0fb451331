// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.ggenericstructure.gformulalanguage;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface GformulalanguagePackage extends EPackage {
    String eNAME = "gformulalanguage";

    String eNS_URI = "http://autosar.org/schema/r4.0/gautosar/ggenericstructure/gformulalanguage";

    String eNS_PREFIX = "gformulalanguage";

    /**
     * Artop's generated field calls the impl's init() instead.
     */
    GformulalanguagePackage eINSTANCE = (GformulalanguagePackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
