package com.huawei.vrtf.validation.cm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;

import com.huawei.vrtf.generator.engine.RuleTestSupport;
import com.huawei.vrtf.generator.engine.data.ApEntity;
import com.huawei.vrtf.validation.annotation.AnnotationParserUtil;
import com.huawei.vrtf.validation.cm.e2e.RtfConstr2005;
import com.huawei.vrtf.validation.cm.instance.RtfConstr0141;
import com.huawei.vrtf.validation.cm.instance.RtfConstr0142;
import com.huawei.vrtf.validation.cm.service.RtfConstr0110;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.junit.jupiter.api.Test;

/**
 * CM rules run the way the generator runs them: the model is loaded through ApEntity, the rule
 * classes are the .class entries beside the anchor CmValidator, and each one goes through
 * AnnotationParserUtil.validate. ServiceInstances.arxml breaks none of the rules below; each other
 * file breaks one.
 */
class CmRulesTest extends RuleTestSupport {
    CmRulesTest() {
        super(CmValidator.class);
    }

    @Test
    void theRulesAreFoundBesideTheAnchor() throws Exception {
        Set<Class<?>> rules = rulesBesideAnchor();

        assertTrue(rules.contains(RtfConstr0001.class));
        assertTrue(rules.contains(RtfConstr0085.class));
        assertTrue(rules.contains(RtfConstr2005.class));
        assertFalse(rules.contains(CmValidator.class));
    }

    @Test
    void requiredServiceInstanceIdIsANumberOrAny() throws Exception {
        assertFalse(AnnotationParserUtil.validate(RtfConstr0001.class, load("RequiredInstanceIdName.arxml")));
        assertEquals(1, errors.size(), errors.toString());
        assertTrue(errors.get(0).startsWith("[rtf_constr_0001]: ServiceInstance must be set with a valid "
            + "ServiceInstanceId."), errors.get(0));
        assertTrue(errors.get(0).contains("/ServiceInstances/RadarObjectsRequired"), errors.get(0));

        errors.clear();
        assertTrue(AnnotationParserUtil.validate(RtfConstr0001.class, load("ServiceInstances.arxml")));
        assertTrue(errors.isEmpty(), errors.toString());
    }

    @Test
    void e2eProfile04MaxDeltaCounterFitsSixteenBits() throws Exception {
        assertFalse(AnnotationParserUtil.validate(RtfConstr2005.class, load("E2EMaxDeltaCounterOverflow.arxml")));
        assertEquals(1, errors.size(), errors.toString());
        assertTrue(errors.get(0).startsWith("[rtf_constr_2005]: The MaxDeltaCounter in PROFILE_04"), errors.get(0));
        assertTrue(errors.get(0).contains("/E2E/E2EProfiles/Profile04"), errors.get(0));

        errors.clear();
        assertTrue(AnnotationParserUtil.validate(RtfConstr2005.class, load("ServiceInstances.arxml")));
        assertTrue(errors.isEmpty(), errors.toString());
    }

    @Test
    void ddsInstanceUnderTlsMappingUsesOnlyUdp() throws Exception {
        assertFalse(AnnotationParserUtil.validate(RtfConstr0085.class, load("DtlsWithShmPlugin.arxml")));
        assertEquals(1, errors.size(), errors.toString());
        assertTrue(errors.get(0).startsWith("[rtf_constr_0085]: The Transport Plugins attribute"), errors.get(0));
        assertTrue(errors.get(0).contains("/ServiceInstances/LaneInfoProvided"), errors.get(0));

        // the rule runs once per run: a second call passes without looking
        errors.clear();
        assertTrue(AnnotationParserUtil.validate(RtfConstr0085.class, ApEntity.getInstance().getResourceSet()));
        assertTrue(errors.isEmpty(), errors.toString());

        ResourceCacheUtil.initCacheClass();
        assertTrue(AnnotationParserUtil.validate(RtfConstr0085.class, load("ServiceInstances.arxml")));
        assertTrue(errors.isEmpty(), errors.toString());
    }

    @Test
    void elementInImplDatatypeIsAPathThroughTheRootType() throws Exception {
        // a vector of an alias type: the alias as target is a whole path, a VALUE type is not
        assertFalse(AnnotationParserUtil.validate(RtfConstr0083.class, load("ElementInImplDatatypePaths.arxml")));
        assertEquals(1, errors.size(), errors.toString());
        assertTrue(errors.get(0).startsWith("[rtf_constr_0083]: In SomeipDataPrototypeTransformationProps"),
            errors.get(0));
        assertTrue(errors.get(0).contains("@dataPrototypes.1"), errors.get(0));
    }

    @Test
    void multicastDdsEventIsBestEffortInTheSuite() throws Exception {
        List<String> reliability = new ArrayList<>();
        List<String> discovery = new ArrayList<>();
        for (Iterator<EObject> it = load("DdsEventReliability.arxml").getResources().get(0).getAllContents(); it.hasNext();) {
            EObject eObj = it.next();
            new RtfConstr0142().checkNode(eObj).forEach(error ->
                reliability.add(((Referrable) error.geteObj().eContainer()).getShortName()));
            new RtfConstr0141().checkNode(eObj).forEach(error ->
                discovery.add(((Referrable) error.geteObj().eContainer()).getShortName()));
        }
        // only the reliable event with a multicast address; neither conflicts with DDS discovery
        assertEquals(List.of("LaneInfoRequired"), reliability);
        assertTrue(discovery.isEmpty(), discovery.toString());
    }

    @Test
    void preSharedKeyLengthIsOptionalOnlyWhenEveryUseIsTrustRing() throws Exception {
        List<String> reported = new ArrayList<>();
        new RtfConstr0110().checkNode(load("PreSharedKeyLength.arxml").getResources()).forEach(error ->
            reported.add(((Referrable) error.geteObj()).getShortName()));
        // SharedKey is also used by a mapping whose props are not TRUST_RING, so its Length is mandatory
        assertEquals(List.of("SharedKey"), reported);
    }

    @Test
    void everyRuleFoundRunsOnTheModel() throws Exception {
        ResourceSet resourceSet = load("ServiceInstances.arxml");
        List<String> failed = new ArrayList<>();
        for (Class<?> rule : rulesBesideAnchor()) {
            if (!AnnotationParserUtil.validate(rule, resourceSet)) {
                failed.add(rule.getSimpleName());
            }
        }
        assertTrue(failed.isEmpty(), failed + " " + errors);
    }
}
