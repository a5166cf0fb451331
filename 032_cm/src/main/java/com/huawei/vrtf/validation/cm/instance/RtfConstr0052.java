/*
 * Detects DDS method QoS entries that point at the same method deployment. doValidate covers both
 * required and provided DDS instances, prints one message and stops at the first repeat. checkNode
 * covers required instances only: it passes through validateElement to the shared static
 * methodQosPropsReportError, which builds one error for each entry involved in a repeat.
 * RtfConstr0052First reuses that helper for provided instances.
 */
package com.huawei.vrtf.validation.cm.instance;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsMethodQosProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsProvidedServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsRequiredServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceMethodDeployment;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.util.ValidationUtil;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Scenario description:ServiceInstance method claim not overlap
 *
 */
@Validate
public class RtfConstr0052 extends AbstractValidator {
    /**
     * Returns true when the object is neither a DDS required nor a DDS provided instance, since
     * the list then stays null. Entries without a method are skipped. Take methods m1, m1, m2: it
     * prints once, against the second entry, and returns false at once, so later repeats go
     * unreported.
     */
    public boolean doValidate(EObject eObj) {
        boolean isValid = true;
        Set<ServiceMethodDeployment> methodDeploymentSet = new LinkedHashSet<>();
        EList<DdsMethodQosProps> methodQosList = null;
        if (eObj instanceof DdsRequiredServiceInstance) {
            DdsRequiredServiceInstance requiredServiceInstance = (DdsRequiredServiceInstance) eObj;
            methodQosList = requiredServiceInstance.getMethodQosProps();
        }
        if (eObj instanceof DdsProvidedServiceInstance) {
            DdsProvidedServiceInstance providedServiceInstance = (DdsProvidedServiceInstance) eObj;
            methodQosList = providedServiceInstance.getMethodQosProps();
        }
        if (methodQosList == null) {
            return isValid;
        }
        for (DdsMethodQosProps qos : methodQosList) {
            ServiceMethodDeployment methodDeployment = qos.getMethod();
            if (methodDeployment == null) {
                continue;
            }
            if (methodDeploymentSet.contains(methodDeployment)) {
                isValid = false;
                print("DdsMethodQosPros cannot reference to the same DdsMethodDeployment " +
                        "repeatedly.", qos);
                return isValid;
            }
            methodDeploymentSet.add(methodDeployment);
        }
        return isValid;
    }

    /**
     * Accepts only DDS required service instances; anything else, provided instances included,
     * returns an empty list.
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {

        DdsRequiredServiceInstance mapping = null;
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (eObj instanceof DdsRequiredServiceInstance) {
            mapping = (DdsRequiredServiceInstance) eObj;
            errorReporterBuilders.addAll(validateElement(mapping));
            return errorReporterBuilders;
        }
        return errorReporterBuilders;
    }

    /**
     * Hands over the instance as well as its method QoS list, because the helper needs the
     * instance for the service interface deployment check and for the report name.
     */
    private static List<ErrorReporter.ErrorReporterBuilder> validateElement(DdsRequiredServiceInstance eObj) {
        List<DdsMethodQosProps> methodQosProps = eObj.getMethodQosProps();
        return methodQosPropsReportError(eObj, methodQosProps);
    }

    /**
     * methodQosPropsReportError
     *
     * @param eObj           EObj
     * @param methodQosProps methodProps
     */
    protected static List<ErrorReporter.ErrorReporterBuilder> methodQosPropsReportError(AdaptivePlatformServiceInstance
                                                                                                eObj, List<DdsMethodQosProps> methodQosProps) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // Without a service interface deployment the check is skipped entirely and the returned
        // list is empty.
        if (eObj.getServiceInterfaceDeployment() == null) {
            return errorReporterBuilders;
        }
        Map<DdsMethodQosProps, List<ServiceMethodDeployment>> manyMap = new HashMap<DdsMethodQosProps,
                List<ServiceMethodDeployment>>();
        // Each entry with a non-null method gets a list holding its method, plus one more copy for
        // every other entry whose method is the same object by ==. Entries A, B, C with methods
        // m1, m2, m1 give A and C size 2 and B size 1. The comparison is quadratic in the list
        // length.
        for (int i = 0; i < methodQosProps.size(); i++) {
            ServiceMethodDeployment deployment = methodQosProps.get(i).getMethod();
            if (deployment == null) {
                continue;
            }
            List<ServiceMethodDeployment> deploy = new ArrayList<ServiceMethodDeployment>();
            deploy.add(deployment);
            for (int j = 0; j < methodQosProps.size(); j++) {
                if (j == i) {
                    continue;
                }
                ServiceMethodDeployment otherDeployment = methodQosProps.get(j).getMethod();
                if (deployment == otherDeployment) {
                    deploy.add(otherDeployment);
                }
            }
            // The QoS entry itself is the key, so entries never overwrite each other.
            manyMap.put(methodQosProps.get(i), deploy);
        }
        // Any entry whose list is longer than one is reported. In the example that is A and C,
        // each with its own builder. HashMap iteration order decides the builder order.
        manyMap.entrySet().forEach((ele) -> {
            List<ServiceMethodDeployment> methodList = ele.getValue();
            String name = ValidationUtil.getReferrableShortName(eObj);
            if (methodList.size() > 1) {
                // Each report targets the QoS entry, names the "Method Deployment" field and uses
                // the instance's short name as the message.
                ErrorReporter.ErrorReporterBuilder builder = ErrorReporter.builder().reportEObj(ele.getKey())
                        .reportFields("Method Deployment").reportMessages(name);
                errorReporterBuilders.add(builder);
            }
        });
        return errorReporterBuilders;
    }
}
