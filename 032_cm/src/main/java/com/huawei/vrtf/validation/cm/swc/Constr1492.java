/*
 * Checks, across a set of resources, that the type of each software component prototype and the
 * application type of each root prototype is an adaptive application or composition component
 * type. checkNode takes objects grouped by EClass from ResourceCacheUtil, tests both groups the
 * same way and returns one error builder per offending object. doValidate routes reporting through
 * the shared RtfConstrUtil instance.
 */
package com.huawei.vrtf.validation.cm.swc;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.AdaptiveApplicationSwComponentType;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.ApplicationstructurePackage;
import autosar40.swcomponent.composition.CompositionPackage;
import autosar40.swcomponent.composition.CompositionSwComponentType;

import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * 软件组件原型的Type和顶层软件组件原型的Application Type必须配置为自适应软件组件或组合软件组件类型
 */
public class Constr1492 extends AbstractValidatorDisabled implements CompositionPackage.Literals,
        ApplicationstructurePackage.Literals {

    /**
     * Passes functionRes and this class to the shared utility; each reported object is printed
     * with the fixed message below.
     */
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.getInstance()
                .doValidate(functionRes, obj ->
                        print("The Application Type attribute of the Root SwComponentType Prototype aggregation "
                                + "attribute and the Type attribute of the Component aggregation attribute shall be "
                                + "configured only with the reference of the Adaptive Application SwComponentType and "
                                + "Composition SwComponentType elements.", obj), getClass());
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        // Objects are grouped by their EClass; a class with no entry makes get return null, hence
        // the null checks below.
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources, true);
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();

        Set<EObject> swcPrototypes = resultMap.get(SW_COMPONENT_PROTOTYPE);
        if (swcPrototypes != null) {
            swcPrototypes.forEach(swc -> {
                Object typeValue = swc.eGet(SW_COMPONENT_PROTOTYPE__TYPE);
                // An unset type passes; only a set value of another kind is reported. For example,
                // a prototype typed by a component type that is neither adaptive application nor
                // composition yields one builder on the type feature.
                if (typeValue != null && !((typeValue instanceof AdaptiveApplicationSwComponentType)
                        || (typeValue instanceof CompositionSwComponentType))) {
                    errorReporterBuilders.add(errorReporter(swc, SW_COMPONENT_PROTOTYPE__TYPE));
                }
            });
        }

        // Root prototypes get the same test, but the error is reported on the application type
        // feature instead of the type feature.
        Set<EObject> rootSwcPrototypes = resultMap.get(ROOT_SW_COMPONENT_PROTOTYPE);
        if (rootSwcPrototypes != null) {
            rootSwcPrototypes.forEach(root -> {
                Object value = root.eGet(ROOT_SW_COMPONENT_PROTOTYPE__APPLICATION_TYPE);
                if (value != null && !((value instanceof AdaptiveApplicationSwComponentType)
                        || (value instanceof CompositionSwComponentType))) {
                    errorReporterBuilders.add(errorReporter(root, ROOT_SW_COMPONENT_PROTOTYPE__APPLICATION_TYPE));
                }
            });
        }

        // The list holds prototype errors first, then root prototype errors, and is empty when
        // every value is null or allowed.
        return errorReporterBuilders;
    }

}
