/*
 * Reports every reference to a mode declaration with short name "Off" in the startup configs of
 * all processes found in a collection of resources. checkNode reads the processes from the
 * resource cache and builds two sets: the process states of all execution dependencies, and the
 * function group states of all configs. valiationProcess and valiationMachine apply the same test
 * to these two sets. Each report names the offending reference and its "Target Mode Declaration"
 * field. doValidate always returns true, leaving all findings to checkNode.
 */
package com.huawei.vrtf.validation.em;

import autosar40.adaptiveplatform.executionmanifest.ExecutionDependency;
import autosar40.adaptiveplatform.executionmanifest.ExecutionmanifestPackage;
import autosar40.adaptiveplatform.executionmanifest.instancerefs.ModeInMachineInstanceRef;
import autosar40.adaptiveplatform.executionmanifest.instancerefs.ModeInProcessInstanceRef;
import autosar40.commonstructure.modedeclaration.ModeDeclaration;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * The terminating state which is represented by the "Off" Mode can not be modelled in the manifest.
 * This check guarantees that dependent process states and function group states do not use the Off mode.
 */
@Validate
public class Constr3424 extends AbstractValidatorDisabled implements ExecutionmanifestPackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        return true;
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();

        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        // PROCESS comes from the implemented package literals. If the cache has no entry for it,
        // there are no processes and an empty list is returned.
        Set<EObject> objects = resultMap.get(PROCESS);
        if (null == objects) {
            return errorReporterBuilders;
        }
        Set<autosar40.adaptiveplatform.executionmanifest.Process> processSet = objects.stream()
            .filter(ele -> ele instanceof autosar40.adaptiveplatform.executionmanifest.Process)
            .map(autosar40.adaptiveplatform.executionmanifest.Process.class::cast)
            .collect(Collectors.toSet());

        // An execution dependency without a process state maps to null here. The set then holds a
        // single null, which valiationProcess skips.
        Set<ModeInProcessInstanceRef> modeInProcessInstanceRefs = processSet.stream()
            .flatMap(process -> process.getStateDependentStartupConfigs().stream())
            .flatMap(config -> config.getExecutionDependencies().stream())
            .map(ExecutionDependency::getProcessState)
            .collect(Collectors.toSet());

        // Collecting into sets means a reference reachable from several configs is checked and
        // reported only once.
        Set<ModeInMachineInstanceRef> modeInMachineInstanceRefs = processSet.stream()
            .flatMap(instance -> instance.getStateDependentStartupConfigs().stream()
                .flatMap(config -> config.getFunctionGroupStates().stream())
            ).collect(Collectors.toSet());

        errorReporterBuilders.addAll(valiationProcess(modeInProcessInstanceRefs));
        errorReporterBuilders.addAll(valiationMachine(modeInMachineInstanceRefs));
        return errorReporterBuilders;
    }

    private static List<ErrorReporter.ErrorReporterBuilder> valiationProcess(Set<ModeInProcessInstanceRef> modeInProcessInstanceRefs) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();

        if (null == modeInProcessInstanceRefs) {
            return errorReporterBuilders;
        }

        modeInProcessInstanceRefs.forEach(processRef -> {
            if (processRef == null) {
                return;
            }
            ModeDeclaration mode = processRef.getTargetModeDeclaration();
            if (mode == null) {
                return;
            }

            // Short names are compared exactly and case-sensitively, so a mode named "off" passes.
            // Calling equals on the literal means a mode without a short name also passes instead
            // of throwing. Example: a dependency whose process state targets a mode named "Off"
            // yields one report on that ModeInProcessInstanceRef.
            String shortName = mode.getShortName();
            if ("Off".equals(shortName)) {
                ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(processRef)
                    .reportFields("Target Mode Declaration");
                errorReporterBuilders.add(errorReporterBuilder);
            }
        });

        return errorReporterBuilders;

    }


    /**
     * Applies the same test as valiationProcess to function group states. The two methods match
     * the name separately, so changing the forbidden name means changing both.
     */
    private static List<ErrorReporter.ErrorReporterBuilder> valiationMachine(Set<ModeInMachineInstanceRef> modeInMachineInstanceRefs) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();

        if (null == modeInMachineInstanceRefs) {
            return errorReporterBuilders;
        }

        modeInMachineInstanceRefs.forEach(machineRef -> {
            if (machineRef == null) {
                return;
            }
            ModeDeclaration mode = machineRef.getTargetModeDeclaration();
            // A function group state without a target is skipped here, not reported.
            if (mode == null) {
                return;
            }

            String shortName = mode.getShortName();
            if ("Off".equals(shortName)) {
                ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(machineRef)
                    .reportFields("Target Mode Declaration");
                errorReporterBuilders.add(errorReporterBuilder);
            }
        });

        return errorReporterBuilders;
    }
}
