/*
 * Checks, for Machines that define no DoIP request configurations, that each DoIpInstantiation's
 * logical address appears as a DoIP target address in the machine's DoIP ECUC module values.
 * checkNode hands DmValidator a lambda for Machine nodes. The lambda locates the DoIP module with
 * AutosarUtil, descends to the config set, requires exactly one DoIPConnections container, and
 * searches its DoIPTargetAddress entries. An instantiation that fails a step gets one builder on
 * its logical address feature. doValidate delegates to DmValidator and prints WARN_STRING filled
 * with the reported object's toString.
 */
package com.huawei.vrtf.validation.dm.machine;

import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptivemoduleimplementationPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.DoIpInstantiation;
import autosar40.ecucdescription.EcucContainerValue;
import autosar40.ecucdescription.EcucModuleConfigurationValues;
import autosar40.ecucdescription.EcucNumericalParamValue;
import autosar40.ecucdescription.EcucTextualParamValue;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.NumericalValueVariationPoint;

import com.huawei.vrtf.common.AutosarUtil;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;

/**
 * RtfConstr_3069
 */
public class RtfConstr3069 extends AbstractValidatorDisabled implements AdaptivemoduleimplementationPackage.Literals {
    private static final String WARN_STRING = "Set the Logical Address attribute of the %s to a " +
            "value that meets the requirements.";
    /**
     * Verifier
     *
     * @param eObj Detected object
     * @return True, Check successful. False, The check failed.
     */
    @Override
    public boolean doValidate(final EObject eObj) {
        // Locale.ROOT keeps the formatted message independent of the default locale.
        return DmValidator.doValidate(eObj, functionEObj,
                objc -> print(
                        String.format(Locale.ROOT, WARN_STRING, objc.toString()), objc));
    }

    /**
     * Check the node
     *
     * @param eObj Detected object
     * @return Error message collection
     */
    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(final EObject eObj) {
        return DmValidator.checkNode(eObj, Machine.class, (builders, node) -> {
            List<DoIpInstantiation> instantiations = node.getModuleInstantiations().stream()
                    .filter(DoIpInstantiation.class::isInstance)
                    .map(DoIpInstantiation.class::cast)
                    .collect(Collectors.toList());

            // If any instantiation on the machine has request configurations, the whole machine is
            // skipped, including instantiations that have none.
            boolean isRequestConfigurationExist = instantiations.stream()
                    .anyMatch(instan -> !instan.getRequestConfigurations().isEmpty());
            if (isRequestConfigurationExist) {
                return;
            }
            Optional<EcucModuleConfigurationValues> doIPOpt = AutosarUtil.findDoIP(node, "/AUTOSAR/HuaweiDefs/DoIP?type=EcucModuleDef");
            // A machine without the DoIP module configuration gets no findings at all.
            if (!doIPOpt.isPresent()) {
                return;
            }
            instantiations.forEach(instantiation -> {
                Long logicalAddress = instantiation.getLogicalAddress();
                // Unset addresses and values outside 0..65535 are skipped here, not reported, so
                // only in-range addresses are judged.
                if (!instantiation.isSetLogicalAddress() || !checkAddressValid(logicalAddress)) {
                    return;
                }
                EcucModuleConfigurationValues doIP = doIPOpt.get();
                Optional<EcucContainerValue> doIPConfigSetOpt =
                        AutosarUtil.findContainer(doIP, "/AUTOSAR/HuaweiDefs/DoIP/DoIPConfigSet?type=EcucParamConfContainerDef");
                // From here on, each failed lookup reports the instantiation and stops processing
                // it, so an instantiation gets at most one builder.
                if (!doIPConfigSetOpt.isPresent()) {
                    builders.add(errorReporter(instantiation, DO_IP_INSTANTIATION__LOGICAL_ADDRESS));
                    return;
                }

                List<EcucContainerValue> doIPConnections = AutosarUtil.findSubContainers(doIPConfigSetOpt.get(),
                        "/AUTOSAR/HuaweiDefs/DoIP/DoIPConfigSet/DoIPConnections?type=EcucParamConfContainerDef");
                // Zero connections and several connections are both reported, because target
                // addresses are read from exactly one container.
                if (doIPConnections.size() == 0 || doIPConnections.size() > 1) {
                    builders.add(errorReporter(instantiation, DO_IP_INSTANTIATION__LOGICAL_ADDRESS));
                    return;
                }

                List<EcucContainerValue> targetAddresses = AutosarUtil.findSubContainers(doIPConnections.get(0),
                        "/AUTOSAR/HuaweiDefs/DoIP/DoIPConfigSet/DoIPConnections/DoIPTargetAddress?" +
                                "type=EcucParamConfContainerDef");
                // One matching target address is enough. An empty target list means no match, and
                // the instantiation is reported.
                boolean isInRange = targetAddresses.stream()
                        .anyMatch(targetAddress -> checkInRange(logicalAddress, targetAddress));
                if (!isInRange) {
                    builders.add(errorReporter(instantiation, DO_IP_INSTANTIATION__LOGICAL_ADDRESS));
                }
            });
        });
    }

    /**
     * An exact match rather than a range test. The target must carry both the address value and
     * the net type, the net type must be DOIP_NET_TYPE_DOIP, and the value's mixed text must equal
     * the address in decimal. Because the comparison is textual, address 4096 matches "4096" but
     * not "04096".
     */
    private static boolean checkInRange(final Long logicalAddress, final EcucContainerValue targetAddress) {
        Optional<EcucNumericalParamValue> targetAddressValueOpt = AutosarUtil.findParameterValue(targetAddress,
                "/AUTOSAR/HuaweiDefs/DoIP/DoIPConfigSet/DoIPConnections/DoIPTargetAddress/" +
                        "DoIPTargetAddressValue?type=EcucIntegerParamDef",
                EcucNumericalParamValue.class);
        Optional<EcucTextualParamValue> netTypeOpt = AutosarUtil.findParameterValue(targetAddress,
                "/AUTOSAR/HuaweiDefs/DoIP/DoIPConfigSet/DoIPConnections/DoIPTargetAddress/" +
                        "DoIPTargetEcuNetType?type=EcucEnumerationParamDef",
                EcucTextualParamValue.class);
        if (!netTypeOpt.isPresent() || !targetAddressValueOpt.isPresent()) {
            return false;
        }
        if (!"DOIP_NET_TYPE_DOIP".equals(netTypeOpt.get().getValue())) {
            return false;
        }

        NumericalValueVariationPoint value = targetAddressValueOpt.get().getValue();
        if (value == null) {
            return false;
        }
        return logicalAddress.toString().equals(value.getMixedText());
    }

    /**
     * Accepts 0 through 65535 inclusive: 65535 passes, while 65536 and -1 fail.
     */
    private static boolean checkAddressValid(final Long value) {
        if (value > 65535 || value < 0) {
            return false;
        }
        return true;
    }
}
