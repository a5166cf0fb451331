/*
 * Reports each DoIpNetworkConfiguration whose Is Activation Line Dependent flag is explicitly set
 * to true. checkNode applies the rule through DmValidator.checkNode and builds the reporter
 * directly with a field name and suggestion. doValidate prints warnString through
 * DmValidator.doValidate, and the class carries @Validate.
 */
package com.huawei.vrtf.validation.dm.machine;

import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.DoIpNetworkConfiguration;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Is Activation Line Dependent的取值只能为false，不支持true。
 */
@Validate
public class RtfConstr3031 extends AbstractValidatorDisabled {
    private static String warnString = "In the Network Interface attribute of {0}, Is Activation Line Dependent can "
            + "only be set to false.";

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.doValidate(eObj, functionEObj, tempEObj -> this.print(warnString, tempEObj));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return DmValidator.checkNode(eObj, DoIpNetworkConfiguration.class, (builderList, networkConfiguration) -> {
            // 如果没有配置Is Activation Line Dependent，无需校验
            if (!networkConfiguration.isSetIsActivationLineDependent()) {
                return;
            }
            boolean isActivation = networkConfiguration.getIsActivationLineDependent();
            // 设置为true需要告警
            if (isActivation) {
                // One report per offending network configuration, pointing at that configuration
                // rather than at its owning instantiation.
                ErrorReporter.ErrorReporterBuilder builder = ErrorReporter.builder()
                        .reportEObj(networkConfiguration)
                        .reportFields("Is Activation Line Dependent")
                        .reportSuggestion("Set the Is Activation Line Dependent attribute to False.");
                builderList.add(builder);
            }
        });
    }
}
