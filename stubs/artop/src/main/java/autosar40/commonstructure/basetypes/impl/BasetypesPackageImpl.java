// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.basetypes.impl;

import autosar40.commonstructure.basetypes.BaseTypeDefinition;
import autosar40.commonstructure.basetypes.BaseTypeDirectDefinition;
import autosar40.commonstructure.basetypes.BasetypesPackage;
import autosar40.commonstructure.basetypes.SwBaseType;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.genericstructure.generaltemplateclasses.primitivetypes.ByteOrderEnum;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class BasetypesPackageImpl extends ArPackageImpl implements BasetypesPackage {
    public BasetypesPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(SwBaseType.class).sup(ARElement.class)
            .contain("baseTypeDefinition", BaseTypeDefinition.class).xmlGroup();
        type(BaseTypeDefinition.class).abstractClass().sup(ARObject.class);
        type(BaseTypeDirectDefinition.class).sup(BaseTypeDefinition.class)
            .attr("baseTypeSize", Long.class)
            .attr("baseTypeEncoding", String.class)
            .attr("byteOrder", ByteOrderEnum.class);
    }

    @Override
    public EClass getSwBaseType() {
        return eclass("SwBaseType");
    }

    @Override
    public EClass getBaseTypeDefinition() {
        return eclass("BaseTypeDefinition");
    }

    @Override
    public EClass getBaseTypeDirectDefinition() {
        return eclass("BaseTypeDirectDefinition");
    }
}
