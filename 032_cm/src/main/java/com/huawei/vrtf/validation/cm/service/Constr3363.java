/*
 * Reports a SomeipFieldDeployment whose Get or Set SomeipMethodDeployment has its Method attribute
 * set. doValidate passes checkNode and a message callback to RtfConstrUtil.doValidate. checkNode
 * collects the offending features of one node into a list. When that list is not empty, it adds a
 * single builder that names all of them.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceinterfacedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipMethodDeployment;

import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * SomeipFieldDeployment的Get和Set所引用的SomeipMethodDeployment，
 * 其Method属性不能被设置。
 *
 */
public class Constr3363 extends AbstractValidatorDisabled implements ServiceinterfacedeploymentPackage.Literals {
    /**
     * The print call with its fixed message is passed in as a callback next to checkNode;
     * RtfConstrUtil decides when it runs.
     */
    @Override
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, objc -> checkNode(objc), objc ->
                print("The Method attribute cannot be set according to the Get and Set sub-attributes"
                        + " of the Field Deployment aggregation attribute under the Someip Service Interface Deployment element.", objc));
    }

    /**
     * 返回异常对象
     *
     * @param eObj 待校验的对象
     * @return 异常详细信息
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, SomeipFieldDeployment.class, (builders, node) -> {
            SomeipMethodDeployment methodGetDeployment = node.getGet();
            SomeipMethodDeployment methodSetDeployment = node.getSet();
            // This list gathers the GET and SET features that fail, so both can be reported in one
            // error for the node.
            LinkedList<EStructuralFeature> eStructural = new LinkedList<>();
            //本身引用对象为空，则不去校验
            if (methodGetDeployment != null) {
                //设置的Method属性不为空，则报错
                if (methodGetDeployment.eGet(ServiceinterfacedeploymentPackage.Literals
                        .SERVICE_METHOD_DEPLOYMENT__METHOD) != null) {
                    // Method is read by reflection through eGet with the service method
                    // deployment's feature. The failure is recorded against the field deployment's
                    // GET reference, not against the method deployment.
                    eStructural.add(ServiceinterfacedeploymentPackage.Literals.SOMEIP_FIELD_DEPLOYMENT__GET);
                }
            }
            //本身引用对象为空，则不去校验
            if (methodSetDeployment != null) {
                //设置的Method属性不为空，则报错
                if (methodSetDeployment.eGet(ServiceinterfacedeploymentPackage.Literals
                        .SERVICE_METHOD_DEPLOYMENT__METHOD) != null) {
                    // Set is checked on its own, independent of Get. If Get's Method is set and
                    // Set's is null, only GET is recorded.
                    eStructural.add(ServiceinterfacedeploymentPackage.Literals.SOMEIP_FIELD_DEPLOYMENT__SET);
                }
            }
            // No builder is added when neither reference fails, so a clean node gives no report.
            if (eStructural.size() > 0) {
                // The builder is made directly with the node and the full feature list instead of
                // through errorReporter. If both Get and Set fail, one builder carries both
                // features.
                ErrorReporter.ErrorReporterBuilder repor = ErrorReporter.builder().reportEObj(node)
                        .reportFailedEStructuralFeatures(eStructural);
                builders.add(repor);
            }
        });
    }
}
