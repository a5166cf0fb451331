/*
 * Gathers DoIP diagnostic data from a SoftwareCluster into one TemplateParser. In parse(),
 * setNodesValues makes a single pass over the cluster's diagnostic addresses and module
 * instantiations, appending into three lists that parse() creates. parse() then writes only the
 * lists that meet its conditions.
 */
package com.huawei.mdc.generator.config.diag;

import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptiveModuleInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.DoIpInstantiation;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareCluster;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareClusterDiagnosticAddress;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareClusterDiagnosticAddressSemanticsEnum;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareClusterDoipDiagnosticAddress;

import com.huawei.mdc.generator.util.kvc.Value;
import com.huawei.mdc.generator.util.parser.TemplateParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class SoftwareClusterParser {

    /**
     * The private constructor stops instantiation; the class is used only through its static
     * factory.
     */
    private SoftwareClusterParser() {
    }

    /**
     * 解析software cluster的 adaptiveModule  节点信息
     * @param softwareCluster softwarecluster  信息
     * @return SoftwareCluster parser info
     *
     */
    public static TemplateParser<SoftwareCluster> createSoftwareCluster(SoftwareCluster softwareCluster) {
        return new TemplateParser<SoftwareCluster>("SoftwareCluster", softwareCluster) {
            @Override
            protected Optional<Value> parse() {
                // The lists are created inside parse(), so each run starts empty and does not
                // carry entries over from an earlier run.
                List<Long> functionAddress = new ArrayList<>();
                List<Long> physicAddress = new ArrayList<>();
                List<String> tpInstances = new ArrayList<>();
                setNodesValues(functionAddress, physicAddress, tpInstances, softwareCluster);
                if (!functionAddress.isEmpty()) {
                    // Functional addresses are written as an array for any count of one or more,
                    // labelled "uint16[]" although collected as Long.
                    addSingleValue("functionAddressList", "uint16[]", functionAddress.toArray(new Long[0]));
                }
                // physicAddress is written only when exactly one physical address was found. For
                // example, two physical addresses yield no physicAddress value at all, and so do
                // zero.
                if (physicAddress.size() == 1) {
                    addSingleValue("physicAddress", "uint16", physicAddress.get(0));
                }
                if (!tpInstances.isEmpty()) {
                    addSingleValue("tpInstances", "string[]",
                            tpInstances.stream().toArray(String[]::new));
                }
                return getValue(false);
            }
        };
    }

    /**
     * Works through output parameters: it appends to the caller's lists and returns nothing.
     */
    private static void setNodesValues(List<Long> functionAddress,
                                       List<Long> physicAddress,
                                       List<String> tpInstances,
                                       SoftwareCluster softwareCluster) {
        for (SoftwareClusterDiagnosticAddress address : softwareCluster.getDiagnosticAddress()) {
            // Only DoIP diagnostic addresses are considered; every other address subtype is
            // skipped.
            if (!(address instanceof SoftwareClusterDoipDiagnosticAddress)) {
                continue;
            }
            SoftwareClusterDoipDiagnosticAddress doipAddress =
                    SoftwareClusterDoipDiagnosticAddress.class.cast(address);
            // An address whose value is unset is dropped before its semantics are examined.
            if (!doipAddress.isSetDiagnosticAddress()) {
                continue;
            }
            // The enum constant is the receiver of equals, so null semantics cannot throw. An
            // address that is neither functional nor physical lands in neither list.
            if (SoftwareClusterDiagnosticAddressSemanticsEnum.FUNCTIONAL_ADDRESS
                    .equals(doipAddress.getAddressSemantics())) {
                functionAddress.add(doipAddress.getDiagnosticAddress());
            }
            if (SoftwareClusterDiagnosticAddressSemanticsEnum.PHYSICAL_ADDRESS
                    .equals(doipAddress.getAddressSemantics())) {
                physicAddress.add(doipAddress.getDiagnosticAddress());
            }
        }
        // Each module instantiation that is a DoIpInstantiation contributes its short name to
        // tpInstances, in list order; other instantiation types are ignored.
        List<AdaptiveModuleInstantiation> moduleInstantiations = softwareCluster.getModuleInstantiations();
        moduleInstantiations.stream().forEach(tpInstance -> {
            if (tpInstance instanceof DoIpInstantiation) {
                tpInstances.add(tpInstance.getShortName());
            }
        });
    }
}
