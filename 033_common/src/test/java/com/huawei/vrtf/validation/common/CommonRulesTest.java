package com.huawei.vrtf.validation.common;

import com.huawei.vrtf.validation.SuiteRun;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;

import com.huawei.vrtf.common.AutosarUtil;
import com.huawei.vrtf.validation.annotation.AnnotationParserUtil;
import com.huawei.vrtf.validation.common.util.NodeRegistedInfoUtil;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * The common rules run only in a validation suite (all start disabled, so AnnotationParserUtil
 * skips them). Without a validateCodeExtension registration no model element counts as
 * registered, so what they check is the admin data of the remote SOME/IP configurations
 * (SomeipRemoteUnicastConfig, SomeipRemoteMulticastConfig, BlkioGroup Sdgs named by a "ShortName"
 * Sd). RemoteConfigs.arxml breaks none of the rules; each other file breaks one.
 */
class CommonRulesTest {
    private static final String CLEAN = "RemoteConfigs.arxml";

    /**
     * Every finding is expected to be an Sdg, and its name is read from the "ShortName" Sd. Any
     * other object would fail the cast.
     */
    private static List<String> sdgNames(List<ErrorReporter.ErrorReporterBuilder> found) {
        return found.stream()
            .map(error -> AutosarUtil.getSdValue(String.class, (Sdg) error.geteObj(), "ShortName").orElse(""))
            .collect(Collectors.toList());
    }

    @Test
    void theRulesStartDisabled() throws Exception {
        for (Class<? extends AbstractValidator> rule : List.of(Common400001.class, Common400002.class,
            Common400004.class, Common400005.class, Common400006.class, Common400007.class,
            Common410003.class)) {
            // Each rule is disabled straight after construction, so the annotation run skips it
            // even on a file that breaks Common400001.
            assertFalse(rule.getConstructor().newInstance().getIsEnable(), rule.getSimpleName());
            // found beside an anchor, it would be skipped and pass
            assertTrue(AnnotationParserUtil.validate(rule, SuiteRun.load("LongRemoteConfigName.arxml")));
        }
    }

    @Test
    void remoteConfigShortNameHasAtMost128Characters() throws Exception {
        assertTrue(SuiteRun.validate(Common400001.class, CLEAN, false).isEmpty());

        List<ErrorReporter.ErrorReporterBuilder> found =
            SuiteRun.validate(Common400001.class, "LongRemoteConfigName.arxml", false);
        // the Sdg, and each of its three Sds reported as the Sdg
        assertEquals(4, found.size());
        assertTrue(sdgNames(found).stream().allMatch(name -> name.startsWith("RadarUnicastFrontLeft")));
        // The first finding is the Sdg itself, and its gid names the kind of remote config.
        assertEquals("SomeipRemoteUnicastConfig", ((Sdg) found.get(0).geteObj()).getGid());
    }

    @Test
    void remoteConfigShortNameStartsWithALetter() throws Exception {
        assertTrue(SuiteRun.validate(Common400002.class, CLEAN, false).isEmpty());

        List<ErrorReporter.ErrorReporterBuilder> found =
            SuiteRun.validate(Common400002.class, "RemoteConfigNameStartsWithDigit.arxml", false);
        // the Sdg, its contents and each of its three Sds are all reported as the Sdg
        assertEquals(5, found.size());
        assertTrue(sdgNames(found).stream().allMatch("1stRadarUnicast"::equals), sdgNames(found).toString());
    }

    @Test
    void remoteConfigShortNamesDifferWithinOneKind() throws Exception {
        assertTrue(SuiteRun.validate(Common410003.class, CLEAN, false).isEmpty());
        // The clean file passes both object by object and as a bound set.
        assertTrue(SuiteRun.validate(Common410003.class, CLEAN, true).isEmpty());

        // each object on its own, then the whole set bound together: both report the two Sdgs
        for (boolean isBind : new boolean[] {false, true}) {
            List<ErrorReporter.ErrorReporterBuilder> found =
                SuiteRun.validate(Common410003.class, "DuplicateRemoteConfigName.arxml", isBind);
            // Both holders of the duplicated name are reported, in document order, in either mode.
            assertEquals(List.of("LidarUnicast", "LidarUnicast"), sdgNames(found));
        }
    }

    @Test
    void withoutNodeInformationNoElementIsRegistered() throws Exception {
        String file = "UnregisteredElementName.arxml";
        assertTrue(SuiteRun.validate(Common400001.class, file, false).isEmpty());
        assertTrue(SuiteRun.validate(Common400002.class, file, false).isEmpty());
        assertTrue(SuiteRun.validate(Common410003.class, file, true).isEmpty());
        // the rules that only ask the node information find nothing, and fail on nothing
        assertTrue(SuiteRun.validate(Common400004.class, file, false).isEmpty());
        assertTrue(SuiteRun.validate(Common400005.class, file, false).isEmpty());
        assertTrue(SuiteRun.validate(Common400006.class, file, false).isEmpty());
        assertTrue(SuiteRun.validate(Common400007.class, file, false).isEmpty());
        // With no registration, no proxy reference label is found on the root object either.
        assertTrue(NodeRegistedInfoUtil.findProxyRefLabels(SuiteRun.load(file).getResources().get(0)
            .getContents().get(0)).isEmpty());
    }
}
