/*
 * Runs the validators registered for a validation suite against a model and collects their error
 * report builders. Each checkNode overload looks up the suite in the map built by
 * ParseRegisteredValidationInfoExPoint.INSTANCE, lowercasing the suite id with Locale.ENGLISH to
 * match that map's lowercased keys. Every validator of the suite is called in registration order,
 * and the results are appended in that order. getResult dispatches on the runtime type of the
 * target to the matching checkNode overload of IRegisteredValidationInfo. It turns any exception
 * from a validator into a log line and an empty result, so one failing validator does not stop the
 * others.
 */
package com.huawei.vrtf.generator.engine.util;

import com.huawei.vrtf.generator.engine.parseextension.ParseRegisteredValidationInfoExPoint;
import com.huawei.vrtf.util.LogUtil;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.IRegisteredValidationInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * 描述
 * 获取注册类的检验结果
 */

public final class ValidationRegistedInfoUtil {
    /**
     * Not instantiable; every member is static.
     */
    private ValidationRegistedInfoUtil() {
    }

    /**
     * 执行进行模型检验
     *
     * @param suiteId 校验总文件
     * @param eObj    校验点需要处理的对象
     * @return result
     */
    public static List<ErrorReporter.ErrorReporterBuilder> checkNode(String suiteId, EObject eObj) {
        // 平台注册信息获取
        Optional<Map<String, Set<IRegisteredValidationInfo>>> registerInfoOpt =
            ParseRegisteredValidationInfoExPoint.INSTANCE
                .getRegisterValidationInfo();
        // An unknown suite returns a new mutable list, while this else branch returns an immutable
        // empty one.
        if (registerInfoOpt.isPresent()) {
            List<ErrorReporter.ErrorReporterBuilder> result = new ArrayList<>();
            // suiteId must not be null. For example, "Foo" and "FOO" both look up the key "foo".
            Set<IRegisteredValidationInfo> infos = registerInfoOpt.get()
                .get(suiteId.toLowerCase(Locale.ENGLISH));
            if (infos == null) {
                return result;
            }
            for (IRegisteredValidationInfo info : infos) {
                result.addAll(getResult(info, eObj));
            }
            return result;
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * 执行进行模型检验
     *
     * @param suiteId 校验总文件
     * @param eObjs   校验点需要处理的对象
     * @return result
     */
    public static List<ErrorReporter.ErrorReporterBuilder> checkNode(String suiteId, Set<EObject> eObjs) {
        // 平台注册信息获取
        Optional<Map<String, Set<IRegisteredValidationInfo>>> registerInfoOpt =
            ParseRegisteredValidationInfoExPoint.INSTANCE
                .getRegisterValidationInfo();
        if (registerInfoOpt.isPresent()) {
            List<ErrorReporter.ErrorReporterBuilder> result = new ArrayList<>();
            Set<IRegisteredValidationInfo> infos = registerInfoOpt.get()
                .get(suiteId.toLowerCase(Locale.ENGLISH));
            if (infos == null) {
                return result;
            }
            for (IRegisteredValidationInfo info : infos) {
                // The caller's set is passed as is, so getResult takes its Set branch and drops
                // any element that is not an EObject.
                result.addAll(getResult(info, eObjs));
            }
            return result;
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * 执行进行模型检验
     *
     * @param suiteId   校验总文件
     * @param resources 校验点需要处理的对象
     * @return result
     */
    public static List<ErrorReporter.ErrorReporterBuilder> checkNode(String suiteId, Collection<Resource> resources) {
        // 平台注册信息获取
        Optional<Map<String, Set<IRegisteredValidationInfo>>> registerInfoOpt =
            ParseRegisteredValidationInfoExPoint.INSTANCE
                .getRegisterValidationInfo();
        if (registerInfoOpt.isPresent()) {
            List<ErrorReporter.ErrorReporterBuilder> result = new ArrayList<>();
            Set<IRegisteredValidationInfo> infos = registerInfoOpt.get()
                .get(suiteId.toLowerCase(Locale.ENGLISH));
            if (infos == null) {
                return result;
            }
            for (IRegisteredValidationInfo info : infos) {
                // The resources are copied into an ArrayList, which is a Collection but not a Set,
                // so getResult routes them to the Resource branch rather than the EObject-set
                // branch.
                result.addAll(getResult(info, new ArrayList<>(resources)));
            }
            return result;
        } else {
            return Collections.emptyList();
        }
    }


    private static List<ErrorReporter.ErrorReporterBuilder> getResult(IRegisteredValidationInfo info, Object obj) {
        try {
            // A Set is also a Collection, so the Set test must come before the Collection test or
            // sets would be treated as resources.
            if (obj instanceof EObject) {
                return info.checkNode((EObject) obj);
            } else if (obj instanceof Set) {
                // Collectors.toSet builds a new set whose iteration order is not guaranteed to
                // match the caller's.
                Set<EObject> eObjs = ((Set<?>) obj).stream().filter(EObject.class::isInstance)
                    .map(EObject.class::cast).collect(Collectors.toSet());
                return info.checkNode(eObjs);
            } else if (obj instanceof Collection) {
                // Elements that are not Resources are filtered out before the validator sees them.
                Collection<Resource> resources = ((Collection<?>) obj).stream().filter(Resource.class::isInstance)
                    .map(Resource.class::cast).collect(Collectors.toList());
                return info.checkNode(resources);
            }
        } catch (Exception ex) {
            LogUtil.error(info.getClass().getName() + " occurs errors!");
            return Collections.emptyList();
        }
        // Reached for any other kind of object, including a null EObject, since null fails every
        // instanceof test.
        return Collections.emptyList();
    }
}
