/*
 * Checks that a ServiceInstanceToPortPrototypeMapping describes a complete reference path when the
 * application type of its context root prototype is a CompositionSwComponentType. The first
 * context component must be a component of that composition. Each following context component must
 * be a component of the previous one's composition type. The last one's type must be an
 * AdaptiveApplicationSwComponentType that owns the target port. doValidate passes checkNode to
 * RtfConstrUtil's per-object doValidate with a printing consumer. checkNode stops at the first
 * broken link, and reportErrorFields adds one error naming both the context-components and
 * target-port features. Other object types, mappings without a port reference or root, and
 * non-composition roots give no errors.
 */
package com.huawei.vrtf.validation.cm;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.AdaptiveApplicationSwComponentType;
import autosar40.adaptiveplatform.executionmanifest.instancerefs.InstancerefsPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceInstanceToPortPrototypeMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceinstancemappingPackage;
import autosar40.swcomponent.components.PortPrototype;
import autosar40.swcomponent.composition.CompositionSwComponentType;
import autosar40.swcomponent.composition.SwComponentPrototype;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

@Validate
public class RtfConstr0101 extends AbstractValidatorDisabled implements ServiceinstancemappingPackage.Literals,
        InstancerefsPackage.Literals {
    /**
     * 构筑规则
     *
     * @param eObj eObj
     * @return 是否通过校验，false为不通过
     */
    @Override
    public boolean doValidate(EObject eObj) {
        // The second lambda prints the explanation once for each object reported by checkNode.
        return RtfConstrUtil.doValidate(eObj,
                objc -> {
                    return checkNode(objc);
                }, objc -> {
                    print("When the type associated with the ServiceInstanceToPortPrototypeMapping"
                            + ".PortPrototypeInExecutableInstanceRef"
                            + ".ContextRootSwComponentPrototypes.ApplicationType is CompositionSwComponentType, "
                            + "the ContextComponentPrototypes and TargetPortPrototype under "
                            + "ServiceInstanceToPortPrototypeMapping.PortPrototypeInExecutableInstanceRef are "
                            + "arranged in sequence to construct a complete PortPrototype reference path.", objc);
                });
    }

    /**
     * checkNode
     *
     * @param eObject eObject
     * @return 检查不通过的错误信息
     */
    public List<ErrorReporterBuilder> checkNode(EObject eObject) {

        // This stays null for any other object type, and checkCondition then ends the check with
        // an empty list.
        ServiceInstanceToPortPrototypeMapping servicePortMapping = null;

        if (eObject instanceof ServiceInstanceToPortPrototypeMapping) {
            servicePortMapping = (ServiceInstanceToPortPrototypeMapping) eObject;
        }
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // checkCondition returning true means there is nothing to check, not a failure, so no
        // error is added.
        if (checkCondition(servicePortMapping)) {
            return errorReporterBuilders;
        }

        CompositionSwComponentType compositionSwComponentType = getComponentType(servicePortMapping);

        // Only composition roots are checked. A root whose application type is anything else, or
        // null, returns an empty list.
        if (compositionSwComponentType == null) {
            return errorReporterBuilders;
        }
        EList<SwComponentPrototype> contextComponentPrototypes = servicePortMapping.getPortPrototype()
                .getContextComponentPrototypes();
        PortPrototype targetPortPrototype = servicePortMapping.getPortPrototype().getTargetPortPrototype();

        // An empty context list or a missing target port is itself reported, because no path can
        // be built from it.
        if (contextComponentPrototypes.isEmpty() || targetPortPrototype == null) {
            reportErrorFields(servicePortMapping, errorReporterBuilders);
            return errorReporterBuilders;
        }
        // The path must start with a prototype held directly by the root composition.
        if (!compositionSwComponentType.getComponents().contains(contextComponentPrototypes.get(0))) {
            reportErrorFields(servicePortMapping, errorReporterBuilders);
            return errorReporterBuilders;
        }
        // Each step i checks the link from prototype i to prototype i+1. Example: contexts [P1,
        // P2, P3] give i=0 (P1's type is a composition containing P2) and i=1 (P2's type contains
        // P3). P3's own type is then checked by checkMapping. With a single context the loop does
        // not run.
        for (int i = 0; i < contextComponentPrototypes.size() - 1; i++) {
            if (!(contextComponentPrototypes.get(i).getType() instanceof CompositionSwComponentType)) {
                reportErrorFields(servicePortMapping, errorReporterBuilders);
                return errorReporterBuilders;
            } else {
                CompositionSwComponentType componentType
                        = (CompositionSwComponentType) contextComponentPrototypes.get(i).getType();
                // An empty composition gets the same single error as a missing link.
                if (componentType.getComponents().isEmpty()) {
                    reportErrorFields(servicePortMapping, errorReporterBuilders);
                    return errorReporterBuilders;
                }
                if (!componentType.getComponents().contains(contextComponentPrototypes.get(i + 1))) {
                    reportErrorFields(servicePortMapping, errorReporterBuilders);
                    return errorReporterBuilders;
                }
            }
        }
        // The boolean only tells whether checkMapping added an error. The same list is returned
        // either way.
        if (checkMapping(servicePortMapping, contextComponentPrototypes, targetPortPrototype, errorReporterBuilders)) {
            return errorReporterBuilders;
        }
        return errorReporterBuilders;
    }

    /**
     * Called only after checkCondition has ensured the port reference and root are non-null. A
     * null application type fails instanceof, so null is returned.
     */
    private CompositionSwComponentType getComponentType(ServiceInstanceToPortPrototypeMapping servicePortMapping) {
        CompositionSwComponentType compositionSwComponentType = null;
        if (servicePortMapping.getPortPrototype().getContextRootSwComponentPrototype().getApplicationType()
                instanceof CompositionSwComponentType) {
            compositionSwComponentType = (CompositionSwComponentType) servicePortMapping.getPortPrototype()
                    .getContextRootSwComponentPrototype().getApplicationType();
        }
        return compositionSwComponentType;
    }

    /**
     * Returns true when the object is not such a mapping or lacks the port reference or its
     * context root, meaning the check is skipped.
     */
    private boolean checkCondition(ServiceInstanceToPortPrototypeMapping servicePortMapping) {
        if (servicePortMapping == null || servicePortMapping.getPortPrototype() == null
                || servicePortMapping.getPortPrototype().getContextRootSwComponentPrototype() == null) {
            return true;
        }
        return false;
    }

    /**
     * Validates the end of the path: the last context's type must be an
     * AdaptiveApplicationSwComponentType whose ports include the target port. Returns true when an
     * error was added.
     */
    private boolean checkMapping(ServiceInstanceToPortPrototypeMapping servicePortMapping,
                                 EList<SwComponentPrototype> contextComponentPrototypes,
                                 PortPrototype targetPortPrototype,
                                 List<ErrorReporterBuilder> errorReporterBuilders) {
        if (!(contextComponentPrototypes.get(contextComponentPrototypes.size() - 1).getType()
                instanceof AdaptiveApplicationSwComponentType)) {
            reportErrorFields(servicePortMapping, errorReporterBuilders);
            return true;
        } else {
            AdaptiveApplicationSwComponentType applicationSwComponentType = (AdaptiveApplicationSwComponentType)
                    (contextComponentPrototypes.get(contextComponentPrototypes.size() - 1).getType());
            // A component type with no ports is reported with the same error as a port that is not
            // among them.
            if (applicationSwComponentType.getPorts().isEmpty()) {
                reportErrorFields(servicePortMapping, errorReporterBuilders);
                return true;
            }
            if (!applicationSwComponentType.getPorts().contains(targetPortPrototype)) {
                reportErrorFields(servicePortMapping, errorReporterBuilders);
                return true;
            }
        }

        return false;
    }

    /**
     * Every failure adds exactly one builder. It names the mapping and both features, so both
     * references are marked whichever link failed.
     */
    private void reportErrorFields(ServiceInstanceToPortPrototypeMapping servicePortMapping,
                                   List<ErrorReporterBuilder> errorReporterBuilders) {
        LinkedList<EStructuralFeature> eStructuralFeatures = new LinkedList<>();
        eStructuralFeatures.add(PORT_PROTOTYPE_IN_EXECUTABLE_INSTANCE_REF__CONTEXT_COMPONENT_PROTOTYPES);
        eStructuralFeatures.add(PORT_PROTOTYPE_IN_EXECUTABLE_INSTANCE_REF__TARGET_PORT_PROTOTYPE);
        ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().reportEObj(servicePortMapping)
                .reportFailedEStructuralFeatures(eStructuralFeatures);
        errorReporterBuilders.add(errorReporterBuilder);
    }
}
