/*
 * Reports each DiagnosticReadDTCInformation whose category is set and non-empty but is not one of
 * the seven names in categorys. The error is attached to the element's category feature.
 * doValidate runs the rule per object through DmValidator with a callback that prints WARN_STRING.
 */
package com.huawei.vrtf.validation.dm.diagnostic120;

import autosar40.diagnosticextract.dcm.diagnosticservice.readdtcinformation.DiagnosticReadDTCInformation;
import autosar40.genericstructure.generaltemplateclasses.identifiable.IdentifiablePackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.Arrays;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * The check of M2 model.
 */

@Validate
public class RtfConstr3007 extends AbstractValidatorDisabled implements IdentifiablePackage.Literals {

    /**
     * These are the accepted category names. The match is exact and case-sensitive, so a name that
     * differs in case or has extra spaces is reported.
     */
    private static String[] categorys = {"REPORT_NUMBER_OF_DTC_BY_STATUS_MASK",
            "REPORT_DTC_BY_STATUS_MASK",
            "REPORT_DTC_SNAPSHOT_RECORD_BY_DTC_NUMBER",
            "REPORT_DTC_EXT_DATA_RECORD_BY_DTC_NUMBER",
            "REPORT_NUMBER_OF_DTC_BY_SEVERITY_MASK_RECORD",
            "REPORT_SUPPORTED_DTC",
            "REPORT_DTC_FAULT_DETECTION_COUNTER"};

    private static final String WARN_STRING = "The value of DiagnosticReadDTCInformation.category is "
            + "out of range.";

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.doValidate(eObj, functionEObj,
                objc -> print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return DmValidator.checkNode(eObj, DiagnosticReadDTCInformation.class,
                (builders, node) -> {
            // A null or empty category produces no report; only a non-empty value is compared with
            // the list.
            if (node.getCategory() == null || node.getCategory().isEmpty()) {
                return;
            }
            // Arrays.asList builds a fixed-size list view over categorys on every call so that
            // contains can be used.
            List<String> readDTC = Arrays.asList(categorys);
            if (!readDTC.contains(node.getCategory())) {
                builders.add(errorReporter(node, IDENTIFIABLE__CATEGORY));
            }
        });
    }
}
