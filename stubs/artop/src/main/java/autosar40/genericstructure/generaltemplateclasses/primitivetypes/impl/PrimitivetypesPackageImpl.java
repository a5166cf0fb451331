// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.primitivetypes.impl;

import autosar40.genericstructure.generaltemplateclasses.primitivetypes.ArgumentDirectionEnum;
import autosar40.genericstructure.generaltemplateclasses.primitivetypes.ByteOrderEnum;
import autosar40.genericstructure.generaltemplateclasses.primitivetypes.PrimitivetypesPackage;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EDataType;

public class PrimitivetypesPackageImpl extends ArPackageImpl implements PrimitivetypesPackage {
    public PrimitivetypesPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        enumType(ArgumentDirectionEnum.class);
        enumType(ByteOrderEnum.class);
        dataType("Boolean", Boolean.class);
        dataType("String", String.class);
        dataType("PositiveInteger", Long.class);
    }

    @Override
    public EDataType getBoolean() {
        return (EDataType) getEClassifier("Boolean");
    }

    @Override
    public EDataType getString() {
        return (EDataType) getEClassifier("String");
    }

    @Override
    public EDataType getPositiveInteger() {
        return (EDataType) getEClassifier("PositiveInteger");
    }
}
