// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.executionmanifest;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface ExecutionmanifestPackage extends EPackage {
    String eNAME = "executionmanifest";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/ap/em";

    String eNS_PREFIX = "executionmanifest";

    ExecutionmanifestPackage eINSTANCE = (ExecutionmanifestPackage) MetaModel.pkg(eNS_URI);

    EClass getProcess();

    EReference getProcess_Design();

    EReference getProcess_Executable();

    EReference getProcess_StateDependentStartupConfigs();

    EClass getStateDependentStartupConfig();

    EClass getExecutionDependency();

    EClass getStartupConfigSet();

    EClass getStartupConfig();

    EClass getStartupOption();

    interface Literals {
        EClass PROCESS = eINSTANCE.getProcess();
        EReference PROCESS__DESIGN = eINSTANCE.getProcess_Design();
        EReference PROCESS__EXECUTABLE = eINSTANCE.getProcess_Executable();
        EReference PROCESS__STATE_DEPENDENT_STARTUP_CONFIGS = eINSTANCE.getProcess_StateDependentStartupConfigs();
        EClass STATE_DEPENDENT_STARTUP_CONFIG = eINSTANCE.getStateDependentStartupConfig();
        EClass EXECUTION_DEPENDENCY = eINSTANCE.getExecutionDependency();
        EClass STARTUP_CONFIG_SET = eINSTANCE.getStartupConfigSet();
        EClass STARTUP_CONFIG = eINSTANCE.getStartupConfig();
        EClass STARTUP_OPTION = eINSTANCE.getStartupOption();
    }
}
