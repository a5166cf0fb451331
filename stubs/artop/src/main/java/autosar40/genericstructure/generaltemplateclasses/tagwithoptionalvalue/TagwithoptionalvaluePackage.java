// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.tagwithoptionalvalue;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface TagwithoptionalvaluePackage extends EPackage {
    String eNAME = "tagwithoptionalvalue";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/genericstructure/generaltemplateclasses/tagwithoptionalvalue";

    String eNS_PREFIX = "tagwithoptionalvalue";

    TagwithoptionalvaluePackage eINSTANCE = (TagwithoptionalvaluePackage) MetaModel.pkg(eNS_URI);

    EClass getTagWithOptionalValue();

    interface Literals {
        EClass TAG_WITH_OPTIONAL_VALUE = eINSTANCE.getTagWithOptionalValue();
    }
}
