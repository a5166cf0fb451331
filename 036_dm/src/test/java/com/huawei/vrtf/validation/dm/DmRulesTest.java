package com.huawei.vrtf.validation.dm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.vrtf.generator.engine.RuleTestSupport;
import com.huawei.vrtf.validation.annotation.AnnotationParserUtil;
import com.huawei.vrtf.validation.dm.diagnostic40.Constr1324;
import com.huawei.vrtf.validation.dm.diagnostic40.Constr1342;
import com.huawei.vrtf.validation.dm.diagnostic40.Constr1745;
import com.huawei.vrtf.validation.dm.diagnostic160.RtfConstr3049;
import com.huawei.vrtf.validation.dm.diagnostic80.Constr1697;
import com.huawei.vrtf.validation.dm.machine.RtfConstr3050;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.resource.ResourceSet;
import org.junit.jupiter.api.Test;

/**
 * DM rules run the way the generator runs them: the model is loaded through ApEntity, the rule
 * classes are the .class entries beside the anchor DmValidator, and each one goes through
 * AnnotationParserUtil.validate. Gateway.arxml breaks none of the rules; GidInvalidityPatternOne.arxml
 * is the same machine whose DoIP instantiation has a GID invalidity pattern of 1.
 * TwoVinIdentifiers.arxml is a contribution set with two VIN identifiers, one identifier without
 * representsVin, and a read service whose identifier the set does not list.
 * SharedStatusElement.arxml is a set whose identifier Status has the data elements Voltage and
 * Current, mapped once through Status and once through Voltage, beside a data element interface
 * whose read argument has direction IN.
 */
class DmRulesTest extends RuleTestSupport {
    DmRulesTest() {
        super(DmValidator.class);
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
    void enabledContributionSetRulesEachReportTheSetInOneRun() throws Exception {
        ResourceSet resourceSet = load("TwoVinIdentifiers.arxml");
        Constr1324 vin = new Constr1324();
        vin.setIsEnable(true);
        Constr1745 references = new Constr1745();
        references.setIsEnable(true);

        assertFalse(AnnotationParserUtil.isValid(resourceSet, vin));
        assertFalse(AnnotationParserUtil.isValid(resourceSet, references));
        assertEquals(2, errors.size(), errors.toString());
        assertTrue(errors.get(0).startsWith("Constr1324: Only one DiagnosticDataIdentifier"), errors.get(0));
        assertTrue(errors.get(1).startsWith("Constr1745: If a DiagnosticCommonElement1"), errors.get(1));
        assertTrue(errors.get(1).contains("/Diagnostics/GatewayDiagnostics"), errors.get(1));
    }

    @Test
    void mappingOfAnIdentifiersFirstDataElementConflictsWithTheIdentifiersMapping() throws Exception {
        RtfConstr3049 mappings = new RtfConstr3049();
        mappings.setIsEnable(true);

        assertFalse(AnnotationParserUtil.isValid(load("SharedStatusElement.arxml"), mappings));
        assertTrue(errors.stream().anyMatch(error -> error.contains("/Diagnostics/VoltageMapping")), errors.toString());
    }

    @Test
    void dataElementInterfaceReadArgumentMustBeOut() throws Exception {
        Constr1697 arguments = new Constr1697();
        arguments.setIsEnable(true);

        assertFalse(AnnotationParserUtil.isValid(load("SharedStatusElement.arxml"), arguments));
        assertTrue(errors.stream().anyMatch(error -> error.contains("/Interfaces/VoltageInterface/Read/voltage")),
            errors.toString());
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
