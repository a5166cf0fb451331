/*
 * Walks down nested AUTOSAR composition component types to find the adaptive application component
 * that a port's context prototypes lead to. At each level it picks the composition's component
 * prototype that also appears in the port's context list. It returns that prototype's adaptive
 * type directly, or recurses into it if it is another composition. The caller-supplied path lists
 * are appended to along the way and also serve to detect cycles.
 */
package com.huawei.vrtf.common;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.AdaptiveApplicationSwComponentType;
import autosar40.swcomponent.components.SwComponentType;
import autosar40.swcomponent.composition.CompositionSwComponentType;
import autosar40.swcomponent.composition.SwComponentPrototype;

import com.huawei.vrtf.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;

public final class IdentifierUtil {
    private IdentifierUtil() {
    }

    /**
     * Returns null when a composition name repeats (a cycle), when no context prototype belongs to
     * the composition, or when the chosen prototype's type is neither kind. Both path lists keep
     * whatever was added before the point where it stopped.
     */
    public static AdaptiveApplicationSwComponentType parseCompositionSwc(List<String> comSwcPath,
                                                                         List<String> swComPath,
                                                                         List<SwComponentPrototype>
                                                                                 portSwComponentPrototypes,
                                                                         CompositionSwComponentType
                                                                                 compositionSwComponentType) {
        /* check if has circular reference. */
        AdaptiveApplicationSwComponentType result = null;
        // Cycles are detected by shortName, so two different compositions with the same name also
        // stop the walk.
        if (comSwcPath.contains(compositionSwComponentType.getShortName())) {
            LogUtil.getLogger().error("Donot mutil refer CompositionSwComponentType:"
                    + compositionSwComponentType.getShortName());
            return result;
        }
        comSwcPath.add(compositionSwComponentType.getShortName());
        EList<SwComponentPrototype> comSwComponentPrototype = compositionSwComponentType.getComponents();
        /* keep the port's context prototypes that belong to this composition */
        List<SwComponentPrototype> sameSwcs = new ArrayList<>();
        sameSwcs.addAll(portSwComponentPrototypes);
        // The intersection keeps the order of portSwComponentPrototypes, so when several match,
        // the first one in the caller's list is chosen.
        sameSwcs.retainAll(comSwComponentPrototype);
        if (sameSwcs.isEmpty()) {
            LogUtil.getLogger().error("Misconfigure SwComponentPrototype of CompositionSwComponentType:"
                    + compositionSwComponentType.getShortName()
                    + " with PortPrototypeInExecutableInstanceRef's ContextComponentPrototypes");
            return result;
        }
        if (sameSwcs.size() > 1) {
            LogUtil.getLogger().debug("SwComponentPrototype size is more than one");
        }
        SwComponentPrototype swComponentPrototype = sameSwcs.get(0);
        // swComPath grows by one prototype name per level, giving the prototype chain from the
        // outermost composition inward.
        swComPath.add(swComponentPrototype.getShortName());
        SwComponentType type = swComponentPrototype.getType();
        /* check is on sub composition. */
        if (type instanceof AdaptiveApplicationSwComponentType) {
            result = (AdaptiveApplicationSwComponentType) type;
        }
        if (type instanceof CompositionSwComponentType) {
            CompositionSwComponentType comSwc = (CompositionSwComponentType) type;
            result = parseCompositionSwc(comSwcPath, swComPath, portSwComponentPrototypes, comSwc);
        }
        return result;
    }
}
