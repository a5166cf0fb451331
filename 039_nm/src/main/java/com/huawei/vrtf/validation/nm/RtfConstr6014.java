/*
 * Checks that two byte ranges in a model fit within 1469 bytes: a UdpNmCluster's user-data range
 * (offset plus length) and a System's PNC vector range (offset plus length). checkNode reads
 * NmConfig and System objects from the shared resource cache and passes them to one validator
 * each. Those validators add a report to one shared list for every element whose range ends past
 * the limit. Elements missing either value of a pair are skipped.
 */
package com.huawei.vrtf.validation.nm;

import autosar40.system.SystemPackage;
import autosar40.system.networkmanagement.NetworkmanagementPackage;
import autosar40.system.networkmanagement.NmConfig;
import autosar40.system.networkmanagement.UdpNmCluster;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * [constr_6014] The nmUserDataOffset and nmUserDataLength of each UdpNmCluster shall satisfy
 * nmUserDataOffset + nmUserDataLength &lt;= 1469, and the pncVectorOffset and pncVectorLength of
 * each System shall satisfy pncVectorOffset + pncVectorLength &lt;= 1469.
 */
@Validate
public class RtfConstr6014 extends AbstractValidatorDisabled
    implements SystemPackage.Literals, NetworkmanagementPackage.Literals {

  /**
   * This is the largest allowed value of offset plus length. A sum equal to it passes.
   */
  private static final int MAX_NUM = 1469;

  /**
   * doValidate.
   *
   * @param eObj eObj
   * @return boolean.
   */
  public boolean doValidate(EObject eObj) {
    // No per-object check happens here; the range checks run over whole resources in checkNode.
    return true;
  }

  /**
   * checkNode.
   *
   * @param resources resources
   * @return List
   */
  public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
    // get returns null for a class with no cached objects, which is why each group below is
    // null-guarded.
    Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
    Set<EObject> nmConfigObjects = resultMap.get(NM_CONFIG);
    Set<EObject> systemObjects = resultMap.get(SYSTEM);

    List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
    if (nmConfigObjects != null) {
      List<NmConfig> nmConfigs =
          nmConfigObjects.stream()
              .filter(NmConfig.class::isInstance)
              .map(NmConfig.class::cast)
              .collect(Collectors.toList());

      validateNmCluster(nmConfigs, errorReporterBuilders);
    }

    // Systems are taken without any isSet filter here; validateSystem skips those missing a value.
    if (systemObjects != null) {
      List<autosar40.system.System> systems =
          systemObjects.stream()
              .filter(autosar40.system.System.class::isInstance)
              .map(autosar40.system.System.class::cast)
              .collect(Collectors.toList());

      validateSystem(systems, errorReporterBuilders);
    }

    return errorReporterBuilders;
  }

  /**
   * Every UdpNmCluster with both values set shall satisfy the inequality:
   * nmUserDataOffset + nmUserDataLength &lt;= 1469.
   */
  private static void validateNmCluster(List<NmConfig> nmConfigs, List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {

    // 获取所有的 udpNmCluster
    List<UdpNmCluster> allUdpNmCluster = new ArrayList<>();
    // Every UdpNmCluster of every NmConfig is gathered, including clusters whose values are unset.
    // Those are dropped in the loop below.
    nmConfigs.forEach(
        item -> {
          List<UdpNmCluster> udpNmClusters =
              item.getNmClusters().stream()
                  .filter(UdpNmCluster.class::isInstance)
                  .map(UdpNmCluster.class::cast)
                  .collect(Collectors.toList());
          allUdpNmCluster.addAll(udpNmClusters);
        });

    // Both attributes are flagged on a failure, because neither value alone can be blamed for the
    // overflow.
    LinkedList<EStructuralFeature> eStructuralFeatures = new LinkedList<>();
    eStructuralFeatures.add(UDP_NM_CLUSTER__NM_USER_DATA_LENGTH);
    eStructuralFeatures.add(UDP_NM_CLUSTER__NM_USER_DATA_OFFSET);

    allUdpNmCluster.forEach(
        item -> {
          // Skipping a cluster with either value unset keeps the getters from returning default
          // values into the sum.
          if (!item.isSetNmUserDataLength() || !item.isSetNmUserDataOffset()) {
            return;
          }

          int nmUserDataLength = item.getNmUserDataLength();
          long nmUserDataOffset = item.getNmUserDataOffset();

          // The int length is widened to long before the addition, so the sum cannot overflow as
          // an int. For example, an offset of 1400 plus a length of 70 gives 1470, which is
          // reported, while a length of 69 gives exactly 1469, which passes.
          if (nmUserDataLength + nmUserDataOffset > MAX_NUM) {
            // These reports carry only the object and the failed features, with no message or
            // suggestion text.
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                .reportEObj(item)
                .reportFailedEStructuralFeatures(eStructuralFeatures);
            errorReporterBuilders.add(errorReporterBuilder);
          }
        });
  }

  /**
   * This applies the same limit to the PNC vector. For example, an offset of 1000 plus a length of
   * 470 gives 1470, which is reported.
   */
  private static void validateSystem(List<autosar40.system.System> systems, List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
    LinkedList<EStructuralFeature> eStructuralFeatures = new LinkedList<>();
    eStructuralFeatures.add(SYSTEM__PNC_VECTOR_LENGTH);
    eStructuralFeatures.add(SYSTEM__PNC_VECTOR_OFFSET);

    systems.forEach(
        item -> {
          // A System lacking either the length or the offset is not checked.
          if (!item.isSetPncVectorLength() || !item.isSetPncVectorOffset()) {
            return;
          }

          long pncVectorLength = item.getPncVectorLength();
          long pncVectorOffset = item.getPncVectorOffset();

          if (pncVectorLength + pncVectorOffset > MAX_NUM) {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                .reportEObj(item)
                .reportFailedEStructuralFeatures(eStructuralFeatures);
            errorReporterBuilders.add(errorReporterBuilder);
          }
        });
  }
}
