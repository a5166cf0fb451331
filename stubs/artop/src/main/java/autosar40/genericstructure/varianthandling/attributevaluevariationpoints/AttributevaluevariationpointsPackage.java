// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.varianthandling.attributevaluevariationpoints;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface AttributevaluevariationpointsPackage extends EPackage {
    String eNAME = "attributevaluevariationpoints";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/genericstructure/varianthandling/attributevaluevariationpoints";

    String eNS_PREFIX = "attributevaluevariationpoints";

    AttributevaluevariationpointsPackage eINSTANCE = (AttributevaluevariationpointsPackage) MetaModel.pkg(eNS_URI);

    EClass getAttributeValueVariationPoint();

    EClass getLimitValueVariationPoint();

    interface Literals {
        EClass ATTRIBUTE_VALUE_VARIATION_POINT = eINSTANCE.getAttributeValueVariationPoint();
        EClass LIMIT_VALUE_VARIATION_POINT = eINSTANCE.getLimitValueVariationPoint();
    }
}
