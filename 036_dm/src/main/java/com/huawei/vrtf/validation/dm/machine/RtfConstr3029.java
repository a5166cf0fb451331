/*
 * Reports a DoIpInstantiation whose Gid is not set, against the Gid feature. checkNode applies the
 * rule through DmValidator.checkNode, and doValidate prints warnString through
 * DmValidator.doValidate. Range checking of a set Gid is done separately in Constr3496.
 */
package com.huawei.vrtf.validation.dm.machine;

import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptivemoduleimplementationPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.DoIpInstantiation;

import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * 告警Gid字段为空。
 */
public class RtfConstr3029 extends AbstractValidatorDisabled implements AdaptivemoduleimplementationPackage.Literals {
    private static String warnString = "Set the Gid attribute of the {0} to a value that is not empty.";

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.doValidate(eObj, functionEObj, tempEObj -> this.print(warnString, tempEObj));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return DmValidator.checkNode(eObj, DoIpInstantiation.class, (builderList, doIpInstantiation) -> {
            // Decided by the EMF isSet flag alone; the value itself is not inspected here.
            if (!doIpInstantiation.isSetGid()) {
                builderList.add(errorReporter(doIpInstantiation, DO_IP_INSTANTIATION__GID));
            }
        });
    }
}
