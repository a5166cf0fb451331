/*
 * Flags SOME/IP method props of a required service instance whose method reference falls outside
 * the service interface deployment the instance references, or that set a method while no
 * deployment is referenced. doValidate hands checkNode and a message printer to
 * RtfConstrUtil.doValidate. checkNode passes RequiredSomeipServiceInstance to
 * RtfConstrUtil.checkNode with a callback that reads the instance's deployment and method request
 * props and calls dealWithNode. dealWithNode appends one error builder to the shared list for each
 * failing props entry, and RtfConstr0074 reuses it for response props.
 */
package com.huawei.vrtf.validation.cm.instance;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.RequiredSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ServiceinstancedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.SomeipMethodProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceMethodDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipServiceInterfaceDeployment;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * RTF约束UID为0073的验证器
 */
@Validate
public class RtfConstr0073 extends AbstractValidatorDisabled implements ServiceinstancedeploymentPackage.Literals {
    /**
     * Checking and printing are delegated to RtfConstrUtil.doValidate, which gets checkNode as the
     * check and a printer that reports the fixed message against an object.
     */
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, objc -> checkNode(objc),
            objc -> print("The Method element in the Method Request Props of Required Someip Service Instance can only "
                + "reference the element Method Deployment under the Service Interface Deployment attribute it "
                + "references.", objc));
    }

    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // The callback gets the shared builder list and the instance, and forwards only the
        // deployment reference and the request props list, so dealWithNode does not depend on the
        // instance type.
        return RtfConstrUtil.checkNode(eObj, RequiredSomeipServiceInstance.class, (builders, ele) -> {
            ServiceInterfaceDeployment serviceInterfaceDeployment = ele.getServiceInterfaceDeployment();
            EList<SomeipMethodProps> methodRequestProps = ele.getMethodRequestProps();
            dealWithNode(builders, serviceInterfaceDeployment, methodRequestProps);
        });
    }

    /**
     * node处理节点
     *
     * @param builders 错误reporter构建器列表
     * @param deployment 服务接口部署属性
     * @param props someip方法参数节点属性
     */
    protected static void dealWithNode(List<ErrorReporter.ErrorReporterBuilder> builders,
        ServiceInterfaceDeployment deployment, EList<SomeipMethodProps> props) {
        // A null props list adds nothing, which leaves the builder list unchanged and the instance
        // passing.
        if (Objects.isNull(props)) {
            return;
        }
        for (SomeipMethodProps someipMethodProps : props) {
            // A method set while no deployment is referenced is an error. In that case the next
            // check's instanceof is false, so each such entry yields exactly one builder.
            if (deployment == null && someipMethodProps.getMethod() != null) {
                builders.add(errorReporter(someipMethodProps, SOMEIP_METHOD_PROPS__METHOD));
            }
            // Only SOME/IP interface deployments are checked against. A non-null deployment of
            // another type adds no error here.
            if (someipMethodProps.getMethod() != null && deployment instanceof SomeipServiceInterfaceDeployment) {
                // The allowed targets are the deployment's method deployments plus the getter and
                // setter of each SOME/IP field deployment, so a field's get or set also counts as
                // a valid method.
                List<ServiceMethodDeployment> methodDeployments = new ArrayList<>();
                methodDeployments.addAll(deployment.getMethodDeployments());
                deployment.getFieldDeployments().forEach(field -> {
                    if (field instanceof SomeipFieldDeployment) {
                        methodDeployments.add(((SomeipFieldDeployment) field).getGet());
                        methodDeployments.add(((SomeipFieldDeployment) field).getSet());
                    }
                });
                // Membership uses equals on the model objects. For example, with methods m1 and m2
                // and one field whose get is g, props pointing at g pass, while props pointing at
                // a method of another deployment get an error on the method feature.
                if (!methodDeployments.contains(someipMethodProps.getMethod())) {
                    builders.add(errorReporter(someipMethodProps, SOMEIP_METHOD_PROPS__METHOD));
                }
            }
        }
    }
}
