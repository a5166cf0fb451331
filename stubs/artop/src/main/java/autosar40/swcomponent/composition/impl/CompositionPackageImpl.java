// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.composition.impl;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.swcomponent.components.SwComponentType;
import autosar40.swcomponent.composition.CompositionPackage;
import autosar40.swcomponent.composition.CompositionSwComponentType;
import autosar40.swcomponent.composition.SwComponentPrototype;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class CompositionPackageImpl extends ArPackageImpl implements CompositionPackage {
    public CompositionPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(CompositionSwComponentType.class).sup(SwComponentType.class)
            .contains("components", SwComponentPrototype.class);
        type(SwComponentPrototype.class).sup(Identifiable.class)
            .ref("type", SwComponentType.class).xml("TYPE-TREF");
    }

    @Override
    public EClass getCompositionSwComponentType() {
        return eclass("CompositionSwComponentType");
    }

    @Override
    public EClass getSwComponentPrototype() {
        return eclass("SwComponentPrototype");
    }

    @Override
    public EReference getSwComponentPrototype_Type() {
        return reference("SwComponentPrototype", "type");
    }
}
