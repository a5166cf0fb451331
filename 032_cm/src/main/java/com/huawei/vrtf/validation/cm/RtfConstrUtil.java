/*
 * Shared helpers for the constraint validators of this package. The instance doValidate runs a
 * resource-level check at most once per validator class, over the ApEntity resource set, using a
 * class cache in ResourceCacheUtil. The static doValidate forwards per-object checks to
 * ConstrUtil. The checkNode overloads narrow either one object to a class or the cache to one
 * EClass, then let a BiConsumer fill a fresh error list. reportHasError and checkEventDeployments
 * build ErrorReporterBuilders, and whatIpVersionContained classifies an endpoint's addresses.
 * getInstance lazily creates the singleton that callers use for the instance doValidate.
 */
package com.huawei.vrtf.validation.cm;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceinterfacedeploymentPackage;
import autosar40.genericstructure.generaltemplateclasses.identifiable.IdentifiablePackage;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.Ipv4Configuration;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.Ipv6Configuration;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.NetworkEndpoint;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.NetworkEndpointAddress;

import com.huawei.vrtf.generator.engine.data.ApEntity;
import com.huawei.vrtf.validation.validator.ConstrUtil;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * 公共方法
 */
public final class RtfConstrUtil {

    /**
     * Created on the first getInstance call and returned by every later one.
     */
    private static RtfConstrUtil rtfConstrUtil;

    /**
     * Ip版本常量
     */
    public enum IpVersion {
        /**
         * Result values of whatIpVersionContained: NONE when there are neither Ipv4Configuration
         * nor Ipv6Configuration addresses, MIXED when there are both.
         */
        NONE,
        IPV4,
        IPV6,
        MIXED;
    }

    private RtfConstrUtil() {

    }

    /**
     * The synchronized check-then-create makes concurrent first calls share one instance.
     */
    public static synchronized RtfConstrUtil getInstance() {
        if (rtfConstrUtil == null) {
            rtfConstrUtil = new RtfConstrUtil();
        }
        return rtfConstrUtil;
    }

    /**
     * 判断一个endpoint里面是否有不同版本的networkEndpointAddress
     *
     * @param endpoint endpoint
     * @return endpoint中包含的IP版本
     */
    public static IpVersion whatIpVersionContained(NetworkEndpoint endpoint) {
        boolean isIpv4Contained = false;
        boolean isIpv6Contained = false;
        EList<NetworkEndpointAddress> endpointAddresses = endpoint.getNetworkEndpointAddress();
        // Returns MIXED as soon as both kinds have been seen; example: [v4, v6, v4] returns at the
        // second address. Addresses of other types set neither flag, and an empty list gives NONE.
        for (NetworkEndpointAddress endpointAddress : endpointAddresses) {
            if (endpointAddress instanceof Ipv4Configuration) {
                isIpv4Contained = true;
            }

            if (endpointAddress instanceof Ipv6Configuration) {
                isIpv6Contained = true;
            }

            if (isIpv4Contained && isIpv6Contained) {
                return IpVersion.MIXED;
            }
        }
        if (isIpv4Contained) {
            return IpVersion.IPV4;
        }
        if (isIpv6Contained) {
            return IpVersion.IPV6;
        }
        return IpVersion.NONE;
    }

    /**
     * 缓存check构筑规则的class类及校验
     *
     * @param fun      检查resources的Function
     * @param consumer 校验有报错的Consumer
     * @param clazz    类
     * @return 是否通过校验，false为不通过
     */
    public boolean doValidate(Function<Collection<Resource>, List<ErrorReporterBuilder>> fun,
                              Consumer<EObject> consumer, Class<?> clazz) {
        boolean isErrorEmpty = true;
        // Once a class is cached, later calls return true without running fun. The resource-wide
        // check therefore runs at most once per class while the cache holds it.
        if (ResourceCacheUtil.isContainsClass(clazz)) {
            return isErrorEmpty;
        }
        // The class is cached before fun runs, so it stays marked even if fun throws.
        ResourceCacheUtil.cacheClass(clazz);

        // The check always sees the global ApEntity resource set, not a collection from the
        // caller.
        Collection<Resource> resources = ApEntity.getInstance().getResourceSet().getResources();
        List<ErrorReporterBuilder> errorReporterBuilders = fun.apply(resources);
        // A null list from fun is treated the same as no errors.
        if (errorReporterBuilders == null) {
            return isErrorEmpty;
        }
        // The consumer gets the reported object of each builder. The result becomes false as soon
        // as there is at least one builder.
        for (ErrorReporterBuilder errorReporterBuilder : errorReporterBuilders) {
            isErrorEmpty = false;
            consumer.accept(errorReporterBuilder.geteObj());
        }
        return isErrorEmpty;
    }

    /**
     * 校验执行类
     *
     * @param eObj     入参数
     * @param fun      检查node的Function
     * @param consumer 校验有报错的Consumer
     * @return 是否通过校验，false为不通过
     */
    public static boolean doValidate(EObject eObj, Function<EObject, List<ErrorReporterBuilder>> fun,
                                     Consumer<EObject> consumer) {
        // Per-object validation is passed unchanged to ConstrUtil with the same function and
        // consumer.
        return ConstrUtil.doValidate(eObj, fun, consumer);
    }

    /**
     * checkNode
     *
     * @param eObject        eObject
     * @param clazz          clazz
     * @param errorConsumber errorConsumber
     * @param <T>            <T>
     * @return List<ErrorReporterBuilder>
     */
    public static <T extends EObject> List<ErrorReporterBuilder> checkNode(EObject eObject, Class<T> clazz,
                                                                           BiConsumer<List<ErrorReporterBuilder>, T> errorConsumber) {
        // An empty list is returned when clazz or the consumer is null, or when eObject is not of
        // clazz; in those cases the consumer never runs.
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();

        if (Objects.isNull(clazz) || Objects.isNull(errorConsumber)) {
            return errorReporterBuilders;
        }

        T servicePortMapping = null;

        // isInstance is false for a null eObject, so null input also leads to the empty list.
        if (clazz.isInstance(eObject)) {
            servicePortMapping = clazz.cast(eObject);
        }
        if (servicePortMapping == null) {
            return errorReporterBuilders;
        }

        errorConsumber.accept(errorReporterBuilders, servicePortMapping);

        return errorReporterBuilders;
    }

    /**
     * checkNode
     *
     * @param resources      resources
     * @param clazz          clazz
     * @param errorConsumber errorConsumber
     * @return List<ErrorReporterBuilder>
     */
    public static List<ErrorReporterBuilder> checkNode(Collection<Resource> resources, EClass clazz,
                                                       BiConsumer<List<ErrorReporterBuilder>, Set<EObject>> errorConsumber) {
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();

        if (Objects.isNull(clazz) || Objects.isNull(errorConsumber)) {
            return errorReporterBuilders;
        }

        // 将所有的信息都收集到map
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        // An empty cache and a cache without clazz both give an empty list, so the consumer only
        // ever receives a non-null set.
        if (resultMap.isEmpty()) {
            return errorReporterBuilders;
        }
        Set<EObject> eObjs = resultMap.get(clazz);
        if (eObjs == null) {
            return errorReporterBuilders;
        }

        errorConsumber.accept(errorReporterBuilders, eObjs);

        return errorReporterBuilders;
    }

    /**
     * reportHasError
     *
     * @param eObject    eObject
     * @param eFeature   eFeature
     * @param suggestion suggestion
     * @param message    message
     * @return ErrorReporterBuilder
     */
    public static ErrorReporterBuilder reportHasError(EObject eObject, String eFeature, String suggestion,
                                                      String message) {
        // Builds a report with object, field name, suggestion and message. The caller decides
        // whether to add it to a list.
        return ErrorReporter.builder()
                .reportEObj(eObject)
                .reportFields(eFeature)
                .reportSuggestion(suggestion)
                .reportMessages(message);
    }

    /**
     * 检查第三方插件的构筑约束，如果启用dds，则业务模型中eventDeployments为dds类型
     *
     * @param instance                     instance
     * @param thirdPartyPlugIn             thirdPartyPlugIn
     * @param supportedSpecificMiddlewares specificMiddlewares
     * @return 检查不通过的错误信息
     */
    public static List<ErrorReporterBuilder> checkEventDeployments(AdaptivePlatformServiceInstance instance,
                                                                   Set<String> thirdPartyPlugIn,
                                                                   EList<String> supportedSpecificMiddlewares) {
        ArrayList<ErrorReporterBuilder> errors = new ArrayList<>();
        // If no supported middleware appears among the third-party plugins, nothing is checked;
        // example: supported {"a"} and plugins {"b"} give an empty list.
        if (Collections.disjoint(supportedSpecificMiddlewares, thirdPartyPlugIn)) {
            return errors;
        }
        ServiceInterfaceDeployment serviceInterfaceDeployment = instance.getServiceInterfaceDeployment();
        // Only DDS service interface deployments are checked. Any other deployment, or none,
        // passes.
        if (!(serviceInterfaceDeployment instanceof DdsServiceInterfaceDeployment)) {
            return errors;
        }
        DdsServiceInterfaceDeployment ddsServiceInterfaceDeployment
                = (DdsServiceInterfaceDeployment) serviceInterfaceDeployment;
        // Each event deployment that is not a DdsEventDeployment gets its own error on the
        // short-name feature.
        ddsServiceInterfaceDeployment.getEventDeployments().forEach(ele -> {
            if (!(ele instanceof DdsEventDeployment)) {
                errors.add(ErrorReporter.builder().reportEObj(ele).reportFailedEStructuralFeatures(
                        IdentifiablePackage.Literals.REFERRABLE__SHORT_NAME));
            }
        });

        // Any field deployments give one error, and any method deployments give another. A DDS
        // deployment can thus yield its non-DDS events plus up to two more errors.
        if (!ddsServiceInterfaceDeployment.getFieldDeployments().isEmpty()) {
            errors.add(ErrorReporter.builder().reportEObj(ddsServiceInterfaceDeployment).reportFailedEStructuralFeatures(
                    ServiceinterfacedeploymentPackage.Literals.SERVICE_INTERFACE_DEPLOYMENT__FIELD_DEPLOYMENTS));
        }
        if (!ddsServiceInterfaceDeployment.getMethodDeployments().isEmpty()) {
            errors.add(ErrorReporter.builder().reportEObj(ddsServiceInterfaceDeployment).reportFailedEStructuralFeatures(
                    ServiceinterfacedeploymentPackage.Literals.SERVICE_INTERFACE_DEPLOYMENT__METHOD_DEPLOYMENTS));
        }
        return errors;
    }
}
