// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.datatype.recordlayout;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface RecordlayoutPackage extends EPackage {
    String eNAME = "recordlayout";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/swcomponent/datatype/recordlayout";

    String eNS_PREFIX = "recordlayout";

    RecordlayoutPackage eINSTANCE = (RecordlayoutPackage) MetaModel.pkg(eNS_URI);

    /**
     * Empty in this stub; Artop's record layout package has literals for its classes.
     */
    interface Literals {
    }
}
