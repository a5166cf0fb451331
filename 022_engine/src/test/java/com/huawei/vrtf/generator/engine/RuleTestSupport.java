package com.huawei.vrtf.generator.engine;

import com.huawei.vrtf.generator.engine.data.ApEntity;
import com.huawei.vrtf.util.LogUtil;
import com.huawei.vrtf.util.callback.IGeneratorLogListener;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;
import com.huawei.vrtf.validation.validator.Validator;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.emf.ecore.resource.ResourceSet;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Base of the rule parts' tests that run their rules the way the generator runs them: the model is
 * loaded through ApEntity, the rule classes are the .class entries beside the part's validator
 * anchor, and each test runs in strong mode with the logged errors collected in {@link #errors}.
 * Shipped in 022's test-jar.
 */
public abstract class RuleTestSupport {
    /** The error messages logged since the test began (or since a test cleared it). */
    protected final List<String> errors = new ArrayList<>();

    private final Class<?> anchor;

    private final IGeneratorLogListener listener = new IGeneratorLogListener() {
        @Override
        public <T> void info(T msg) {
        }

        @Override
        public <T> void warn(T msg) {
        }

        @Override
        public <T> void error(T msg) {
            errors.add(String.valueOf(msg));
        }
    };

    /**
     * @param anchor the part's validator anchor: its rules are the classes beside it
     */
    protected RuleTestSupport(Class<?> anchor) {
        this.anchor = anchor;
    }

    /**
     * Outside OSGi there is no bundle to list, so the classes folder that holds the anchor is
     * listed instead, with the same steps: every .class entry, sorted by name, AbstractValidator
     * subclasses kept.
     */
    protected Set<Class<?>> rulesBesideAnchor() throws Exception {
        // The code-source root is the whole classes folder, not the anchor's package. A directory
        // is expected there.
        Path root = Paths.get(anchor.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<String> names;
        try (Stream<Path> files = Files.walk(root)) {
            // A relative path becomes a binary class name, e.g. com/x/Rule.class becomes
            // com.x.Rule; nested classes keep their "$".
            names = files.map(file -> root.relativize(file).toString())
                .filter(name -> name.endsWith(".class"))
                .map(name -> name.substring(0, name.length() - ".class".length()).replace(File.separatorChar, '.'))
                .sorted()
                .collect(Collectors.toList());
        }
        Set<Class<?>> rules = new LinkedHashSet<>();
        for (String name : names) {
            // Every class under the root is loaded and initialized, not only rules;
            // AbstractValidator subtypes are then kept.
            Class<?> clazz = Class.forName(name);
            if (AbstractValidator.class.isAssignableFrom(clazz)) {
                rules.add(clazz);
            }
        }
        return rules;
    }

    /**
     * Loads /arxml/name, found through the test class (so from the part's own test resources), as
     * the only file of ApEntity.
     */
    protected ResourceSet load(String name) throws Exception {
        // getClass() is the concrete test class, so the resource is looked up from the subclass's
        // side.
        String path = new File(getClass().getResource("/arxml/" + name).toURI()).getPath();
        // The model comes from the shared ApEntity instance, given this single file.
        ApEntity.getInstance().setFiles(Collections.singletonList(path));
        return ApEntity.getInstance().getResourceSet();
    }

    @BeforeEach
    protected void listen() {
        // strong mode: findings are errors
        Validator.enableValidation(false);
        // Both caches are reinitialized before each test, after the mode is set and before logging
        // starts.
        ResourceCacheUtil.initCache();
        ResourceCacheUtil.initCacheClass();
        LogUtil.getInstance().register(listener);
    }

    @AfterEach
    protected void restore() {
        LogUtil.getInstance().unregister(listener);
        // Back to weak mode, so the strong mode set before each test does not reach other tests.
        Validator.enableValidation(true);
    }
}
