/*
 * Static helpers shared by the network-management validation rules. One builds an error report for
 * an Ethernet communication connector, two collect model elements that carry the attributes a rule
 * needs, and one compares two optional doubles against bounds on their ordering. None of them
 * keeps state. The collectors return new lists that the caller may modify. addConnectorError
 * appends to a list the caller passes in, so the caller owns that list and decides when a
 * connector has failed.
 */
package com.huawei.vrtf.validation.nm;

import autosar40.system.System;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetCommunicationConnector;
import autosar40.system.fibex.fibexcore.FibexElement;
import autosar40.system.networkmanagement.NmConfig;
import autosar40.system.networkmanagement.UdpNmCluster;

import com.huawei.vrtf.validation.util.ValidationUtil;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * NmValidator Helper
 *
 */
public class NmValidator {
    /**
     * Appends exactly one builder per call and does no checking of its own, so the caller must
     * already have found the mask or vector length invalid. The connector's short name is inserted
     * into both the message and the suggestion, and feature selects which attribute the report
     * marks as failed.
     */
    public static void addConnectorError(EthernetCommunicationConnector ethernetCommunicationConnector,
                                         EStructuralFeature feature,
                                         List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        String shortName = ValidationUtil.getReferrableShortName(ethernetCommunicationConnector);
        ErrorReporterBuilder errorReporterBuilder = ErrorReporter
                .builder()
                .reportEObj(ethernetCommunicationConnector)
                .reportMessages(String.format(Locale.ROOT,
                        "The value of the Pnc Filter Data Mask attribute of the %s does not consist of 0 or 1, or "
                                + "does not meet the condition that the value of the Pnc Vector Length attribute is"
                                + " greater than or equal to the value calculated by dividing the length of the "
                                + "Pnc Filter Data Mask attribute by 8.",
                        shortName))
                .reportSuggestion(String.format(Locale.ROOT,
                        "Set the value of the Pnc Filter Data Mask attribute of the %s to ensure that it can "
                                + "only be 0 or 1, and meets the condition that the value of the Pnc Vector Length "
                                + "attribute is greater than or equal to the value calculated by dividing the length "
                                + "of the Pnc Filter Data Mask attribute by 8.",
                        shortName))
                .reportFailedEStructuralFeatures(feature);
        errorReporterBuilders.add(errorReporterBuilder);
    }

    /**
     * Walks every fibex element of the system and keeps only the NmConfig ones. From each it keeps
     * the UdpNmClusters that have both user data length and offset set; clusters missing either
     * are skipped without a report. Results from several NmConfigs are concatenated in the
     * system's element order, so an empty list means no qualifying cluster rather than an error.
     */
    public static List<UdpNmCluster> getAllUdpNmClusters(System systemNeedToValidate) {
        List<UdpNmCluster> allUdpNmCluster = new ArrayList<>();
        // get all udpNmClusters with user data length and offset set from systemNeedToValidate
        systemNeedToValidate.getFibexElements().forEach(item -> {
            // A null element fails the instanceof test below and is skipped.
            FibexElement fibexElement = item.getFibexElement();
            if (fibexElement instanceof NmConfig) {
                NmConfig nmConfig = (NmConfig) fibexElement;
                List<UdpNmCluster> udpNmClusters =
                        nmConfig.getNmClusters().stream().filter(UdpNmCluster.class::isInstance)
                                .map(UdpNmCluster.class::cast)
                                .filter(ele -> ele.isSetNmUserDataLength() && ele.isSetNmUserDataOffset())
                                .collect(Collectors.toList());
                allUdpNmCluster.addAll(udpNmClusters);
            }
        });
        return allUdpNmCluster;
    }

    /**
     * A null set yields an empty list instead of an exception, and objects that are not System are
     * dropped. A System is kept only when both pnc vector offset and length are set. Result order
     * follows the set's iteration order, which a general Set does not fix.
     */
    public static List<System> getAllSystem(Set<EObject> allSystemObj) {
        // get all systems with pnc vector offset and length set from allSystemObj
        List<System> allSetSystems = new ArrayList<>();
        if (allSystemObj != null) {
            List<System> systems = allSystemObj.stream().filter(System.class::isInstance).map(System.class::cast)
                    .collect(Collectors.toList());
            systems.forEach(item -> {
                if (item.isSetPncVectorOffset() && item.isSetPncVectorLength()) {
                    allSetSystems.add(item);
                }
            });
        }
        return allSetSystems;
    }

    /**
     * compare the values between v1 and v2
     * if lessermax is given, Double.compare(v1, v2) must be <= lessermax
     * if greatermin is given, Double.compare(v1, v2) must be >= greatermin
     * if v1 or v2 is null, return false
     *
     * @param v1         v1
     * @param v2         v2
     * @param lessermax  the max value
     * @param greatermin the min value
     * @return boolean
     */
    public static boolean compareValue(Double v1, Double v2, Integer lessermax, Integer greatermin) {
        // A null operand returns false before any bound is tested, so a missing value never
        // passes.
        boolean ret = false;
        if (v1 == null || v2 == null) {
            return ret;
        }
        // With both bounds null, any two non-null values return true.
        ret = true;
        if (lessermax != null) {
            // Only the sign of Double.compare matters here. With lessermax 0, v1 <= v2 is
            // required: 2.0 against 3.0 gives a negative result and passes. With lessermax -1, v1
            // < v2 is required, because every negative int is <= -1.
            ret = Double.compare(v1, v2) <= lessermax.intValue();
        }
        // The lower bound is tested only if the upper one passed. With greatermin 1, v1 > v2 is
        // required; with both bounds 0, the values must be equal per Double.compare, which treats
        // NaN as equal to itself and -0.0 as less than 0.0.
        if (ret && greatermin != null) {
            ret = Double.compare(v1, v2) >= greatermin.intValue();
        }
        return ret;
    }
}
