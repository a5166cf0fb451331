package com.huawei.vrtf.validation;

import com.huawei.vrtf.common.AutosarUtil;
import com.huawei.vrtf.util.LogUtil;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.IRegisteredValidationInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Runs one rule the way 024 InnerGenerator.validateSuite runs a registered suite (022 BaseValidator,
 * ValidationRegistedInfoUtil): the rule is made through its public no-arg constructor, as the
 * extension registry makes it; every object handed in goes to checkNode(EObject), then the
 * resources to checkNode(Collection); bound, the whole set goes to checkNode(Set) instead. An
 * exception from one call is logged and gives no findings for that call. The objects handed in
 * are all the contents of the loaded files.
 * Outside OSGi the extension registry that ParseRegisteredNodeInfoExPoint reads is an empty one, so
 * the rules run as in a product where nothing fills validateCodeExtension.
 */
public final class SuiteRun {
    static {
        // Outside OSGi there is no default registry, so this empty one is set once per JVM, and
        // any rule reading extensions finds none.
        IExtensionRegistry registry = RegistryFactory.createRegistry(null, new Object(), new Object());
        try {
            RegistryFactory.setDefaultRegistryProvider(() -> registry);
        } catch (Exception alreadySet) {
            // another test class of this run set it first
        }
    }

    private SuiteRun() {
    }

    public static ResourceSet load(String name) throws Exception {
        // A name missing under /arxml makes getResource return null, so toURI throws and the test
        // fails here.
        String path = new File(SuiteRun.class.getResource("/arxml/" + name).toURI()).getPath();
        return AutosarUtil.getResourceSet(Collections.singletonList(path));
    }

    public static List<ErrorReporter.ErrorReporterBuilder> validate(Class<? extends IRegisteredValidationInfo> rule,
        String name, boolean isBindEObjs) throws Exception {
        IRegisteredValidationInfo info = rule.getConstructor().newInstance();
        Collection<Resource> resources = load(name).getResources();
        // Insertion order keeps findings in document order, and the set checks each object only
        // once.
        Set<EObject> eObjects = new LinkedHashSet<>();
        for (Resource resource : resources) {
            for (Iterator<EObject> it = EcoreUtil.getAllContents(resource, true); it.hasNext();) {
                eObjects.add(it.next());
            }
        }
        List<ErrorReporter.ErrorReporterBuilder> result = new ArrayList<>();
        // Bound mode makes one call with the whole set and skips both the per-object and the
        // per-resource calls.
        if (isBindEObjs) {
            result.addAll(checked(info, () -> info.checkNode(eObjects)));
            return result;
        }
        for (EObject eObject : eObjects) {
            result.addAll(checked(info, () -> info.checkNode(eObject)));
        }
        // The resource-level call runs after every object call, so its findings come last in the
        // list.
        result.addAll(checked(info, () -> info.checkNode(resources)));
        return result;
    }

    /** One call of a rule as ValidationRegistedInfoUtil makes it: an exception gives nothing. */
    private static List<ErrorReporter.ErrorReporterBuilder> checked(IRegisteredValidationInfo info,
        Supplier<List<ErrorReporter.ErrorReporterBuilder>> call) {
        // Only Exception is caught, so an Error such as a failed assertion inside a rule still
        // ends the test.
        try {
            return call.get();
        } catch (Exception ex) {
            LogUtil.error(info.getClass().getName() + " occurs errors!");
            return Collections.emptyList();
        }
    }
}
