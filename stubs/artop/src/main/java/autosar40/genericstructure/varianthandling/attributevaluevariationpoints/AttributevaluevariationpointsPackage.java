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

    EClass getNumericalValueVariationPoint();

    EClass getPositiveIntegerValueVariationPoint();

    EClass getTimeValueValueVariationPoint();

    EClass getIntegerValueVariationPoint();

    EClass getBooleanValueVariationPoint();

    interface Literals {
        EClass ATTRIBUTE_VALUE_VARIATION_POINT = eINSTANCE.getAttributeValueVariationPoint();
        EClass LIMIT_VALUE_VARIATION_POINT = eINSTANCE.getLimitValueVariationPoint();
        EClass NUMERICAL_VALUE_VARIATION_POINT = eINSTANCE.getNumericalValueVariationPoint();
        EClass POSITIVE_INTEGER_VALUE_VARIATION_POINT = eINSTANCE.getPositiveIntegerValueVariationPoint();
        EClass TIME_VALUE_VALUE_VARIATION_POINT = eINSTANCE.getTimeValueValueVariationPoint();
        EClass INTEGER_VALUE_VARIATION_POINT = eINSTANCE.getIntegerValueVariationPoint();
        EClass BOOLEAN_VALUE_VARIATION_POINT = eINSTANCE.getBooleanValueVariationPoint();
    }
}
