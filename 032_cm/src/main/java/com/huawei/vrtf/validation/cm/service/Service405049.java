/*
 * Validation rule for service interface deployments. For each DDS or SOME/IP field deployment it
 * compares the short names of the get and set method deployments, and reports an error on each
 * when both are present, non-empty and equal. doValidate passes checkNode and a message callback
 * to RtfConstrUtil. checkNode hands each ServiceInterfaceDeployment to addEventGroup, which
 * dispatches by field type.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsMethodDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipMethodDeployment;
import autosar40.genericstructure.generaltemplateclasses.identifiable.IdentifiablePackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * 维护项405049
 * <p>
 * For the Get and Set attributes in the Field Deployment of the Service Interface Deployment, the values of the
 * Short Name attribute shall not be the same. Note: An implementation should manage the short names of deployed
 * methods and fields in a common namespace.
 */
@Validate
public class Service405049 extends AbstractValidatorDisabled implements IdentifiablePackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj,
            this::checkNode,
            objc -> print(
                "For a Service Interface Deployment element, the values of the Short Name attribute of "
                    + "the Get and Set attributes in the Field Deployment aggregation attribute shall be different.",
                objc));
    }

    /**
     * 规则具体实现
     *
     * @param eObj .
     * @return .
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // Only ServiceInterfaceDeployment nodes are checked, by the class passed to
        // RtfConstrUtil.checkNode; the lambda appends any errors to the builders list it is given.
        return RtfConstrUtil.checkNode(eObj, ServiceInterfaceDeployment.class,
            (builders, node) -> addEventGroup(node, builders));
    }

    private static void addEventGroup(ServiceInterfaceDeployment deployment,
        List<ErrorReporter.ErrorReporterBuilder> builders) {
        EList<ServiceFieldDeployment> fieldDeployments = deployment.getFieldDeployments();
        // Each field deployment is checked on its own; names are not compared across fields.
        fieldDeployments.forEach(fieldDeploy -> {
            // Only DDS and SOME/IP fields are checked; other deployment types are skipped.
            if (fieldDeploy instanceof DdsFieldDeployment) {
                checkDds(builders, fieldDeploy);
            } else if (fieldDeploy instanceof SomeipFieldDeployment) {
                checkSomeip(builders, fieldDeploy);
            }
        });
    }

    private static void checkSomeip(List<ErrorReporter.ErrorReporterBuilder> builders,
        ServiceFieldDeployment fieldDeploy) {
        // The cast relies on addEventGroup calling this only after an instanceof
        // SomeipFieldDeployment test.
        SomeipFieldDeployment field = (SomeipFieldDeployment) fieldDeploy;
        SomeipMethodDeployment get = field.getGet();
        SomeipMethodDeployment set = field.getSet();
        // A field missing either accessor has nothing to compare and is skipped.
        if (get != null && set != null) {
            // Empty names are not reported as duplicates; get "" and set "" pass here.
            if (!get.getShortName().isEmpty() && !set.getShortName().isEmpty()) {
                // Comparison is exact and case-sensitive: get "Value" with set "value" passes,
                // while both "value" gives two errors.
                if (get.getShortName().equals(set.getShortName())) {
                    // Both method deployments get an error on their short name, so one clash
                    // yields two entries.
                    builders.add(errorReporter(get, REFERRABLE__SHORT_NAME));
                    builders.add(errorReporter(set, REFERRABLE__SHORT_NAME));
                }
            }
        }
    }

    private static void checkDds(List<ErrorReporter.ErrorReporterBuilder> builders,
        ServiceFieldDeployment fieldDeploy) {
        // Mirrors checkSomeip for the DDS get and set types, again relying on the instanceof test
        // in addEventGroup.
        DdsFieldDeployment field = (DdsFieldDeployment) fieldDeploy;
        DdsMethodDeployment get = field.getGet();
        DdsMethodDeployment set = field.getSet();
        if (get != null && set != null) {
            if (!get.getShortName().isEmpty() && !set.getShortName().isEmpty()) {
                // Same exact comparison as the SOME/IP branch, reporting get and set separately.
                if (get.getShortName().equals(set.getShortName())) {
                    builders.add(errorReporter(get, REFERRABLE__SHORT_NAME));
                    builders.add(errorReporter(set, REFERRABLE__SHORT_NAME));
                }
            }
        }
    }
}
