/*
 * Checks that an event QoS entry on a DDS provided or required service instance uses BEST_EFFORT
 * reliability whenever its event multicast is configured. checkNode reads the multicast settings
 * from admin-data special data groups with gid "ddsEventQosPros". It pairs those groups with the
 * instance's event QoS entries by position. getField decides for each pair whether the
 * "Reliability Kind" field fails. doValidate prints one message per flagged entry and passes only
 * when nothing was flagged.
 */
package com.huawei.vrtf.validation.cm.instance;

import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptivemoduleimplementationPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsEventQosProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsProvidedServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsRequiredServiceInstance;
import autosar40.genericstructure.generaltemplateclasses.admindata.AdminData;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;

/**
 * 标题 [RTF][DDS][autosar...DdsProvidedServiceInstance/DdsRequiredServiceInstance] Reliability Kind<br>
 *
 */
@Validate
public class RtfConstr0142 extends AbstractValidatorDisabled implements
        AdaptivemoduleimplementationPackage.Literals {

    /**
     * Prints one message per flagged QoS entry and fails when the builder list is non-empty.
     */
    @Override
    public boolean doValidate(EObject eObj) {
        // checkNode holds all the logic, so this method only turns its builders into printed
        // messages and a pass or fail result.
        List<ErrorReporter.ErrorReporterBuilder> errors = checkNode(eObj);

        errors.forEach(
                ele -> {
                    // Only builders carrying the "Reliability Kind" field get a message.
                    if (ele.getFields().contains("Reliability Kind")) {
                        // Each message is reported against the QoS entry stored in the builder,
                        // not against the service instance that was validated.
                        print("An Event multicast address is configured but the mapping Reliability Kind is not set to BEST_EFFORT.",
                                ele.geteObj());
                    }
                });
        // Returns false when checkNode flagged at least one QoS entry.
        return errors.isEmpty();
    }

    /**
     * checkNode
     *
     * @param eObj EObject
     * @return List<errorReporter.ErrorReporterBuilder>
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // Any other element type yields an empty list, which doValidate treats as a pass.
        if (!(eObj instanceof DdsProvidedServiceInstance)
                && !(eObj instanceof DdsRequiredServiceInstance)) {
            return errorReporterBuilders;
        }
        Identifiable instance = (Identifiable) eObj;
        AdminData adminData = instance.getAdminData();
        // Without admin data or special data groups there are no multicast settings, so no entry
        // can be flagged.
        if (adminData == null || adminData.getSdgs().isEmpty()) {
            return errorReporterBuilders;
        }
        String sdgGid = "ddsEventQosPros";
        // Only groups with this gid hold the per-event multicast settings, and they keep their
        // admin-data order so they can be paired by index below.
        List<Sdg> vehicleSdgs =
                adminData.getSdgs().stream()
                        .filter(ele -> sdgGid.equals(ele.getGid()))
                        .collect(Collectors.toList());
        if (vehicleSdgs.isEmpty()) {
            return errorReporterBuilders;
        }
        // The empty default stays in place only when neither instance type matches, which the
        // guard above already rules out.
        List<DdsEventQosProps> eventQosProps = Collections.emptyList();
        if (eObj instanceof DdsProvidedServiceInstance) {
            eventQosProps = ((DdsProvidedServiceInstance) eObj).getEventQosProps();
        }
        if (eObj instanceof DdsRequiredServiceInstance) {
            eventQosProps = ((DdsRequiredServiceInstance) eObj).getEventQosProps();
        }
        if (eventQosProps.isEmpty()) {
            return errorReporterBuilders;
        }
        // The i-th QoS entry is paired with the i-th matching group, and extra items on the longer
        // side are ignored: with 3 QoS entries and 2 groups, only entries 0 and 1 are checked.
        for (int i = 0; i < eventQosProps.size() && i < vehicleSdgs.size(); i++) {
            String validField =
                    getField(
                            eventQosProps.get(i).getReliabilityKind(),
                            vehicleSdgs.get(i));
            // A builder is created on every pass, but it is kept only when getField returned a
            // failing field name.
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().reportEObj(eventQosProps.get(i)).reportFields(validField);
            if (!validField.isEmpty()) {
                errorReporterBuilders.add(errorReporterBuilder);
            }
        }
        return errorReporterBuilders;
    }

    /**
     * Returns "Reliability Kind" when the group has both a non-empty multicast IP and a non-empty
     * multicast UDP port but the reliability is not BEST_EFFORT, and "" otherwise; a null group or
     * null contents also gives "".
     */
    private String getField(String reliabilityKind, Sdg currentSdg) {
        if (currentSdg == null || currentSdg.getSdgContentsType() == null) {
            return "";
        }
        // A setting counts as present only when an Sd with the exact gid exists and its value is
        // non-empty.
        boolean hasAddress =
                currentSdg.getSdgContentsType().getSds().stream()
                        .anyMatch(
                                ele ->
                                        "ipv4MulticastIpAddress".equals(ele.getGid())
                                                && !ele.getValue().isEmpty());
        boolean hasPort =
                currentSdg.getSdgContentsType().getSds().stream()
                        .anyMatch(
                                ele ->
                                        "eventMulticastUdpPort".equals(ele.getGid())
                                                && !ele.getValue().isEmpty());
        // A null reliabilityKind also fails, because the constant is compared against it rather
        // than the other way round; with IP and port set and RELIABLE, the field is flagged.
        if (hasAddress && hasPort && !"BEST_EFFORT".equals(reliabilityKind)) {
            return "Reliability Kind";
        }
        return "";
    }
}
