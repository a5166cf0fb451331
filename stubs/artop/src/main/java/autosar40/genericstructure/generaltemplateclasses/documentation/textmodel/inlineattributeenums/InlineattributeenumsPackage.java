// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.documentation.textmodel.inlineattributeenums;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface InlineattributeenumsPackage extends EPackage {
    String eNAME = "inlineattributeenums";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/genericstructure/generaltemplateclasses/documentation/textmodel/inlineattributeenums";

    String eNS_PREFIX = "inlineattributeenums";

    InlineattributeenumsPackage eINSTANCE = (InlineattributeenumsPackage) MetaModel.pkg(eNS_URI);

    /**
     * Empty, unlike Artop's Literals interface.
     */
    interface Literals {
    }
}
