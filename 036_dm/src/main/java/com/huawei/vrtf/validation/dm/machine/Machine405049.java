/*
 * Checks that each DoIP network interface's paired VehicleAnnouncementDest SDG sets the
 * announcement IP address and port together or not at all. checkNode pairs the instantiation's
 * network interfaces by index with its admin-data SDGs of that gid, and getField names the one
 * value that is missing. doValidate then runs checkNode itself, prints a message chosen by that
 * field name for each finding, and passes only when the list is empty. The two field-name
 * constants are shared by getField, which produces them, and doValidate, which matches on them.
 */
package com.huawei.vrtf.validation.dm.machine;

import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptivemoduleimplementationPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.DoIpInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.DoIpNetworkConfiguration;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.EthernetNetworkConfiguration;
import autosar40.genericstructure.generaltemplateclasses.admindata.AdminData;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * VehicleAnnouncementDestIPAddress和VehicleAnnouncementDestPort需同时配置。
 */
@Validate
public class Machine405049 extends AbstractValidatorDisabled implements AdaptivemoduleimplementationPackage.Literals {
    private static String VEHICLE_ANNOUNCEMENT_DEST_PORT = "Vehicle Announcement Dest Port";
    private static String VEHICLE_ANNOUNCEMENT_DEST_IP_ADDRESS = "Vehicle Announcement Dest IP Address";

    @Override
    public boolean doValidate(EObject eObj) {
        // Unlike the sibling checks, this does not use DmValidator; it reads the fields of each
        // builder to choose which of the two messages to print.
        List<ErrorReporter.ErrorReporterBuilder> errors = checkNode(eObj);
        errors.forEach(error -> {
            if (error.getFields().contains(VEHICLE_ANNOUNCEMENT_DEST_PORT)) {
                print("The VehicleAnnouncementDestPort of the \"%s\" is not configured.", error.geteObj());
            } else if (error.getFields().contains(VEHICLE_ANNOUNCEMENT_DEST_IP_ADDRESS)) {
                print("The VehicleAnnouncementDestIPAddress of the \"%s\" is not configured.", error.geteObj());
            }
        });
        return errors.isEmpty();
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // Anything other than a DoIpInstantiation yields an empty list, so doValidate returns true
        // for it.
        if (!(eObj instanceof DoIpInstantiation)) {
            return errorReporterBuilders;
        }
        DoIpInstantiation doIpInstantiation = (DoIpInstantiation) eObj;
        AdminData adminData = doIpInstantiation.getAdminData();
        if (adminData == null || adminData.getSdgs().isEmpty()) {
            return errorReporterBuilders;
        }
        String sdgGid = "VehicleAnnouncementDest";
        // Only SDGs whose gid is exactly VehicleAnnouncementDest take part, and they keep their
        // admin-data order because that order drives the pairing below.
        List<Sdg> vehicleSdgs = adminData.getSdgs().stream()
                .filter(sdg -> sdgGid.equals(sdg.getGid()))
                .collect(Collectors.toList());
        if (vehicleSdgs.isEmpty()) {
            return errorReporterBuilders;
        }
        // 按顺序将网络接口与SDG一一对应校验
        EList<DoIpNetworkConfiguration> networkConfigurations = doIpInstantiation.getNetworkInterfaces();
        // Interface i is paired with SDG i. Example: with 3 interfaces and 2 matching SDGs,
        // interfaces 0 and 1 are checked, and the loop returns when it reaches index 2.
        for (int i = 0; i < networkConfigurations.size(); i++) {
            // 如果没有配置Network Configuration，就直接跳过，无需告警
            EthernetNetworkConfiguration networkConfiguration = networkConfigurations.get(i).getNetworkConfiguration();
            // This skip comes before the count check, so an interface without a network
            // configuration never ends the loop, even at an index past the last SDG.
            if (networkConfiguration == null) {
                continue;
            }
            if (i >= vehicleSdgs.size()) {
                return errorReporterBuilders; // 网络配置的数量比SDG数量多时，多出的部分不校验
            }
            // An empty result means the pair is complete, both absent, or undeterminable, and
            // gives no report.
            String validField = this.getField(vehicleSdgs.get(i));
            if (validField.isEmpty()) {
                continue;
            }
            // The report is attached to the Ethernet network configuration rather than the
            // instantiation, with the missing field's name as its field.
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(networkConfiguration)
                    .reportFields(validField);
            errorReporterBuilders.add(errorReporterBuilder);
        }
        return errorReporterBuilders;
    }

    /**
     * 根据SDG内部的Sds中是否配置了AnnouncementDestIPAddress和AnnouncementDestPort来告警具体什么字段未配置
     *
     * @param currentSdg 当前sdg
     * @return 具体字段名称
     */
    private String getField(Sdg currentSdg) {
        // Empty string is the "nothing to report" result, returned for a null SDG, for one without
        // SD contents, and for the balanced cases below.
        if (currentSdg == null) {
            return "";
        }
        // 如果SDG中没有Sds节点，无法获得具体字段名称，直接返回
        if (currentSdg.getSdgContentsType() == null) {
            return "";
        }
        String addressGid = "VehicleAnnouncementDestIPAddress";
        String portGid = "VehicleAnnouncementDestPort";
        // A value counts as present only if an SD with the matching gid has a non-empty value; an
        // SD with an empty value is treated like a missing one.
        boolean hasAddress = currentSdg.getSdgContentsType().getSds().stream()
                .anyMatch(sd -> addressGid.equals(sd.getGid()) && !sd.getValue().isEmpty());
        boolean hasPort = currentSdg.getSdgContentsType().getSds().stream()
                .anyMatch(sd -> portGid.equals(sd.getGid()) && !sd.getValue().isEmpty());
        // Only one of the two being present is reported. Example: address present and port absent
        // returns the port field name, so doValidate prints the port message.
        if (hasAddress && !hasPort) {
            return VEHICLE_ANNOUNCEMENT_DEST_PORT;
        } else if (!hasAddress && hasPort) {
            return VEHICLE_ANNOUNCEMENT_DEST_IP_ADDRESS;
        }
        return "";
    }
}
