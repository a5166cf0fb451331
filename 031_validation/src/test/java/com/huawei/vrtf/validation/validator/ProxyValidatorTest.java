package com.huawei.vrtf.validation.validator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import autosar40.swcomponent.composition.SwComponentPrototype;

import com.huawei.vrtf.common.AutosarUtil;
import com.huawei.vrtf.util.LogUtil;
import com.huawei.vrtf.util.callback.IGeneratorLogListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * DrivingComposition.arxml holds two prototypes typed by applications of Applications.arxml; the
 * second one names an application that no file defines.
 */
class ProxyValidatorTest {
    private static final String DRIVING = "/Compositions/Driving";

    /**
     * Only error messages are collected, so the counts below ignore info and warnings.
     */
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

    static ResourceSet load() throws Exception {
        List<String> files = new ArrayList<>();
        for (String name : new String[] {"DrivingComposition.arxml", "Applications.arxml"}) {
            files.add(new File(ProxyValidatorTest.class.getResource("/arxml/" + name).toURI()).getPath());
        }
        return AutosarUtil.getResourceSet(files);
    }

    @BeforeEach
    void listen() {
        // strong mode: findings are errors and make the check fail
        Validator.enableValidation(false);
        // The listener is registered per test and removed in restore, so messages from other tests
        // never reach this list.
        LogUtil.getInstance().register(listener);
    }

    @AfterEach
    void restore() {
        LogUtil.getInstance().unregister(listener);
        Validator.enableValidation(true);
    }

    @Test
    void danglingReferenceIsReportedAndRemoved() throws Exception {
        ResourceSet resourceSet = load();
        // Resources keep the order of the file list: index 0 is DrivingComposition.arxml and index
        // 1 is Applications.arxml.
        Resource driving = resourceSet.getResources().get(0);
        SwComponentPrototype radar = (SwComponentPrototype) driving.getEObject(DRIVING + "/RadarFusionPrototype");
        SwComponentPrototype lane = (SwComponentPrototype) driving.getEObject(DRIVING + "/LaneKeepingPrototype");
        // Before validation the unknown application is an unresolved proxy, not null.
        assertTrue(lane.getType().eIsProxy());

        new ProxyValidator().validate(resourceSet);

        // isValid is static and reports the outcome of the most recent validate call.
        assertFalse(ProxyValidator.isValid());
        assertEquals(1, errors.size());
        assertTrue(errors.get(0).startsWith("[rtf_constr_proxy]: Unresolved proxy in "), errors.get(0));
        assertTrue(errors.get(0).contains("DrivingComposition.arxml"), errors.get(0));
        assertTrue(errors.get(0).contains(DRIVING + "/LaneKeepingPrototype"), errors.get(0));
        // The dangling reference is now null, the resolvable one points into Applications.arxml,
        // and no proxy is left in the set.
        assertNull(lane.getType());
        assertSame(resourceSet.getResources().get(1), radar.getType().eResource());
        assertTrue(EcoreUtil.ProxyCrossReferencer.find(resourceSet).isEmpty());
    }

    @Test
    void resolvedModelPasses() throws Exception {
        ResourceSet resourceSet = load();
        new ProxyValidator().validate(resourceSet);
        // The first run removes the dangling reference and logs its error; clearing the list
        // leaves only what the second run reports.
        errors.clear();

        new ProxyValidator().validate(resourceSet);

        assertTrue(ProxyValidator.isValid());
        assertTrue(errors.isEmpty());
    }
}
