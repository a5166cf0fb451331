// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.gcommonstructure.gdatadefproperties;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface GdatadefpropertiesPackage extends EPackage {
    String eNAME = "gdatadefproperties";

    String eNS_URI = "http://autosar.org/schema/r4.0/gautosar/gcommonstructure/gdatadefproperties";

    String eNS_PREFIX = "gdatadefproperties";

    /**
     * Artop's generated field calls the impl's init() instead.
     */
    GdatadefpropertiesPackage eINSTANCE = (GdatadefpropertiesPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
