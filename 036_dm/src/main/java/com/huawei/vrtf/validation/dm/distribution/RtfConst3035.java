/*
 * Checks each SoftwareCluster's DoIP diagnostic addresses and reports any whose numeric value lies
 * outside 0 to 65535. checkNode gives DmValidator a per-cluster lambda that walks the address
 * list, skips entries of other address kinds, and adds a report on the diagnostic address
 * attribute of each out-of-range entry. doValidate prints the warning for every object DmValidator
 * hands back.
 */
package com.huawei.vrtf.validation.dm.distribution;

import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareCluster;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareClusterDiagnosticAddress;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareClusterDoipDiagnosticAddress;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.UploadablesoftwarepackagePackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * AUTOSAR-RTF Constraint 3035
 * <p>Check the Diagnostic Address attribute value of each SoftwareCluster under Distribution</p>
 */
@Validate
public class RtfConst3035 extends AbstractValidatorDisabled implements UploadablesoftwarepackagePackage.Literals {
    // @formatter:off
    // When the Diagnostic Address attribute of each of the SoftwareCluster elements has been set, its value should
    // be in the [0, 65535] range.
    // @formatter:on

    /**
     * 告警字符串
     */
    private static final String WARN_STRING = "The Diagnostic Address attribute of the %s is not set to a value "
            + "in the [0, 65535] range.";

    @Override
    public boolean doValidate(EObject eObj) {
        // Each object passed back by DmValidator is printed with WARN_STRING.
        return DmValidator.doValidate(eObj, functionEObj, obj -> print(WARN_STRING, obj));
    }

    @Override
    public List<ErrorReporterBuilder> checkNode(EObject eObj) {
        return DmValidator.checkNode(eObj, SoftwareCluster.class, (builders, node) -> {
            List<SoftwareClusterDiagnosticAddress> diagnosticAddressList = node.getDiagnosticAddress(); // 0-65535
            for (SoftwareClusterDiagnosticAddress softwareClusterDiagnosticAddress : diagnosticAddressList) {
                // Only SoftwareClusterDoipDiagnosticAddress instances carry the numeric value
                // checked here; any other address kind stays null and is skipped by the next test.
                SoftwareClusterDoipDiagnosticAddress doipDiagnosticAddress = null;
                if (softwareClusterDiagnosticAddress instanceof SoftwareClusterDoipDiagnosticAddress) {
                    doipDiagnosticAddress = (SoftwareClusterDoipDiagnosticAddress) softwareClusterDiagnosticAddress;
                }
                if (doipDiagnosticAddress == null) {
                    continue;
                }
                // Both bounds are inclusive: 0 and 65535 pass, while -1 and 65536 fall through to
                // a report.
                if (doipDiagnosticAddress.getDiagnosticAddress() >= 0
                        && doipDiagnosticAddress.getDiagnosticAddress() <= 65535) {
                    continue;
                }
                // Each failing DoIP entry gets its own report, so one cluster can produce several.
                builders.add(errorReporter(doipDiagnosticAddress,
                        SOFTWARE_CLUSTER_DOIP_DIAGNOSTIC_ADDRESS__DIAGNOSTIC_ADDRESS));
            }
        });
    }
}
