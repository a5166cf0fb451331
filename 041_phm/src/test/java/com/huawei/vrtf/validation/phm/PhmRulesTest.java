package com.huawei.vrtf.validation.phm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.HealthChannelSupervision;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PhmLogicalExpression;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.SupervisionCheckpoint;

import com.huawei.vrtf.common.AutosarUtil;
import com.huawei.vrtf.validation.annotation.AnnotationParserUtil;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.jupiter.api.Test;

/**
 * Runs PHM rules on a health management contribution (RadarFusionPhm.arxml) that breaks none of
 * them; each other file breaks one rule. The rules run the way AnnotationParserUtil runs a named
 * validator outside OSGi, and their reports come from checkNode.
 */
class PhmRulesTest {
    private static final String VALID = "RadarFusionPhm.arxml";

    /**
     * The file is looked up under /arxml/ on the test classpath. A missing name fails with a
     * NullPointerException at toURI, and a resource packed inside a jar cannot become a File.
     */
    private static ResourceSet load(String name) throws Exception {
        List<String> files = new ArrayList<>();
        files.add(new File(PhmRulesTest.class.getResource("/arxml/" + name).toURI()).getPath());
        return AutosarUtil.getResourceSet(files);
    }

    /**
     * Runs the rule's per-object checkNode on every object of every resource, roots included,
     * resolving proxies on the way. All reports are gathered in walk order.
     */
    private static List<ErrorReporter.ErrorReporterBuilder> reports(RtfConstr1104 rule, String name)
        throws Exception {
        List<ErrorReporter.ErrorReporterBuilder> result = new ArrayList<>();
        for (Resource resource : load(name).getResources()) {
            for (Iterator<EObject> it = EcoreUtil.getAllContents(resource, true); it.hasNext();) {
                result.addAll(rule.checkNode(it.next()));
            }
        }
        return result;
    }

    @Test
    void orExpressionNeedsTwoArguments() throws Exception {
        assertTrue(AnnotationParserUtil.validate(RtfConstr1104.class, load(VALID)));
        assertFalse(AnnotationParserUtil.validate(RtfConstr1104.class, load("OrExpressionWithOneArgument.arxml")));

        // validate only gives a verdict, while checkNode shows which element broke the rule and
        // with what message, so the test asserts both.
        assertTrue(reports(new RtfConstr1104(), VALID).isEmpty());
        List<ErrorReporter.ErrorReporterBuilder> found =
            reports(new RtfConstr1104(), "OrExpressionWithOneArgument.arxml");
        assertEquals(1, found.size());
        assertEquals("RadarFailedOrExpired", ((PhmLogicalExpression) found.get(0).geteObj()).getShortName());
        assertEquals("When Logical Operator of Logical Expression is set to OR, the sum of Health Channel Argument "
            + "and Logical Expression Argument must be Two or more.", found.get(0).getMessage());
    }

    @Test
    void localSupervisionChannelCannotWatchForStopped() throws Exception {
        assertTrue(AnnotationParserUtil.validate(RtfConstr1103.class, load(VALID)));
        ResourceSet broken = load("LocalSupervisionChannelIsStopped.arxml");
        assertFalse(AnnotationParserUtil.validate(RtfConstr1103.class, broken));

        // Unlike RtfConstr1104, this rule and RtfConstr1101 take the whole resource list in one
        // checkNode call.
        assertTrue(new RtfConstr1103().checkNode(load(VALID).getResources()).isEmpty());
        List<ErrorReporter.ErrorReporterBuilder> found = new RtfConstr1103().checkNode(broken.getResources());
        assertEquals(1, found.size());
        assertEquals("RadarAliveExpired", ((HealthChannelSupervision) found.get(0).geteObj()).getShortName());
    }

    @Test
    void repeatedCheckpointsAreFoundBesideACheckpointWithoutId() throws Exception {
        ResourceSet resourceSet = load("RepeatedCheckpoint.arxml");
        assertFalse(AnnotationParserUtil.validate(RtfConstr1101.class, resourceSet));

        List<ErrorReporter.ErrorReporterBuilder> found = new RtfConstr1101().checkNode(resourceSet.getResources());
        // Compared as a set because the test does not fix the report order. The size check below
        // then catches a checkpoint reported twice, which the set would hide.
        assertEquals(Set.of("RadarAliveScp", "RadarAliveAgainScp"), found.stream()
            .map(error -> ((SupervisionCheckpoint) error.geteObj()).getShortName()).collect(Collectors.toSet()));
        assertEquals(2, found.size());
    }
}
