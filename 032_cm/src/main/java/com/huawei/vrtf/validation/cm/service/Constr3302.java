/*
 * Checks that a ServiceFieldDeployment inside a ServiceInterfaceDeployment points at one of the
 * fields of the interface its container references. checkNotInstance collects an offending node
 * into a fresh per-node list. checkNode reports each collected node on the field feature, and
 * doValidate pairs checkNode with the message printer.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.applicationdesign.portinterface.Field;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceinterfacedeploymentPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Constr_3302
 */
@Validate
public class Constr3302 extends AbstractValidatorDisabled implements ServiceinterfacedeploymentPackage.Literals {
    public boolean doValidate(EObject functionRes) {
        return RtfConstrUtil.doValidate(functionRes,
                this::checkNode,
                objc -> print("The Field attribute of the Field Deployment aggregation attribute under the Service Interface"
                        + " Deployment element shall be set to the value of the Field subelement defined in the Service Interface element"
                        + " referenced by the Service Interface Deployment element.", objc));
    }

    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject functionRes) {
        return RtfConstrUtil.checkNode(functionRes, ServiceFieldDeployment.class, (builders, node) -> {
            // Gets at most this one node, so each field deployment produces zero or one report.
            List<ServiceFieldDeployment> invalidConfigurations = new ArrayList<>();
            checkNotInstance(node, invalidConfigurations);
            invalidConfigurations.forEach(ele -> builders.add(errorReporter(ele, SERVICE_FIELD_DEPLOYMENT__FIELD)));
        });
    }

    /**
     * Unlike the method and event checks, a null field reference is not reported here. A
     * deployment whose container has no interface is not reported either. The only failure is a
     * set field that is missing from the referenced interface's field list.
     */
    private static void checkNotInstance(ServiceFieldDeployment node, List<ServiceFieldDeployment> invalidConfigurations) {
        if(!(node.eContainer() instanceof ServiceInterfaceDeployment)) {
            return;
        }
        ServiceInterfaceDeployment seDeployment = (ServiceInterfaceDeployment) node.eContainer();
        if (seDeployment.getServiceInterface() != null) {
            EList<Field> fields = seDeployment.getServiceInterface().getFields();
            if (node.getField() == null) {
                return;
            }
            // Example: the interface owns fields mode and level, and the deployment names a field
            // from another interface. The lookup fails and the node is reported.
            if (!fields.contains(node.getField())) {
                invalidConfigurations.add(node);
                return;
            }
        }
    }

}
