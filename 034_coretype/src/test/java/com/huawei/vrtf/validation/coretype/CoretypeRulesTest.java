package com.huawei.vrtf.validation.coretype;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.vrtf.generator.engine.RuleTestSupport;
import com.huawei.vrtf.validation.annotation.AnnotationParserUtil;
import com.huawei.vrtf.validation.coretype.rtf.RtfConstr0023;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.resource.ResourceSet;
import org.junit.jupiter.api.Test;

/**
 * CORETYPE rules run the way the generator runs them: the model is loaded through ApEntity, the
 * rule classes are the .class entries beside the anchor CoretypeValidator, and each one goes
 * through AnnotationParserUtil.validate. DataTypes.arxml breaks none of the rules; each other file
 * breaks one.
 */
class CoretypeRulesTest extends RuleTestSupport {
    CoretypeRulesTest() {
        super(CoretypeValidator.class);
    }

    @Test
    void theRulesAreFoundBesideTheAnchor() throws Exception {
        Set<Class<?>> rules = rulesBesideAnchor();

        assertTrue(rules.contains(Datatype405016.class));
        assertTrue(rules.contains(Datatype405017.class));
        assertTrue(rules.contains(RtfConstr0023.class));
        assertFalse(rules.contains(CoretypeValidator.class));
    }

    @Test
    void associativeMapNeedsAValueType() throws Exception {
        ResourceSet resourceSet = load("MapWithoutValue.arxml");
        // Datatype405015 passes on the same file, so the failure below comes from the missing
        // value type alone.
        assertTrue(AnnotationParserUtil.validate(Datatype405015.class, resourceSet));
        assertFalse(AnnotationParserUtil.validate(Datatype405016.class, resourceSet));
        // reported for the map and again for its one template argument
        assertEquals(2, errors.size(), errors.toString());
        assertTrue(errors.get(0).startsWith("Datatype405016: For the Std Cpp Impl Data Type element whose "
            + "Category attribute value is ASSOCIATIVE_MAP, the Value attribute shall be set."), errors.get(0));
        assertTrue(errors.get(0).contains("/DataTypes/ObjectDistanceMap"), errors.get(0));

        errors.clear();
        assertTrue(AnnotationParserUtil.validate(Datatype405016.class, load("DataTypes.arxml")));
        assertTrue(errors.isEmpty(), errors.toString());
    }

    @Test
    void valueTypeIsNamedAfterAPrimitiveInDeveloperMode() throws Exception {
        ResourceSet resourceSet = load("ValueTypeName.arxml");
        // true runs only developer-mode rules, and RtfConstr0023 is one of them.
        assertFalse(AnnotationParserUtil.validate(RtfConstr0023.class, resourceSet, true));
        assertEquals(1, errors.size(), errors.toString());
        assertTrue(errors.get(0).startsWith("[rtf_constr_0023]: When the Category field of the Std Cpp Impl Data "
            + "Type element is set to VALUE"), errors.get(0));
        assertTrue(errors.get(0).contains("/DataTypes/Speed"), errors.get(0));
        // a non-developer rule is left out in developer mode
        assertTrue(AnnotationParserUtil.validate(Datatype405016.class, resourceSet, true));

        errors.clear();
        assertTrue(AnnotationParserUtil.validate(RtfConstr0023.class, load("DataTypes.arxml"), true));
        assertTrue(errors.isEmpty(), errors.toString());
    }

    @Test
    void namespaceIsNoCppKeywordOnceTheRuleIsEnabled() throws Exception {
        ResourceSet resourceSet = load("NamespaceKeyword.arxml");
        // disabled by default: found, but skipped
        assertTrue(AnnotationParserUtil.validate(Datatype405017.class, resourceSet));
        assertTrue(errors.isEmpty(), errors.toString());

        Datatype405017 rule = new Datatype405017();
        // validate(Class) builds a fresh instance with the default disabled flag. isValid takes
        // this configured instance, so the rule really runs.
        rule.setIsEnable(true);
        assertFalse(AnnotationParserUtil.isValid(resourceSet, rule));
        assertEquals(1, errors.size(), errors.toString());
        assertTrue(errors.get(0).startsWith("Datatype405017: For the Namespace attribute of the Std Cpp Impl Data "
            + "Type element"), errors.get(0));
        assertTrue(errors.get(0).contains("/DataTypes/ObjectIdArray"), errors.get(0));

        errors.clear();
        assertTrue(AnnotationParserUtil.isValid(load("DataTypes.arxml"), rule));
        assertTrue(errors.isEmpty(), errors.toString());
    }

    @Test
    void everyRuleFoundRunsOnTheModel() throws Exception {
        ResourceSet resourceSet = load("DataTypes.arxml");
        List<String> failed = new ArrayList<>();
        for (Class<?> rule : rulesBesideAnchor()) {
            // Each rule must pass the clean file in both normal and developer mode.
            if (!AnnotationParserUtil.validate(rule, resourceSet)
                || !AnnotationParserUtil.validate(rule, resourceSet, true)) {
                failed.add(rule.getSimpleName());
            }
        }
        assertTrue(failed.isEmpty(), failed + " " + errors);
    }
}
