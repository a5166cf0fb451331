/*
 * Checks that a DoIpInstantiation has at most one network interface. checkNode applies the rule
 * through DmValidator.checkNode, and doValidate prints warnString through DmValidator.doValidate.
 * The builders are attached to the individual interfaces rather than to the instantiation.
 */
package com.huawei.vrtf.validation.dm.machine;

import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptivemoduleimplementationPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.DoIpInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.DoIpNetworkConfiguration;

import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * 同一个Do Ip Instantiation元素下只支持配置一个Network Interface节点。
 */
public class RtfConstr3032 extends AbstractValidatorDisabled implements AdaptivemoduleimplementationPackage.Literals {

    private static String warnString =
            "Modify Network Interfaces to ensure that the current Do Ip Instantiation element has only one Network Interface.";

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.doValidate(eObj, functionEObj, tempEObj -> this.print(warnString, tempEObj));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return DmValidator.checkNode(eObj, DoIpInstantiation.class, (builderList, doIpInstantiation) -> {
            List<DoIpNetworkConfiguration> networkConfigurations = doIpInstantiation.getNetworkInterfaces();
            // A null list is treated like an empty one and gives no findings.
            if (networkConfigurations == null) {
                return;
            }
            // When there is more than one interface, every interface is reported, not only the
            // surplus ones. For example, 3 interfaces give 3 reporters, each against that
            // interface's Is Activation Line Dependent feature.
            if (networkConfigurations.size() > 1) {
                networkConfigurations.forEach(network ->
                        builderList.add(errorReporter(network,
                                DO_IP_NETWORK_CONFIGURATION__IS_ACTIVATION_LINE_DEPENDENT)));
            }
        });
    }
}
