// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.varianthandling.impl;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;
import autosar40.genericstructure.varianthandling.VarianthandlingPackage;
import autosar40.genericstructure.varianthandling.VariationPoint;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;

/**
 * Artop's VariationPoint also has swSyscond and postBuildVariantCondition; this stub declares
 * neither.
 */
public class VarianthandlingPackageImpl extends ArPackageImpl implements VarianthandlingPackage {
    public VarianthandlingPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(VariationPoint.class).sup(ARObject.class)
            .attr("shortLabel", String.class)
            .contain("sdg", Sdg.class);
    }

    @Override
    public EClass getVariationPoint() {
        return eclass("VariationPoint");
    }

    @Override
    public EAttribute getVariationPoint_ShortLabel() {
        return attribute("VariationPoint", "shortLabel");
    }
}
