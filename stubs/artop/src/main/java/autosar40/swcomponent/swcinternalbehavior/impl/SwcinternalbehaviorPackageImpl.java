// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.swcinternalbehavior.impl;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.swcomponent.datatype.dataprototypes.VariableDataPrototype;
import autosar40.swcomponent.swcinternalbehavior.SwcInternalBehavior;
import autosar40.swcomponent.swcinternalbehavior.SwcinternalbehaviorPackage;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class SwcinternalbehaviorPackageImpl extends ArPackageImpl implements SwcinternalbehaviorPackage {
    public SwcinternalbehaviorPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        // Artop's supertype here is InternalBehavior, not Identifiable directly.
        type(SwcInternalBehavior.class).sup(Identifiable.class)
            .contains("implicitInterRunnableVariables", VariableDataPrototype.class);
    }

    @Override
    public EClass getSwcInternalBehavior() {
        return eclass("SwcInternalBehavior");
    }
}
