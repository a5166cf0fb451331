/*
 * Validates DdsProvidedServiceInstance elements against their field notifier QoS props, sending
 * the instance and that list to the static methodQosPropsReportError inherited from RtfConstr0053.
 * It matches RtfConstr0053Second on the same element type and differs only in which QoS list it
 * reads.
 */
package com.huawei.vrtf.validation.cm.instance;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsFieldQosProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsProvidedServiceInstance;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Checks the field notifier QoS props of a DdsProvidedServiceInstance.
 */
@Validate
public class RtfConstr0053Third extends RtfConstr0053 {
    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        DdsProvidedServiceInstance mapping = null;
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // A null or non-matching node skips validation and gets the empty list. A matching node
        // returns the builders produced by validateElement.
        if (eObj instanceof DdsProvidedServiceInstance) {
            mapping = (DdsProvidedServiceInstance) eObj;
            errorReporterBuilders.addAll(validateElement(mapping));
            return errorReporterBuilders;
        }
        return errorReporterBuilders;
    }

    private static List<ErrorReporter.ErrorReporterBuilder> validateElement(DdsProvidedServiceInstance eObj) {
        // Reads getFieldNotifierQosProps here, where RtfConstr0053Second reads
        // getFieldGetSetQosProps.
        List<DdsFieldQosProps> methodQosProps = eObj.getFieldNotifierQosProps();
        return methodQosPropsReportError(eObj, methodQosProps);
    }

}
