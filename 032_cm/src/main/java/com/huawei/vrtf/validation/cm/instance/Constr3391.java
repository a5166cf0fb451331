/*
 * Checks that each secure-communication config of a SOME/IP service instance references only
 * events, fields and methods of the Service Interface Deployment used by the instance that
 * contains it. doValidate runs checkNode and then printError. checkNode picks the configs to test:
 * the object itself if it is a config, or every config of a provided or required SOME/IP instance.
 * checkSecureComConfig gathers the deployment's elements, counts SOME/IP field notifiers, getters
 * and setters as events and methods, and returns a builder listing each set reference that is not
 * among them. printError turns every listed feature into one warning.
 */
package com.huawei.vrtf.validation.cm.instance;

import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecurecommunicationPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.ServiceInterfaceElementSecureComConfig;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.RequiredSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceMethodDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipFieldDeployment;

import com.huawei.vrtf.util.ContainerUtil;
import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Constraint_3391
 *
 */
@Validate
public class Constr3391 extends AbstractValidatorDisabled implements SecurecommunicationPackage.Literals {
    /**
     * MessageFormat placeholders: {0} is the config's short name, {1} the display name of the
     * failing reference feature, and {2} the display name of that feature's type, which is the
     * kind of deployment element it must point to.
     */
    private static final String WARN_STRING = "The {1} attribute of the {0} shall be referenced from the {2} in the "
            + "Service Interface Deployment corresponding to the Service Instance to which the {0} belongs.";

    /**
     * validate
     *
     * @param eObj eObj
     * @return boolean
     */
    public boolean doValidate(EObject eObj) {
        // Starts as true and is passed into printError, which sets it to false once any reported
        // builder holds a secure-com config.
        boolean isErrorEmpty = true;
        List<ErrorReporterBuilder> errorReporterBuilders = checkNode(eObj);

        return printError(isErrorEmpty, errorReporterBuilders);
    }

    /**
     * Returns false if at least one builder targets a ServiceInterfaceElementSecureComConfig,
     * which is true of every builder checkSecureComConfig creates; an empty list returns the
     * incoming true.
     */
    private boolean printError(boolean isErrorEmpty, List<ErrorReporterBuilder> errorReporterBuilders) {
        for (ErrorReporterBuilder errorReporterBuilder : errorReporterBuilders) {
            if (errorReporterBuilder.geteObj() instanceof ServiceInterfaceElementSecureComConfig) {
                ServiceInterfaceElementSecureComConfig secureComConfig =
                        (ServiceInterfaceElementSecureComConfig) errorReporterBuilder.geteObj();
                isErrorEmpty = false;
                // One warning per failed feature, so a config with both a bad method call and a
                // bad method return yields two messages on the same object.
                errorReporterBuilder.getFailedEStructuralFeatures().forEach(ele -> {
                    print(MessageFormat.format(WARN_STRING, secureComConfig.getShortName(),
                            ContainerUtil.convertDisplayName(ele.getName()),
                            ContainerUtil.convertDisplayName(ele.getEType().getName())),
                            errorReporterBuilder.geteObj());
                });
            }
        }

        return isErrorEmpty;
    }

    /**
     * checkNode
     *
     * @param eObj eObj
     * @return List<ErrorReporterBuilder>
     */
    public List<ErrorReporterBuilder> checkNode(EObject eObj) {
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // A config given directly is checked on its own and returned at once, so the instance
        // branches below only run for container objects.
        if (eObj instanceof ServiceInterfaceElementSecureComConfig) {
            Optional<ErrorReporterBuilder> resultBuilder = checkSecureComConfig(
                    (ServiceInterfaceElementSecureComConfig) eObj);
            if (resultBuilder.isPresent()) {
                errorReporterBuilders.add(resultBuilder.get());
            }

            return errorReporterBuilders;
        }

        // Objects that are neither kind of SOME/IP instance keep this empty list and produce no
        // builders.
        EList<ServiceInterfaceElementSecureComConfig> secureComConfigs = new BasicEList<>();
        if (eObj instanceof ProvidedSomeipServiceInstance) {
            ProvidedSomeipServiceInstance providedSomeipServiceInstance = (ProvidedSomeipServiceInstance) eObj;
            secureComConfigs = providedSomeipServiceInstance.getSecureComConfigs();
        }

        if (eObj instanceof RequiredSomeipServiceInstance) {
            RequiredSomeipServiceInstance requiredSomeipServiceInstance = (RequiredSomeipServiceInstance) eObj;
            secureComConfigs = requiredSomeipServiceInstance.getSecureComConfigs();
        }

        // Each config of the instance is checked separately, and a builder is added only for
        // configs with at least one failed reference.
        secureComConfigs.forEach(ele -> {
            Optional<ErrorReporterBuilder> resultBuilder = checkSecureComConfig(ele);
            if (resultBuilder.isPresent()) {
                errorReporterBuilders.add(resultBuilder.get());
            }
        });

        return errorReporterBuilders;
    }

    /**
     * Also public and static, so callers can check one config without going through doValidate.
     */
    public static Optional<ErrorReporterBuilder> checkSecureComConfig(
            ServiceInterfaceElementSecureComConfig secureComConfig) {
        // The owning instance supplies the deployment; if the config sits in any other container,
        // deployment stays null, all three lists stay empty and every set reference below fails.
        EObject parent = secureComConfig.eContainer();
        List<ServiceEventDeployment> events = new ArrayList<>();
        List<ServiceFieldDeployment> fields = new ArrayList<>();
        List<ServiceMethodDeployment> methods = new ArrayList<>();
        ServiceInterfaceDeployment deployment = null;
        if (parent instanceof ProvidedSomeipServiceInstance) {
            ProvidedSomeipServiceInstance providedSomeipServiceInstance = (ProvidedSomeipServiceInstance) parent;
            deployment = providedSomeipServiceInstance.getServiceInterfaceDeployment();
        }

        if (parent instanceof RequiredSomeipServiceInstance) {
            RequiredSomeipServiceInstance requiredSomeipServiceInstance = (RequiredSomeipServiceInstance) parent;
            deployment = requiredSomeipServiceInstance.getServiceInterfaceDeployment();
        }

        if (deployment != null) {
            events.addAll(deployment.getEventDeployments());
            fields.addAll(deployment.getFieldDeployments());
            methods.addAll(deployment.getMethodDeployments());
        }

        // Must run before the checks so field parts count as valid targets. Example: deployment
        // has event E1, method M1 and SOME/IP field F1 with notifier N1 and getter G1; events
        // becomes [E1, N1] and methods [M1, G1], so an event reference to N1 passes while a method
        // call to M2 fails.
        getEventAndMethod(fields, events, methods);

        LinkedList<EStructuralFeature> failedEStructuralFeatures = new LinkedList<>();
        // Unset references are skipped; only a set reference that is missing from the deployment
        // is reported.
        if (secureComConfig.getEvent() != null) {
            if (checkEventDeployment(events, secureComConfig.getEvent())) {
                failedEStructuralFeatures.add(SERVICE_INTERFACE_ELEMENT_SECURE_COM_CONFIG__EVENT);
            }
        }

        failedEStructuralFeatures.addAll(buildFieldErrorReporter(fields, secureComConfig));
        failedEStructuralFeatures.addAll(buildMethodErrorReporter(methods, secureComConfig));
        // An empty list means every set reference resolved, so no builder is made.
        if (!failedEStructuralFeatures.isEmpty()) {
            return Optional.ofNullable(
                    ErrorReporter.builder().reportEObj(secureComConfig)
                            .reportFailedEStructuralFeatures(failedEStructuralFeatures));
        }
        return Optional.empty();
    }

    /**
     * Adds into the events and methods lists passed in, so callers see the extra entries
     * afterwards.
     */
    private static void getEventAndMethod(List<ServiceFieldDeployment> fields, List<ServiceEventDeployment> events,
            List<ServiceMethodDeployment> methods) {
        if (fields.isEmpty()) {
            return;
        }

        // Only SOME/IP field deployments carry the notifier, getter and setter read here; other
        // field deployments add nothing.
        fields.stream().filter(SomeipFieldDeployment.class::isInstance).map(SomeipFieldDeployment.class::cast)
                .forEach(field -> {
                    if (field.getNotifier() != null) {
                        events.add(field.getNotifier());
                    }

                    if (field.getGet() != null) {
                        methods.add(field.getGet());
                    }

                    if (field.getSet() != null) {
                        methods.add(field.getSet());
                    }
                });
    }

    /**
     * All five field-related references are tested against the same field list, and each failing
     * one adds its own feature to the result.
     */
    private static LinkedList<EStructuralFeature> buildFieldErrorReporter(List<ServiceFieldDeployment> fields,
            ServiceInterfaceElementSecureComConfig secureComConfig) {
        LinkedList<EStructuralFeature> errorFaileds = new LinkedList<>();
        if (secureComConfig.getFieldNotifier() != null) {
            if (checkFieldDeployment(fields, secureComConfig.getFieldNotifier())) {
                errorFaileds.add(SERVICE_INTERFACE_ELEMENT_SECURE_COM_CONFIG__FIELD_NOTIFIER);
            }
        }

        if (secureComConfig.getGetterCall() != null) {
            if (checkFieldDeployment(fields, secureComConfig.getGetterCall())) {
                errorFaileds.add(SERVICE_INTERFACE_ELEMENT_SECURE_COM_CONFIG__GETTER_CALL);
            }
        }

        if (secureComConfig.getGetterReturn() != null) {
            if (checkFieldDeployment(fields, secureComConfig.getGetterReturn())) {
                errorFaileds.add(SERVICE_INTERFACE_ELEMENT_SECURE_COM_CONFIG__GETTER_RETURN);
            }
        }

        if (secureComConfig.getSetterCall() != null) {
            if (checkFieldDeployment(fields, secureComConfig.getSetterCall())) {
                errorFaileds.add(SERVICE_INTERFACE_ELEMENT_SECURE_COM_CONFIG__SETTER_CALL);
            }
        }

        if (secureComConfig.getSetterReturn() != null) {
            if (checkFieldDeployment(fields, secureComConfig.getSetterReturn())) {
                errorFaileds.add(SERVICE_INTERFACE_ELEMENT_SECURE_COM_CONFIG__SETTER_RETURN);
            }
        }

        return errorFaileds;
    }

    /**
     * Method call and method return are both tested against methods, which by now also holds field
     * getters and setters.
     */
    private static LinkedList<EStructuralFeature> buildMethodErrorReporter(List<ServiceMethodDeployment> methods,
            ServiceInterfaceElementSecureComConfig secureComConfig) {
        LinkedList<EStructuralFeature> errorFaileds = new LinkedList<>();

        if (secureComConfig.getMethodCall() != null) {
            if (checkMethodDeployment(methods, secureComConfig.getMethodCall())) {
                errorFaileds.add(SERVICE_INTERFACE_ELEMENT_SECURE_COM_CONFIG__METHOD_CALL);
            }
        }

        if (secureComConfig.getMethodReturn() != null) {
            if (checkMethodDeployment(methods, secureComConfig.getMethodReturn())) {
                errorFaileds.add(SERVICE_INTERFACE_ELEMENT_SECURE_COM_CONFIG__METHOD_RETURN);
            }
        }

        return errorFaileds;
    }

    /**
     * Returns true when the element is missing, so true means failure; a null list is treated like
     * one that does not contain it.
     */
    private static boolean checkEventDeployment(List<ServiceEventDeployment> events, ServiceEventDeployment eventDeployment) {
        if (events != null && events.contains(eventDeployment)) {
            return false;
        }

        return true;
    }

    /**
     * Same rule as checkEventDeployment, applied to field deployments.
     */
    private static boolean checkFieldDeployment(List<ServiceFieldDeployment> fields, ServiceFieldDeployment fieldDeployment) {
        if (fields != null && fields.contains(fieldDeployment)) {
            return false;
        }

        return true;
    }

    /**
     * Same rule as checkEventDeployment, applied to method deployments, including field getters
     * and setters added earlier.
     */
    private static boolean checkMethodDeployment(List<ServiceMethodDeployment> methods, ServiceMethodDeployment methodDeployment) {
        if (methods != null && methods.contains(methodDeployment)) {
            return false;
        }

        return true;
    }
}
