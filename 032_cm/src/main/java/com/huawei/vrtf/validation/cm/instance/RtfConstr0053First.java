/*
 * Validates DdsRequiredServiceInstance elements by reading their field notifier QoS props and
 * passing them, together with the instance, to the static methodQosPropsReportError inherited from
 * RtfConstr0053, which builds the error reports. When checkNode receives an EObject of any other
 * type, it returns an empty list.
 */
package com.huawei.vrtf.validation.cm.instance;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsFieldQosProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsRequiredServiceInstance;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Checks the field notifier QoS props of a DdsRequiredServiceInstance.
 */
@Validate
public class RtfConstr0053First extends RtfConstr0053 {
    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        DdsRequiredServiceInstance mapping = null;
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // Only DdsRequiredServiceInstance nodes are checked. For any other type, including null,
        // instanceof is false and the new empty list is returned unchanged.
        if (eObj instanceof DdsRequiredServiceInstance) {
            mapping = (DdsRequiredServiceInstance) eObj;
            errorReporterBuilders.addAll(validateElement(mapping));
            return errorReporterBuilders;
        }
        return errorReporterBuilders;
    }

    private static List<ErrorReporter.ErrorReporterBuilder> validateElement(DdsRequiredServiceInstance eObj) {
        List<DdsFieldQosProps> methodQosProps = eObj.getFieldNotifierQosProps();
        return methodQosPropsReportError(eObj, methodQosProps);
    }

}
