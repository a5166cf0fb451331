/*
 * Shared helpers that DM constraint classes call to run a check and report what it finds. A
 * constraint passes doValidate a check function and a reporting consumer. RtfConstr3001, for
 * example, passes its own checkNode, which calls the EClass overload of checkNode here. The
 * checkNode overloads pick model objects either by Java class or by EClass from the
 * ResourceCacheUtil cache. They then hand those objects, together with an empty list, to a
 * callback that appends ErrorReporterBuilders. doValidate feeds the EObject of each builder to the
 * consumer and returns true only when there were no builders. The instance doValidate is reached
 * through the lazily created singleton and reads resources from ApEntity's resource set, while the
 * other helpers are static.
 */
package com.huawei.vrtf.validation.dm;

import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticContributionSet;

import com.huawei.vrtf.generator.engine.data.ApEntity;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * DM配置工具都会使用的校验类
 *
 */
public class DmValidator {
    /**
     * Sole instance, created on the first getInstance call and reused after that.
     */
    private static DmValidator dmValidator;

    private DmValidator() {
    }

    /**
     * 获取DmValidator实例
     *
     * @return DmValidator
     */
    public static synchronized DmValidator getInstance() {
        // Because getInstance is synchronized, the null check and the creation happen atomically,
        // so concurrent first calls still produce only one instance.
        if (dmValidator == null) {
            dmValidator = new DmValidator();
        }
        return dmValidator;
    }

    /**
     * 对所有约束进行校验
     *
     * @param fun function接口
     * @param consumer Consumer接口
     * @return 是否校验通过
     */
    public boolean doValidate(Function<Collection<Resource>,
        List<ErrorReporter.ErrorReporterBuilder>> fun, Consumer<EObject> consumer) {
        boolean isErrorEmpty = true;
        // The run is guarded per constraint: once the class of its consumer is cached in
        // ResourceCacheUtil, later calls with it return true without validating again. The
        // guard is keyed by the class of consumer, which each constraint declares itself (fun is
        // mostly the functionRes that every constraint inherits), so each has its own guard.
        if (ResourceCacheUtil.isContainsClass(consumer.getClass())) {
            return isErrorEmpty;
        } else {
            ResourceCacheUtil.cacheClass(consumer.getClass());
        }

        // The resources come from ApEntity's shared resource set rather than from a parameter, so
        // fun always sees the whole loaded model.
        final Collection<Resource> resources = ApEntity.getInstance().getResourceSet().getResources();
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = fun.apply(resources);
        // A null result from fun is treated like an empty one: nothing is reported and the run
        // counts as passed.
        if (null == errorReporterBuilders) {
            return isErrorEmpty;
        }
        // Each builder sets the result to false and has its EObject passed to consumer; for
        // example, three builders produce three consumer calls and a false return.
        for (ErrorReporter.ErrorReporterBuilder errorReporterBuilder : errorReporterBuilders) {
            isErrorEmpty = false;
            consumer.accept(errorReporterBuilder.geteObj());
        }
        return isErrorEmpty;
    }

    /**
     * 对所有约束进行校验
     *
     * @param eObj eObj
     * @param fun 处理逻辑
     * @param consumer 参数解析
     * @return 结果
     */
    public static boolean doValidate(EObject eObj, Function<EObject,
        List<ErrorReporter.ErrorReporterBuilder>> fun, Consumer<EObject> consumer) {
        // Unlike the instance overload, this one has no per-class guard and checks only the given
        // eObj, so repeated calls validate again each time.
        boolean isErrorEmpty = true;
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = fun.apply(eObj);
        if (null == errorReporterBuilders) {
            return isErrorEmpty;
        }
        for (ErrorReporter.ErrorReporterBuilder errorReporterBuilder : errorReporterBuilders) {
            isErrorEmpty = false;
            consumer.accept(errorReporterBuilder.geteObj());
        }
        return isErrorEmpty;
    }

    /**
     * 过滤指定的EClass的节点
     *
     * @param eObj eObj
     * @param clazz 范型
     * @param biConsumer BiConsumer接口
     * @param <T> 范型
     * @return 错误构建列表
     */
    public static <T extends EObject> List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj,
            Class<T> clazz, BiConsumer<List<ErrorReporter.ErrorReporterBuilder>, T> biConsumer) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // A missing class or callback yields an empty list, which callers read as no errors.
        if (Objects.isNull(clazz) || Objects.isNull(biConsumer)) {
            return errorReporterBuilders;
        }
        T type = null;
        // isInstance is false for null, so a null eObj also ends with an empty list and biConsumer
        // is never called.
        if (clazz.isInstance(eObj)) {
            type = clazz.cast(eObj);
        }
        if (type == null) {
            return errorReporterBuilders;
        }
        // biConsumer does the filling: it receives the mutable list and the cast node and appends
        // any builders to that list.
        biConsumer.accept(errorReporterBuilders, type);
        return errorReporterBuilders;
    }

    /**
     * 过滤指定的EClass的节点
     *
     * @param resources EClass
     * @param clazz EClass
     * @param biConsumer BiConsumer
     * @return 检查结果
     */
    public static List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources, EClass clazz,
            BiConsumer<List<ErrorReporter.ErrorReporterBuilder>, Set<EObject>> biConsumer) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (Objects.isNull(clazz) || Objects.isNull(biConsumer)) {
            return errorReporterBuilders;
        }
        // The cache maps each EClass to the model objects of that class found in resources; an
        // empty map means nothing was indexed.
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        if (resultMap.isEmpty()) {
            return errorReporterBuilders;
        }

        // Only objects cached under exactly this EClass key are checked; if the key is absent,
        // there are no objects of that class and no errors.
        Set<EObject> eObjs = resultMap.get(clazz);
        if (eObjs == null) {
            return errorReporterBuilders;
        }
        biConsumer.accept(errorReporterBuilders, eObjs);
        return errorReporterBuilders;
    }

    /**
     * 获取EObject的Setting集合
     *
     * @param eObj eObj
     * @return EStructuralFeature.Setting集合
     */
    public static Collection<EStructuralFeature.Setting> getEStructuralFeatureSetting(EObject eObj) {
        Collection<EStructuralFeature.Setting> usages;
        // The search uses the widest scope available: the whole ResourceSet when the root belongs
        // to one, otherwise its Resource, otherwise the detached containment tree under the root
        // object.
        EObject rootEObject = EcoreUtil.getRootContainer(eObj);
        Resource resource = rootEObject.eResource();

        if (resource == null) {
            usages = EcoreUtil.UsageCrossReferencer.find(eObj, rootEObject);
        } else {
            ResourceSet resourceSet = resource.getResourceSet();
            if (resourceSet == null) {
                usages = EcoreUtil.UsageCrossReferencer.find(eObj, resource);
            } else {
                usages = EcoreUtil.UsageCrossReferencer.find(eObj, resourceSet);
            }
        }
        // Null is replaced with an empty list so callers can iterate without checking.
        if (usages == null) {
            usages = new ArrayList<>();
        }
        return usages;
    }

    /**
     * 获取DiagnosticContributionSet集合
     *
     * @param objSet EObject的集合
     * @return DiagnosticContributionSet集合
     */
    public static List<DiagnosticContributionSet> getDiagnosticContributionSets(Set<EObject> objSet) {
        // Null input gives an empty list; otherwise only DiagnosticContributionSet objects with at
        // least one element are kept, in the set's iteration order.
        if (Objects.isNull(objSet)) {
            return new ArrayList<>();
        }
        return objSet.stream().filter(obj -> obj instanceof DiagnosticContributionSet)
                .map(DiagnosticContributionSet.class::cast).filter(uds -> !uds.getElements().isEmpty())
                .collect(Collectors.toList());
    }
}
