/*
 * Reports each DiagnosticUploadDownloadPortMapping whose service instance is not set. checkNode
 * passes the mapping class and a callback to DmValidator.checkNode; the callback adds one report,
 * marking the service instance feature, when that reference is null. doValidate runs the check
 * through DmValidator with functionEObj and prints WARN_STRING through the callback.
 */
package com.huawei.vrtf.validation.dm.diagnostic160;

import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticUploadDownloadPortMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticmappingPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;
import java.util.Objects;

import org.eclipse.emf.ecore.EObject;

/**
 * [constr_3068]The serviceInstance of a DiagnosticUploadDownloadPortMapping must be configured.
 */
@Validate
public class RtfConstr3068 extends AbstractValidatorDisabled implements DiagnosticmappingPackage.Literals {
    private static final String WARN_STRING = "The Service Instance attribute is not configured.";

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.doValidate(eObj, functionEObj, obj -> print(WARN_STRING, obj));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return DmValidator.checkNode(eObj, DiagnosticUploadDownloadPortMapping.class, (builders, node) -> {
            // A mapping with any service instance set passes; only null is flagged.
            if (Objects.isNull(node.getServiceInstance())) {
                builders.add(errorReporter(node, DIAGNOSTIC_UPLOAD_DOWNLOAD_PORT_MAPPING__SERVICE_INSTANCE));
            }
        });
    }
}
