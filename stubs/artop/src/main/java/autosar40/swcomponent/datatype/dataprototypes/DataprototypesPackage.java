// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.datatype.dataprototypes;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface DataprototypesPackage extends EPackage {
    String eNAME = "dataprototypes";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/swcomponent/datatype/dataprototypes";

    String eNS_PREFIX = "dataprototypes";

    DataprototypesPackage eINSTANCE = (DataprototypesPackage) MetaModel.pkg(eNS_URI);

    EClass getAutosarDataPrototype();

    EReference getAutosarDataPrototype_Type();

    EClass getVariableDataPrototype();

    EReference getVariableDataPrototype_InitValue();

    interface Literals {
        EClass AUTOSAR_DATA_PROTOTYPE = eINSTANCE.getAutosarDataPrototype();
        EReference AUTOSAR_DATA_PROTOTYPE__TYPE = eINSTANCE.getAutosarDataPrototype_Type();
        EClass VARIABLE_DATA_PROTOTYPE = eINSTANCE.getVariableDataPrototype();
        EReference VARIABLE_DATA_PROTOTYPE__INIT_VALUE = eINSTANCE.getVariableDataPrototype_InitValue();
    }
}
