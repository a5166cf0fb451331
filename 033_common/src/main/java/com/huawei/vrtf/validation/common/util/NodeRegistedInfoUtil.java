/*
 * Static validation helpers that fetch the optional RegisteredNodeInfo from the
 * ParseRegisteredNodeInfoExPoint singleton and pass each query on to it. Every method looks the
 * Optional up again on each call, so nothing is cached here. When no registered-node info is
 * present, boolean checks answer false and list queries answer an empty list. Only
 * getElementAllRegisteredEStructuralFeature adds logic of its own: it turns each registered
 * feature that fails the must-config check into an error-reporter builder.
 */
package com.huawei.vrtf.validation.common.util;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;

import com.huawei.vrtf.generator.engine.RegisteredNodeInfo;
import com.huawei.vrtf.generator.engine.parseextension.ParseRegisteredNodeInfoExPoint;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public final class NodeRegistedInfoUtil {
    /**
     * Public list of three fixed node type names for callers outside this class; the methods here
     * do not read it.
     */
    public static final List<String> ADMINDATA_NODE_LIST =
            Stream.of("SomeipRemoteUnicastConfig", "SomeipRemoteMulticastConfig", "BlkioGroup").collect(Collectors
                                                                                                                 .toList());

    /**
     * The private constructor blocks instantiation, because the class holds only static members.
     */
    private NodeRegistedInfoUtil() {}

    /**
     * 判断节点是否是注册节点
     *
     * @param element EObject
     * @return 是否是注册节点
     */
    public static boolean checkNodeIsRegistered(EObject element) {
        Optional<RegisteredNodeInfo> registerInfoOpt = ParseRegisteredNodeInfoExPoint.INSTANCE
                                                                                      .getRegisterNodeInfo();
        // Without registered-node info, every element is reported as unregistered.
        if (registerInfoOpt.isPresent()) {
            return registerInfoOpt.get().checkNodeIsRegistered(element);
        }
        return false;
    }

    /**
     * 判断约束是否是全局的
     *
     * @param refers List<Referrable>
     * @return 是否是全局约束
     */
    public static boolean judgeGlobalConstraintNature(List<Referrable> refers) {
        Optional<RegisteredNodeInfo> registerInfoOpt = ParseRegisteredNodeInfoExPoint.INSTANCE
                                                                                      .getRegisterNodeInfo();
        // Without registered-node info, no constraint counts as global.
        if (registerInfoOpt.isPresent()) {
            return registerInfoOpt.get().judgeGlobalConstraintNature(refers);
        }
        return false;
    }

    /**
     * 检查注册节点的所有成员变量，收集未通过必配检查的成员变量
     *
     * @param element 元素
     * @return 报错实体
     */
    public static List<ErrorReporter.ErrorReporterBuilder> getElementAllRegisteredEStructuralFeature(EObject element) {
        // The list is built before the lookup, so the absent case still returns a mutable, empty
        // ArrayList that callers can add to.
        List<ErrorReporter.ErrorReporterBuilder> results = new ArrayList<>();
        Optional<RegisteredNodeInfo> registerInfoOpt = ParseRegisteredNodeInfoExPoint.INSTANCE
                                                                                      .getRegisterNodeInfo();
        if (!registerInfoOpt.isPresent()) {
            return results;
        }

        // The provider supplies the registered features of this element, and each one is then
        // tested on its own.
        List<EStructuralFeature> features = registerInfoOpt.get().getElementAllRegisteredEStructuralFeature(element);
        features.forEach(feature -> {
            // The element's instance class simple name is recomputed for each feature and becomes
            // the reported field label; if no features come back, the loop never runs and the
            // result stays empty.
            String instanceClassName = element.eClass().getInstanceClass().getSimpleName();
            // A builder is added only when the must-config check returns false. For example, if
            // two features are registered and one fails, exactly one builder is returned.
            if (!registerInfoOpt.get().checkNodeEStructuralFeatureIsMustConfig(element, feature)) {
                results.add(ErrorReporter.builder().reportEObj(element).reportFields(instanceClassName)
                                         .reportFailedEStructuralFeatures(feature));
            }
        });

        return results;
    }

    /**
     * 节点内的原子属性是否是必须配置的
     *
     * @param element EObject
     * @return 检查结果
     */
    public static List<String> checkNodeEStructuralFeatureIsMustConfig(EObject element) {
        Optional<RegisteredNodeInfo> registerInfoOpt = ParseRegisteredNodeInfoExPoint.INSTANCE
                                                                                      .getRegisterNodeInfo();
        // Collections.emptyList is immutable, so callers must not add to the fallback result.
        if (registerInfoOpt.isPresent()) {
            return registerInfoOpt.get().checkNodeEStructuralFeatureIsMustConfig(element);
        }
        return Collections.emptyList();
    }

    /**
     * 获取变量引用的代理变量
     *
     * @param element refer变量
     * @return 代理变量
     */
    public static List<String> findProxyRefLabels(EObject element) {
        Optional<RegisteredNodeInfo> registerInfoOpt = ParseRegisteredNodeInfoExPoint.INSTANCE
                                                                                      .getRegisterNodeInfo();
        // Without registered-node info, no proxy reference labels are found, and the immutable
        // empty list is returned.
        if (registerInfoOpt.isPresent()) {
            return registerInfoOpt.get().findProxyRefLabels(element);
        }
        return Collections.emptyList();
    }

    /**
     * 检查Feature是否在区间范围内
     * 需要对值终值校验的Feature在节点内配置，对象级语义校验
     *
     * @param element 元素
     * @return 报错实体
     */
    public static List<ErrorReporter.ErrorReporterBuilder> checkNodeFeatureIsInRange(EObject element) {
        Optional<RegisteredNodeInfo> registerInfoOpt = ParseRegisteredNodeInfoExPoint.INSTANCE
                .getRegisterNodeInfo();
        // This check returns the provider's range-check builders unchanged; only the absent case
        // yields an immutable empty list.
        if (registerInfoOpt.isPresent()) {
            return registerInfoOpt.get().checkNodeFeatureIsInRange(element);
        }

        return Collections.emptyList();
    }

    /**
     * 检查string类型变量的格式
     * 需要对值终值校验的Feature在节点内配置，对象级语义校验
     *
     * @param element 元素
     * @return 报错实体
     */
    public static List<ErrorReporter.ErrorReporterBuilder> checkStringFormat(EObject element) {
        Optional<RegisteredNodeInfo> registerInfoOpt = ParseRegisteredNodeInfoExPoint.INSTANCE
                .getRegisterNodeInfo();
        // This check returns the provider's string-format builders as given, or an immutable empty
        // list when no info exists.
        if (registerInfoOpt.isPresent()) {
            return registerInfoOpt.get().checkStringFormat(element);
        }

        return Collections.emptyList();
    }
}
