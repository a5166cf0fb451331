// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.machinemanifest;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface MachinemanifestPackage extends EPackage {
    String eNAME = "machinemanifest";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/machinemanifest";

    String eNS_PREFIX = "machinemanifest";

    /**
     * Fetched from MetaModel by URI; generated EMF code takes eINSTANCE from the implementation's
     * init() instead.
     */
    MachinemanifestPackage eINSTANCE = (MachinemanifestPackage) MetaModel.pkg(eNS_URI);

    EClass getMachine();

    EReference getMachine_MachineDesign();

    EReference getMachine_ModuleInstantiations();

    EClass getEnterExitTimeout();

    EClass getProcessToMachineMappingSet();

    EClass getProcessToMachineMapping();

    EReference getProcessToMachineMapping_Machine();

    EClass getProcessor();

    EClass getProcessorCore();

    EClass getServiceDiscoveryConfiguration();

    interface Literals {
        EClass MACHINE = eINSTANCE.getMachine();
        EReference MACHINE__MACHINE_DESIGN = eINSTANCE.getMachine_MachineDesign();
        EReference MACHINE__MODULE_INSTANTIATIONS = eINSTANCE.getMachine_ModuleInstantiations();
        EClass ENTER_EXIT_TIMEOUT = eINSTANCE.getEnterExitTimeout();
        EClass PROCESS_TO_MACHINE_MAPPING_SET = eINSTANCE.getProcessToMachineMappingSet();
        EClass PROCESS_TO_MACHINE_MAPPING = eINSTANCE.getProcessToMachineMapping();
        EReference PROCESS_TO_MACHINE_MAPPING__MACHINE = eINSTANCE.getProcessToMachineMapping_Machine();
        EClass PROCESSOR = eINSTANCE.getProcessor();
        EClass PROCESSOR_CORE = eINSTANCE.getProcessorCore();
        EClass SERVICE_DISCOVERY_CONFIGURATION = eINSTANCE.getServiceDiscoveryConfiguration();
    }
}
