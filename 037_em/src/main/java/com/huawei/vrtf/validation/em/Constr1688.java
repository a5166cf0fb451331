/*
 * Checks that every function group state reference in the startup configurations of each Process
 * selects a target mode declared by the type of the group it refers to. checkNode fetches the
 * cached Process objects of the resources and buildSet walks them. valiation takes each process's
 * startup configurations, checkConfig walks those, and checkRef compares each reference's target
 * mode with the modes of its group prototype's type. All reports are appended to one list in that
 * order of descent.
 */
package com.huawei.vrtf.validation.em;

import autosar40.adaptiveplatform.executionmanifest.ExecutionmanifestPackage;
import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.executionmanifest.StateDependentStartupConfig;
import autosar40.adaptiveplatform.executionmanifest.instancerefs.ModeInMachineInstanceRef;
import autosar40.commonstructure.modedeclaration.ModeDeclaration;
import autosar40.commonstructure.modedeclaration.ModeDeclarationGroupPrototype;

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

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

@Validate
public class Constr1688 extends AbstractValidatorDisabled implements ExecutionmanifestPackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        return true;
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        final Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        // PROCESS is the execution manifest class key inherited through the Literals interface; a
        // null lookup means no processes are cached and nothing is reported.
        final Set<EObject> objects = resultMap.get(PROCESS);
        if (objects == null) {
            return errorReporterBuilders;
        }
        // Collecting into a Set drops duplicate process objects, so each process is checked once;
        // the set's iteration order decides the report order.
        Set<Process> processSet = objects.stream().filter(ele -> ele instanceof Process).map(Process.class::cast)
            .collect(Collectors.toSet());
        buildSet(errorReporterBuilders, processSet);
        return errorReporterBuilders;
    }

    private static void buildSet(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
        Set<Process> processSet) {
        processSet.forEach(ref -> {
            if (ref == null) {
                return;
            }
            errorReporterBuilders.addAll(valiation(ref));
        });
    }

    private static List<ErrorReporter.ErrorReporterBuilder> valiation(Process field) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        final EList<StateDependentStartupConfig> startupConfigs = field.getStateDependentStartupConfigs();
        errorReporterBuilders.addAll(checkConfig(startupConfigs));
        return errorReporterBuilders;
    }

    private static List<ErrorReporter.ErrorReporterBuilder> checkConfig(List<StateDependentStartupConfig> startupConfigs) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        for (StateDependentStartupConfig config : startupConfigs) {
            // Null configurations and configurations with no function group states are skipped
            // without a report.
            if (config == null) {
                continue;
            }
            final List<ModeInMachineInstanceRef> functionGroupStates = config.getFunctionGroupStates();
            if (functionGroupStates.size() == 0) {
                continue;
            }
            errorReporterBuilders.addAll(checkRef(functionGroupStates));
        }
        return errorReporterBuilders;
    }

    private static List<ErrorReporter.ErrorReporterBuilder> checkRef(List<ModeInMachineInstanceRef> functionGroupStates) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        for (ModeInMachineInstanceRef ref : functionGroupStates) {
            final ModeDeclarationGroupPrototype pro = ref.getContextModeDeclarationGroupPrototype();
            // A reference without a group prototype, a prototype without a type, or a reference
            // without a target mode is skipped, so incomplete references are not reported here.
            if ((pro == null) || (pro.getType() == null)) {
                continue;
            }
            final EList<ModeDeclaration> mode = pro.getType().getModeDeclarations();
            final ModeDeclaration currentMode = ref.getTargetModeDeclaration();
            if (currentMode == null) {
                continue;
            }
            // An empty mode list also fails the membership test below, so such a reference gets
            // two reports.
            if (mode.size() == 0) {
                ErrorReporter.ErrorReporterBuilder errorReporterBuilder =
                    ErrorReporter.builder().reportEObj(ref).reportFields("Target Mode Declaration");
                errorReporterBuilders.add(errorReporterBuilder);
            }
            // The list's contains compares the declaration objects, not their names. Example: for
            // a group type with modes Off and Running, a target mode Off taken from that type
            // passes, while a mode also named Off but declared by another type is reported.
            if (!mode.contains(currentMode)) {
                ErrorReporter.ErrorReporterBuilder errorReporterBuilder =
                    ErrorReporter.builder().reportEObj(ref).reportFields("Target Mode Declaration");
                errorReporterBuilders.add(errorReporterBuilder);
            }
        }
        return errorReporterBuilders;
    }
}
