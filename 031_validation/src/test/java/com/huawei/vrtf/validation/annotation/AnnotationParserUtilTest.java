package com.huawei.vrtf.validation.annotation;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import autosar40.swcomponent.composition.SwComponentPrototype;

import com.huawei.vrtf.common.AutosarUtil;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ProxyValidator;
import com.huawei.vrtf.validation.validator.Validator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Runs on plain class folders, outside OSGi: no bundle holds the classes, so scanning for
 * validators finds none, while a named validator class still runs.
 */
class AnnotationParserUtilTest {
    /** Fails on a prototype whose type is an unresolved reference. */
    @Validate
    public static class PrototypeTypeCheck extends AbstractValidator {
        @Override
        public boolean doValidate(EObject eObj) {
            // Anything that is not a prototype passes, and so does a prototype whose type is
            // unset. Only a type that is still a proxy fails.
            return !(eObj instanceof SwComponentPrototype) || ((SwComponentPrototype) eObj).getType() == null
                || !((SwComponentPrototype) eObj).getType().eIsProxy();
        }
    }

    private static ResourceSet load() throws Exception {
        List<String> files = new ArrayList<>();
        for (String name : new String[] {"DrivingComposition.arxml", "Applications.arxml"}) {
            files.add(new File(AnnotationParserUtilTest.class.getResource("/arxml/" + name).toURI()).getPath());
        }
        return AutosarUtil.getResourceSet(files);
    }

    @AfterEach
    void restore() {
        // Validation mode is global state, and setting it back here keeps later tests in the
        // default mode.
        Validator.enableValidation(true);
    }

    @Test
    void validatorRunsUntilTheProxyCheckRemovedTheDanglingReference() throws Exception {
        // false selects strong mode, where findings are errors and make validate return false.
        Validator.enableValidation(false);
        ResourceSet resourceSet = load();

        assertFalse(AnnotationParserUtil.validate(PrototypeTypeCheck.class, resourceSet));
        // without @Develop it does not run in developer mode
        assertTrue(AnnotationParserUtil.validate(PrototypeTypeCheck.class, resourceSet, true));
        // ProxyValidator clears the dangling type reference, so the same rule then passes on the
        // same resource set.
        new ProxyValidator().validate(resourceSet);
        assertTrue(AnnotationParserUtil.validate(PrototypeTypeCheck.class, resourceSet));
    }

    @Test
    void outsideOsgiNoBundleIsScanned() throws Exception {
        Validator.enableValidation(false);

        // Outside OSGi the scan for project classes comes back empty, yet isValid still passes
        // because no rule is found to fail.
        assertTrue(AnnotationParserUtil.getProjectClass(PrototypeTypeCheck.class).isEmpty());
        assertTrue(AnnotationParserUtil.isValid(PrototypeTypeCheck.class, load()));
    }
}
