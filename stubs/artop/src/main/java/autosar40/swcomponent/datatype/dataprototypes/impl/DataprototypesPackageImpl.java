// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.datatype.dataprototypes.impl;

import autosar40.commonstructure.constants.ValueSpecification;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.swcomponent.datatype.dataprototypes.AutosarDataPrototype;
import autosar40.swcomponent.datatype.dataprototypes.DataprototypesPackage;
import autosar40.swcomponent.datatype.dataprototypes.VariableDataPrototype;
import autosar40.swcomponent.datatype.datatypes.AutosarDataType;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class DataprototypesPackageImpl extends ArPackageImpl implements DataprototypesPackage {
    public DataprototypesPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(AutosarDataPrototype.class).abstractClass().sup(Identifiable.class)
            .g("gType", "type")
            .ref("type", AutosarDataType.class).xml("TYPE-TREF");
        type(VariableDataPrototype.class).sup(AutosarDataPrototype.class)
            .contain("initValue", ValueSpecification.class);
    }

    @Override
    public EClass getAutosarDataPrototype() {
        return eclass("AutosarDataPrototype");
    }

    @Override
    public EReference getAutosarDataPrototype_Type() {
        return reference("AutosarDataPrototype", "type");
    }

    @Override
    public EClass getVariableDataPrototype() {
        return eclass("VariableDataPrototype");
    }

    @Override
    public EReference getVariableDataPrototype_InitValue() {
        return reference("VariableDataPrototype", "initValue");
    }
}
