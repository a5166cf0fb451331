// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.ggenericstructure.ggeneraltemplateclasses.gdocumentation;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface GdocumentationPackage extends EPackage {
    String eNAME = "gdocumentation";

    String eNS_URI = "http://autosar.org/schema/r4.0/gautosar/ggenericstructure/ggeneraltemplateclasses/gdocumentation";

    String eNS_PREFIX = "gdocumentation";

    /**
     * Artop's generated field calls the impl's init() instead.
     */
    GdocumentationPackage eINSTANCE = (GdocumentationPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
