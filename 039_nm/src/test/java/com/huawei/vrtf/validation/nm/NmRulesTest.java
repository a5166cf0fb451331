package com.huawei.vrtf.validation.nm;

import com.huawei.vrtf.validation.SuiteRun;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;
import autosar40.system.networkmanagement.NetworkmanagementPackage;
import autosar40.system.networkmanagement.UdpNmClusterCoupling;

import com.huawei.vrtf.validation.nm.common.CouplingEntry;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * The NM rules start disabled and most accept every object in doValidate: they report only in a
 * validation suite. AdcNetworkManagement.arxml (two UDP NM clusters on one multicast address, each
 * coupled to a provided service instance) breaks none of the NM rules; each other file breaks one.
 */
class NmRulesTest {
    private static final String CLEAN = "AdcNetworkManagement.arxml";

    /**
     * Each name is loaded by reflection in rule(); a misspelt name throws ClassNotFoundException,
     * and a rule missing from this list goes untested.
     */
    private static final List<String> RULES = List.of("RtfConstr6001", "RtfConstr6002", "RtfConstr6003",
        "RtfConstr6004", "RtfConstr6006", "RtfConstr6008", "RtfConstr6009", "RtfConstr6010", "RtfConstr6011",
        "RtfConstr6012First", "RtfConstr6012Second", "RtfConstr6013First", "RtfConstr6013Second",
        "RtfConstr6014", "RtfConstr6015", "RtfConstr6016", "RtfConstr6017", "RtfConstr6018", "RtfConstr6019",
        "RtfConstr6020", "RtfConstr6021");

    private static List<String> names(List<ErrorReporter.ErrorReporterBuilder> found) {
        // Couplings are named by their CouplingEntry identifier. Every other flagged object must
        // be Referrable or the cast throws. Sorting keeps the assertions independent of report
        // order.
        return found.stream().map(error -> error.geteObj() instanceof UdpNmClusterCoupling
            ? "coupling " + new CouplingEntry((UdpNmClusterCoupling) error.geteObj()).getIdentifier()
            : ((Referrable) error.geteObj()).getShortName()).sorted().collect(Collectors.toList());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends AbstractValidator> rule(String name) throws Exception {
        // The cast is unchecked, so a listed class that is no AbstractValidator fails only when
        // its instance is used.
        return (Class<? extends AbstractValidator>) Class.forName("com.huawei.vrtf.validation.nm." + name);
    }

    @Test
    void theRulesStartDisabledAndTheCleanModelBreaksNone() throws Exception {
        for (String name : RULES) {
            assertFalse(rule(name).getConstructor().newInstance().getIsEnable(), name);
            assertTrue(SuiteRun.validate(rule(name), CLEAN, false).isEmpty(), name);
        }
    }

    @Test
    void nmConfigHoldsOneToSixteenUdpClusters() throws Exception {
        List<ErrorReporter.ErrorReporterBuilder> found =
            SuiteRun.validate(RtfConstr6001.class, "NmConfigWithoutClusters.arxml", false);
        assertEquals(List.of("AdcNmConfig"), names(found));
        // Only the first failed feature is checked, so a finding may name more.
        assertSame(NetworkmanagementPackage.Literals.NM_CONFIG__NM_CLUSTERS,
            found.get(0).getFailedEStructuralFeatures().getFirst());
    }

    @Test
    void nodeIdsDifferWithinACluster() throws Exception {
        assertEquals(List.of("AdcNode", "RadarNode"),
            names(SuiteRun.validate(RtfConstr6009.class, "DuplicateNmNodeId.arxml", false)));
    }

    @Test
    void everyNodeHasAnIdWhenNodeIdsAreEnabled() throws Exception {
        List<ErrorReporter.ErrorReporterBuilder> found =
            SuiteRun.validate(RtfConstr6015.class, "NmNodeWithoutId.arxml", false);
        assertEquals(List.of("RadarNode"), names(found));
        assertSame(NetworkmanagementPackage.Literals.NM_NODE__NM_NODE_ID,
            found.get(0).getFailedEStructuralFeatures().getFirst());
    }

    @Test
    void clustersDoNotShareMulticastAddressAndPort() throws Exception {
        // Both clusters sharing the endpoint are reported, not just the second one.
        assertEquals(List.of("ChassisCluster", "PerceptionCluster"),
            names(SuiteRun.validate(RtfConstr6016.class, "SharedMulticastEndpoint.arxml", false)));
    }

    @Test
    void couplingIdentifierIsTheIdOfAProvidedInstance() throws Exception {
        // 19 is neither the SOME/IP instance (17) nor the DDS instance (18)
        assertEquals(List.of("coupling 19"),
            names(SuiteRun.validate(RtfConstr6017.class, "CouplingIdentifierOfNoInstance.arxml", false)));
    }

    @Test
    void couplingIdentifiersDifferWithinAnNmConfig() throws Exception {
        // A duplicate identifier is reported once for each coupling that carries it.
        assertEquals(List.of("coupling 17", "coupling 17"),
            names(SuiteRun.validate(RtfConstr6018.class, "DuplicateCouplingIdentifier.arxml", false)));
    }

    @Test
    void networkTimeoutIsLongerThanTheMessageCycle() throws Exception {
        List<ErrorReporter.ErrorReporterBuilder> found =
            SuiteRun.validate(RtfConstr6020.class, "NetworkTimeoutWithinMsgCycle.arxml", false);
        assertEquals(List.of("PerceptionCluster"), names(found));
        // Unlike the checks above, the whole failed-feature list must be exactly the network
        // timeout.
        assertEquals(List.of(NetworkmanagementPackage.Literals.UDP_NM_CLUSTER__NM_NETWORK_TIMEOUT),
            found.get(0).getFailedEStructuralFeatures());
    }
}
