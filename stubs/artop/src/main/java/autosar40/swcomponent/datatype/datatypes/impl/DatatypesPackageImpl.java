// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.datatype.datatypes.impl;

import autosar40.commonstructure.datadefproperties.SwDataDefProps;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.swcomponent.datatype.datatypes.AutosarDataType;
import autosar40.swcomponent.datatype.datatypes.DatatypesPackage;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class DatatypesPackageImpl extends ArPackageImpl implements DatatypesPackage {
    public DatatypesPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(AutosarDataType.class).abstractClass().sup(ARElement.class)
            .contain("swDataDefProps", SwDataDefProps.class);
    }

    @Override
    public EClass getAutosarDataType() {
        return eclass("AutosarDataType");
    }

    @Override
    public EReference getAutosarDataType_SwDataDefProps() {
        return reference("AutosarDataType", "swDataDefProps");
    }
}
