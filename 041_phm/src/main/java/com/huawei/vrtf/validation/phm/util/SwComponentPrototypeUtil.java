package com.huawei.vrtf.validation.phm.util;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.AdaptiveApplicationSwComponentType;
import autosar40.swcomponent.components.SwComponentType;
import autosar40.swcomponent.composition.CompositionSwComponentType;
import autosar40.swcomponent.composition.SwComponentPrototype;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Follows a SwComponentPrototype down its type chain: a CompositionSwComponentType goes on with the
 * type of its first SwComponentPrototype, until a type that is no composition, or a composition
 * without components, ends the chain.
 */
public final class SwComponentPrototypeUtil {
    /**
     * Only static helpers; no instances.
     */
    private SwComponentPrototypeUtil() {
    }

    /**
     * 判断SwComponentPrototype的类型链是否循环引用
     *
     * @param swComponentPrototype 起始SwComponentPrototype
     * @return 同一CompositionSwComponentType在链上出现两次时为true
     */
    public static boolean judgeSingleCircleRefer(SwComponentPrototype swComponentPrototype) {
        // Remembers each composition already passed. Meeting one a second time means the chain
        // loops, and without this check the walk would never end.
        Set<CompositionSwComponentType> compositions = new HashSet<>();
        SwComponentType type = swComponentPrototype.getType();
        while (type instanceof CompositionSwComponentType) {
            CompositionSwComponentType composition = (CompositionSwComponentType) type;
            if (!compositions.add(composition)) {
                return true;
            }
            // A null type, from an empty composition or an unset type, fails instanceof and ends
            // the loop with false.
            type = getFirstComponentType(composition);
        }
        return false;
    }

    /**
     * 获取SwComponentPrototype类型链末端的AdaptiveApplicationSwComponentType
     * A circular chain never ends here, so callers check judgeSingleCircleRefer first.
     *
     * @param swComponentPrototype 起始SwComponentPrototype
     * @return 链末端的AdaptiveApplicationSwComponentType，末端为其他类型或为空时为null
     */
    public static AdaptiveApplicationSwComponentType getTailSwComponentType(SwComponentPrototype swComponentPrototype) {
        SwComponentType type = swComponentPrototype.getType();
        while (type instanceof CompositionSwComponentType) {
            type = getFirstComponentType((CompositionSwComponentType) type);
        }
        // A chain that ends in null or in a type other than AdaptiveApplicationSwComponentType
        // gives null.
        if (type instanceof AdaptiveApplicationSwComponentType) {
            return (AdaptiveApplicationSwComponentType) type;
        }
        return null;
    }

    private static SwComponentType getFirstComponentType(CompositionSwComponentType composition) {
        List<SwComponentPrototype> components = composition.getComponents();
        if (components.isEmpty()) {
            return null;
        }
        // Only the first component is followed; the others never affect the chain. Its type may
        // itself be null.
        return components.get(0).getType();
    }
}
