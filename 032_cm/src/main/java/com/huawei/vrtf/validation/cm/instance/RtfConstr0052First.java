/*
 * Applies the method-repeat check of RtfConstr0052 to DDS provided service instances. checkNode
 * accepts only that type and passes its method QoS entries to the inherited
 * methodQosPropsReportError. The inherited doValidate already treats provided instances.
 */
package com.huawei.vrtf.validation.cm.instance;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsMethodQosProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsProvidedServiceInstance;

import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * RtfConstr0052 for Dds Provided Service Instances
 *
 */
public class RtfConstr0052First extends RtfConstr0052 {
    /**
     * Any object other than a DDS provided service instance yields an empty list.
     */
    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {

        DdsProvidedServiceInstance mapping = null;
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (eObj instanceof DdsProvidedServiceInstance) {
            mapping = (DdsProvidedServiceInstance) eObj;
            errorReporterBuilders.addAll(validateElement(mapping));
            return errorReporterBuilders;
        }
        return errorReporterBuilders;
    }

    /**
     * A static helper that hides the private one in RtfConstr0052 and differs only in the instance
     * type it accepts.
     */
    private static List<ErrorReporter.ErrorReporterBuilder> validateElement(DdsProvidedServiceInstance eObj) {
        List<DdsMethodQosProps> methodQosProps = eObj.getMethodQosProps();
        return methodQosPropsReportError(eObj, methodQosProps);
    }
}
