package com.huawei.vrtf.validation.dm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.vrtf.generator.engine.data.ApEntity;
import com.huawei.vrtf.util.LogUtil;
import com.huawei.vrtf.util.callback.IGeneratorLogListener;
import com.huawei.vrtf.validation.annotation.AnnotationParserUtil;
import com.huawei.vrtf.validation.dm.diagnostic40.Constr1342;
import com.huawei.vrtf.validation.dm.machine.RtfConstr3050;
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
import org.junit.jupiter.api.Test;

/**
 * DM rules run the way the generator runs them: the model is loaded through ApEntity, the rule
 * classes are the .class entries beside the anchor DmValidator, and each one goes through
 * AnnotationParserUtil.validate. Gateway.arxml breaks none of the rules; GidInvalidityPatternOne.arxml
 * is the same machine whose DoIP instantiation has a GID invalidity pattern of 1.
 */
class DmRulesTest {
    private final List<String> errors = new ArrayList<>();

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
     * Outside OSGi there is no bundle to list, so the classes folder that holds the anchor is
     * listed instead, with the same steps: every .class entry, sorted by name, AbstractValidator
     * subclasses kept.
     */
    static Set<Class<?>> rulesBesideAnchor() throws Exception {
        Path root = Paths.get(DmValidator.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<String> names;
        try (Stream<Path> files = Files.walk(root)) {
            names = files.map(file -> root.relativize(file).toString())
                .filter(name -> name.endsWith(".class"))
                .map(name -> name.substring(0, name.length() - ".class".length()).replace(File.separatorChar, '.'))
                .sorted()
                .collect(Collectors.toList());
        }
        Set<Class<?>> rules = new LinkedHashSet<>();
        for (String name : names) {
            Class<?> clazz = Class.forName(name);
            if (AbstractValidator.class.isAssignableFrom(clazz)) {
                rules.add(clazz);
            }
        }
        return rules;
    }

    static ResourceSet load(String name) throws Exception {
        String path = new File(DmRulesTest.class.getResource("/arxml/" + name).toURI()).getPath();
        ApEntity.getInstance().setFiles(Collections.singletonList(path));
        return ApEntity.getInstance().getResourceSet();
    }

    @BeforeEach
    void listen() {
        // strong mode: findings are errors
        Validator.enableValidation(false);
        ResourceCacheUtil.initCache();
        ResourceCacheUtil.initCacheClass();
        LogUtil.getInstance().register(listener);
    }

    @AfterEach
    void restore() {
        LogUtil.getInstance().unregister(listener);
        Validator.enableValidation(true);
    }

    @Test
    void theRulesAreFoundBesideTheAnchor() throws Exception {
        Set<Class<?>> rules = rulesBesideAnchor();

        assertTrue(rules.contains(RtfConstr3050.class));
        assertTrue(rules.contains(Constr1342.class));
        assertFalse(rules.contains(DmValidator.class));
    }

    @Test
    void doIpGidInvalidityPatternIsZeroOr255() throws Exception {
        assertFalse(AnnotationParserUtil.validate(RtfConstr3050.class, load("GidInvalidityPatternOne.arxml")));
        assertEquals(1, errors.size(), errors.toString());
        assertTrue(errors.get(0).startsWith("[rtf_constr_3050]: The Gid Invalidity Pattern attribute of "
            + "DoIpInstantiation can only be set to 0 or 255."), errors.get(0));
        assertTrue(errors.get(0).contains("/Machines/Gateway/DoIp"), errors.get(0));

        errors.clear();
        assertTrue(AnnotationParserUtil.validate(RtfConstr3050.class, load("Gateway.arxml")));
        assertTrue(errors.isEmpty(), errors.toString());
    }

    @Test
    void everyRuleFoundRunsOnTheModel() throws Exception {
        ResourceSet resourceSet = load("Gateway.arxml");
        List<String> failed = new ArrayList<>();
        for (Class<?> rule : rulesBesideAnchor()) {
            if (!AnnotationParserUtil.validate(rule, resourceSet)) {
                failed.add(rule.getSimpleName());
            }
        }
        assertTrue(failed.isEmpty(), failed + " " + errors);
    }
}
