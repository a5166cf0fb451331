/*
 * Reports DDS field deployments whose getter or setter method deployment references a
 * client-server operation. checkNode passes only DdsFieldDeployment nodes to checkFieldDeployment.
 * That method tests the set and get method deployments in turn and collects the failing features.
 * All failures for one field go into a single builder, so a field whose set and get both name a
 * method gives one report listing both features.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsMethodDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceinterfacedeploymentPackage;
import autosar40.swcomponent.portinterface.ClientServerOperation;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * RtfConstr0015 Field Deployment的Get或Set下设置了Method属性，报错
 *
 */
@Validate
public class RtfConstr0015 extends AbstractValidatorDisabled implements ServiceinterfacedeploymentPackage.Literals {
    /**
     * Returns the RtfConstrUtil.doValidate result for checkNode, with a printer that emits the
     * Get/Set message for each reported object.
     */
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, obj -> {
            return checkNode(obj);
        }, obj -> print("The Method attribute cannot be set according to the Get and Set "
                        + "sub-attributes of the Field Deployment aggregation attribute under the Dds Service Interface Deployment element.", obj));
    }

    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, ServiceFieldDeployment.class, (builders, node) -> {
            // 只针对DdsFieldDeployment时执行
            if (node instanceof DdsFieldDeployment) {
                checkFieldDeployment(builders, node);
            }
        });
    }

    private static void checkFieldDeployment(List<ErrorReporter.ErrorReporterBuilder> builders, ServiceFieldDeployment node) {
        DdsFieldDeployment deployment = (DdsFieldDeployment) node;
        DdsMethodDeployment methodSet = deployment.getSet();
        DdsMethodDeployment methodGet = deployment.getGet();
        // Features are added set first, then get, and that order is kept in the report.
        LinkedList<EStructuralFeature> failedFeatures = new LinkedList<>();
        // An absent set or get deployment is skipped; only a present method reference fails the
        // check.
        if (methodSet != null) {
            ClientServerOperation setClientServerOperation = methodSet.getMethod();
            if (setClientServerOperation != null) {
                failedFeatures.add(DDS_FIELD_DEPLOYMENT__SET);
            }
        }
        if (methodGet != null) {
            ClientServerOperation getClientServerOperation = methodGet.getMethod();
            if (getClientServerOperation != null) {
                failedFeatures.add(DDS_FIELD_DEPLOYMENT__GET);
            }
        }
        // Nothing is added when neither check failed, so such a field leaves the builder list
        // unchanged.
        if (failedFeatures.size() > 0) {
            // Example: set has a method and get is null, which gives one builder with [SET]; if
            // both have a method, one builder carries [SET, GET].
            ErrorReporter.ErrorReporterBuilder reporter = ErrorReporter.builder().reportEObj(deployment).reportFailedEStructuralFeatures(failedFeatures);
            builders.add(reporter);
        }
    }
}
