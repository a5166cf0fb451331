/*
 * Checks that the service dependency targeted by a SwcServiceDependencyInExecutableInstanceRef
 * lies inside the component type of its context root prototype, directly or through nested
 * compositions. checkNode takes the object two containment levels above the target dependency. It
 * then asks isSwcEquals whether the root prototype's application type is that object or contains
 * it. doValidate runs this per-object check through DmValidator with functionEObj and prints
 * WARN_STRING through the callback.
 */
package com.huawei.vrtf.validation.dm.diagnostic160;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.AdaptiveApplicationSwComponentType;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.RootSwComponentPrototype;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticmappingPackage;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.SwcServiceDependencyInExecutableInstanceRef;
import autosar40.swcomponent.components.SwComponentType;
import autosar40.swcomponent.composition.CompositionSwComponentType;
import autosar40.swcomponent.swcinternalbehavior.servicemapping.SwcServiceDependency;

import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * [constr_3067]The SwcServiceDependencyInExecutableInstanceRef element must reference a Swc
 * Service Dependency that belongs to the Root SwComponent Prototype.
 */
public class RtfConstr3067 extends AbstractValidatorDisabled implements DiagnosticmappingPackage.Literals {
    private static final String WARN_STRING =
            "The Swc Service Dependency referenced by the Target Swc Service " +
            "Dependency property does not belong to the Root SwComponent Prototype property.";
    /**
     * Both reference features are marked on each report, so the list is filled once in the static
     * block and shared by every call.
     */
    private static final LinkedList<EStructuralFeature> ERROR_FEATURES = new LinkedList<>();
    static {
        ERROR_FEATURES.add(SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE_INSTANCE_REF__CONTEXT_ROOT_COMPONENT);
        ERROR_FEATURES.add(SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE_INSTANCE_REF__TARGET_SWC_SERVICE_DEPENDENCY);
    }

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.doValidate(eObj, functionEObj, obj -> print(WARN_STRING, obj));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject element) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // Any other object type yields an empty list.
        if (!(element instanceof SwcServiceDependencyInExecutableInstanceRef)) {
            return errorReporterBuilders;
        }
        SwcServiceDependencyInExecutableInstanceRef dependencyRef = (SwcServiceDependencyInExecutableInstanceRef)element;
        RootSwComponentPrototype rootSwcPrototype = dependencyRef.getContextRootComponent();
        SwcServiceDependency targetSwcDependency = dependencyRef.getTargetSwcServiceDependency();
        // A missing target, or a target without two levels of containers, is not reported by this
        // check; the grandparent container is what gets compared.
        if (targetSwcDependency == null || targetSwcDependency.eContainer() == null ||
                targetSwcDependency.eContainer().eContainer() == null) {
            return errorReporterBuilders;
        }
        EObject dependencySuperFather = targetSwcDependency.eContainer().eContainer();
        // A missing root prototype or application type is reported, as is a grandparent that
        // isSwcEquals does not match.
        if (rootSwcPrototype == null|| rootSwcPrototype.getApplicationType() == null ||
                !isSwcEquals(dependencySuperFather, rootSwcPrototype.getApplicationType())) {
            errorReporterBuilders.add(errorReporter(dependencyRef, ERROR_FEATURES));
        }
        return errorReporterBuilders;
    }

    /**
     * Returns true when the type is an adaptive application type equal to the grandparent. For a
     * composition, it returns true when any component prototype has a matching type, searching
     * nested compositions recursively; prototypes without a type are skipped. Any other type gives
     * false. Example: composition C holds prototypes typed A and B, and the grandparent is B, so
     * the recursive call on B matches and no report is made.
     */
    private static boolean isSwcEquals(EObject dependencySuperFather, SwComponentType contextRootComponent) {
        if (contextRootComponent instanceof AdaptiveApplicationSwComponentType) {
            return Objects.equals(contextRootComponent, dependencySuperFather);
        }
        if (contextRootComponent instanceof CompositionSwComponentType) {
            CompositionSwComponentType compositionSwc = (CompositionSwComponentType)contextRootComponent;
            return compositionSwc.getComponents().stream().filter(ele -> ele.getType() != null)
                    .anyMatch(ele -> isSwcEquals(dependencySuperFather, ele.getType()));
        }
        return false;
    }
}
