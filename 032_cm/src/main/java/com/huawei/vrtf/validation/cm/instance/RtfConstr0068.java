/*
 * Flags secure communication configs of one SOME/IP service instance that point at the same
 * deployment element through the same reference kind. checkNode takes a provided or required
 * instance, reads its secure com configs and passes them through checkAll, which runs eight
 * grouping checks, one for each reference kind: event, method call, method return, getter call,
 * getter return, setter call, setter return and field notifier. Each check appends one builder per
 * config in any group of two or more to a list they share. doValidate turns every builder into a
 * printed warning and reports success only when the list stays empty.
 */
package com.huawei.vrtf.validation.cm.instance;

import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecurecommunicationPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.ServiceInterfaceElementSecureComConfig;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.RequiredSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ServiceinstancedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceMethodDeployment;

import com.huawei.vrtf.util.ContainerUtil;
import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;

/**
 * RtfConstr0068 所有Element Secure Com Config不能重复引用同一个对象
 * <br/>
 */
@Validate
public class RtfConstr0068 extends AbstractValidator implements SecurecommunicationPackage.Literals,
        ServiceinstancedeploymentPackage.Literals {
    /**
     * Placeholder {0} receives the display form of the failing reference's name and {1} that of
     * its type's name, so the event check yields the converted forms of "event" and
     * "ServiceEventDeployment".
     */
    private static final String WARN_STRING = "A {1} can be referenced by only one {0} under "
            + "a Service Interface Element Secure Com Config.";

    /**
     * Prints one warning for each failed feature of each builder, each tied to the config that
     * builder reports. Returns false as soon as checkNode produced at least one builder, even
     * though printing continues for all of them.
     */
    @Override
    public boolean doValidate(EObject eObj) {
        boolean isErrorEmpty = true;
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = checkNode(eObj);
        // The flag is cleared inside the loop, so an empty result list leaves it true without any
        // output.
        for (ErrorReporter.ErrorReporterBuilder errorReporterBuilder : errorReporterBuilders) {
            isErrorEmpty = false;
            errorReporterBuilder.getFailedEStructuralFeatures().forEach(ele -> {
                print(MessageFormat.format(WARN_STRING, ContainerUtil.convertDisplayName(ele.getName()),
                        ContainerUtil.convertDisplayName(ele.getEType().getName())), errorReporterBuilder.geteObj());
            });
        }
        return isErrorEmpty;
    }

    /**
     * Any object that is neither a provided nor a required SOME/IP instance yields an empty list,
     * so the validator passes for it.
     */
    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // Both casts are tried on their own, and each non-null instance has its configs checked
        // into the same result list.
        ProvidedSomeipServiceInstance providedIntance = null;
        if (eObj instanceof ProvidedSomeipServiceInstance) {
            providedIntance = (ProvidedSomeipServiceInstance) eObj;
        }

        RequiredSomeipServiceInstance requireInstance = null;
        if (eObj instanceof RequiredSomeipServiceInstance) {
            requireInstance = (RequiredSomeipServiceInstance) eObj;
        }

        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (providedIntance != null) {
            List<ServiceInterfaceElementSecureComConfig> secureComConfigs = providedIntance.getSecureComConfigs();
            // Skipping an empty config list avoids building eight empty maps. With no configs
            // there can be no duplicates, so the result is the same either way.
            if (!secureComConfigs.isEmpty()) {
                checkAll(secureComConfigs, errorReporterBuilders);
            }
        }

        if (requireInstance != null) {
            List<ServiceInterfaceElementSecureComConfig> secureComConfigs = requireInstance.getSecureComConfigs();
            if (!secureComConfigs.isEmpty()) {
                checkAll(secureComConfigs, errorReporterBuilders);
            }
        }
        return errorReporterBuilders;
    }

    /**
     * All eight checks see the same config list and share one output list. A config that clashes
     * on several reference kinds gets one builder per kind. The same object used under two
     * different kinds (for example as both method call and method return of one config) is never
     * flagged, because each kind is grouped separately.
     */
    private static void checkAll(List<ServiceInterfaceElementSecureComConfig> serviceConfig,
                                 List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        checkEvent(serviceConfig, errorReporterBuilders);
        checkMethodCall(serviceConfig, errorReporterBuilders);
        checkMethodReturn(serviceConfig, errorReporterBuilders);
        checkGetterCall(serviceConfig, errorReporterBuilders);
        checkGetterReturn(serviceConfig, errorReporterBuilders);
        checkSetterCall(serviceConfig, errorReporterBuilders);
        checkSetterReturn(serviceConfig, errorReporterBuilders);
        checkFieldNotifier(serviceConfig, errorReporterBuilders);
    }

    /**
     * Groups configs by the event they reference, leaving out configs with no event. Every config
     * in a group larger than one is reported on the EVENT feature. Example: configs A, B and C
     * pointing at events E1, E1 and E2 produce builders for A and B only.
     */
    private static void checkEvent(List<ServiceInterfaceElementSecureComConfig> serviceConfig,
                                   List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        Map<ServiceEventDeployment, List<ServiceInterfaceElementSecureComConfig>> groupByEvent = new HashMap<>();
        serviceConfig.stream()
                .filter(ele -> ele.getEvent() != null)
                .forEach(config -> {
                    // Grouping relies on the referenced object's equals and hashCode as map keys.
                    // The first config for a key starts a mutable list, because Arrays.asList
                    // alone is fixed-size and the later add would fail.
                    if (groupByEvent.containsKey(config.getEvent())) {
                        groupByEvent.get(config.getEvent()).add(config);
                    } else {
                        groupByEvent.put(config.getEvent(), new ArrayList<>(
                                Arrays.asList(config)));
                    }
                });

        // Report order follows the HashMap's iteration order over referenced elements, not the
        // order of the configs in the input list.
        groupByEvent.entrySet().forEach(ele -> {
            if (ele.getValue().size() > 1) {
                ele.getValue().forEach(item -> {
                    // Each builder names the config as the failing object and a single structural
                    // feature, which doValidate uses for both message placeholders.
                    ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                            .reportEObj(item)
                            .reportFailedEStructuralFeatures(SERVICE_INTERFACE_ELEMENT_SECURE_COM_CONFIG__EVENT);
                    errorReporterBuilders.add(errorReporterBuilder);
                });
            }
        });
    }

    /**
     * Same grouping as the event check, keyed on the method-call deployment. Duplicates are
     * reported on METHOD_CALL.
     */
    private static void checkMethodCall(List<ServiceInterfaceElementSecureComConfig> serviceConfig,
                                        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        Map<ServiceMethodDeployment, List<ServiceInterfaceElementSecureComConfig>> groupByMethodCall = new HashMap<>();
        serviceConfig.stream()
                .filter(ele -> ele.getMethodCall() != null)
                .forEach(config -> {
                    if (groupByMethodCall.containsKey(config.getMethodCall())) {
                        groupByMethodCall.get(config.getMethodCall()).add(config);
                    } else {
                        groupByMethodCall.put(config.getMethodCall(), new ArrayList<>(
                                Arrays.asList(config)));
                    }
                });

        groupByMethodCall.entrySet().forEach(ele -> {
            if (ele.getValue().size() > 1) {
                ele.getValue().forEach(item -> {
                    ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                            .reportEObj(item)
                            .reportFailedEStructuralFeatures(SERVICE_INTERFACE_ELEMENT_SECURE_COM_CONFIG__METHOD_CALL);
                    errorReporterBuilders.add(errorReporterBuilder);
                });
            }
        });
    }

    /**
     * Keyed on the method-return deployment and reported on METHOD_RETURN. It runs apart from the
     * method-call check, so call and return may name the same method without a finding.
     */
    private static void checkMethodReturn(List<ServiceInterfaceElementSecureComConfig> serviceConfig,
                                          List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        Map<ServiceMethodDeployment, List<ServiceInterfaceElementSecureComConfig>> groupByMethodReturn = new HashMap<>();
        serviceConfig.stream()
                .filter(ele -> ele.getMethodReturn() != null)
                .forEach(config -> {
                    if (groupByMethodReturn.containsKey(config.getMethodReturn())) {
                        groupByMethodReturn.get(config.getMethodReturn()).add(config);
                    } else {
                        groupByMethodReturn.put(config.getMethodReturn(), new ArrayList<>(
                                Arrays.asList(config)));
                    }
                });

        groupByMethodReturn.entrySet().forEach(ele -> {
            if (ele.getValue().size() > 1) {
                ele.getValue().forEach(item -> {
                    ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                            .reportEObj(item)
                            .reportFailedEStructuralFeatures(
                                    SERVICE_INTERFACE_ELEMENT_SECURE_COM_CONFIG__METHOD_RETURN);
                    errorReporterBuilders.add(errorReporterBuilder);
                });
            }
        });
    }

    /**
     * The four field checks all key on ServiceFieldDeployment but read different references. This
     * one groups by getter call and reports on GETTER_CALL.
     */
    private static void checkGetterCall(List<ServiceInterfaceElementSecureComConfig> serviceConfig,
                                        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        Map<ServiceFieldDeployment, List<ServiceInterfaceElementSecureComConfig>> groupByGetterCall = new HashMap<>();
        serviceConfig.stream()
                .filter(ele -> ele.getGetterCall() != null)
                .forEach(config -> {
                    if (groupByGetterCall.containsKey(config.getGetterCall())) {
                        groupByGetterCall.get(config.getGetterCall()).add(config);
                    } else {
                        groupByGetterCall.put(config.getGetterCall(), new ArrayList<>(
                                Arrays.asList(config)));
                    }
                });
        groupByGetterCall.entrySet().forEach(ele -> {
            if (ele.getValue().size() > 1) {
                ele.getValue().forEach(item -> {
                    ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                            .reportEObj(item)
                            .reportFailedEStructuralFeatures(
                                    SERVICE_INTERFACE_ELEMENT_SECURE_COM_CONFIG__GETTER_CALL);
                    errorReporterBuilders.add(errorReporterBuilder);
                });
            }
        });
    }


    /**
     * Groups by getter return and reports duplicates on GETTER_RETURN. A config whose getter call
     * and getter return share one field is not flagged here.
     */
    private static void checkGetterReturn(List<ServiceInterfaceElementSecureComConfig> serviceConfig,
                                          List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        Map<ServiceFieldDeployment, List<ServiceInterfaceElementSecureComConfig>> groupByGetterReturn = new HashMap<>();
        serviceConfig.stream()
                .filter(ele -> ele.getGetterReturn() != null)
                .forEach(config -> {
                    if (groupByGetterReturn.containsKey(config.getGetterReturn())) {
                        groupByGetterReturn.get(config.getGetterReturn()).add(config);
                    } else {
                        groupByGetterReturn.put(config.getGetterReturn(), new ArrayList<>(
                                Arrays.asList(config)));
                    }
                });
        groupByGetterReturn.entrySet().forEach(ele -> {
            if (ele.getValue().size() > 1) {
                ele.getValue().forEach(item -> {
                    ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                            .reportEObj(item)
                            .reportFailedEStructuralFeatures(
                                    SERVICE_INTERFACE_ELEMENT_SECURE_COM_CONFIG__GETTER_RETURN);
                    errorReporterBuilders.add(errorReporterBuilder);
                });
            }
        });
    }


    /**
     * Groups by setter call and reports duplicates on SETTER_CALL. Configs without a setter call
     * are filtered out before grouping, so a null key never enters the map.
     */
    private static void checkSetterCall(List<ServiceInterfaceElementSecureComConfig> serviceConfig,
                                        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        Map<ServiceFieldDeployment, List<ServiceInterfaceElementSecureComConfig>> groupBySetterCall = new HashMap<>();
        serviceConfig.stream()
                .filter(ele -> ele.getSetterCall() != null)
                .forEach(config -> {
                    if (groupBySetterCall.containsKey(config.getSetterCall())) {
                        groupBySetterCall.get(config.getSetterCall()).add(config);
                    } else {
                        groupBySetterCall.put(config.getSetterCall(), new ArrayList<>(
                                Arrays.asList(config)));
                    }
                });
        groupBySetterCall.entrySet().forEach(ele -> {
            if (ele.getValue().size() > 1) {
                ele.getValue().forEach(item -> {
                    ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                            .reportEObj(item)
                            .reportFailedEStructuralFeatures(
                                    SERVICE_INTERFACE_ELEMENT_SECURE_COM_CONFIG__SETTER_CALL);
                    errorReporterBuilders.add(errorReporterBuilder);
                });
            }
        });
    }

    /**
     * Groups by setter return and reports duplicates on SETTER_RETURN. Three configs sharing one
     * setter return give three builders.
     */
    private static void checkSetterReturn(List<ServiceInterfaceElementSecureComConfig> serviceConfig,
                                          List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        Map<ServiceFieldDeployment, List<ServiceInterfaceElementSecureComConfig>> groupBySetterReturn = new HashMap<>();
        serviceConfig.stream()
                .filter(ele -> ele.getSetterReturn() != null)
                .forEach(config -> {
                    if (groupBySetterReturn.containsKey(config.getSetterReturn())) {
                        groupBySetterReturn.get(config.getSetterReturn()).add(config);
                    } else {
                        groupBySetterReturn.put(config.getSetterReturn(), new ArrayList<>(
                                Arrays.asList(config)));
                    }
                });
        groupBySetterReturn.entrySet().forEach(ele -> {
            if (ele.getValue().size() > 1) {
                ele.getValue().forEach(item -> {
                    ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                            .reportEObj(item)
                            .reportFailedEStructuralFeatures(
                                    SERVICE_INTERFACE_ELEMENT_SECURE_COM_CONFIG__SETTER_RETURN);
                    errorReporterBuilders.add(errorReporterBuilder);
                });
            }
        });
    }

    /**
     * Last of the eight checks, keyed on the field-notifier reference and reporting on
     * FIELD_NOTIFIER. It adds to the same list as the seven checks before it, so the list
     * checkNode returns holds findings of all kinds.
     */
    private static void checkFieldNotifier(List<ServiceInterfaceElementSecureComConfig> serviceConfig,
                                           List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        Map<ServiceFieldDeployment, List<ServiceInterfaceElementSecureComConfig>> groupByFieldNotifier = new HashMap<>();
        serviceConfig.stream()
                .filter(ele -> ele.getFieldNotifier() != null)
                .forEach(config -> {
                    if (groupByFieldNotifier.containsKey(config.getFieldNotifier())) {
                        groupByFieldNotifier.get(config.getFieldNotifier()).add(config);
                    } else {
                        groupByFieldNotifier.put(config.getFieldNotifier(), new ArrayList<>(
                                Arrays.asList(config)));
                    }
                });
        groupByFieldNotifier.entrySet().forEach(ele -> {
            if (ele.getValue().size() > 1) {
                ele.getValue().forEach(item -> {
                    ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                            .reportEObj(item)
                            .reportFailedEStructuralFeatures(
                                    SERVICE_INTERFACE_ELEMENT_SECURE_COM_CONFIG__FIELD_NOTIFIER);
                    errorReporterBuilders.add(errorReporterBuilder);
                });
            }
        });
    }


}
