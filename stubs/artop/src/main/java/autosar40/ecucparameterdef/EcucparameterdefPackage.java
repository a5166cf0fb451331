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

    EClass getEcucParameterDef();

    interface Literals {
        EClass ECUC_MODULE_DEF = eINSTANCE.getEcucModuleDef();
        EClass ECUC_CONTAINER_DEF = eINSTANCE.getEcucContainerDef();
        EClass ECUC_PARAMETER_DEF = eINSTANCE.getEcucParameterDef();
    }
}
