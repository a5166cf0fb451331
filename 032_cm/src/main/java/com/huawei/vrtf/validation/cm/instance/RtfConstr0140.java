/*
 * Checks, for one DDS provided or required service instance, that each event QoS entry has its
 * multicast address and port special data either both set or both absent. The instance's
 * ddsEventQosPros Sdgs and its event QoS props are paired by index. A QoS props is reported with
 * the label of the one value that is missing.
 */
package com.huawei.vrtf.validation.cm.instance;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsEventQosProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsProvidedServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsRequiredServiceInstance;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;

import com.huawei.vrtf.common.AutosarUtil;
import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.eclipse.emf.ecore.EObject;

@Validate
public class RtfConstr0140 extends AbstractValidatorDisabled {
    private final static String IP_GID = "ipv4MulticastIpAddress";
    private final static String PORT_GID = "eventMulticastUdpPort";
    private final static String GID = "ddsEventQosPros";

    /**
     * Returns true when checkNode finds no half-configured entry.
     */
    public boolean doValidate(EObject eObj) {
        return checkNode(eObj).isEmpty();
    }

    public List<ErrorReporterBuilder> checkNode(EObject eObj) {
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        List<Sdg> sdgs = new ArrayList<>();
        List<DdsEventQosProps> eventQosProps = new ArrayList<>();
        // Any other object type leaves both lists empty, so no pair is checked and nothing is
        // reported.
        if (eObj instanceof DdsRequiredServiceInstance) {
            DdsRequiredServiceInstance instance = (DdsRequiredServiceInstance) eObj;
            sdgs.addAll(AutosarUtil.getSdgs(instance, GID));
            eventQosProps.addAll(instance.getEventQosProps());
        } else if (eObj instanceof DdsProvidedServiceInstance) {
            DdsProvidedServiceInstance instance = (DdsProvidedServiceInstance) eObj;
            sdgs.addAll(AutosarUtil.getSdgs(instance, GID));
            eventQosProps.addAll(instance.getEventQosProps());
        }
        // Pairs stop at the shorter list; surplus Sdgs or QoS props are not examined.
        int size = Math.min(sdgs.size(), eventQosProps.size());
        for (int i = 0; i < size; i++) {
            Sdg sdg = sdgs.get(i);
            DdsEventQosProps ddsEventQosProps = eventQosProps.get(i);
            List<String> fields = new ArrayList<>();
            Optional<String> ipOpt = AutosarUtil.getSdValue(String.class, sdg, IP_GID);
            // The address counts as missing when AutosarUtil.getSdValue returns nothing or an
            // empty string; the port counts as missing only when no Integer value is returned.
            if (!ipOpt.isPresent() || ipOpt.get().isEmpty()) {
                fields.add("Ipv4 Multicast Ip Address");
            }
            Optional<Integer> portOpt = AutosarUtil.getSdValue(Integer.class, sdg, PORT_GID);
            if (!portOpt.isPresent()) {
                fields.add("Event Multicast Udp Port");
            }
            // Exactly one missing value is an error. With the address set and the port absent,
            // fields is [Event Multicast Udp Port] and that QoS props is reported; both present or
            // both absent give no report.
            if (fields.size() == 1) {
                errorReporterBuilders.add(ErrorReporter.builder().reportEObj(ddsEventQosProps).reportFields(fields));
            }
        }

        return errorReporterBuilders;
    }
}
