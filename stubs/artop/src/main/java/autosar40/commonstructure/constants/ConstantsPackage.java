// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.constants;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface ConstantsPackage extends EPackage {
    String eNAME = "constants";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/commonstructure/constants";

    String eNS_PREFIX = "constants";

    ConstantsPackage eINSTANCE = (ConstantsPackage) MetaModel.pkg(eNS_URI);

    EClass getValueSpecification();

    EClass getNumericalValueSpecification();

    EClass getTextValueSpecification();

    EClass getArrayValueSpecification();

    EClass getRecordValueSpecification();

    /**
     * Only these five classes, with no integer ID constants as in Artop's generated Literals.
     */
    interface Literals {
        EClass VALUE_SPECIFICATION = eINSTANCE.getValueSpecification();
        EClass NUMERICAL_VALUE_SPECIFICATION = eINSTANCE.getNumericalValueSpecification();
        EClass TEXT_VALUE_SPECIFICATION = eINSTANCE.getTextValueSpecification();
        EClass ARRAY_VALUE_SPECIFICATION = eINSTANCE.getArrayValueSpecification();
        EClass RECORD_VALUE_SPECIFICATION = eINSTANCE.getRecordValueSpecification();
    }
}
