// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.varianthandling.attributevaluevariationpoints;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import org.eclipse.emf.ecore.util.FeatureMap;

public interface AttributeValueVariationPoint extends ARObject {
    FeatureMap getMixed();
    String getMixedText();
}
