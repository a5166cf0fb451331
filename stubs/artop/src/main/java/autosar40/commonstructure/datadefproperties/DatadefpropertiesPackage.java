// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.datadefproperties;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface DatadefpropertiesPackage extends EPackage {
    String eNAME = "datadefproperties";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/commonstructure/datadefproperties";

    String eNS_PREFIX = "datadefproperties";

    DatadefpropertiesPackage eINSTANCE = (DatadefpropertiesPackage) MetaModel.pkg(eNS_URI);

    EClass getSwDataDefProps();

    EReference getSwDataDefProps_SwDataDefPropsVariants();

    EClass getSwDataDefPropsContent();

    EReference getSwDataDefPropsContent_ImplementationDataType();

    EClass getSwDataDefPropsConditional();

    interface Literals {
        EClass SW_DATA_DEF_PROPS = eINSTANCE.getSwDataDefProps();
        EReference SW_DATA_DEF_PROPS__SW_DATA_DEF_PROPS_VARIANTS = eINSTANCE.getSwDataDefProps_SwDataDefPropsVariants();
        EClass SW_DATA_DEF_PROPS_CONTENT = eINSTANCE.getSwDataDefPropsContent();
        EReference SW_DATA_DEF_PROPS_CONTENT__IMPLEMENTATION_DATA_TYPE = eINSTANCE.getSwDataDefPropsContent_ImplementationDataType();
        EClass SW_DATA_DEF_PROPS_CONDITIONAL = eINSTANCE.getSwDataDefPropsConditional();
    }
}
