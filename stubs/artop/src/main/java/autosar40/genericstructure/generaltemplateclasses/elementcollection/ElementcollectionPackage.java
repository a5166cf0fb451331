// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.elementcollection;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface ElementcollectionPackage extends EPackage {
    String eNAME = "elementcollection";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/genericstructure/generaltemplateclasses/elementcollection";

    String eNS_PREFIX = "elementcollection";

    ElementcollectionPackage eINSTANCE = (ElementcollectionPackage) MetaModel.pkg(eNS_URI);

    EClass getCollectableElement();

    interface Literals {
        EClass COLLECTABLE_ELEMENT = eINSTANCE.getCollectableElement();
    }
}
