/*
 * Checks that the service deployment referenced by an event, field or method grant belongs to the
 * service interface deployment of the grant's own service instance. checkNode dispatches on the
 * grant type, reads the instance and its interface deployment, and hands both to the helper for
 * that member kind. Each helper produces at most one report, always on the grant's
 * SERVICE_DEPLOYMENT feature. Grants without a service instance or without a service deployment
 * are not checked. Other objects yield an empty list.
 */
package com.huawei.vrtf.validation.iam;

import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.ComEventGrant;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.ComFieldGrant;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.ComMethodGrant;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.IdentityaccessmanagementPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceMethodDeployment;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

@Validate
public class RtfConstr5002 extends AbstractValidatorDisabled
        implements IdentityaccessmanagementPackage.Literals {
    /**
     * The lambda prints the mismatch message for each object IamValidator passes back from
     * checkNode's reports.
     */
    public boolean doValidate(EObject eObj) {
        return IamValidator.doValidate(eObj,
                this::checkNode,
                o -> print("A Grant references a Service Instance and a Service Deployment, " +
                                "but the value of the referenced Service Deployment is " +
                                "not included in the Service Interface Deployment " +
                                "configured under the referenced Service Instance.",
                o));
    }

    /**
     * Only the three grant types are examined, and at most one report results per call, since each
     * branch calls a single helper.
     */
    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();

        if (eObj instanceof ComEventGrant) {
            ComEventGrant comEventGrant = (ComEventGrant) eObj;
            AdaptivePlatformServiceInstance serviceInstance =
                    comEventGrant.getServiceInstance();

            // With no service instance there is no interface deployment to test against, so the
            // grant passes this rule.
            if (serviceInstance == null) {
                return errorReporterBuilders;
            }

            // This may be null; the helper treats a missing interface deployment as a failure, but
            // only when the grant names a service deployment.
            ServiceInterfaceDeployment serviceInterfaceDeployment =
                    serviceInstance.getServiceInterfaceDeployment();
            checkEventDeployment(comEventGrant,
                    serviceInterfaceDeployment,
                    errorReporterBuilders);
        } else if (eObj instanceof ComFieldGrant) {
            ComFieldGrant comFieldGrant = (ComFieldGrant) eObj;
            AdaptivePlatformServiceInstance serviceInstance =
                    comFieldGrant.getServiceInstance();

            // Same early exit as for event grants.
            if (serviceInstance == null) {
                return errorReporterBuilders;
            }

            ServiceInterfaceDeployment serviceInterfaceDeployment =
                    serviceInstance.getServiceInterfaceDeployment();
            checkFieldDeployment(
                    comFieldGrant, serviceInterfaceDeployment, errorReporterBuilders);
        } else if (eObj instanceof ComMethodGrant) {
            ComMethodGrant comMethodGrant = (ComMethodGrant) eObj;
            AdaptivePlatformServiceInstance serviceInstance =
                    comMethodGrant.getServiceInstance();

            // Same early exit as for event grants.
            if (serviceInstance == null) {
                return errorReporterBuilders;
            }

            ServiceInterfaceDeployment serviceInterfaceDeployment =
                    serviceInstance.getServiceInterfaceDeployment();
            checkMethodDeployment(
                    comMethodGrant, serviceInterfaceDeployment, errorReporterBuilders);
        }

        return errorReporterBuilders;
    }

    /**
     * Fails the grant in three cases, checked in order: the instance has no interface deployment,
     * that deployment lists no event deployments, or the list lacks the grant's deployment. For
     * example, if the interface deployment lists events E1 and E2 and the grant references E3,
     * only the final contains test fires and one report is added. The early returns keep each
     * failing grant to a single report.
     */
    private static void checkEventDeployment(
            ComEventGrant comEventGrant,
            ServiceInterfaceDeployment serviceInterfaceDeployment,
            List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        ServiceEventDeployment eventDeployment = comEventGrant.getServiceDeployment();

        // A grant that names no event deployment has nothing to verify.
        if (eventDeployment == null) {
            return;
        }

        // The grant names a deployment, but the instance offers no interface deployment that could
        // contain it.
        if (serviceInterfaceDeployment == null) {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder =
                    ErrorReporter.builder()
                            .reportEObj(comEventGrant)
                            .reportFailedEStructuralFeatures(COM_EVENT_GRANT__SERVICE_DEPLOYMENT);
            errorReporterBuilders.add(errorReporterBuilder);
            return;
        }

        List<ServiceEventDeployment> eventDeployments =
                serviceInterfaceDeployment.getEventDeployments();

        // contains would also be false on an empty list; this branch gives the same single report,
        // just with an early return.
        if (eventDeployments.isEmpty()) {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder =
                    ErrorReporter.builder()
                            .reportEObj(comEventGrant)
                            .reportFailedEStructuralFeatures(COM_EVENT_GRANT__SERVICE_DEPLOYMENT);
            errorReporterBuilders.add(errorReporterBuilder);
            return;
        }

        // contains relies on the elements' equals, so the grant must reference one of the listed
        // deployment objects.
        if (!eventDeployments.contains(eventDeployment)) {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder =
                    ErrorReporter.builder()
                            .reportEObj(comEventGrant)
                            .reportFailedEStructuralFeatures(COM_EVENT_GRANT__SERVICE_DEPLOYMENT);
            errorReporterBuilders.add(errorReporterBuilder);
        }
    }

    /**
     * Same three-step check as for events, applied to the field deployments and the field grant's
     * SERVICE_DEPLOYMENT feature.
     */
    private static void checkFieldDeployment(
            ComFieldGrant comFieldGrant,
            ServiceInterfaceDeployment serviceInterfaceDeployment,
            List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        ServiceFieldDeployment fieldDeployment = comFieldGrant.getServiceDeployment();

        // A grant that names no field deployment has nothing to verify.
        if (fieldDeployment == null) {
            return;
        }

        if (serviceInterfaceDeployment == null) {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder =
                    ErrorReporter.builder()
                            .reportEObj(comFieldGrant)
                            .reportFailedEStructuralFeatures(COM_FIELD_GRANT__SERVICE_DEPLOYMENT);
            errorReporterBuilders.add(errorReporterBuilder);
            return;
        }

        List<ServiceFieldDeployment> fieldDeployments =
                serviceInterfaceDeployment.getFieldDeployments();

        if (fieldDeployments.isEmpty()) {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder =
                    ErrorReporter.builder()
                            .reportEObj(comFieldGrant)
                            .reportFailedEStructuralFeatures(COM_FIELD_GRANT__SERVICE_DEPLOYMENT);
            errorReporterBuilders.add(errorReporterBuilder);
            return;
        }

        // A field deployment taken from another interface deployment fails here, even if it looks
        // the same.
        if (!fieldDeployments.contains(fieldDeployment)) {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder =
                    ErrorReporter.builder()
                            .reportEObj(comFieldGrant)
                            .reportFailedEStructuralFeatures(COM_FIELD_GRANT__SERVICE_DEPLOYMENT);
            errorReporterBuilders.add(errorReporterBuilder);
        }
    }

    /**
     * Same three-step check as for events, applied to the method deployments and the method
     * grant's SERVICE_DEPLOYMENT feature.
     */
    private static void checkMethodDeployment(
            ComMethodGrant comMethodGrant,
            ServiceInterfaceDeployment serviceInterfaceDeployment,
            List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        ServiceMethodDeployment methodDeployment = comMethodGrant.getServiceDeployment();

        // A grant that names no method deployment has nothing to verify.
        if (methodDeployment == null) {
            return;
        }

        if (serviceInterfaceDeployment == null) {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder =
                    ErrorReporter.builder()
                            .reportEObj(comMethodGrant)
                            .reportFailedEStructuralFeatures(
                                    COM_METHOD_GRANT__SERVICE_DEPLOYMENT);
            errorReporterBuilders.add(errorReporterBuilder);
            return;
        }

        List<ServiceMethodDeployment> methodDeployments =
                serviceInterfaceDeployment.getMethodDeployments();

        if (methodDeployments.isEmpty()) {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder =
                    ErrorReporter.builder()
                            .reportEObj(comMethodGrant)
                            .reportFailedEStructuralFeatures(
                                    COM_METHOD_GRANT__SERVICE_DEPLOYMENT);
            errorReporterBuilders.add(errorReporterBuilder);
            return;
        }

        // The last test adds no return, since the method ends right after it either way.
        if (!methodDeployments.contains(methodDeployment)) {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder =
                    ErrorReporter.builder()
                            .reportEObj(comMethodGrant)
                            .reportFailedEStructuralFeatures(
                                    COM_METHOD_GRANT__SERVICE_DEPLOYMENT);
            errorReporterBuilders.add(errorReporterBuilder);
        }
    }
}
