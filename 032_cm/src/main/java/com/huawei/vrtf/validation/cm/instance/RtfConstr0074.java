/*
 * Applies the same method-reference rule as RtfConstr0073 to the method response props of a
 * provided SOME/IP service instance, reusing RtfConstr0073.dealWithNode so both request and
 * response checks report identically.
 */
package com.huawei.vrtf.validation.cm.instance;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ServiceinstancedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.SomeipMethodProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceInterfaceDeployment;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * RTF约束UID为0074的验证器
 */
@Validate
public class RtfConstr0074 extends AbstractValidatorDisabled implements ServiceinstancedeploymentPackage.Literals {
    public boolean doValidate(EObject eObj) {
        // Same delegation as RtfConstr0073, differing only in the printed message.
        return RtfConstrUtil.doValidate(eObj, objc -> checkNode(objc),
            objc -> print("The Method element in the Method Response Props of Provided Someip Service Instance can only"
                + " reference the element Method Deployment under the Service Interface Deployment attribute it"
                + " references.", objc));
    }

    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // The callback works on ProvidedSomeipServiceInstance, so the deployment and props read
        // below come from a provided instance.
        return RtfConstrUtil.checkNode(eObj, ProvidedSomeipServiceInstance.class, (builders, ele) -> {
            ServiceInterfaceDeployment serviceInterfaceDeployment = ele.getServiceInterfaceDeployment();
            // Despite the variable's name, it holds the instance's method response props.
            EList<SomeipMethodProps> methodRequestProps = ele.getMethodResponseProps();
            // Errors land in the same builder list RtfConstrUtil.checkNode returns, one per
            // response props entry whose method is outside the referenced deployment or is set
            // with no deployment.
            RtfConstr0073.dealWithNode(builders, serviceInterfaceDeployment, methodRequestProps);
        });
    }
}
