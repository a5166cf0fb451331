// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.implementation.impl;

import autosar40.commonstructure.implementation.ImplementationPackage;
import autosar40.commonstructure.implementation.ImplementationProps;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class ImplementationPackageImpl extends ArPackageImpl implements ImplementationPackage {
    public ImplementationPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(ImplementationProps.class).abstractClass().sup(Referrable.class)
            .attr("symbol", String.class);
    }

    @Override
    public EClass getImplementationProps() {
        return eclass("ImplementationProps");
    }
}
