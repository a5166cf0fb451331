/*
 * Checks that a DoIpInstantiation's GID invalidity pattern, when set, is either 0 or 255.
 * doValidate calls checkNode for DoIpInstantiation objects only. It prints the fixed message once
 * per returned builder and returns false if any builder exists. checkNode returns at most one
 * builder, marked on the GID invalidity pattern feature.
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
 * RtfConstr_3050
 */
@Validate
public class RtfConstr3050 extends AbstractValidator implements AdaptivemoduleimplementationPackage.Literals {
    /**
     * Verifier
     *
     * @param eObj Detected object
     * @return True, Check successful.
     * False, The check failed.
     */
    @Override
    public boolean doValidate(final EObject eObj) {
        // Objects that are not DoIpInstantiation leave this true and pass.
        boolean isErrorEmpty = true;
        List<ErrorReporter.ErrorReporterBuilder> doIpErrorReporterBuilders = new ArrayList<>();
        if (eObj instanceof DoIpInstantiation) {
            final DoIpInstantiation doIp = (DoIpInstantiation) eObj;
            doIpErrorReporterBuilders = checkNode(doIp);
        }

        // The message is the same for each builder; only the printed object differs.
        for (ErrorReporter.ErrorReporterBuilder errorReporterBuilder : doIpErrorReporterBuilders) {
            isErrorEmpty = false;
            print("The Gid Invalidity Pattern attribute of DoIpInstantiation can only be set to 0 or 255.",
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
        DoIpInstantiation doIp = null;
        if (eObject instanceof DoIpInstantiation) {
            doIp = (DoIpInstantiation) eObject;
        }
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // Any other object type yields an empty list.
        if (doIp == null) {
            return errorReporterBuilders;
        }
        // An unset pattern is accepted whatever its default value. A set value of 0 or 255 passes,
        // while a set value such as 128 or 256 produces one builder.
        if (doIp.isSetGidInvalidityPattern() && doIp.getGidInvalidityPattern() != 0L &&
                doIp.getGidInvalidityPattern() != 255L) {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().reportEObj(doIp)
                    .reportFailedEStructuralFeatures(DO_IP_INSTANTIATION__GID_INVALIDITY_PATTERN);
            errorReporterBuilders.add(errorReporterBuilder);
        }
        return errorReporterBuilders;
    }
}
