/*
 * Validates the PHM instance references of supervision checkpoints and external health channel
 * statuses. It walks from the referenced executable's root component prototype down to an
 * AdaptiveApplicationSwComponentType and checks that this type owns the context RPort. checkNode
 * collects both kinds of element from every PlatformHealthManagementContribution in the resource
 * cache and hands each one to a validate method, which asks a parse method for a map from error
 * code to field labels. The parse methods stop early with the -1 flag when the executable or RPort
 * reference is unset. Otherwise genInstanceSpecifier and dealContextComponentPrototype record at
 * most one coded error, and each map entry becomes one ErrorReporter builder.
 */
package com.huawei.vrtf.validation.phm;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.AdaptiveApplicationSwComponentType;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.RootSwComponentPrototype;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.HealthChannelExternalStatus;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PlatformHealthManagementContribution;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PlatformhealthmanagementPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.SupervisionCheckpoint;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.instancerefs.PhmCheckpointInExecutableInstanceRef;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.instancerefs.PhmHealthChannelStatusInExecutableInstanceRef;
import autosar40.swcomponent.components.RPortPrototype;
import autosar40.swcomponent.components.SwComponentType;
import autosar40.swcomponent.composition.CompositionSwComponentType;
import autosar40.swcomponent.composition.SwComponentPrototype;

import com.huawei.vrtf.generator.engine.ObjectUtil;
import com.huawei.vrtf.generator.engine.data.ApEntity;
import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.phm.util.SwComponentPrototypeUtil;
import com.huawei.vrtf.validation.util.ValidationUtil;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Checks that the Context Component Prototype, Context Root SwComponent Prototype and Context RPort Prototype
 * attributes of the PHM instance refs of supervision checkpoints and health channel external statuses meet
 * their specified association relationships.
 */
@Validate
public class RtfConstr1102 extends AbstractValidator implements PlatformhealthmanagementPackage.Literals {

    /**
     * Appears only in the text built by combineMessage; unlike the CONTEXT_ labels, it is never
     * passed as a report field.
     */
    private static final String ROOT_SWCOMPONONT_PROTOTYPE = "Root SwComponent Prototype";

    /**
     * The CONTEXT_ labels serve both as message text and as the field names stored in messageMap
     * values, so renaming one changes the wording and also the fields a report points at.
     */
    private static final String CONTEXT_COMPONONT_PROTOTYPE = "Context Component Prototype";

    private static final String CONTEXT_ROOT_SWCOMPONONT_PROTOTYPE = "Context Root SwComponent Prototype";

    private static final String CONTEXT_RPORT_PROTOTYPE = "Context RPort Prototype";

    /**
     * Key meaning "skip this element": a map that holds it makes the validate methods return no
     * reports, so combineMessage never receives -1 and has no case for it.
     */
    private static final Integer CLEAR_MESSAGE_FLAG = -1;

    /**
     * Suggestion template; %s receives the short name of the checkpoint or health channel status
     * being reported, and Locale.ROOT keeps the formatting independent of the default locale.
     */
    private static final String PLATFORM_405019_CONSTANT = "Set the Context Component Prototype, Context Root SwComponent Prototype, and Context RPort Prototype attributes of the \"%s\" to ensure that the three attributes meet their specified association relationships.";

    /**
     * Fails only a SupervisionCheckpoint that has a process and whose instance specifier from
     * ObjectUtil.parseScpIdentifier comes out empty; any other object passes. The model-wide
     * checkNode run below happens on every call, whatever eObj is, and its reports do not affect
     * the returned value.
     */
    public boolean doValidate(EObject eObj) {
        boolean isResult = true;
        if (eObj instanceof SupervisionCheckpoint) {
            SupervisionCheckpoint supervisionCheckpoint = (SupervisionCheckpoint) eObj;
            autosar40.adaptiveplatform.executionmanifest.Process process = supervisionCheckpoint.getProcess();
            if (process != null) {
                String identifier = ObjectUtil.parseScpIdentifier(supervisionCheckpoint);
                if (identifier.isEmpty()) {
                    // 请按照规范配置SupervisionCheckpoint和HealthChannelExternalStatus，以确保可以生成有效的instance specifier。
                    print("SupervisionCheckpoint and HealthChannelExternalStatus must be configured correctly to generate instance specifiers.", supervisionCheckpoint);
                    isResult = false;
                }
            }

        }
        Collection<Resource> resources = ApEntity.getInstance().getResourceSet().getResources();
        checkNode(resources);
        return isResult;
    }

    /**
     * Returns an empty list when the cache has no PlatformHealthManagementContribution entry.
     * Checkpoints and statuses are gathered into sets, so an element that appears twice is checked
     * once, and the instanceof filter drops health channels of any other type.
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        Set<EObject> phmContribution = resultMap.get(PLATFORM_HEALTH_MANAGEMENT_CONTRIBUTION);
        if (phmContribution == null) {
            return errorReporterBuilders;
        }
        List<PlatformHealthManagementContribution> allPlatforms =
                resultMap.get(PLATFORM_HEALTH_MANAGEMENT_CONTRIBUTION).stream()
                        .filter(ele -> ele instanceof PlatformHealthManagementContribution)
                        .map(PlatformHealthManagementContribution.class::cast)
                        .collect(Collectors.toList());

        Set<SupervisionCheckpoint> supervisionCheckpoints = allPlatforms.stream()
                .flatMap(platform -> platform.getCheckpoints().stream()).collect(Collectors.toSet());
        Set<HealthChannelExternalStatus> healthChannelExternalStatuses =
                allPlatforms.stream().flatMap(platform -> platform.getHealthChannels().stream())
                        .filter(ele -> ele instanceof HealthChannelExternalStatus)
                        .map(HealthChannelExternalStatus.class::cast).collect(Collectors.toSet());

        supervisionCheckpoints
                .forEach(supervisionCheckpoint -> errorReporterBuilders
                        .addAll(checkPointValidate(supervisionCheckpoint)));
        healthChannelExternalStatuses
                .forEach(healthChannelExternalStatus -> errorReporterBuilders
                        .addAll(healthChannelValidate(healthChannelExternalStatus)));
        return errorReporterBuilders;
    }

    /**
     * Produces no report when the checkpoint has no phmCheckpoint reference, when the parse map is
     * empty, or when the map carries the -1 flag. Otherwise each entry becomes one builder on the
     * instance ref. The parse step puts at most one key, so each checkpoint gets at most one
     * report. For example, {2: [Context Root SwComponent Prototype, Context RPort Prototype]}
     * gives one report that marks both fields with the case 2 message.
     */
    private static List<ErrorReporter.ErrorReporterBuilder> checkPointValidate(
            SupervisionCheckpoint supervisionCheckpoint) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        PhmCheckpointInExecutableInstanceRef phmCheckpointInExecutableInstanceRef =
                supervisionCheckpoint.getPhmCheckpoint();
        if (phmCheckpointInExecutableInstanceRef == null) {
            return errorReporterBuilders;
        }
        String shortName = ValidationUtil.getReferrableShortName(supervisionCheckpoint);

        Map<Integer, List<String>> identifier = parseScpIdentifier(supervisionCheckpoint,
                phmCheckpointInExecutableInstanceRef);
        if (identifier.isEmpty()) {
            return errorReporterBuilders;
        }
        Set<Integer> keySet = identifier.keySet();
        // 不报错
        if (keySet.contains(CLEAR_MESSAGE_FLAG)) {
            return errorReporterBuilders;
        }
        for (Map.Entry<Integer, List<String>> entry : identifier.entrySet()) {
            String message = combineMessage(entry.getKey());
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(phmCheckpointInExecutableInstanceRef).reportFields(entry.getValue())
                    .reportMessages(message)
                    .reportSuggestion(String.format(Locale.ROOT, PLATFORM_405019_CONSTANT, shortName));
            errorReporterBuilders.add(errorReporterBuilder);
        }
        return errorReporterBuilders;
    }

    /**
     * Follows the same flow as checkPointValidate for a health channel status; it needs no
     * separate empty-map check because an empty map yields no loop iterations.
     */
    private static List<ErrorReporter.ErrorReporterBuilder> healthChannelValidate(
            HealthChannelExternalStatus healthChannelExternalStatus) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        PhmHealthChannelStatusInExecutableInstanceRef phmHealthChannelStatusInExecutableInstanceRef =
                healthChannelExternalStatus.getStatus();
        if (phmHealthChannelStatusInExecutableInstanceRef == null) {
            return errorReporterBuilders;
        }
        String shortName = ValidationUtil.getReferrableShortName(healthChannelExternalStatus);

        Map<Integer, List<String>> identifier = parseHcStatusIdentifier(healthChannelExternalStatus,
                phmHealthChannelStatusInExecutableInstanceRef);
        Set<Integer> keySet = identifier.keySet();
        if (keySet.contains(CLEAR_MESSAGE_FLAG)) {
            return errorReporterBuilders;
        }
        for (Map.Entry<Integer, List<String>> entry : identifier.entrySet()) {
            String message = combineMessage(entry.getKey());
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(phmHealthChannelStatusInExecutableInstanceRef).reportFields(entry.getValue())
                    .reportMessages(message)
                    .reportSuggestion(String.format(Locale.ROOT, PLATFORM_405019_CONSTANT, shortName));
            errorReporterBuilders.add(errorReporterBuilder);
        }
        return errorReporterBuilders;
    }

    /**
     * Turns the code stored in messageMap into report text. Code 1 covers an unset application
     * type, 2 an RPort missing from the adaptive type's ports, 3 no adaptive type reached, 4 a
     * circular reference, and 5 no shared component prototype. Any other code yields an empty
     * string.
     */
    private static String combineMessage(int errorType) {
        switch (errorType) {
            case 1:
                return "The Application Type of the " + ROOT_SWCOMPONONT_PROTOTYPE + " referenced by the "
                        + CONTEXT_ROOT_SWCOMPONONT_PROTOTYPE + " attribute is not set";
            case 2:
                return "The AdaptiveApplicationSwComponentType referenced by the Application Type under the "
                        + ROOT_SWCOMPONONT_PROTOTYPE + " referenced "
                        + "by the " + CONTEXT_ROOT_SWCOMPONONT_PROTOTYPE + " attribute is not associated with the "
                        + CONTEXT_RPORT_PROTOTYPE + " attribute";
            case 3:
                return "For each CompositionSwComponentType referenced by the Application Type under the "
                        + ROOT_SWCOMPONONT_PROTOTYPE + " referenced "
                        + "by the " + CONTEXT_ROOT_SWCOMPONONT_PROTOTYPE
                        + " attribute, the SwComponentType referenced by the first SwComponentPrototype (if any) is used. "
                        + "Finally, the AdaptiveApplicationSwComponentType is not obtained";
            case 4:
                return "For each CompositionSwComponentType referenced by the Application Type under the "
                        + ROOT_SWCOMPONONT_PROTOTYPE + " referenced "
                        + "by the " + CONTEXT_ROOT_SWCOMPONONT_PROTOTYPE
                        + " attribute, the SwComponentType referenced by the first SwComponentPrototype (if any) is used. "
                        + "Finally, a circular reference exists";
            case 5:
                return "The SwComponentPrototypes under the CompositionSwComponentType referenced by the Application Type "
                        + "under the " + ROOT_SWCOMPONONT_PROTOTYPE + " referenced by the "
                        + CONTEXT_ROOT_SWCOMPONONT_PROTOTYPE
                        + " attribute do not overlap with the SwComponentPrototypes referenced "
                        + "by the " + CONTEXT_COMPONONT_PROTOTYPE + " attribute";
            default:
                return "";
        }
    }

    /**
     * Returns a map holding only the -1 flag when the checkpoint's base executable or context
     * RPort is unset, so incomplete references are skipped rather than reported. Otherwise
     * genInstanceSpecifier fills the map, which stays empty when every check passes.
     */
    private static Map<Integer, List<String>> parseScpIdentifier(SupervisionCheckpoint supervisionCheckpoint,
            PhmCheckpointInExecutableInstanceRef phmCheckpointRef) {
        Map<Integer, List<String>> messageMap = new HashMap<>();

        String scpName = ValidationUtil.getReferrableShortName(supervisionCheckpoint);

        Executable executable = phmCheckpointRef.getBase();

        if (executable == null) {
            messageMap.put(CLEAR_MESSAGE_FLAG, new ArrayList<>());
            return messageMap;
        }
        if (phmCheckpointRef.getContextRPortPrototype() == null) {
            messageMap.put(CLEAR_MESSAGE_FLAG, new ArrayList<>());
            return messageMap;
        }
        genInstanceSpecifier(scpName, executable, phmCheckpointRef.getContextRPortPrototype(),
                phmCheckpointRef.getContextComponentPrototypes(), messageMap);
        return messageMap;
    }

    /**
     * Health channel counterpart of parseScpIdentifier, with the same early exits and the same map
     * contract.
     */
    private static Map<Integer, List<String>> parseHcStatusIdentifier(
            HealthChannelExternalStatus hsealthChannelExternalStatus, PhmHealthChannelStatusInExecutableInstanceRef ref) {
        Map<Integer, List<String>> messageMap = new HashMap<>();

        String hcStatuspName = ValidationUtil.getReferrableShortName(hsealthChannelExternalStatus);

        Executable executable = ref.getBase();

        if (executable == null) {
            messageMap.put(CLEAR_MESSAGE_FLAG, new ArrayList<>());
            return messageMap;
        }
        if (ref.getContextRPortPrototype() == null) {
            messageMap.put(CLEAR_MESSAGE_FLAG, new ArrayList<>());
            return messageMap;
        }
        genInstanceSpecifier(hcStatuspName, executable, ref.getContextRPortPrototype(),
                ref.getContextComponentPrototypes(), messageMap);
        return messageMap;
    }

    /**
     * Records exactly one code, together with the fields it concerns, and returns at the first
     * failed check, so each check runs only when all earlier ones passed. The order is: root
     * prototype and application type present; for a composition, a non-empty overlap between the
     * context component prototypes and the composition's components; no circular reference from
     * the first overlapping prototype; and an adaptive type at its tail. Finally, that adaptive
     * type must own the RPort.
     */
    private static void genInstanceSpecifier(String refName, Executable executuable,
            RPortPrototype portPrototype, List<SwComponentPrototype> portSwComponentPrototypes,
            Map<Integer, List<String>> messageMap) {
        // rootSwComponentPrototype .applicationType is not exist
        RootSwComponentPrototype rootSwComponentPrototype = executuable.getRootSwComponentPrototype();
        // A missing root prototype is reported like a missing application type.
        if (rootSwComponentPrototype == null) {
            messageMap.put(1, Arrays.asList(CONTEXT_ROOT_SWCOMPONONT_PROTOTYPE));
            return;
        }
        SwComponentType swComponentType = rootSwComponentPrototype.getApplicationType();
        if (swComponentType == null) {
            messageMap.put(1, Arrays.asList(CONTEXT_ROOT_SWCOMPONONT_PROTOTYPE));
            return;
        }
        AdaptiveApplicationSwComponentType adaptive = null;
        List<SwComponentPrototype> tempPrototypes = new ArrayList<>();

        // retainAll keeps the context list's order and drops prototypes that are not among the
        // composition's components. For example, context [A, B] against components [B, C] leaves
        // [B], so B is the prototype followed below.
        if (swComponentType instanceof CompositionSwComponentType) {
            CompositionSwComponentType comp = (CompositionSwComponentType) swComponentType;
            tempPrototypes.addAll(portSwComponentPrototypes);
            tempPrototypes.retainAll(comp.getComponents());
            if (tempPrototypes.isEmpty()) {
                messageMap.put(5, Arrays.asList(CONTEXT_COMPONONT_PROTOTYPE, CONTEXT_ROOT_SWCOMPONONT_PROTOTYPE));
                return;
            }
            // Only the first overlapping prototype is examined; any others left in tempPrototypes
            // are not followed.
            if (SwComponentPrototypeUtil.judgeSingleCircleRefer(tempPrototypes.get(0))) {
                messageMap.put(4, Arrays.asList(CONTEXT_ROOT_SWCOMPONONT_PROTOTYPE));
                return;
            }
            adaptive = SwComponentPrototypeUtil.getTailSwComponentType(tempPrototypes.get(0));
        }

        // An application type that is itself adaptive is used directly; tempPrototypes then stays
        // empty and the context component prototypes are not examined. A type that is neither
        // composite nor adaptive leaves adaptive null and ends in code 3.
        if (swComponentType instanceof AdaptiveApplicationSwComponentType) {
            adaptive = (AdaptiveApplicationSwComponentType) swComponentType;
        }

        if (adaptive == null) {

            messageMap.put(3, Arrays.asList(CONTEXT_ROOT_SWCOMPONONT_PROTOTYPE));
            return;
        }

        // The list's contains decides membership, so the RPort must equal one of the adaptive
        // type's own ports.
        if (!adaptive.getPorts().contains(portPrototype)) {
            messageMap.put(2,
                    Arrays.asList(CONTEXT_ROOT_SWCOMPONONT_PROTOTYPE, CONTEXT_RPORT_PROTOTYPE));
            return;
        }
        // check the port against the overlapping context component prototypes
        dealContextComponentPrototype(swComponentType, portPrototype, tempPrototypes,
                messageMap);
    }

    /**
     * Records nothing when the application type is adaptive. For a composition it runs the empty,
     * circular, tail-type and port checks on the first prototype in the list, in that order, and
     * records code 1, 4, 3 or 2 against the Context Component Prototype field. A pass leaves
     * messageMap empty, so no report is produced.
     */
    private static void dealContextComponentPrototype(SwComponentType swComponentType,
            RPortPrototype portPrototype, List<SwComponentPrototype> swComponentPrototypes,
            Map<Integer, List<String>> messageMap) {
        // 如果 swComponentType是adaptive类型，则直接返回
        if (swComponentType instanceof AdaptiveApplicationSwComponentType) {
            return;
        }

        if (swComponentPrototypes.isEmpty()) {
            messageMap.put(1, Arrays.asList(CONTEXT_COMPONONT_PROTOTYPE));
            return;
        }

        if (SwComponentPrototypeUtil.judgeSingleCircleRefer(swComponentPrototypes.get(0))) {
            messageMap.put(4, Arrays.asList(CONTEXT_COMPONONT_PROTOTYPE));
            return;
        }

        // follow the first context component prototype down to its AdaptiveApplicationSwComponentType
        AdaptiveApplicationSwComponentType firstAdaptive =
                SwComponentPrototypeUtil.getTailSwComponentType(swComponentPrototypes.get(0));
        if (firstAdaptive == null) {
            messageMap.put(3, Arrays.asList(CONTEXT_COMPONONT_PROTOTYPE));
            return;
        }

        if (!firstAdaptive.getPorts().contains(portPrototype)) {
            messageMap.put(2, Arrays.asList(CONTEXT_COMPONONT_PROTOTYPE, CONTEXT_RPORT_PROTOTYPE));
            return;
        }

    }
}
