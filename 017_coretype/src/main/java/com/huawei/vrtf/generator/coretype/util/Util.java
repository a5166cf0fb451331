package com.huawei.vrtf.generator.coretype.util;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARPackage;

import com.huawei.vrtf.generator.engine.AllElementMap;
import com.huawei.vrtf.generator.engine.ObjectUtil;
import com.huawei.vrtf.generator.engine.data.ProjectInfo;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.stream.Collectors;

/**
 * util class to tidy code
 */
public final class Util {
    private Util() {

    }

    /**
     * get all StdCppImplementationDataType elements of the model
     *
     * @return StdCppImplementationDataType set
     */
    private static LinkedHashSet<StdCppImplementationDataType> getStdCppImplementationDataType() {
        return AllElementMap.getInstance().getAllElementOf(StdCppImplementationDataType.class);
    }

    /**
     * get all StdCppImplementationDataType that need generate code
     *
     * @return StdCppImplementationDataType set
     */
    public static LinkedHashSet<StdCppImplementationDataType> getDataTypes() {
        LinkedHashSet<StdCppImplementationDataType> dataTypes = new LinkedHashSet<>();
        for (StdCppImplementationDataType dataType : getStdCppImplementationDataType()) {
            // VALUE types whose short name is a base type are left out; every other category is
            // always kept. Insertion order follows the model.
            if ("VALUE".equals(dataType.getCategory())) {
                if (!ObjectUtil.isBaseType(dataType.getShortName())) {
                    dataTypes.add(dataType);
                }
            } else {
                dataTypes.add(dataType);
            }
        }
        return dataTypes;
    }

    /**
     * When the type emitter is enabled, only datatypes with the
     * "TYPE_EMITTER_ARA" type emitter can be generated.
     *
     * @param dataType StdCppImplementationDataType
     * @return whether can generate this dataType
     */
    public static boolean canGenerateDataType(StdCppImplementationDataType dataType) {
        if (dataType == null) {
            return false;
        }

        // With the emitter on, a type whose emitter is null or anything else is excluded; with it
        // off, every non-null type passes.
        if (ProjectInfo.isTypeEmitterEnable()) {
            return "TYPE_EMITTER_ARA".equals(dataType.getTypeEmitter());
        }

        return true;
    }

    /**
     * get StdCppImplementationDataType elements from arPackage
     *
     * @param arPackage package to search
     * @return result of elements in arPackage
     */
    private static LinkedHashSet<StdCppImplementationDataType> getElement(ARPackage arPackage) {
        // Only direct elements of this package are scanned; sub-packages are not searched.
        return new LinkedHashSet<>(arPackage.getElements().stream().filter(StdCppImplementationDataType.class::isInstance).map(
            StdCppImplementationDataType.class::cast).collect(Collectors.toList()));
    }

    /**
     * get element from getArpackageElement
     *
     * @param arPackage package
     * @return StdCppImplementationDataType set from ARPACKAGE
     */
    public static LinkedHashSet<StdCppImplementationDataType> getArpackageElement(ARPackage arPackage) {
        LinkedHashSet<StdCppImplementationDataType> dataTypes = new LinkedHashSet<>();
        for (StdCppImplementationDataType dataType : getElement(arPackage)) {
            // Same filter as getDataTypes, applied to one package rather than the whole model.
            if ("VALUE".equals(dataType.getCategory())) {
                if (!ObjectUtil.isBaseType(dataType.getShortName())) {
                    dataTypes.add(dataType);
                }
            } else {
                dataTypes.add(dataType);
            }
        }
        return dataTypes;
    }
}
