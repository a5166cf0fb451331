// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.machinemanifest.impl;

import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.general.UploadablePackageElement;
import autosar40.adaptiveplatform.machinemanifest.EnterExitTimeout;
import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.machinemanifest.MachinemanifestPackage;
import autosar40.adaptiveplatform.machinemanifest.ProcessToMachineMapping;
import autosar40.adaptiveplatform.machinemanifest.ProcessToMachineMappingSet;
import autosar40.adaptiveplatform.machinemanifest.Processor;
import autosar40.adaptiveplatform.machinemanifest.ProcessorCore;
import autosar40.adaptiveplatform.machinemanifest.ServiceDiscoveryConfiguration;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptiveModuleInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.NonOsModuleInstantiation;
import autosar40.adaptiveplatform.systemdesign.MachineDesign;
import autosar40.commonstructure.modedeclaration.ModeDeclarationGroupPrototype;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.genericstructure.generaltemplateclasses.tagwithoptionalvalue.TagWithOptionalValue;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class MachinemanifestPackageImpl extends ArPackageImpl implements MachinemanifestPackage {
    public MachinemanifestPackageImpl() {
        // Public and passing eNAME; generated EMF package implementations use a private
        // constructor that is given the package factory.
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(Machine.class).sup(ARElement.class)
            .contain("defaultApplicationTimeout", EnterExitTimeout.class)
            .contains("environmentVariables", TagWithOptionalValue.class)
            .contains("functionGroups", ModeDeclarationGroupPrototype.class)
            .ref("machineDesign", MachineDesign.class)
            .contains("moduleInstantiations", AdaptiveModuleInstantiation.class)
            .contains("processors", Processor.class);
        type(EnterExitTimeout.class).sup(ARObject.class)
            .attr("enterTimeoutValue", Double.class)
            .attr("exitTimeoutValue", Double.class);
        type(ProcessToMachineMappingSet.class).sup(UploadablePackageElement.class)
            .contains("processToMachineMappings", ProcessToMachineMapping.class);
        type(ProcessToMachineMapping.class).sup(Identifiable.class)
            .ref("machine", Machine.class)
            .ref("nonOsModuleInstantiation", NonOsModuleInstantiation.class)
            .ref("process", Process.class)
            .refs("shallNotRunOns", ProcessorCore.class)
            .refs("shallRunOns", ProcessorCore.class);
        type(Processor.class).sup(Identifiable.class)
            .contains("cores", ProcessorCore.class).opposite("processor");
        type(ProcessorCore.class).sup(Identifiable.class)
            .attr("coreId", Long.class)
            .ref("processor", Processor.class).opposite("cores");
        type(ServiceDiscoveryConfiguration.class).abstractClass().sup(ARObject.class);
    }

    @Override
    public EClass getMachine() {
        return eclass("Machine");
    }

    @Override
    public EReference getMachine_MachineDesign() {
        return reference("Machine", "machineDesign");
    }

    @Override
    public EReference getMachine_ModuleInstantiations() {
        return reference("Machine", "moduleInstantiations");
    }

    @Override
    public EClass getEnterExitTimeout() {
        return eclass("EnterExitTimeout");
    }

    @Override
    public EClass getProcessToMachineMappingSet() {
        return eclass("ProcessToMachineMappingSet");
    }

    @Override
    public EClass getProcessToMachineMapping() {
        return eclass("ProcessToMachineMapping");
    }

    @Override
    public EReference getProcessToMachineMapping_Machine() {
        return reference("ProcessToMachineMapping", "machine");
    }

    @Override
    public EClass getProcessor() {
        return eclass("Processor");
    }

    @Override
    public EClass getProcessorCore() {
        return eclass("ProcessorCore");
    }

    @Override
    public EClass getServiceDiscoveryConfiguration() {
        return eclass("ServiceDiscoveryConfiguration");
    }
}
