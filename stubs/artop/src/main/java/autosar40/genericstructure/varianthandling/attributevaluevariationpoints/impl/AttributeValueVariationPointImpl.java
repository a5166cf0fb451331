// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.varianthandling.attributevaluevariationpoints.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.FeatureMapUtil;

import autosar40.genericstructure.generaltemplateclasses.arobject.impl.ARObjectImpl;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.AttributeValueVariationPoint;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.AttributevaluevariationpointsPackage;

/** A value that may be a formula: its content is mixed, and its text is the value as written. */
public abstract class AttributeValueVariationPointImpl extends ARObjectImpl implements AttributeValueVariationPoint {
    @Override
    protected EClass eStaticClass() {
        return AttributevaluevariationpointsPackage.Literals.ATTRIBUTE_VALUE_VARIATION_POINT;
    }

    /** The text of the mixed content, without its elements; null when it holds no text. */
    @Override
    public String getMixedText() {
        StringBuilder text = null;
        for (FeatureMap.Entry entry : getMixed()) {
            if (FeatureMapUtil.isText(entry)) {
                text = text == null ? new StringBuilder() : text;
                text.append(entry.getValue());
            }
        }
        return text == null ? null : text.toString();
    }
}
