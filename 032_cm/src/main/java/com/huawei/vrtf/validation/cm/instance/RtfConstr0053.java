/*
 * Detects DDS field QoS entries that repeat a field deployment. Each instance has two such lists:
 * get/set entries and notifier entries. doValidate checks both lists for required and provided
 * instances, each against its own set, and stops at the first repeat. checkNode handles required
 * instances and goes through validateElement to the shared static methodQosPropsReportError, which
 * builds one error for every entry involved in a repeat.
 */
package com.huawei.vrtf.validation.cm.instance;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsFieldQosProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsProvidedServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsRequiredServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceFieldDeployment;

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
 * Scenario description:ServiceInstance field claim not overlap.
 *
 */
@Validate
public class RtfConstr0053 extends AbstractValidator {
    /**
     * An object of neither DDS instance type leaves both lists null, and the method returns true.
     */
    public boolean doValidate(EObject eObj) {
        EList<DdsFieldQosProps> fieldGetSetQosList = null;
        EList<DdsFieldQosProps> fieldNotifierQosList = null;
        if (eObj instanceof DdsRequiredServiceInstance) {
            DdsRequiredServiceInstance requiredServiceInstance = (DdsRequiredServiceInstance) eObj;
            fieldGetSetQosList = requiredServiceInstance.getFieldGetSetQosProps();
            fieldNotifierQosList = requiredServiceInstance.getFieldNotifierQosProps();
        }
        if (eObj instanceof DdsProvidedServiceInstance) {
            DdsProvidedServiceInstance providedServiceInstance = (DdsProvidedServiceInstance) eObj;
            fieldGetSetQosList = providedServiceInstance.getFieldGetSetQosProps();
            fieldNotifierQosList = providedServiceInstance.getFieldNotifierQosProps();
        }
        boolean isValid = true;
        // The get/set and notifier lists use separate sets. The same field may therefore appear
        // once in each list, and only a repeat within one list fails.
        Set<ServiceFieldDeployment> fieldDeploymentSetForGetSet = new LinkedHashSet<>();
        if (fieldGetSetQosList != null) {
            // Entries with no field are skipped. Fields f1, f2, f1 print once, against the third
            // entry, and the loop then breaks.
            for (DdsFieldQosProps qos : fieldGetSetQosList) {
                ServiceFieldDeployment fieldDeployment = qos.getField();
                if (fieldDeployment == null) {
                    continue;
                }
                if (fieldDeploymentSetForGetSet.contains(fieldDeployment)) {
                    isValid = false;
                    print("DdsFieldQosPros cannot reference to the same DdsFieldDeployment " +
                            "repeatedly.", qos);
                    break;
                }
                fieldDeploymentSetForGetSet.add(fieldDeployment);
            }
        }
        Set<ServiceFieldDeployment> fieldDeploymentSetForNotifier = new LinkedHashSet<>();
        // A failure in the get/set list returns false here, so the notifier list is not examined
        // and no second message is printed.
        if (!isValid || fieldNotifierQosList == null) {
            return isValid;
        }
        // Same rule as the get/set loop: skip entries with no field, then print and break at the
        // first field seen twice.
        for (DdsFieldQosProps qos : fieldNotifierQosList) {
            ServiceFieldDeployment fieldDeployment = qos.getField();
            if (fieldDeployment == null) {
                continue;
            }
            if (fieldDeploymentSetForNotifier.contains(fieldDeployment)) {
                isValid = false;
                print("DdsFieldQosPros cannot reference to the same DdsFieldDeployment " +
                        "repeatedly.", qos);
                break;
            }
            fieldDeploymentSetForNotifier.add(fieldDeployment);
        }
        return isValid;
    }

    /**
     * Accepts only DDS required service instances; any other object yields an empty list.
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

    private static List<ErrorReporter.ErrorReporterBuilder> validateElement(DdsRequiredServiceInstance eObj) {
        // Only the get/set QoS entries are passed on, so notifier entries are not examined on this
        // path.
        List<DdsFieldQosProps> methodQosProps = eObj.getFieldGetSetQosProps();
        return methodQosPropsReportError(eObj, methodQosProps);
    }

    /**
     * methodQosPropsReportError
     *
     * @param eObj           EObj
     * @param methodQosProps methodProps
     */
    protected static List<ErrorReporter.ErrorReporterBuilder> methodQosPropsReportError(AdaptivePlatformServiceInstance eObj,
                                                                                        List<DdsFieldQosProps> methodQosProps) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // With no service interface deployment the result is empty, whatever the entries contain.
        if (eObj.getServiceInterfaceDeployment() == null) {
            return errorReporterBuilders;
        }
        Map<DdsFieldQosProps, List<ServiceFieldDeployment>> manyMap = new HashMap<DdsFieldQosProps,
                List<ServiceFieldDeployment>>();
        // Each entry with a non-null field gets a list holding its field, plus one more for every
        // other entry whose field is the same object by ==. Entries A, B, C with fields f1, f1, f1
        // each end up with a list of size 3. Work grows quadratically with the list length.
        for (int i = 0; i < methodQosProps.size(); i++) {
            ServiceFieldDeployment deployment = methodQosProps.get(i).getField();
            if (deployment == null) {
                continue;
            }
            List<ServiceFieldDeployment> deploy = new ArrayList<ServiceFieldDeployment>();
            deploy.add(deployment);
            for (int j = 0; j < methodQosProps.size(); j++) {
                if (j == i) {
                    continue;
                }
                ServiceFieldDeployment otherDeployment = methodQosProps.get(j).getField();
                if (deployment == otherDeployment) {
                    deploy.add(otherDeployment);
                }
            }
            // Keyed by the QoS entry object, so each entry keeps its own slot.
            manyMap.put(methodQosProps.get(i), deploy);
        }
        // Every entry whose list is longer than one gets a builder, so all three entries in the
        // example are reported. HashMap iteration order decides the order of the builders.
        manyMap.entrySet().forEach((ele) -> {
            List<ServiceFieldDeployment> methodList = ele.getValue();
            String name = ValidationUtil.getReferrableShortName(eObj);
            if (methodList.size() > 1) {
                // The report targets the QoS entry, names the "Field Deployment" field and uses
                // the instance's short name as its message.
                ErrorReporter.ErrorReporterBuilder builder = ErrorReporter.builder().reportEObj(ele.getKey())
                        .reportFields("Field Deployment").reportMessages(name);
                errorReporterBuilders.add(builder);
            }
        });
        return errorReporterBuilders;
    }
}
