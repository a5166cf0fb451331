// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.varianthandling;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface VarianthandlingPackage extends EPackage {
    String eNAME = "varianthandling";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/genericstructure/varianthandling";

    String eNS_PREFIX = "varianthandling";

    VarianthandlingPackage eINSTANCE = (VarianthandlingPackage) MetaModel.pkg(eNS_URI);

    EClass getVariationPoint();

    EAttribute getVariationPoint_ShortLabel();

    interface Literals {
        EClass VARIATION_POINT = eINSTANCE.getVariationPoint();
        EAttribute VARIATION_POINT__SHORT_LABEL = eINSTANCE.getVariationPoint_ShortLabel();
    }
}
