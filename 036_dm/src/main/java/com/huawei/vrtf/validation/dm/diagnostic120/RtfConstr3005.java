/*
 * Applies the same per-set count as RtfConstr3004, but for the parameter value 2. checkNode gives
 * DmValidator the contribution-set class and a callback that calls RtfConstr3004.dealWithNode with
 * "2". A set is therefore reported when more than one of its DiagnosticControlDTCSetting elements
 * has parameter 2. doValidate runs the rule through the shared DmValidator instance with a
 * callback that prints WARN_STRING.
 */
package com.huawei.vrtf.validation.dm.diagnostic120;

import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticcontributionPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * The check of M2 model.
 */

@Validate
public class RtfConstr3005 extends AbstractValidatorDisabled
        implements DiagnosticcontributionPackage.Literals {

    private static final String WARN_STRING = "The value of dtcSettingParameter in the "
            + "DiagnosticControlDTCSetting MO can be 2 for only one DiagnsoticContributionSet.";

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.getInstance().doValidate(functionRes, objc -> print(
                WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> eObj) {
        return DmValidator.checkNode(eObj, DIAGNOSTIC_CONTRIBUTION_SET, (builders, eObjects)
                -> {
            // Compared as text, so only a setting whose parameter string is exactly "2" counts.
            String dtcParameter = "2";
            RtfConstr3004.dealWithNode(builders, eObjects, dtcParameter);
        });
    }
}
