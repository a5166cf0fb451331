/*
 * Checks that each UDP NM cluster's user data byte range does not overlap its System's PNC vector
 * range. checkNode takes the System objects from the resource cache and lets NmValidator select
 * the Systems and, for each one, its UdpNmClusters. validateSystem then compares every cluster's
 * range with the System's range. Each overlap adds two error builders with the same message to the
 * shared list, one on the cluster and one on the System.
 */
package com.huawei.vrtf.validation.nm;

import autosar40.system.SystemPackage;
import autosar40.system.networkmanagement.NetworkmanagementPackage;
import autosar40.system.networkmanagement.UdpNmCluster;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.util.ValidationUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * 校验UdpNmCluster的用户数据区间与System的PNC Vector区间不重叠。
 */
@Validate
public class RtfConstr6013First extends AbstractValidatorDisabled implements SystemPackage.Literals,
        NetworkmanagementPackage.Literals{
    @Override
    public boolean doValidate(EObject eObj) {
        return true;
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        Map<EClass, Set<EObject>> RESULT_MAP = ResourceCacheUtil.getSingleResourceCache(resources);
        Set<EObject> systemObjects = RESULT_MAP.get(SYSTEM);

        List<autosar40.system.System> allSetSystems = NmValidator.getAllSystem(systemObjects);

        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        allSetSystems.forEach(item -> {
            List<UdpNmCluster> allUdpNmCluster = NmValidator.getAllUdpNmClusters(item);
            // Systems without any UdpNmCluster are skipped, so validateSystem is only called with
            // a non-empty list.
            if (!allUdpNmCluster.isEmpty()) {
                validateSystem(item, allUdpNmCluster, errorReporterBuilders);
            }
        });
        return errorReporterBuilders;
    }

    /**
     * check system
     *
     * @param system                 system
     * @param allUdpNmCluster        all UdpNmCluster
     * @param errorReporterBuilders  error reporter
     */
    private static void validateSystem(autosar40.system.System system, List<UdpNmCluster> allUdpNmCluster,
                                       List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        // The feature lists are built once per call and passed to every error builder created in
        // it.
        LinkedList<EStructuralFeature> udpNmClusterFeatureList = new LinkedList<>();
        udpNmClusterFeatureList.add(UDP_NM_CLUSTER__NM_USER_DATA_LENGTH);
        udpNmClusterFeatureList.add(UDP_NM_CLUSTER__NM_USER_DATA_OFFSET);

        LinkedList<EStructuralFeature> systemFeatureList = new LinkedList<>();
        systemFeatureList.add(SYSTEM__PNC_VECTOR_LENGTH);
        systemFeatureList.add(SYSTEM__PNC_VECTOR_OFFSET);

        // Read once, because the same System range is compared with every cluster.
        long pncVectorLength = system.getPncVectorLength();
        long pncVectorOffset = system.getPncVectorOffset();
        allUdpNmCluster.forEach(action -> {
            // The int length is widened to long in the sums below, so the end positions are
            // computed in long arithmetic.
            int nmUserDataLength = action.getNmUserDataLength();
            long nmUserDataOffset = action.getNmUserDataOffset();
            // Each range covers offset through offset + length - 1 inclusive. A cluster passes
            // only if its range ends before the PNC vector starts, or the PNC vector ends before
            // the range starts. Example: user data offset 2 and length 3 cover 2..4, and PNC
            // offset 5 with length 2 covers 5..6; since 4 < 5 there is no error. With PNC offset 4
            // the ranges share byte 4, and both errors are reported.
            if (nmUserDataLength + nmUserDataOffset - 1 < pncVectorOffset ||
                    pncVectorLength + pncVectorOffset - 1 < nmUserDataOffset) {
                return;
            }
            // Short names are looked up only once an overlap is found, and they fill both
            // messages.
            String systemShortName = ValidationUtil.getReferrableShortName(system);
            String udpNmClusterShortName = ValidationUtil.getReferrableShortName(action);

            // The cluster-side error marks the user data length and the user data offset as
            // failed.
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder1 =
                    ErrorReporter.builder().reportEObj(action)
                            .reportMessages(String.format(Locale.ROOT,"The value of the Nm User Data Length or Nm User Data Offset attribute of the %s " +
                                    "or the value of the Pnc Vector Length or Pnc Vector Offset attribute of the %s does not meet the following condition: " +
                                    "Nm User Data Length + Nm User Data Offset <= Pnc Vector Offset or Pnc Vector Length + Pnc Vector Offset " +
                                    "<= Nm User Data Offset.", udpNmClusterShortName, systemShortName))
                            .reportSuggestion(String.format(Locale.ROOT,"Configure the value of the Nm User Data Length or Nm User Data Offset attribute of the %s " +
                                    "or configure the value of the Pnc Vector Length or Pnc Vector Offset attribute of the %s to ensure that the values meet " +
                                    "the following condition: Nm User Data Length + Nm User Data Offset <= Pnc Vector Offset or Pnc Vector Length + " +
                                            "Pnc Vector Offset <= Nm User Data Offset.", udpNmClusterShortName,systemShortName))
                            .reportFailedEStructuralFeatures(udpNmClusterFeatureList);

            // The System-side error repeats the same message and marks the PNC vector length and
            // the PNC vector offset.
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder2 =
                    ErrorReporter.builder().reportEObj(system)
                            .reportMessages(String.format(Locale.ROOT, "The value of the Nm User Data Length or Nm User Data Offset attribute of the %s " +
                                    "or the value of the Pnc Vector Length or Pnc Vector Offset attribute of the %s does not meet the following condition: " +
                                    "Nm User Data Length + Nm User Data Offset <= Pnc Vector Offset or Pnc Vector Length + Pnc Vector Offset " +
                                    "<= Nm User Data Offset.", udpNmClusterShortName, systemShortName))
                            .reportSuggestion(String.format(Locale.ROOT, "Configure the value of the Nm User Data Length or Nm User Data Offset attribute of the %s " +
                                    "or configure the value of the Pnc Vector Length or Pnc Vector Offset attribute of the %s to ensure that the values meet " +
                                    "the following condition: Nm User Data Length + Nm User Data Offset <= Pnc Vector Offset or Pnc Vector Length + " +
                                    "Pnc Vector Offset <= Nm User Data Offset.", udpNmClusterShortName, systemShortName))
                            .reportFailedEStructuralFeatures(systemFeatureList);
            // Both errors are added for each overlapping cluster, so a System that overlaps
            // several clusters collects one System-level error per cluster.
            errorReporterBuilders.add(errorReporterBuilder1);
            errorReporterBuilders.add(errorReporterBuilder2);
        });
    }
}
