/*
 * Detects DDS event QoS entries that point at the same event deployment. It does this in two
 * independent ways. doValidate handles both required and provided DDS instances, prints one
 * message and stops at the first repeat. checkNode handles required instances only and goes
 * through validateElement to the shared static methodQosPropsReportError, which returns one error
 * builder for every entry involved in a repeat. RtfConstr0051First reuses that helper for provided
 * instances.
 */
package com.huawei.vrtf.validation.cm.instance;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsEventQosProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsProvidedServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsRequiredServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceEventDeployment;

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
 * Scenario description:ServiceInstance event claim not overlap
 *
 */
@Validate
public class RtfConstr0051 extends AbstractValidator {
    /**
     * Returns true for any object that is neither a DDS required nor a DDS provided service
     * instance, because the list then stays null. Otherwise it walks the entries in order and
     * skips those with no event. Take entries referencing e1, e2, e1: it prints once, against the
     * third entry, and returns false immediately, so any later repeats are not reported.
     */
    public boolean doValidate(EObject eObj) {
        boolean isValid = true;
        Set<ServiceEventDeployment> eventDeploymentSet = new LinkedHashSet<>();
        EList<DdsEventQosProps> eventQosList = null;
        if (eObj instanceof DdsRequiredServiceInstance) {
            DdsRequiredServiceInstance requiredServiceInstance = (DdsRequiredServiceInstance) eObj;
            eventQosList = requiredServiceInstance.getEventQosProps();
        }
        if (eObj instanceof DdsProvidedServiceInstance) {
            DdsProvidedServiceInstance providedServiceInstance = (DdsProvidedServiceInstance) eObj;
            eventQosList = providedServiceInstance.getEventQosProps();
        }
        if (eventQosList == null) {
            return isValid;
        }
        for (DdsEventQosProps qos : eventQosList) {
            ServiceEventDeployment eventDeployment = qos.getEvent();
            if (eventDeployment == null) {
                continue;
            }
            if (eventDeploymentSet.contains(eventDeployment)) {
                isValid = false;
                print("DdsEventQosPros cannot reference to the same DdsEventDeployment repeatedly.", qos);
                return isValid;
            }
            eventDeploymentSet.add(eventDeployment);
        }
        return isValid;
    }

    /**
     * Accepts only DDS required service instances; any other object, including provided instances,
     * yields an empty list.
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
     * Passes the instance itself along with its list, so the helper can both check for a service
     * interface deployment and name the instance in reports.
     */
    private static List<ErrorReporter.ErrorReporterBuilder> validateElement(DdsRequiredServiceInstance eObj) {
        List<DdsEventQosProps> methodQosProps = eObj.getEventQosProps();
        return methodQosPropsReportError(eObj, methodQosProps);
    }

    /**
     * methodQosPropsReportError
     *
     * @param eObj            EObj
     * @param methodQosProps  methodProps
     */
    protected static List<ErrorReporter.ErrorReporterBuilder> methodQosPropsReportError(AdaptivePlatformServiceInstance
                                                                                                eObj, List<DdsEventQosProps> methodQosProps) {
        // With no service interface deployment nothing is compared, and the result is empty even
        // if events repeat.
        if (eObj.getServiceInterfaceDeployment() == null) {
            return new ArrayList<>();
        }
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        Map<DdsEventQosProps, List<ServiceEventDeployment>> manyMap = new HashMap<DdsEventQosProps,
                List<ServiceEventDeployment>>();
        // For each entry with a non-null event, the list holds that event once, plus once for
        // every other entry whose event is the same object, compared with ==. Entries A, B, C with
        // events e1, e1, e2 give A and B lists of size 2 and C a list of size 1. The work grows
        // quadratically with the number of entries.
        for (int i = 0; i < methodQosProps.size(); i++) {
            ServiceEventDeployment deployment = methodQosProps.get(i).getEvent();
            if (deployment == null) {
                continue;
            }
            List<ServiceEventDeployment> deploy = new ArrayList<>();
            deploy.add(deployment);
            for (int j = 0; j < methodQosProps.size(); j++) {
                if (j == i) {
                    continue;
                }
                ServiceEventDeployment otherDeployment = methodQosProps.get(j).getEvent();
                if (deployment == otherDeployment) {
                    deploy.add(otherDeployment);
                }
            }
            // Keyed by the QoS entry object, so each entry has its own slot.
            manyMap.put(methodQosProps.get(i), deploy);
        }
        // Every entry that shares its event is reported. In the example both A and B get a builder
        // and C does not. Because the map is a HashMap, the builder order need not follow the QoS
        // list order.
        manyMap.entrySet().forEach((ele) -> {
            List<ServiceEventDeployment> methodList = ele.getValue();
            String name = ValidationUtil.getReferrableShortName(eObj);
            if (methodList.size() > 1) {
                // The report points at the QoS entry, names the "Event Deployment" field and uses
                // the owning instance's short name as its message.
                ErrorReporter.ErrorReporterBuilder builder = ErrorReporter.builder().reportEObj(ele.getKey())
                        .reportFields("Event Deployment").reportMessages(name);
                errorReporterBuilders.add(builder);
            }
        });
        return errorReporterBuilders;
    }
}
