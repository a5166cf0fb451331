/*
 * Finds two kinds of byte-position clash across a set of model resources. The first kind is a
 * UdpNmCluster whose nmUserDataOffset equals its own nmCbvPosition or nmNidPosition. The second is
 * a System whose pncVectorOffset equals the nmCbvPosition or nmNidPosition of a UdpNmCluster
 * reachable through that System's fibex elements. A position of 255 never counts as a clash.
 * checkNode pulls both element kinds from a shared per-resource cache, runs the cluster check
 * first and the System check second, and returns all reports in one list.
 */
package com.huawei.vrtf.validation.nm;

import autosar40.system.SystemPackage;
import autosar40.system.fibex.fibexcore.FibexElement;
import autosar40.system.networkmanagement.NetworkmanagementPackage;
import autosar40.system.networkmanagement.NmConfig;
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
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * [constr_6013] The nmUserDataOffset of a UdpNmCluster shall differ from its nmCbvPosition and
 * nmNidPosition, and the pncVectorOffset of a System shall differ from the nmCbvPosition and
 * nmNidPosition of its UdpNmCluster elements. A position of 255 is not checked.
 *
 */
@Validate
public class RtfConstr6013Second extends AbstractValidatorDisabled
    implements SystemPackage.Literals, NetworkmanagementPackage.Literals {

  /**
   * doValidate.
   *
   * @param eObj eObj
   * @return boolean.
   */
  public boolean doValidate(EObject eObj) {
    // No per-object check happens here, so this always passes; the real checking runs over whole
    // resources in checkNode.
    return true;
  }

  /**
   * checkNode.
   *
   * @param resources resources
   * @return List
   */
  public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
    // The cache maps each EClass to the model objects of that class. SYSTEM and NM_CONFIG come
    // from the implemented Literals interfaces, and get returns null when no object of that class
    // exists.
    Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
    Set<EObject> systemObjects = resultMap.get(SYSTEM);
    Set<EObject> nmConfigObjects = resultMap.get(NM_CONFIG);

    // 获取所有的 udpNmCluster
    List<UdpNmCluster> allUdpNmCluster = getUdpNmClusters(nmConfigObjects);

    // One list collects every report. Cluster reports come first because validateUdpNmCluster runs
    // before validateSystem.
    List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
    validateUdpNmCluster(allUdpNmCluster, errorReporterBuilders);

    List<autosar40.system.System> allSetSystems = new ArrayList<>();
    // A null set means there are no System objects, so only the cluster check contributes reports.
    if (systemObjects != null) {
      // 获取所有的 System 类型的元素，且在所有的 System 中，PncVectorOffset 属性必须存在
      List<autosar40.system.System> systems =
          systemObjects.stream()
              .filter(autosar40.system.System.class::isInstance)
              .map(autosar40.system.System.class::cast)
              .filter(ele -> ele.isSetPncVectorOffset())
              .collect(Collectors.toList());
      allSetSystems.addAll(systems);
    }

    // Only Systems with pncVectorOffset set get this far, so validateSystem can read the offset
    // without checking it again.
    if (!allSetSystems.isEmpty()) {
      validateSystem(allSetSystems, errorReporterBuilders);
    }

    return errorReporterBuilders;
  }

  /**
   * Collects UdpNmClusters from every cached NmConfig, dropping other NmCluster kinds and clusters
   * whose nmUserDataOffset is unset. A null set gives an empty list.
   */
  private static List<UdpNmCluster> getUdpNmClusters(Set<EObject> nmConfigObjects) {
    List<UdpNmCluster> allUdpNmCluster = new ArrayList<>();
    if (nmConfigObjects != null) {
      nmConfigObjects.stream()
          .filter(NmConfig.class::isInstance)
          .map(NmConfig.class::cast)
          .forEach(
              item -> {
                List<UdpNmCluster> udpNmClusters =
                    item.getNmClusters().stream()
                        .filter(UdpNmCluster.class::isInstance)
                        .map(UdpNmCluster.class::cast)
                        .filter(ele -> ele.isSetNmUserDataOffset())
                        .collect(Collectors.toList());
                allUdpNmCluster.addAll(udpNmClusters);
              });
    }

    return allUdpNmCluster;
  }

  /**
   * Follows each fibex element of the System to its target and keeps the UdpNmClusters of any
   * NmConfig found there. Unlike getUdpNmClusters, this does not filter on nmUserDataOffset,
   * because the System check compares only the positions.
   */
  private static List<UdpNmCluster> getNmClusterBySystem(autosar40.system.System system) {
    List<UdpNmCluster> udpNmClusters = new ArrayList<>();
    system
        .getFibexElements()
        .forEach(
            action -> {
              FibexElement fibexElement = action.getFibexElement();
              if (fibexElement instanceof NmConfig) {
                NmConfig nmConfig = (NmConfig) fibexElement;
                List<UdpNmCluster> collect =
                    nmConfig.getNmClusters().stream()
                        .filter(UdpNmCluster.class::isInstance)
                        .map(UdpNmCluster.class::cast)
                        .collect(Collectors.toList());
                udpNmClusters.addAll(collect);
              }
            });

    return udpNmClusters;
  }

  /**
   * Reports each UdpNmCluster whose nmUserDataOffset equals its nmCbvPosition or its
   * nmNidPosition.
   */
  private static void validateUdpNmCluster(
      List<UdpNmCluster> allUdpNmCluster, List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
    if (allUdpNmCluster.isEmpty()) {
      return;
    }

    // Each list names the two attributes involved in one clash. Every report built in this call
    // shares the same list instance.
    LinkedList<EStructuralFeature> nidFeatureList = new LinkedList<>();
    nidFeatureList.add(UDP_NM_CLUSTER__NM_NID_POSITION);
    nidFeatureList.add(UDP_NM_CLUSTER__NM_USER_DATA_OFFSET);

    LinkedList<EStructuralFeature> cbvFeatureList = new LinkedList<>();
    cbvFeatureList.add(UDP_NM_CLUSTER__NM_CBV_POSITION);
    cbvFeatureList.add(UDP_NM_CLUSTER__NM_USER_DATA_OFFSET);

    allUdpNmCluster.forEach(
        item -> {
          String shortName = ValidationUtil.getReferrableShortName(item);
          // The offset is a long and the positions are ints, so each comparison widens the
          // position to long.
          long nmUserDataOffset = item.getNmUserDataOffset();
          if (item.isSetNmCbvPosition()) {
            int nmCbvPosition = item.getNmCbvPosition();

            // For example, an offset of 2 and a CBV position of 2 give one report, while a CBV
            // position of 255 gives none, even when the offset is also 255.
            if (nmUserDataOffset == nmCbvPosition && nmCbvPosition != 255) {
              ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                  .reportEObj(item)
                  .reportMessages(
                      String.format(
                          Locale.ROOT,
                          "The value of the Nm User Data Offset attribute of the %s is the same "
                          + "as the value of an Nm Cbv Position.",
                          shortName))
                  .reportSuggestion(
                      String.format(
                          Locale.ROOT,
                          "Set the value of the Nm User Data Offset attribute of the %s to ensure "
                          + "that it is different from the value of an Nm Cbv Position.",
                          shortName))
                  .reportFailedEStructuralFeatures(cbvFeatureList);
              errorReporterBuilders.add(errorReporterBuilder);
            }
          }

          // This check is independent of the CBV check, so a cluster whose offset equals both
          // positions gets two reports.
          if (item.isSetNmNidPosition()) {
            int nmNidPosition = item.getNmNidPosition();
            if (nmUserDataOffset == nmNidPosition && nmNidPosition != 255) {
              ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                  .reportEObj(item)
                  .reportMessages(
                      String.format(
                          Locale.ROOT,
                          "The value of the Nm User Data Offset attribute of the %s is the same as"
                          + " the value of an Nm Nid Position.",
                          shortName))
                  .reportSuggestion(
                      String.format(
                          Locale.ROOT,
                          "Set the value of the Nm User Data Offset attribute of the %s to ensure "
                          + "that it is different from the value of an Nm Nid Position.",
                          shortName))
                  .reportFailedEStructuralFeatures(nidFeatureList);
              errorReporterBuilders.add(errorReporterBuilder);
            }
          }
        });
  }

  /**
   * For each System, this compares its pncVectorOffset with the NID and CBV positions of every
   * UdpNmCluster found through getNmClusterBySystem. The same cluster can be checked more than
   * once if several Systems reach it.
   */
  private static void validateSystem(
      List<autosar40.system.System> allSetSystems,
      List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
    allSetSystems.forEach(
        item -> {
          // Both reports for a clash use the System's short name, including the one attached to
          // the cluster.
          String shortName = ValidationUtil.getReferrableShortName(item);
          long pncVectorOffset = item.getPncVectorOffset();
          List<UdpNmCluster> udpNmClusters = getNmClusterBySystem(item);
          udpNmClusters.forEach(
              action -> {
                if (action.isSetNmNidPosition()) {
                  int nmNidPosition = action.getNmNidPosition();
                  // For example, a pncVectorOffset of 4 and an NID position of 4 produce a pair of
                  // reports, while an NID position of 255 produces none.
                  if (nmNidPosition == pncVectorOffset && nmNidPosition != 255) {
                    // Each clash is reported twice, once on the System with pncVectorOffset
                    // flagged and once on the cluster with the clashing position flagged, so both
                    // ends can be found in the model.
                    ErrorReporter.ErrorReporterBuilder errorReporterBuilder1 =
                        ErrorReporter.builder()
                            .reportEObj(item)
                            .reportMessages(
                                String.format(
                                    Locale.ROOT,
                                    "The value of the Pnc Vector Offset attribute of the %s "
                                        + "is the same as the value of an "
                                        + "or Nm Nid Position.",
                                    shortName))
                            .reportSuggestion(
                                String.format(
                                    Locale.ROOT,
                                    "Set the value of the Pnc Vector Offset attribute of the %s "
                                        + "to ensure that it is different "
                                        + "from the value of an or Nm Nid Position.",
                                    shortName))
                            .reportFailedEStructuralFeatures(SYSTEM__PNC_VECTOR_OFFSET);

                    ErrorReporter.ErrorReporterBuilder errorReporterBuilder2 =
                        ErrorReporter.builder()
                            .reportEObj(action)
                            .reportMessages(
                                String.format(
                                    Locale.ROOT,
                                    "The value of the Pnc Vector Offset attribute of the %s "
                                        + "is the same as the value of an or Nm Nid Position.",
                                    shortName))
                            .reportSuggestion(
                                String.format(
                                    Locale.ROOT,
                                    "Set the value of the Pnc Vector Offset attribute of the %s "
                                        + "to ensure that it is different "
                                        + "from the value of an or Nm Nid Position.",
                                    shortName))
                            .reportFailedEStructuralFeatures(UDP_NM_CLUSTER__NM_NID_POSITION);
                    errorReporterBuilders.add(errorReporterBuilder1);
                    errorReporterBuilders.add(errorReporterBuilder2);
                  }
                }
                // This check runs even when the NID check has already matched, so a cluster with
                // equal NID and CBV positions adds four reports.
                if (action.isSetNmCbvPosition()) {
                  int nmCbvPosition = action.getNmCbvPosition();
                  if (nmCbvPosition == pncVectorOffset && nmCbvPosition != 255) {
                    ErrorReporter.ErrorReporterBuilder errorReporterBuilder1 =
                        ErrorReporter.builder()
                            .reportEObj(item)
                            .reportMessages(
                                String.format(
                                    Locale.ROOT,
                                    "The value of the Pnc Vector Offset attribute of the"
                                        + " %s is the same as the value of an "
                                        + "Nm Cbv Position.",
                                    shortName))
                            .reportSuggestion(String.format(Locale.ROOT, "Set the value of the "
                                                + "Pnc Vector Offset attribute of the %s to ensure "
                                                + "that it is different from "
                                                + "the value of an Nm Cbv Position.",
                                    shortName))
                            .reportFailedEStructuralFeatures(SYSTEM__PNC_VECTOR_OFFSET);

                    ErrorReporter.ErrorReporterBuilder errorReporterBuilder2 =
                        ErrorReporter.builder()
                            .reportEObj(action)
                            .reportMessages(
                                String.format(
                                    Locale.ROOT,
                                    "The value of the Pnc Vector Offset attribute of the"
                                        + " %s is the same as the value"
                                        + " of an Nm Cbv Position.",
                                    shortName))
                            .reportSuggestion(String.format(Locale.ROOT, "Set the value of the"
                                                + " Pnc Vector Offset attribute of the %s "
                                                + "to ensure that it is different from "
                                                + "the value of an Nm Cbv Position.",
                                    shortName))
                            .reportFailedEStructuralFeatures(UDP_NM_CLUSTER__NM_CBV_POSITION);
                    errorReporterBuilders.add(errorReporterBuilder1);
                    errorReporterBuilders.add(errorReporterBuilder2);
                  }
                }
              });
        });
  }
}
