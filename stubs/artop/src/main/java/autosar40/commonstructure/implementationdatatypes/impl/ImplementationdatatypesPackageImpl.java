// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.implementationdatatypes.impl;

import autosar40.commonstructure.implementationdatatypes.AbstractImplementationDataType;
import autosar40.commonstructure.implementationdatatypes.ArraySizeSemanticsEnum;
import autosar40.commonstructure.implementationdatatypes.ImplementationdatatypesPackage;
import autosar40.swcomponent.datatype.datatypes.AutosarDataType;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class ImplementationdatatypesPackageImpl extends ArPackageImpl implements ImplementationdatatypesPackage {
    public ImplementationdatatypesPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        enumType(ArraySizeSemanticsEnum.class);
        type(AbstractImplementationDataType.class).abstractClass().sup(AutosarDataType.class);
    }

    @Override
    public EClass getAbstractImplementationDataType() {
        return eclass("AbstractImplementationDataType");
    }
}
