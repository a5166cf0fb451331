/*
 * Checks that a DoIpInstantiation's VIN invalidity pattern, when set, is either 0 or 255.
 * doValidate calls checkNode only for DoIpInstantiation objects. It prints the fixed message for
 * each returned builder's object and returns false if any builder exists. checkNode produces at
 * most one builder, marked on the VIN invalidity pattern feature.
 */
package com.huawei.vrtf.validation.dm.machine;

import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptivemoduleimplementationPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.DoIpInstantiation;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * RtfConstr_3051
 */
@Validate
public class RtfConstr3051 extends AbstractValidator implements AdaptivemoduleimplementationPackage.Literals {
    /**
     * Verifier
     *
     * @param eObj Detected object
     * @return True, Check successful.
     * False, The check failed.
     */
    @Override
    public boolean doValidate(final EObject eObj) {
        // Remains true for other object types and for instantiations that pass.
        boolean isErrorEmpty = true;
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (eObj instanceof DoIpInstantiation) {
            final DoIpInstantiation doIpInstantiation = (DoIpInstantiation) eObj;
            errorReporterBuilders = checkNode(doIpInstantiation);
        }

        for (ErrorReporter.ErrorReporterBuilder errorReporterBuilder : errorReporterBuilders) {
            // Any builder fails the check; every builder is still printed.
            isErrorEmpty = false;
            print("The Vin Invalidity Pattern attribute of DoIpInstantiation can only be set to 0 or 255.",
                    errorReporterBuilder.geteObj());
        }
        return isErrorEmpty;
    }

    /**
     * Check the node
     *
     * @param eObject Detected object
     * @return Error message collection
     */
    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(final EObject eObject) {
        DoIpInstantiation doIpInstantiation = null;
        if (eObject instanceof DoIpInstantiation) {
            doIpInstantiation = (DoIpInstantiation) eObject;
        }
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // Other object types yield an empty list, so doValidate passes them.
        if (doIpInstantiation == null) {
            return errorReporterBuilders;
        }
        // Only a pattern that is explicitly set is judged. Values 0 and 255 pass, and any other
        // set value, such as 1 or 254, produces one builder.
        if (doIpInstantiation.isSetVinInvalidityPattern() &&
                doIpInstantiation.getVinInvalidityPattern() != 0L &&
                doIpInstantiation.getVinInvalidityPattern() != 255L) {
            final ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(doIpInstantiation)
                    .reportFailedEStructuralFeatures(DO_IP_INSTANTIATION__VIN_INVALIDITY_PATTERN);
            errorReporterBuilders.add(errorReporterBuilder);
        }
        return errorReporterBuilders;
    }
}
