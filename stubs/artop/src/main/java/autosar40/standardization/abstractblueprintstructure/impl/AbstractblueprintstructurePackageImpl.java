// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.standardization.abstractblueprintstructure.impl;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.standardization.abstractblueprintstructure.AbstractblueprintstructurePackage;
import autosar40.standardization.abstractblueprintstructure.AtpBlueprint;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class AbstractblueprintstructurePackageImpl extends ArPackageImpl implements AbstractblueprintstructurePackage {
    public AbstractblueprintstructurePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(AtpBlueprint.class).abstractClass().sup(Identifiable.class)
            .attr("blueprintPolicies", String.class)
            .attr("shortNamePattern", String.class);
    }

    @Override
    public EClass getAtpBlueprint() {
        return eclass("AtpBlueprint");
    }
}
