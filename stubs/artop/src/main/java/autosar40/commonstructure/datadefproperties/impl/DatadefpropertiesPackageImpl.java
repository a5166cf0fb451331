// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.datadefproperties.impl;

import autosar40.commonstructure.basetypes.SwBaseType;
import autosar40.commonstructure.datadefproperties.DatadefpropertiesPackage;
import autosar40.commonstructure.datadefproperties.SwDataDefProps;
import autosar40.commonstructure.datadefproperties.SwDataDefPropsConditional;
import autosar40.commonstructure.datadefproperties.SwDataDefPropsContent;
import autosar40.commonstructure.implementationdatatypes.AbstractImplementationDataType;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.swcomponent.datatype.computationmethod.CompuMethod;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class DatadefpropertiesPackageImpl extends ArPackageImpl implements DatadefpropertiesPackage {
    public DatadefpropertiesPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(SwDataDefProps.class).sup(ARObject.class)
            .contains("swDataDefPropsVariants", SwDataDefPropsConditional.class);
        type(SwDataDefPropsContent.class).abstractClass().sup(ARObject.class)
            .ref("baseType", SwBaseType.class)
            .ref("compuMethod", CompuMethod.class)
            .ref("implementationDataType", AbstractImplementationDataType.class);
        type(SwDataDefPropsConditional.class).sup(SwDataDefPropsContent.class);
    }

    @Override
    public EClass getSwDataDefProps() {
        return eclass("SwDataDefProps");
    }

    @Override
    public EReference getSwDataDefProps_SwDataDefPropsVariants() {
        return reference("SwDataDefProps", "swDataDefPropsVariants");
    }

    @Override
    public EClass getSwDataDefPropsContent() {
        return eclass("SwDataDefPropsContent");
    }

    @Override
    public EReference getSwDataDefPropsContent_ImplementationDataType() {
        return reference("SwDataDefPropsContent", "implementationDataType");
    }

    @Override
    public EClass getSwDataDefPropsConditional() {
        return eclass("SwDataDefPropsConditional");
    }
}
