/*
 * Applies the event-repeat check of RtfConstr0051 to DDS provided service instances. checkNode
 * accepts only that type and feeds its event QoS entries to the inherited
 * methodQosPropsReportError. doValidate is inherited unchanged and already covers provided
 * instances.
 */
package com.huawei.vrtf.validation.cm.instance;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsEventQosProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsProvidedServiceInstance;

import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * RtfConstr0051 for Dds Provided Service Instances
 *
 */
public class RtfConstr0051First extends RtfConstr0051 {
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
     * This static helper hides, rather than overrides, the private one in RtfConstr0051; the only
     * difference is the instance type it accepts.
     */
    private static List<ErrorReporter.ErrorReporterBuilder> validateElement(DdsProvidedServiceInstance eObj) {
        List<DdsEventQosProps> methodQosProps = eObj.getEventQosProps();
        return methodQosPropsReportError(eObj, methodQosProps);
    }

}
