package com.huawei.vrtf.validation.per;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyRedundancyCrc;

import com.huawei.vrtf.generator.engine.RuleTestSupport;
import com.huawei.vrtf.generator.engine.data.ApEntity;
import com.huawei.vrtf.validation.annotation.AnnotationParserUtil;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.jupiter.api.Test;

/**
 * PER rules run the way the generator runs them: the model is loaded through ApEntity, the rule
 * classes are the .class entries beside the anchor PerValidator, and each one goes through
 * AnnotationParserUtil.validate. ComfortCluster.arxml (a software cluster of two processes on one
 * machine, a key-value database with a CRC-32 handling) breaks none of the rules; each other file
 * breaks one.
 */
class PerRulesTest extends RuleTestSupport {
    PerRulesTest() {
        super(PerValidator.class);
    }

    @Test
    void theRulesAreFoundBesideTheAnchor() throws Exception {
        Set<Class<?>> rules = rulesBesideAnchor();

        // Adding or removing a rule class beside PerValidator changes this count.
        assertEquals(8, rules.size(), rules.toString());
        assertTrue(rules.contains(Constr1536.class));
        assertTrue(rules.contains(RtfConstr5501.class));
        assertTrue(rules.contains(RtfConstr6513.class));
        assertFalse(rules.contains(PerValidator.class));
    }

    @Test
    void versionsHaveFourNumbers() throws Exception {
        assertFalse(AnnotationParserUtil.validate(RtfConstr5501.class, load("ExecutableVersionThreeParts.arxml")));
        assertEquals(1, errors.size(), errors.toString());
        assertTrue(errors.get(0).startsWith("[rtf_constr_5501]: The input content must comply with the regular "
            + "expression"), errors.get(0));
        assertTrue(errors.get(0).contains("/Executables/MirrorComfortApp"), errors.get(0));

        // The errors list collects across calls, so it is emptied before the clean model runs.
        errors.clear();
        assertTrue(AnnotationParserUtil.validate(RtfConstr5501.class, load("ComfortCluster.arxml")));
        assertTrue(errors.isEmpty(), errors.toString());

        // a version left unset is skipped, the other executable is still checked
        assertFalse(AnnotationParserUtil.validate(RtfConstr5501.class, load("ExecutableWithoutVersion.arxml")));
        // The clean run left errors empty, so this single entry comes only from the executable
        // that has a version.
        assertEquals(1, errors.size(), errors.toString());
        assertTrue(errors.get(0).contains("/Executables/MirrorComfortApp"), errors.get(0));
    }

    @Test
    void theProcessesOfAClusterRunOnOneMachine() throws Exception {
        assertFalse(AnnotationParserUtil.validate(Constr1536.class, load("ClusterOnTwoMachines.arxml")));
        assertEquals(1, errors.size(), errors.toString());
        assertTrue(errors.get(0).startsWith("Constr1536: Within a SoftwareCluster scope, each Process referenced"),
            errors.get(0));
        assertTrue(errors.get(0).contains("/SoftwareClusters/ComfortCluster"), errors.get(0));

        // the rule looks at the whole model once per run: a second call passes without looking
        errors.clear();
        // The second call reuses the model ApEntity already holds, rather than loading a new one.
        ResourceCacheUtil.initCache();
        assertTrue(AnnotationParserUtil.validate(Constr1536.class, ApEntity.getInstance().getResourceSet()));
        assertTrue(errors.isEmpty(), errors.toString());

        // initCacheClass comes before the rule runs on a freshly loaded model, as in the next
        // test.
        ResourceCacheUtil.initCacheClass();
        assertTrue(AnnotationParserUtil.validate(Constr1536.class, load("ComfortCluster.arxml")));
        assertTrue(errors.isEmpty(), errors.toString());
    }

    @Test
    void aProcessBelongsToOneCluster() throws Exception {
        assertFalse(AnnotationParserUtil.validate(RtfConstr5500.class, load("ProcessInTwoClusters.arxml")));
        assertEquals(2, errors.size(), errors.toString());
        // One process in two clusters gives two messages, one for each cluster.
        assertTrue(errors.stream().allMatch(error -> error.startsWith("[rtf_constr_5500]: A process can belong to "
            + "only one softwarecluster.")), errors.toString());
        assertTrue(errors.stream().anyMatch(error -> error.contains("/SoftwareClusters/ComfortCluster")),
            errors.toString());
        assertTrue(errors.stream().anyMatch(error -> error.contains("/SoftwareClusters/SeatCluster")),
            errors.toString());

        errors.clear();
        ResourceCacheUtil.initCacheClass();
        assertTrue(AnnotationParserUtil.validate(RtfConstr5500.class, load("ComfortCluster.arxml")));
        assertTrue(errors.isEmpty(), errors.toString());
    }

    @Test
    void theCrcRuleStartsDisabledButFindsAWrongLength() throws Exception {
        // disabled: the generator's run passes it without looking
        assertTrue(AnnotationParserUtil.validate(RtfConstr4009.class, load("Crc32WithLength16.arxml")));
        assertTrue(errors.isEmpty(), errors.toString());

        RtfConstr4009 rule = new RtfConstr4009();
        List<ErrorReporter.ErrorReporterBuilder> found = new ArrayList<>();
        // ApEntity still holds the model loaded on the line above, so this walk covers the file
        // with the wrong CRC length.
        for (Resource resource : ApEntity.getInstance().getResourceSet().getResources()) {
            for (Iterator<EObject> it = EcoreUtil.getAllContents(resource, true); it.hasNext();) {
                found.addAll(rule.checkNode(it.next()));
            }
        }
        assertEquals(1, found.size());
        // The flagged CRC is the one whose length is 16.
        assertEquals(16L, ((PersistencyRedundancyCrc) found.get(0).geteObj()).getLength());

        rule.setIsEnable(true);
        // Once enabled, the same rule fails through isValid.
        assertFalse(AnnotationParserUtil.isValid(ApEntity.getInstance().getResourceSet(), rule));
        // The whole errors list must equal this one message, which carries no rule prefix and no
        // path.
        assertEquals(List.of("The Algorithm Family and Length of Persistency Redundancy CRC must match."), errors);

        errors.clear();
        assertTrue(AnnotationParserUtil.isValid(load("ComfortCluster.arxml"), rule));
        assertTrue(errors.isEmpty(), errors.toString());
    }

    @Test
    void everyRuleFoundRunsOnTheCleanModel() throws Exception {
        ResourceSet resourceSet = load("ComfortCluster.arxml");
        List<String> failed = new ArrayList<>();
        for (Class<?> rule : rulesBesideAnchor()) {
            // Failing rules are collected by name instead of stopping at the first, so one run
            // shows all of them.
            if (!AnnotationParserUtil.validate(rule, resourceSet)) {
                failed.add(rule.getSimpleName());
            }
        }
        assertTrue(failed.isEmpty(), failed + " " + errors);
    }
}
