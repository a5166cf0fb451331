/*
 * Flags a SoftwareCluster whose diagnostic addresses include more than one entry with
 * PHYSICAL_ADDRESS semantics. checkNode hands DmValidator a per-cluster lambda that gathers those
 * entries and adds a report for each of them when there are two or more; doValidate passes the
 * object to DmValidator and prints the warning for each object it hands back.
 */
package com.huawei.vrtf.validation.dm.distribution;

import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareCluster;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareClusterDiagnosticAddress;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareClusterDiagnosticAddressSemanticsEnum;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.UploadablesoftwarepackagePackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;

/**
 * AUTOSAR-Constraint 1543
 *
 * <p>
 * Under a Software Cluster element, check whether multiple Diagnostic Address records are configured with the Address
 * Semantics attribute set to PHYSICAL-ADDRESS.
 */
@Validate
public class Constr1543 extends AbstractValidatorDisabled implements UploadablesoftwarepackagePackage.Literals {
    // @formatter:off
    // Under a Software Cluster element, multiple Diagnostic Address records are configured with the Address Semantics
    // attribute set to PHYSICAL-ADDRESS.
    // @formatter:on

    /**
     * 告警打印字符串
     */
    private static final String WARN_STRING = "Under a Software Cluster element, multiple Diagnostic Address records "
            + "are configured with the Address Semantics attribute set to PHYSICAL-ADDRESS.";

    @Override
    public boolean doValidate(EObject eObj) {
        // Each object passed back by DmValidator is printed with WARN_STRING.
        return DmValidator.doValidate(eObj, functionEObj, obj -> print(WARN_STRING, obj));
    }

    @Override
    public List<ErrorReporterBuilder> checkNode(EObject eObj) {
        // The lambda runs for SoftwareCluster nodes and adds its reports to the builders list it
        // is given.
        return DmValidator.checkNode(eObj, SoftwareCluster.class, (builders, node) -> {
            List<SoftwareClusterDiagnosticAddress> diagnosticAddressList = node.getDiagnosticAddress();
            // Collected into a set, so the order in which the reports are later added is not
            // defined.
            Set<SoftwareClusterDiagnosticAddress> diagnosticAddressSet = diagnosticAddressList.stream()
                    .filter(ele -> ele.getAddressSemantics() == SoftwareClusterDiagnosticAddressSemanticsEnum.PHYSICAL_ADDRESS)
                    .collect(Collectors.toSet());
            // Example: addresses of semantics PHYSICAL, FUNCTIONAL and PHYSICAL give a set of two,
            // so both physical entries are reported; a single physical entry gives nothing.
            if (diagnosticAddressSet.size() > 1) {
                // Every physical entry is reported on its address semantics attribute, not only
                // the second one found.
                diagnosticAddressSet.forEach(action -> builders.add(errorReporter(action, SOFTWARE_CLUSTER_DIAGNOSTIC_ADDRESS__ADDRESS_SEMANTICS)));
            }
        });
    }
}
