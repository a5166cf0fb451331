/*
 * Flags a DDS service instance whose transport plugins include both "UDP" and "SHM" once any of
 * its events has multicast configured. checkNode gathers the instance's "ddsEventQosPros" special
 * data groups and event QoS entries and pairs them by index. A pair counts as multicast when its
 * group has a non-empty IP and a port and its QoS entry refers to an event. One such pair is
 * enough to trigger the transport plugin check, and that check raises at most one error against
 * the instance.
 */
package com.huawei.vrtf.validation.cm.instance;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsEventQosProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsProvidedServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsRequiredServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsServiceInstanceProps;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;

import com.huawei.vrtf.common.AutosarUtil;
import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * 标题 [RTF][DDS][autosar...DdsProvidedServiceInstance/DdsRequiredServiceInstance] Transport Plugin<br>
 *
 */
@Validate
public class RtfConstr0143 extends AbstractValidatorDisabled {
  /**
   * Gids of the special data entries inside each group that hold the multicast IP and port.
   */
  private static final String IP_GID = "ipv4MulticastIpAddress";
  private static final String PORT_GID = "eventMulticastUdpPort";
  /**
   * Gid that selects the per-event groups from the instance's admin data.
   */
  private static final String GID = "ddsEventQosPros";

  @Override
  public boolean doValidate(EObject eObj) {
    // The result passes only when checkNode returned no builders; this class prints nothing
    // itself.
    return checkNode(eObj).isEmpty();
  }

  /**
   * checkNode
   *
   * @param eObj EObject
   * @return List<errorReporter.ErrorReporterBuilder>
   */
  public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
    List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
    // Both lists stay empty for other element types, so the loop does not run and no error is
    // produced.
    List<Sdg> sdgs = new ArrayList<>();
    List<DdsEventQosProps> eventQosProps = new ArrayList<DdsEventQosProps>();
    if (eObj instanceof DdsRequiredServiceInstance) {
      DdsRequiredServiceInstance instance = (DdsRequiredServiceInstance) eObj;
      sdgs.addAll(AutosarUtil.getSdgs(instance, GID));
      eventQosProps.addAll(instance.getEventQosProps());
    } else if (eObj instanceof DdsProvidedServiceInstance) {
      DdsProvidedServiceInstance instance = (DdsProvidedServiceInstance) eObj;
      sdgs.addAll(AutosarUtil.getSdgs(instance, GID));
      eventQosProps.addAll(instance.getEventQosProps());
    }

    // Groups and QoS entries are paired by position, and entries past the shorter list are
    // ignored.
    int size = Math.min(sdgs.size(), eventQosProps.size());
    boolean isMulticastConfiged = false;
    for (int i = 0; i < size; i++) {
      Sdg sdg = sdgs.get(i);
      DdsEventQosProps ddsEventQosProps = eventQosProps.get(i);

      int count = 0;
      Optional<String> ipOpt = AutosarUtil.getSdValue(String.class, sdg, IP_GID);
      // An empty IP string does not count, while the port counts whenever AutosarUtil.getSdValue
      // yields any Integer.
      if (ipOpt.isPresent() && !ipOpt.get().isEmpty()) {
        ++count;
      }
      Optional<Integer> portOpt = AutosarUtil.getSdValue(Integer.class, sdg, PORT_GID);
      if (portOpt.isPresent()) {
        ++count;
      }
      // Both settings are needed, plus an event reference on the paired QoS entry; the first match
      // ends the scan.
      if (count == 2 && ddsEventQosProps.getEvent() != null) {
        isMulticastConfiged = true;
        break;
      }
    }

    // The plugin list is read only when eObj is also a DdsServiceInstanceProps, and a failed cast
    // check silently skips the error.
    if (isMulticastConfiged && eObj instanceof DdsServiceInstanceProps) {
      EList<String> transportPlugins = ((DdsServiceInstanceProps) eObj).getTransportPlugins();
      // Having both plugins fails, so ["UDP", "SHM"] is reported while ["UDP"] alone passes.
      if (transportPlugins.contains("UDP") && transportPlugins.contains("SHM")) {
        errorReporterBuilders.add(ErrorReporter.builder().reportEObj(eObj).reportFields("Transport Plugin"));
      }
    }
    return errorReporterBuilders;
  }
}
