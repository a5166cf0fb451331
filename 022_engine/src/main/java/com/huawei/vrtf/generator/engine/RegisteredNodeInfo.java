package com.huawei.vrtf.generator.engine;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;

import com.huawei.vrtf.generator.engine.data.CommunicationInfo;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * 插件解析适配接口
 *
 */
public interface RegisteredNodeInfo {
    /**
     * 获取Autosar节点上的已注册属性，他方便扩展属性注册功能
     *
     * @param element 需要判断的元素节点
     * @return 该节点是否注册了对应属性
     */
    boolean checkNodeIsRegistered(EObject element);

    /**
     * 确定节点的属性集合是否包含了已注册的且是Autosar标准属性
     * <p>
     * 如果节点的属性集合为空，则返回空集合; 否则返回注册的属性
     *
     * @param element 需要判断的元素节点
     * @return 如果该节点的属性集合包含了已注册的属性，并且是Autosar标准属性，则返回注册的属性; 否则返回空集合
     */
    default List<EStructuralFeature> getElementAllRegisteredEStructuralFeature(EObject element) {
        // Default for implementations that register no extra features: the result is an immutable
        // empty list, so callers must not add to it.
        return Collections.emptyList();
    }

    /**
     * 节点是否必须配置了已注册的且是Autosar标准属性
     *
     * @param element 需要判断的元素节点
     * @param eStructuralFeature 判断的属性
     * @return 该节点是否配置对应属性且是Autosar标准属性
     */
    boolean checkNodeEStructuralFeatureIsMustConfig(EObject element, EStructuralFeature eStructuralFeature);

    /**
     * 节点是否必须配置了已注册的且是Autosar标准属性
     *
     * @param element            需要判断的元素节点
     * @return 检查结果列表
     */
    default List<String> checkNodeEStructuralFeatureIsMustConfig(EObject element) {
        // Default reports no missing mandatory configuration; an empty list means every check
        // passed.
        return Collections.emptyList();
    }

    /**
     * 判断元素是否需要去做全局约束关系处理
     *
     * @param refers 需要判断的元素路径
     * @return 是否需要对元素做全局约束关系处理
     */
    default boolean judgeGlobalConstraintNature(List<Referrable> refers) {
        // Default keeps every element path out of global constraint handling unless an
        // implementation overrides it.
        return false;
    }

    /**
     * 查询元素节点是否有ProxyRef属性
     *
     * @param element 需要判断的元素节点
     * @return ProxyRef属性的节点列表
     */
    default List<EStructuralFeature> findProxyRefFeatures(EObject element) {
        // Default finds no proxy reference features; callers iterating the result simply do
        // nothing.
        return Collections.emptyList();
    }

    /**
     * 查询元素节点是否有ProxyRef属性
     *
     * @param element 需要判断的元素节点
     * @return ProxyRef属性的标签列表
     */
    default List<String> findProxyRefLabels(EObject element) {
        return Collections.emptyList();
    }

    /**
     * 检查所有的属性是否必须配置
     *
     * @param element 需要判断的元素
     * @return 该节点对于每个属性是否必须要配置
     */
    Map<EStructuralFeature, Boolean> checkAllNodeEStructuralFeatureIsMustConfig(EObject element);

    /**
     * 节点配置值是否是在属性的预定义的值域范围内
     *
     * @param element            需要判断的元素节点
     * @param eStructuralFeature 判断的属性
     * @return 该节点配置值是否是在属性的预定义的值域范围内
     */
    boolean checkNodeEStructuralFeatureIsInRange(EObject element, EStructuralFeature eStructuralFeature);

    /**
     * 节点配置值是否是在属性的预定义的值域范围内
     *
     * @param element 需要判断的元素节点
     * @return 该节点的每个属性配置值是否是在属性的预定义的值域范围内
     */
    Map<EStructuralFeature, Boolean> checkNodeEStructuralFeatureIsInRange(EObject element);

    /**
     * feature 值是否符合预期要求
     *
     * @param eObject 判断的每个对象
     * @return feature 值是否符合预期要求
     */
    default List<ErrorReporter.ErrorReporterBuilder> checkNodeFeatureIsInRange(EObject eObject) {
        // Default yields no error builders, so range validation silently passes for
        // implementations that do not override it.
        return Collections.emptyList();
    }

    /**
     * 判断配置字符串是否符合规范
     *
     * @param eObject 判断字符类型元素的值是否正确
     * @return 特定字符的格式检查
     */
    default List<ErrorReporter.ErrorReporterBuilder> checkStringFormat(EObject eObject) {
        // Default yields no string format errors.
        return Collections.emptyList();
    }

    /**
     * 生成IAM配置
     *
     * @param output : 输出路径
     * @param info   : 通信信息
     */
    default void generateIAMConfig(String output, CommunicationInfo info) {
        // Default does nothing, so an implementation that does not generate IAM configuration
        // writes nothing to the output path.
        return;
    }

    /**
     * json文件解析且生成相关hxml
     *
     * @param jsonFilePaths json文件路径
     * @param splitHxml     是否拆分hxml
     * @param destDir       目标目录
     */
    default void accessJson2Hxml(List<String> jsonFilePaths, boolean splitHxml, String destDir) {
        // Default does nothing; the json paths, the split flag and the destination directory are
        // ignored.
        return;
    }
}
