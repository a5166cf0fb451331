// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.datatype.datatypes;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface DatatypesPackage extends EPackage {
    String eNAME = "datatypes";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/swcomponent/datatype/datatypes";

    String eNS_PREFIX = "datatypes";

    DatatypesPackage eINSTANCE = (DatatypesPackage) MetaModel.pkg(eNS_URI);

    EClass getAutosarDataType();

    EReference getAutosarDataType_SwDataDefProps();

    interface Literals {
        EClass AUTOSAR_DATA_TYPE = eINSTANCE.getAutosarDataType();
        EReference AUTOSAR_DATA_TYPE__SW_DATA_DEF_PROPS = eINSTANCE.getAutosarDataType_SwDataDefProps();
    }
}
