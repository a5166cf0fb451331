/*
 * Checks that a DoIpInstantiation's logical address lies inside the range of at least one of its
 * physical request configurations. checkNode runs the rule on each DoIpInstantiation through
 * DmValidator and adds one logical address report when no range fits. doValidate prints warnString
 * through DmValidator. The two static helpers are shared by the main check: checkAddressValid
 * screens values to [0, 65535], and checkInRange is called only after both ends of a configuration
 * have passed that screen.
 */
package com.huawei.vrtf.validation.dm.machine;

import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptivemoduleimplementationPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.DoIpInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.DoIpRequestConfiguration;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.RequestTypeEnum;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;

import com.huawei.vrtf.common.AutosarUtil;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;

/**
 * 逻辑地址需落在某个物理请求配置的地址范围内，已配置DoIP模块时不校验。
 */
public class Constr3492 extends AbstractValidatorDisabled implements AdaptivemoduleimplementationPackage.Literals {
    private static String warnString = "Set the Logical Address attribute of the {0} to a value that meets the "
            + "requirements.";

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.doValidate(eObj, functionEObj, tempEObj -> this.print(warnString, tempEObj));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return DmValidator.checkNode(eObj, DoIpInstantiation.class, (builderList, doIpInstantiation) -> {
            // The rule is skipped when the address is unset or outside [0, 65535], a case
            // Constr3498 reports. It is also skipped when the containing Identifiable has a DoIP
            // module found by AutosarUtil.findDoIP under the given definition path.
            if ((!doIpInstantiation.isSetLogicalAddress()) || (!checkAddressValid(doIpInstantiation.getLogicalAddress())
                    || (doIpInstantiation.eContainer() instanceof Identifiable
                    && AutosarUtil.findDoIP((Identifiable) doIpInstantiation.eContainer(),
                    "/AUTOSAR/HuaweiDefs/DoIP?type=EcucModuleDef").isPresent()))) {
                return;
            }
            List<DoIpRequestConfiguration> requestConfigurations = doIpInstantiation.getRequestConfigurations();
            // With no request configurations at all there is no range that could hold the address,
            // so the address is reported straight away.
            if (requestConfigurations == null || requestConfigurations.isEmpty()) {
                builderList.add(errorReporter(doIpInstantiation, DO_IP_INSTANTIATION__LOGICAL_ADDRESS));
                return;
            }
            // Keeps only configurations whose request type literal equals PHYSICAL; entries with a
            // null type or another type never count. If none remain, isOk stays false and the
            // address is reported.
            List<DoIpRequestConfiguration> physicalRequestConfiguration = requestConfigurations.stream().filter(doIp ->
                    doIp.getRequestType() != null && doIp.getRequestType().getLiteral()
                            .equals(RequestTypeEnum.PHYSICAL.getLiteral())).collect(Collectors.toList());
            boolean isOk = false;
            Long addAddress = doIpInstantiation.getLogicalAddress();
            // Stops at the first match. Example: address 100 with physical ranges [0, 70000] and
            // [50, 150] skips the first, because its end fails checkAddressValid, and matches the
            // second.
            for (DoIpRequestConfiguration physicalRef : physicalRequestConfiguration) {
                // 如果请求地址的起始地址或者结束地址没有配置或超出范围，跳过该配置
                if (checkAddressValid(physicalRef.getStartAddress())
                        && checkAddressValid(physicalRef.getEndAddress())
                        && checkInRange(physicalRef, addAddress)
                ) {
                    isOk = true;
                    break;
                }
            }
            if (!isOk) {
                builderList.add(errorReporter(doIpInstantiation, DO_IP_INSTANTIATION__LOGICAL_ADDRESS));
            }
        });
    }

    /**
     * Returns false for null or anything outside the inclusive range [0, 65535]; for example,
     * 65535 passes and 65536 fails.
     */
    private static boolean checkAddressValid(Long value) {
        long maxRangeLimit = 65535;
        if (value == null || value > maxRangeLimit || value < 0) {
            return false;
        }
        return true;
    }

    /**
     * Both bounds are inclusive, so an address equal to the start or end address is in range. Both
     * address ends must be non-null, because they are unboxed.
     */
    private static boolean checkInRange(DoIpRequestConfiguration requestConfiguration, Long logicalAddress) {
        if (logicalAddress <= requestConfiguration.getEndAddress() && logicalAddress >= requestConfiguration
                .getStartAddress()) {
            return true;
        }
        return false;
    }
}
