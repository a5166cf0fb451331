// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.ecucparameterdef;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface EcucparameterdefPackage extends EPackage {
    String eNAME = "ecucparameterdef";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/ecucparameterdef";

    String eNS_PREFIX = "ecucparameterdef";

    EcucparameterdefPackage eINSTANCE = (EcucparameterdefPackage) MetaModel.pkg(eNS_URI);

    EClass getEcucModuleDef();

    EClass getEcucContainerDef();

    EClass getEcucParamConfContainerDef();

    EClass getEcucParameterDef();

    EClass getEcucBooleanParamDef();

    EClass getEcucIntegerParamDef();

    EClass getEcucEnumerationParamDef();

    EClass getEcucStringParamDef();

    EClass getEcucAbstractReferenceDef();

    EClass getEcucReferenceDef();

    interface Literals {
        EClass ECUC_MODULE_DEF = eINSTANCE.getEcucModuleDef();
        EClass ECUC_CONTAINER_DEF = eINSTANCE.getEcucContainerDef();
        EClass ECUC_PARAM_CONF_CONTAINER_DEF = eINSTANCE.getEcucParamConfContainerDef();
        EClass ECUC_PARAMETER_DEF = eINSTANCE.getEcucParameterDef();
        EClass ECUC_BOOLEAN_PARAM_DEF = eINSTANCE.getEcucBooleanParamDef();
        EClass ECUC_INTEGER_PARAM_DEF = eINSTANCE.getEcucIntegerParamDef();
        EClass ECUC_ENUMERATION_PARAM_DEF = eINSTANCE.getEcucEnumerationParamDef();
        EClass ECUC_STRING_PARAM_DEF = eINSTANCE.getEcucStringParamDef();
        EClass ECUC_ABSTRACT_REFERENCE_DEF = eINSTANCE.getEcucAbstractReferenceDef();
        EClass ECUC_REFERENCE_DEF = eINSTANCE.getEcucReferenceDef();
    }
}
