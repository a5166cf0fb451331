/*
 * Finds validator classes in the OSGi bundle that holds a given class and runs each one against a
 * resource set, reducing the results to one pass/fail flag. isValid scans the bundle through
 * getProjectClass, which turns class-file paths into class names, sorts them and keeps the
 * loadable AbstractValidator subtypes. validate then filters each class by its @Validate and
 * @Develop annotations, creates it with its public no-argument constructor, skips it when
 * disabled, and calls doValidate on the set's resources. A disabled validator, a missing
 * annotation or a failed instantiation all count as a pass.
 */
package com.huawei.vrtf.validation.annotation;

import com.huawei.vrtf.util.LogUtil;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.Validator;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.resource.ResourceSet;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.wiring.BundleWiring;

/**
 * AnnotationParserUtil
 *
 */
public final class AnnotationParserUtil {
    /**
     * constructor
     */
    private AnnotationParserUtil() {
        super();
    }

    /**
     * 判断是否校验通过
     *
     * @param clazz 校验类class名称
     * @param resourceSet 校验资源集
     * @return 是否通过
     */
    public static boolean isValid(Class<?> clazz, ResourceSet resourceSet) {
        return isValid(clazz, resourceSet, false);
    }

    /**
     * 判断是否校验通过
     *
     * @param clazz 校验类class名称
     * @param resourceSet 校验资源集
     * @param isOnlyDevelop 是否为开发者模式
     * @return 是否通过
     */
    public static boolean isValid(Class<?> clazz, ResourceSet resourceSet, boolean isOnlyDevelop) {
        boolean isRes = true;
        // When validation is switched off globally, no class is scanned and the result is true.
        if (!Validator.getEnable()) {
            return isRes;
        }
        Set<Class<?>> classes = getProjectClass(clazz);
        // Every validator runs even after one fails, so all of them report their findings. A
        // single false result makes the total false.
        for (Class<?> sub : classes) {
            if (!validate(sub, resourceSet, isOnlyDevelop)) {
                isRes = false;
            }
        }
        // The non-short-circuit OR yields true when skip-warning is set, even if validators
        // failed; for example, false | true gives true.
        return isRes | Validator.getSkipWarning();
    }

    /**
     * 获取项目所有class
     *
     * @param clazz 类对象
     * @return class set
     */
    public static Set<Class<?>> getProjectClass(Class<?> clazz) {
        Set<String> clazzName = new LinkedHashSet<>();
        Bundle bundle = FrameworkUtil.getBundle(clazz);
        // A class not loaded from an OSGi bundle has no bundle. That gives an empty set and so a
        // passing result in isValid.
        if (bundle == null) {
            return new LinkedHashSet<Class<?>>();
        }
        BundleWiring bundleWiring = bundle.adapt(BundleWiring.class);
        Collection<String> resources = bundleWiring.listResources("/", "*.class", BundleWiring.LISTRESOURCES_RECURSE);
        for (String resource : resources) {
            // getEntry finds only entries of this bundle itself, so paths that listResources
            // reports from the wider class-loader space are dropped.
            URL localResource = bundle.getEntry(resource);
            if (localResource != null) {
                judgeIndex(resource, clazzName);
            }
        }
        List<String> classList = new ArrayList<>(clazzName);
        // Sorting by name fixes the order in which validators are loaded and later run, since the
        // returned set keeps insertion order.
        Collections.sort(classList);
        return getClassSet(bundle, classList);
    }

    private static void judgeIndex(String resource, Set<String> clazzName) {

        // For example, "com/huawei/vrtf/validation/X.class" becomes
        // "com.huawei.vrtf.validation.X". Any path text before the package prefix is cut off, and
        // paths lacking the prefix or the ".class" suffix are ignored.
        String className = resource.replaceAll("/", ".");
        int start = className.indexOf("com.huawei.vrtf");
        int end = className.lastIndexOf(".class");
        boolean isFlag = start != -1 && end != -1 && end > start;
        if (isFlag) {
            className = className.substring(start, end);
            clazzName.add(className);
        }
    }

    private static Set<Class<?>> getClassSet(Bundle bundle, List<String> classList) {
        Set<Class<?>> clazzSet = new LinkedHashSet<>();
        try {
            // A ClassNotFoundException ends the whole loop, so the set then holds only the classes
            // loaded before it.
            for (String className : classList) {
                Class<?> clazzAct = bundle.loadClass(className);
                if (AbstractValidator.class.isAssignableFrom(clazzAct)) {
                    clazzSet.add(clazzAct);
                }
            }
        } catch (ClassNotFoundException e) {
            LogUtil.getLogger().error("ClassNotFoundException error", e);
        }
        return clazzSet;
    }

    /**
     * 判断是否校验通过
     *
     * @param clazz 校验类class名称
     * @param resourceSet 校验资源集
     * @return 是否通过
     */
    public static boolean validate(Class<?> clazz, ResourceSet resourceSet) {
        return validate(clazz, resourceSet, false);
    }

    /**
     * 判断是否校验通过
     *
     * @param clazz 校验类class名称
     * @param resourceSet 校验资源集
     * @param isOnlyDevelop 是否为开发者模式
     * @return 是否通过
     */
    public static boolean validate(Class<?> clazz, ResourceSet resourceSet, boolean isOnlyDevelop) {
        boolean isValid = true;
        if (!checkValidateAnnotation(clazz, isOnlyDevelop)) {
            return isValid;
        }
        try {
            // Requires a public no-argument constructor. Without one, NoSuchMethodException is
            // logged and the class counts as passing.
            Object instance = clazz.getConstructor().newInstance();
            // This check matters for direct callers of validate, whose class has not gone through
            // the AbstractValidator filter in getClassSet.
            if (!(instance instanceof AbstractValidator)) {
                return isValid;
            }
            AbstractValidator validator = (AbstractValidator) instance;
            if (!validator.getIsEnable()) {
                return isValid;
            }
            LogUtil.getLogger().info(new StringBuilder("start to validate ").append(validator.getConStrName()).toString());
            return isValid(resourceSet, validator);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException
                | InstantiationException exception) {
            LogUtil.getLogger().error(new StringBuilder("error below : ").append(clazz).toString(), exception);
            return isValid;
        }
    }

    /**
     * 检查类上面的注解
     *
     * @param clazz 待判断类
     * @return 是否存在
     */
    public static boolean checkValidateAnnotation(Class<?> clazz) {
        return checkValidateAnnotation(clazz, false);
    }

    /**
     * 检查类上面的注解
     *
     * @param clazz 待判断类
     * @param isOnlyDevelop 是否为开发者模式
     * @return 是否存在
     */
    private static boolean checkValidateAnnotation(Class<?> clazz, boolean isOnlyDevelop) {
        // getDeclaredAnnotations sees only annotations placed directly on this class, not ones on
        // a superclass.
        Annotation[] annotations = clazz.getDeclaredAnnotations();
        boolean isAnnotation = false;
        boolean isDevelop = false;
        // The result is true when @Validate is present and either develop mode is off or @Develop
        // is also present. In develop mode, a class carrying only @Validate is skipped.
        for (Annotation annotation : annotations) {
            if (annotation instanceof Validate) {
                isAnnotation = true;
            }
            if (annotation instanceof Develop) {
                isDevelop = true;
            }
        }
        // 没有注解
        if (!isAnnotation) {
            return false;
        }
        // 开发者校验，并且无Develop注解
        return !(isOnlyDevelop && !isDevelop);
    }

    /**
     * 校验方法
     *
     * @param resourceSet 资源集
     * @param validator 校验器
     * @return 是否成功
     */
    public static boolean isValid(ResourceSet resourceSet, AbstractValidator validator) {
        // A null resource set counts as a pass without calling the validator.
        if (resourceSet == null) {
            return true;
        }
        return validator.doValidate(resourceSet.getResources());
    }
}
