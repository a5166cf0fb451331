package com.huawei.vrtf.validation.iam;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import autosar40.adaptiveplatform.applicationdesign.grantdesign.comgrant.ComFieldGrantDesign;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.ComEventGrant;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.ComFieldGrant;

import com.huawei.vrtf.generator.engine.RuleTestSupport;
import com.huawei.vrtf.validation.annotation.AnnotationParserUtil;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;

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
 * IAM rules on a machine whose IAM module instantiation references both grants of the model
 * (IamGrants.arxml, which breaks none of the rules below); each other file breaks one rule. The
 * model is loaded through ApEntity, as the generator loads it, and the rule classes are the
 * .class entries beside the anchor IamValidator, as AnnotationParserUtil finds them. The IAM rules
 * start disabled, so their findings are taken from checkNode, and from doValidate once enabled.
 */
class IamRulesTest extends RuleTestSupport {
    IamRulesTest() {
        super(IamValidator.class);
    }

    /**
     * Disabled rules still report through checkNode, so every object is fed to it directly, with
     * proxies resolved.
     */
    private static List<ErrorReporter.ErrorReporterBuilder> perObject(AbstractValidator rule, ResourceSet set) {
        List<ErrorReporter.ErrorReporterBuilder> result = new ArrayList<>();
        for (Resource resource : set.getResources()) {
            for (Iterator<EObject> it = EcoreUtil.getAllContents(resource, true); it.hasNext();) {
                result.addAll(rule.checkNode(it.next()));
            }
        }
        return result;
    }

    @Test
    void theRulesAreFoundBesideTheAnchor() throws Exception {
        Set<Class<?>> rules = rulesBesideAnchor();

        // Compared as a list, so this also fixes the iteration order of the returned set, not just
        // its members.
        assertEquals(List.of(Constr1695.class, RtfConstr0126.class, RtfConstr0127.class, RtfConstr0128.class,
            RtfConstr0129.class, RtfConstr5001.class, RtfConstr5002.class), new ArrayList<>(rules));
        for (Class<?> rule : rules) {
            assertTrue(AnnotationParserUtil.checkValidateAnnotation(rule), rule.getName());
        }
    }

    @Test
    void everyGrantIsReferencedByTheMachinesIamInstantiation() throws Exception {
        // This rule judges the whole resource list, not single objects.
        assertTrue(new Constr1695().checkNode(load("IamGrants.arxml").getResources()).isEmpty());

        List<ErrorReporter.ErrorReporterBuilder> found =
            new Constr1695().checkNode(load("UnreferencedEventGrant.arxml").getResources());
        assertEquals(1, found.size());
        assertEquals("VehicleSpeedChanged", ((ComEventGrant) found.get(0).geteObj()).getShortName());
    }

    @Test
    void fieldGrantHasTheRoleOfItsDesign() throws Exception {
        assertTrue(perObject(new RtfConstr5001(), load("IamGrants.arxml")).isEmpty());

        List<ErrorReporter.ErrorReporterBuilder> found =
            perObject(new RtfConstr5001(), load("FieldGrantRoleMismatch.arxml"));
        // One role mismatch yields two findings, one on the grant and one on its design, in the
        // order the walk meets them.
        assertEquals(2, found.size());
        assertEquals("VehicleSpeedGetter", ((ComFieldGrant) found.get(0).geteObj()).getShortName());
        assertEquals("VehicleSpeedGetterDesign", ((ComFieldGrantDesign) found.get(1).geteObj()).getShortName());
    }

    @Test
    void disabledRulesPassThroughTheAnnotationParser() throws Exception {
        ResourceSet broken = load("UnreferencedEventGrant.arxml");
        for (Class<?> rule : rulesBesideAnchor()) {
            // Every rule passes on a broken file and reports nothing, because each starts
            // disabled.
            assertTrue(AnnotationParserUtil.validate(rule, broken), rule.getName());
        }
        assertTrue(errors.isEmpty(), errors.toString());
    }

    @Test
    void anEnabledGrantRuleChecksTheModelOncePerRun() throws Exception {
        ResourceSet broken = load("UnreferencedEventGrant.arxml");
        Constr1695 rule = new Constr1695();
        rule.setIsEnable(true);

        assertFalse(rule.doValidate(broken.getResources()));
        assertEquals(1, errors.size(), errors.toString());
        assertTrue(errors.get(0).startsWith("Constr1695: Each grant must be referenced by the Iam Module "
            + "Instantiation attribute of Machine."), errors.get(0));
        // The path names the one grant the machine's IAM instantiation leaves out.
        assertTrue(errors.get(0).contains("/Grants/VehicleSpeedChanged"), errors.get(0));

        // IamValidator keeps its class guard: a second run passes without looking
        errors.clear();
        assertTrue(rule.doValidate(broken.getResources()));
        assertTrue(errors.isEmpty(), errors.toString());
    }
}
