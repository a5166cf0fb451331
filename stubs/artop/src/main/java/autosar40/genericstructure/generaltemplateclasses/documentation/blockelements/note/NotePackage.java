// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.documentation.blockelements.note;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface NotePackage extends EPackage {
    String eNAME = "note";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/genericstructure/generaltemplateclasses/documentation/blockelements/note";

    String eNS_PREFIX = "note";

    NotePackage eINSTANCE = (NotePackage) MetaModel.pkg(eNS_URI);

    /**
     * Empty, unlike Artop's Literals interface.
     */
    interface Literals {
    }
}
