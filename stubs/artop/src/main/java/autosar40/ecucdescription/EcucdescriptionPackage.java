// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.ecucdescription;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface EcucdescriptionPackage extends EPackage {
    String eNAME = "ecucdescription";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/ecucdescription";

    String eNS_PREFIX = "ecucdescription";

    EcucdescriptionPackage eINSTANCE = (EcucdescriptionPackage) MetaModel.pkg(eNS_URI);

    EClass getEcucModuleConfigurationValues();

    EClass getEcucContainerValue();

    EClass getEcucParameterValue();

    EClass getEcucNumericalParamValue();

    EClass getEcucTextualParamValue();

    EClass getEcucAbstractReferenceValue();

    EClass getEcucReferenceValue();

    interface Literals {
        EClass ECUC_MODULE_CONFIGURATION_VALUES = eINSTANCE.getEcucModuleConfigurationValues();
        EClass ECUC_CONTAINER_VALUE = eINSTANCE.getEcucContainerValue();
        EClass ECUC_PARAMETER_VALUE = eINSTANCE.getEcucParameterValue();
        EClass ECUC_NUMERICAL_PARAM_VALUE = eINSTANCE.getEcucNumericalParamValue();
        EClass ECUC_TEXTUAL_PARAM_VALUE = eINSTANCE.getEcucTextualParamValue();
        EClass ECUC_ABSTRACT_REFERENCE_VALUE = eINSTANCE.getEcucAbstractReferenceValue();
        EClass ECUC_REFERENCE_VALUE = eINSTANCE.getEcucReferenceValue();
    }
}
