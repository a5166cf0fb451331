/*
 * Checks signal-based services that use E2E protection in an AUTOSAR adaptive model. Each event,
 * field notifier, method, getter or setter protected by E2E props that name a profile is checked,
 * and the props are flagged when a mapped ISignal starts in its IPdu below that profile's minimum
 * start position. checkNode first builds a lookup from service instance to its signal mapping. It
 * then keeps the required and provided SOME/IP instances found in that lookup, pools their event
 * and method protection props, and sends each one to a collector. The collector is chosen by
 * whether the deployment sits directly in an interface deployment or inside a field deployment.
 * Every collector gathers ISignal triggerings and passes them through checkSignalTriggering to
 * checkSignal, which appends to one shared error list that doValidate prints.
 */
package com.huawei.vrtf.validation.cm.instance;

import autosar40.adaptiveplatform.applicationdesign.portinterface.Field;
import autosar40.adaptiveplatform.general.PortInterfaceElementInImplementationDatatypeRef;
import autosar40.adaptiveplatform.general.somethinginportinterfaceinstanceref.DataPrototypeInServiceInterfaceRef;
import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.E2EProfileConfiguration;
import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.E2ePackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.End2EndEventProtectionProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.End2EndMethodProtectionProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.RequiredSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ServiceinstancedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceMethodDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipServiceInterfaceDeployment;
import autosar40.adaptiveplatform.signalbasedcommunication.ServiceInstanceToSignalMapping;
import autosar40.adaptiveplatform.signalbasedcommunication.ServiceInstanceToSignalMappingSet;
import autosar40.adaptiveplatform.signalbasedcommunication.SignalBasedEventElementToISignalTriggeringMapping;
import autosar40.adaptiveplatform.signalbasedcommunication.SignalBasedFieldToISignalTriggeringMapping;
import autosar40.adaptiveplatform.signalbasedcommunication.SignalBasedMethodToISignalTriggeringMapping;
import autosar40.adaptiveplatform.signalbasedcommunication.SignalbasedcommunicationPackage;
import autosar40.swcomponent.datatype.dataprototypes.AutosarDataPrototype;
import autosar40.swcomponent.datatype.dataprototypes.VariableDataPrototype;
import autosar40.swcomponent.portinterface.ClientServerOperation;
import autosar40.system.fibex.fibexcore.corecommunication.CorecommunicationPackage;
import autosar40.system.fibex.fibexcore.corecommunication.ISignal;
import autosar40.system.fibex.fibexcore.corecommunication.ISignalIPdu;
import autosar40.system.fibex.fibexcore.corecommunication.ISignalToIPduMapping;
import autosar40.system.fibex.fibexcore.corecommunication.ISignalTriggering;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Implementing the four Literals interfaces lets their EClass and feature constants, such as
 * ISIGNAL_IPDU and END2_END_EVENT_PROTECTION_PROPS__EVENT, be used here without qualification.
 */
@Validate
public class RtfConstr0115 extends AbstractValidatorDisabled implements
        ServiceinstancedeploymentPackage.Literals,
        SignalbasedcommunicationPackage.Literals,
        CorecommunicationPackage.Literals,
        E2ePackage.Literals {

    /**
     * One text covers event, method and field failures alike; doValidate prints it once for each
     * reported props object.
     */
    private static final String WARN_STRING =
            "When E2E protection is used for Signal-based communication, "
                    + "the value of the Start Position configured in the ISignal To IPDU Mappings corresponding "
                    + "to the ISignal associated with the Event, Method, or Field must meet "
                    + "the value range requirement of the Profile referenced by the E2E Profile Configuration attribute.";
    // minimum start position required by each E2E profile
    private static final Map<String, Integer> profileAndValidValue = new HashMap<>();
    /**
     * A type with this short name and the category VALUE counts as raw memory. Data prototypes and
     * method arguments of such types are excluded from the start-position check, as
     * checkDataPrototype and checkMethod show.
     */
    private static final String RAW_MEMORY = "RawMemory";
    private static final String VALUE = "VALUE";

    static {
        // Keys must match getProfileName exactly, case included. Any other name, except
        // PROFILE_22, which checkSignal handles inline, is never reported. Example: PROFILE_05
        // with start position 16 fails because 16 < 24, while 24 or more passes.
        profileAndValidValue.put("PROFILE_04", 96);
        profileAndValidValue.put("PROFILE_05", 24);
        profileAndValidValue.put("PROFILE_06", 40);
        profileAndValidValue.put("PROFILE_07", 160);
        profileAndValidValue.put("PROFILE_11", 16);
        profileAndValidValue.put("PROFILE_04m", 128);
    }

    /**
     * 执行校验
     *
     * @param resource 模型根
     * @return 检查结果
     */
    public boolean doValidate(Collection<Resource> resource) {
        // All the model traversal happens in checkNode; doValidate only turns the collected
        // builders into printed warnings.
        List<ErrorReporterBuilder> errors = checkNode(resource);

        // Each warning is attached to the builder's reported object, which is always an E2E
        // protection props element.
        errors.forEach(error -> print(WARN_STRING, error.geteObj()));
        // Returns true when nothing was reported, which includes models with no
        // service-instance-to-signal mappings at all.
        return errors.isEmpty();
    }

    @Override
    public List<ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        List<ErrorReporterBuilder> errorList = new ArrayList<>();
        // The cache is keyed by EClass and each helper below reads one class's set from it. Those
        // lookups are null-checked because a class may have no entry.
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);

        Map<AdaptivePlatformServiceInstance, ServiceInstanceToSignalMapping> allMappingInstance
                = getAllMappingInstance(resultMap);
        // Without any service instance mapped to signals, no props can be signal-based, so an
        // empty list is returned before any further lookups.
        if (allMappingInstance.isEmpty()) {
            return errorList;
        }

        // Both lists hold only instances that are keys of allMappingInstance, so the props
        // gathered from them belong to mapped instances.
        List<RequiredSomeipServiceInstance> allRequireServiceInstance
                = getRequireServiceInstance(resultMap, allMappingInstance);
        List<ProvidedSomeipServiceInstance> allProvideServiceInstance
                = getProvideServiceInstance(resultMap, allMappingInstance);

        // Required instances are handled before provided ones. Both append to the same errorList,
        // so the order only affects the order of reports.
        checkRequireServiceInstance(allRequireServiceInstance, errorList, allMappingInstance, resultMap);
        checkProvideServiceInstance(allProvideServiceInstance, errorList, allMappingInstance, resultMap);

        return errorList;
    }
    private void checkSignalTriggering(EObject e2eProtectionProps, List<ErrorReporterBuilder> errorList,
                                       List<ISignalTriggering> signalTriggerings, Map<EClass, Set<EObject>> resultMap) {
        // Only the two props types have a profile configuration to check; this guard also keeps
        // the cast in checkSignal's else branch from failing.
        if (!(e2eProtectionProps instanceof End2EndEventProtectionProps)
                && !(e2eProtectionProps instanceof End2EndMethodProtectionProps)) {
            return;
        }

        // Reduces triggerings to distinct signals in encounter order, so two triggerings of the
        // same ISignal give one entry.
        List<ISignal> signals = new ArrayList<>();
        for (ISignalTriggering item : signalTriggerings) {
            if (!signals.contains(item.getISignal())) {
                signals.add(item.getISignal());
            }
        }

        // Start positions are taken from every ISignalIPdu in the model, not just PDUs tied to
        // these triggerings; a missing entry means there are no start positions to compare.
        Set<EObject> allISignalPdu = resultMap.get(ISIGNAL_IPDU);
        if (allISignalPdu == null) {
            return;
        }
        List<ISignalToIPduMapping> signalToIPduMappings = new ArrayList<>();
        allISignalPdu.stream().filter(ISignalIPdu.class::isInstance)
                .map(ISignalIPdu.class::cast)
                .forEach(ipdu -> signalToIPduMappings.addAll(ipdu.getISignalToPduMappings()));
        Map<ISignal, Integer> signalAndStartPosition = new HashMap<>();
        // If a signal is mapped into several PDUs, only the first mapping encountered supplies its
        // start position. Which one that is depends on the iteration order of the cached set.
        signalToIPduMappings.stream().filter(mapping -> mapping.getISignal() != null)
                .forEach(mapping -> {
                    if (!signalAndStartPosition.containsKey(mapping.getISignal())) {
                        signalAndStartPosition.put(mapping.getISignal(), mapping.getStartPosition());
                    }
                });

        checkSignal(e2eProtectionProps, errorList, signalAndStartPosition, signals);
    }

    private void checkSignal(EObject e2eProtectionProps, List<ErrorReporterBuilder> errorList,
                             Map<ISignal, Integer> signalAndStartPosition, List<ISignal> signals) {
        // Callers skip props whose profile configuration is null, so the dereference below relies
        // on that filtering in checkE2eEventProtectionProps and checkE2eMethodProtectionProps.
        E2EProfileConfiguration e2eProfileConfiguration = null;
        if (e2eProtectionProps instanceof End2EndEventProtectionProps) {
            e2eProfileConfiguration = ((End2EndEventProtectionProps) e2eProtectionProps).getE2eProfileConfiguration();
        } else {
            e2eProfileConfiguration = ((End2EndMethodProtectionProps) e2eProtectionProps).getE2eProfileConfiguration();
        }
        String profileName = e2eProfileConfiguration.getProfileName();
        // With no profile name there is no range to enforce, so nothing is reported.
        if (profileName == null || profileName.isEmpty()) {
            return;
        }
        boolean hasError = false;
        // Signals with no PDU mapping are skipped. The first signal below its minimum stops the
        // loop, so each props object gets at most one error however many signals fail.
        for (ISignal item : signals) {
            if (!signalAndStartPosition.containsKey(item)) {
                continue;
            }
            Integer startPosition = signalAndStartPosition.get(item);
            // PROFILE_22 is not in the table and uses a fixed minimum of 12 instead. Example:
            // start position 8 fails and 12 passes.
            if ("PROFILE_22".equals(profileName)) {
                if (startPosition >= 12) {
                    continue;
                } else {
                    hasError = true;
                    break;
                }
            }
            // A profile name absent from the table gives null and is accepted without comparison.
            Integer validValue = profileAndValidValue.get(profileName);
            if (validValue == null || startPosition >= validValue) {
                continue;
            }
            hasError = true;
            break;
        }
        if (hasError) {
            // The failing feature is the props' event reference for event props and its method
            // reference for method props, matching the type checked at the start.
            ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(e2eProtectionProps)
                    .reportFailedEStructuralFeatures(e2eProtectionProps instanceof End2EndEventProtectionProps
                            ? END2_END_EVENT_PROTECTION_PROPS__EVENT
                            : END2_END_METHOD_PROTECTION_PROPS__METHOD);
            errorList.add(errorReporterBuilder);
        }
    }

    /**
     * Collects the signal triggerings of event element mappings whose root data prototype is this
     * deployment's event, skipping raw-memory elements, then checks them against the props'
     * profile.
     */
    private void checkEvent(End2EndEventProtectionProps e2eEventProtectionProps,
                            List<ErrorReporterBuilder> errorList,
                            ServiceEventDeployment eventDeployment,
                            ServiceInstanceToSignalMapping instanceToSignalMapping,
                            Map<EClass, Set<EObject>> resultMap) {
        VariableDataPrototype event = eventDeployment.getEvent();
        if (event == null) {
            return;
        }
        // The mappings come from the signal mapping of the props' own service instance, as chosen
        // in checkE2eEventProtectionProps.
        List<SignalBasedEventElementToISignalTriggeringMapping> eventElementMapping
                = instanceToSignalMapping.getEventElementMappings();
        List<ISignalTriggering> signalTriggerings = new ArrayList<>();
        for (SignalBasedEventElementToISignalTriggeringMapping item : eventElementMapping) {
            DataPrototypeInServiceInterfaceRef dataPrototypeRef = item.getDataPrototypeInServiceInterfaceRef();
            if (dataPrototypeRef == null) {
                continue;
            }
            PortInterfaceElementInImplementationDatatypeRef dataPrototype
                    = dataPrototypeRef.getElementInImplDatatype();
            if (dataPrototype == null) {
                continue;
            }
            AutosarDataPrototype eventRef = dataPrototype.getRootDataPrototype();
            if (eventRef == null) {
                continue;
            }
            // Identity comparison: only a mapping whose root data prototype is the very same event
            // object contributes.
            if (eventRef != event) {
                continue;
            }
            // A true result from checkDataPrototype means skip: either type information is
            // missing, or both the root type and the target are raw memory of category VALUE.
            if (checkDataPrototype(eventRef, dataPrototype)) {
                continue;
            }
            ISignalTriggering signalTriggering = item.getISignalTriggering();
            if (signalTriggering == null) {
                continue;
            }
            // Keeps triggerings unique; checkSignalTriggering would also merge repeated signals,
            // so this only avoids extra work.
            if (signalTriggerings.contains(signalTriggering)) {
                continue;
            }
            signalTriggerings.add(signalTriggering);
        }
        checkSignalTriggering(e2eEventProtectionProps, errorList, signalTriggerings, resultMap);
    }

    /**
     * Handles event deployments that are not directly in an interface deployment, and acts only
     * when they sit in a SomeipFieldDeployment with a field set, which makes them field notifier
     * events.
     */
    private void checkField(End2EndEventProtectionProps e2eEventProtectionProps,
                            List<ErrorReporterBuilder> errorList,
                            ServiceEventDeployment eventDeployment,
                            ServiceInstanceToSignalMapping instanceToSignalMapping,
                            Map<EClass, Set<EObject>> resultMap) {
        SomeipFieldDeployment fatherNode = null;
        if (eventDeployment.eContainer() instanceof SomeipFieldDeployment) {
            fatherNode = (SomeipFieldDeployment) eventDeployment.eContainer();
        }
        if (fatherNode == null) {
            return;
        }
        Field field = fatherNode.getField();
        if (field == null) {
            return;
        }
        // Matches field mappings to the field the same way checkEvent matches event mappings to
        // the event, by identity of the root data prototype.
        List<SignalBasedFieldToISignalTriggeringMapping> fieldMapping = instanceToSignalMapping.getFieldMappings();
        List<ISignalTriggering> signalTriggerings = new ArrayList<>();
        for (SignalBasedFieldToISignalTriggeringMapping item : fieldMapping) {
            DataPrototypeInServiceInterfaceRef dataPrototypeRef = item.getDataPrototypeInServiceInterfaceRef();
            if (dataPrototypeRef == null) {
                continue;
            }
            PortInterfaceElementInImplementationDatatypeRef dataPrototype
                    = dataPrototypeRef.getElementInImplDatatype();
            if (dataPrototype == null) {
                continue;
            }
            AutosarDataPrototype fieldRef = dataPrototype.getRootDataPrototype();
            if (fieldRef == null) {
                continue;
            }
            if (fieldRef != field) {
                continue;
            }
            if (checkDataPrototype(fieldRef, dataPrototype)) {
                continue;
            }
            // Only the notifier triggering applies to event props; getter and setter triggerings
            // belong to method props and are gathered in checkGetterSetter.
            ISignalTriggering signalTriggering = item.getNotifierSignalTriggering();
            if (signalTriggering == null) {
                continue;
            }
            if (signalTriggerings.contains(signalTriggering)) {
                continue;
            }
            signalTriggerings.add(signalTriggering);
        }
        checkSignalTriggering(e2eEventProtectionProps, errorList, signalTriggerings, resultMap);
    }

    /**
     * Checks a plain method's call and return triggerings, but only when the instance's single
     * method mapping refers to this deployment's method.
     */
    private void checkMethod(End2EndMethodProtectionProps e2eMethodProtectionProps,
                             List<ErrorReporterBuilder> errorList, ServiceMethodDeployment methodDeployment,
                             ServiceInstanceToSignalMapping instanceToSignalMapping,
                             Map<EClass, Set<EObject>> resultMap) {
        ClientServerOperation method = methodDeployment.getMethod();
        if (method == null) {
            return;
        }
        SignalBasedMethodToISignalTriggeringMapping methodMapping = instanceToSignalMapping.getMethodMapping();
        if (methodMapping == null) {
            return;
        }
        List<ISignalTriggering> signalTriggerings = new ArrayList<>();
        // If the mapping names a different operation, the list stays empty, checkSignalTriggering
        // finds no signals, and nothing is reported.
        if (methodMapping.getMethod() == method) {
            // True when at least one argument has no type, or a type that is not raw memory of
            // category VALUE. A method whose arguments are all raw memory is skipped, and so is a
            // method with no arguments, since anyMatch on an empty stream is false.
            boolean anyMatch = methodMapping.getMethod().gGetArguments().stream()
                    .anyMatch(arg -> arg.gGetType() == null
                            || !RAW_MEMORY.equals(arg.gGetType().gGetShortName())
                            || !VALUE.equals(arg.gGetType().gGetCategory()));
            if (!anyMatch) {
                return;
            }
            // Both directions count; the return triggering is added only if it differs from the
            // call triggering.
            ISignalTriggering callSignalTriggering = methodMapping.getCallSignalTriggering();
            if (callSignalTriggering != null) {
                signalTriggerings.add(callSignalTriggering);
            }
            ISignalTriggering returnSignalTriggering = methodMapping.getReturnSignalTriggering();
            if (returnSignalTriggering != null && !signalTriggerings.contains(returnSignalTriggering)) {
                signalTriggerings.add(returnSignalTriggering);
            }
        }
        checkSignalTriggering(e2eMethodProtectionProps, errorList, signalTriggerings, resultMap);
    }
    /**
     * Checks a field's getter or setter deployment, using the matching call and return triggerings
     * from every field mapping whose root data prototype is the field.
     */
    private void checkGetterSetter(End2EndMethodProtectionProps e2eMethodProtectionProps,
                                   List<ErrorReporterBuilder> errorList, ServiceMethodDeployment methodDeployment,
                                   ServiceInstanceToSignalMapping instanceToSignalMapping,
                                   Map<EClass, Set<EObject>> resultMap) {
        SomeipFieldDeployment fatherNode = null;
        if (methodDeployment.eContainer() instanceof SomeipFieldDeployment) {
            fatherNode = (SomeipFieldDeployment) methodDeployment.eContainer();
        }
        if (fatherNode == null) {
            return;
        }
        Field field = fatherNode.getField();
        if (field == null) {
            return;
        }
        // Any method deployment in the field deployment that is not its getter is treated as the
        // setter.
        String type = fatherNode.getGet() == methodDeployment ? "Get" : "Set";
        List<SignalBasedFieldToISignalTriggeringMapping> fieldMapping = instanceToSignalMapping.getFieldMappings();
        List<ISignalTriggering> signalTriggerings = new ArrayList<>();
        for (SignalBasedFieldToISignalTriggeringMapping fieldItem : fieldMapping) {
            DataPrototypeInServiceInterfaceRef dataPrototypeRef = fieldItem.getDataPrototypeInServiceInterfaceRef();
            if (dataPrototypeRef == null) {
                continue;
            }
            PortInterfaceElementInImplementationDatatypeRef dataPrototype
                    = dataPrototypeRef.getElementInImplDatatype();
            if (dataPrototype == null) {
                continue;
            }
            AutosarDataPrototype fieldRef = dataPrototype.getRootDataPrototype();
            if (fieldRef == null) {
                continue;
            }
            if (fieldRef != field) {
                continue;
            }
            if (checkDataPrototype(fieldRef, dataPrototype)) {
                continue;
            }
            // Getter props take the getter call and return signals, and setter props take the
            // setter ones. Duplicates are dropped across all matching field mappings.
            if ("Get".equals(type)) {
                ISignalTriggering getterCall = fieldItem.getGetterCallSignal();
                if (getterCall != null && !signalTriggerings.contains(getterCall)) {
                    signalTriggerings.add(getterCall);
                }
                ISignalTriggering getterReturn = fieldItem.getGetterReturnSignal();
                if (getterReturn != null && !signalTriggerings.contains(getterReturn)) {
                    signalTriggerings.add(getterReturn);
                }
            } else {
                ISignalTriggering setterCall = fieldItem.getSetterCallSignal();
                if (setterCall != null && !signalTriggerings.contains(setterCall)) {
                    signalTriggerings.add(setterCall);
                }
                ISignalTriggering setterReturn = fieldItem.getSetterReturnSignal();
                if (setterReturn != null && !signalTriggerings.contains(setterReturn)) {
                    signalTriggerings.add(setterReturn);
                }
            }
        }
        checkSignalTriggering(e2eMethodProtectionProps, errorList, signalTriggerings, resultMap);
    }

    /**
     * Returns true when a mapping element must be skipped. Example: root type short name RawMemory
     * with category VALUE and target short name RawMemory gives true; a root type with any other
     * short name gives false, so the element is checked.
     */
    private boolean checkDataPrototype(AutosarDataPrototype rootDataPrototype,
                                       PortInterfaceElementInImplementationDatatypeRef dataPrototype) {
        if (Objects.isNull(rootDataPrototype.getType()) || Objects.isNull(dataPrototype.getTargetDataPrototype())) {
            return true;
        }
        return RAW_MEMORY.equals(rootDataPrototype.getType().getShortName())
                && RAW_MEMORY.equals(dataPrototype.getTargetDataPrototype().getShortName())
                && VALUE.equals(rootDataPrototype.getType().gGetCategory());
    }

    private void checkE2eEventProtectionProps(List<End2EndEventProtectionProps> e2eEventProtectionProps,
                                              Map<AdaptivePlatformServiceInstance, ServiceInstanceToSignalMapping>
                                                      allMappingInstance,
                                              List<ErrorReporterBuilder> errorList,
                                              Map<EClass, Set<EObject>> resultMap) {
        // Nothing to check when no props were pooled from the instances.
        if (e2eEventProtectionProps == null || e2eEventProtectionProps.isEmpty()) {
            return;
        }
        for (End2EndEventProtectionProps item : e2eEventProtectionProps) {
            // Props without an event reference or a profile configuration cannot be checked.
            // Skipping them here is what lets checkSignal read the configuration without a null
            // check.
            if (item.getEvent() == null || item.getE2eProfileConfiguration() == null) {
                continue;
            }
            // The props' container is used as its service instance to find that instance's signal
            // mapping.
            ServiceInstanceToSignalMapping instanceToSignalMapping = allMappingInstance.get(item.eContainer());
            ServiceEventDeployment eventDeployment = item.getEvent();

            // Events declared directly in a service interface deployment are plain events. All
            // others go to checkField, which acts only on those inside a field deployment.
            if (eventDeployment.eContainer() instanceof SomeipServiceInterfaceDeployment) {
                checkEvent(item, errorList, eventDeployment, instanceToSignalMapping, resultMap);
                continue;
            }
            checkField(item, errorList, eventDeployment, instanceToSignalMapping, resultMap);
        }
    }

    private void checkE2eMethodProtectionProps(List<End2EndMethodProtectionProps> e2eMethodProtectionProps,
                                               Map<AdaptivePlatformServiceInstance, ServiceInstanceToSignalMapping>
                                                       allMappingInstance,
                                               List<ErrorReporterBuilder> errorList,
                                               Map<EClass, Set<EObject>> resultMap) {
        if (e2eMethodProtectionProps == null || e2eMethodProtectionProps.isEmpty()) {
            return;
        }
        for (End2EndMethodProtectionProps item : e2eMethodProtectionProps) {
            // Same filtering as for event props: a method reference and a profile configuration
            // are both required.
            if (item.getMethod() == null || item.getE2eProfileConfiguration() == null) {
                continue;
            }
            ServiceInstanceToSignalMapping instanceToSignalMapping = allMappingInstance.get(item.eContainer());
            ServiceMethodDeployment methodDeployment = item.getMethod();
            // Same dispatch as for events: plain methods go to checkMethod, and field getters or
            // setters go to checkGetterSetter.
            if (methodDeployment.eContainer() instanceof SomeipServiceInterfaceDeployment) {
                checkMethod(item, errorList, methodDeployment, instanceToSignalMapping, resultMap);
                continue;
            }
            checkGetterSetter(item, errorList, methodDeployment, instanceToSignalMapping, resultMap);
        }
    }

    private void checkRequireServiceInstance(List<RequiredSomeipServiceInstance> requireServiceInstance,
                                             List<ErrorReporterBuilder> errorList,
                                             Map<AdaptivePlatformServiceInstance, ServiceInstanceToSignalMapping>
                                                     allMappingInstance,
                                             Map<EClass, Set<EObject>> resultMap) {
        if (requireServiceInstance == null || requireServiceInstance.isEmpty()) {
            return;
        }
        // Props from every instance are pooled into flat lists, so each props object is checked
        // against the mapping of its own container, not of the instance it was read from.
        List<End2EndEventProtectionProps> e2eEventProtectionProps = new ArrayList<>();
        List<End2EndMethodProtectionProps> e2eMethodProtectionProps = new ArrayList<>();
        for (RequiredSomeipServiceInstance item : requireServiceInstance) {
            e2eEventProtectionProps.addAll(item.getE2eEventProtectionProps());
            e2eMethodProtectionProps.addAll(item.getE2eMethodProtectionProps());
        }
        checkE2eEventProtectionProps(e2eEventProtectionProps, allMappingInstance, errorList, resultMap);
        checkE2eMethodProtectionProps(e2eMethodProtectionProps, allMappingInstance, errorList, resultMap);
    }

    private void checkProvideServiceInstance(List<ProvidedSomeipServiceInstance> provideServiceInstance,
                                             List<ErrorReporterBuilder> errorList,
                                             Map<AdaptivePlatformServiceInstance, ServiceInstanceToSignalMapping>
                                                     allMappingInstance,
                                             Map<EClass, Set<EObject>> resultMap) {
        if (provideServiceInstance == null || provideServiceInstance.isEmpty()) {
            return;
        }
        // Mirrors checkRequireServiceInstance for the provided side, pooling event and method
        // props before checking.
        List<End2EndEventProtectionProps> e2eEventProtectionProps = new ArrayList<>();
        List<End2EndMethodProtectionProps> e2eMethodProtectionProps = new ArrayList<>();
        for (ProvidedSomeipServiceInstance item : provideServiceInstance) {
            e2eEventProtectionProps.addAll(item.getE2eEventProtectionProps());
            e2eMethodProtectionProps.addAll(item.getE2eMethodProtectionProps());
        }
        checkE2eEventProtectionProps(e2eEventProtectionProps, allMappingInstance, errorList, resultMap);
        checkE2eMethodProtectionProps(e2eMethodProtectionProps, allMappingInstance, errorList, resultMap);
    }
    private List<RequiredSomeipServiceInstance>
        getRequireServiceInstance(Map<EClass, Set<EObject>> resultMap,
                                  Map<AdaptivePlatformServiceInstance, ServiceInstanceToSignalMapping>
                                          allMappingInstance) {
        List<RequiredSomeipServiceInstance> allRequireServiceInstance = new ArrayList<>();
        // Read from the cache by EClass; a missing entry gives an empty result, not an error.
        Set<EObject> requiredServiceInstance = resultMap.get(REQUIRED_SOMEIP_SERVICE_INSTANCE);
        if (requiredServiceInstance == null) {
            return allRequireServiceInstance;
        }
        allRequireServiceInstance = requiredServiceInstance.stream()
                .filter(RequiredSomeipServiceInstance.class::isInstance)
                .map(RequiredSomeipServiceInstance.class::cast)
                .filter(item -> allMappingInstance.containsKey(item))
                .collect(Collectors.toList());
        return allRequireServiceInstance;
    }

    private List<ProvidedSomeipServiceInstance>
        getProvideServiceInstance(Map<EClass, Set<EObject>> resultMap,
                                  Map<AdaptivePlatformServiceInstance, ServiceInstanceToSignalMapping>
                                          allMappingInstance) {
        List<ProvidedSomeipServiceInstance> allProvideServiceInstance = new ArrayList<>();
        // Same lookup as for required instances, using the provided instance class.
        Set<EObject> providedServiceInstance = resultMap.get(PROVIDED_SOMEIP_SERVICE_INSTANCE);
        if (providedServiceInstance == null) {
            return allProvideServiceInstance;
        }
        allProvideServiceInstance = providedServiceInstance.stream()
                .filter(ProvidedSomeipServiceInstance.class::isInstance)
                .map(ProvidedSomeipServiceInstance.class::cast)
                .filter(item -> allMappingInstance.containsKey(item))
                .collect(Collectors.toList());
        return allProvideServiceInstance;
    }

    /**
     * Builds the lookup from each mapped service instance to its ServiceInstanceToSignalMapping,
     * flattening the mappings of all mapping sets in the model.
     */
    private Map<AdaptivePlatformServiceInstance, ServiceInstanceToSignalMapping>
        getAllMappingInstance(Map<EClass, Set<EObject>> resultMap) {
        Map<AdaptivePlatformServiceInstance, ServiceInstanceToSignalMapping> allMappingInstance = new HashMap<>();
        Set<EObject> instanceToSignalMappingSets = resultMap.get(SERVICE_INSTANCE_TO_SIGNAL_MAPPING_SET);
        if (instanceToSignalMappingSets == null) {
            return allMappingInstance;
        }
        List<ServiceInstanceToSignalMapping> instanceToSignalMappings = new ArrayList<>();
        instanceToSignalMappingSets.stream().filter(ServiceInstanceToSignalMappingSet.class::isInstance)
                .map(ServiceInstanceToSignalMappingSet.class::cast)
                .forEach(item -> instanceToSignalMappings.addAll(item.getServiceInstanceToSignalMappings()));
        // Mappings without a service instance are ignored. If several mappings name the same
        // instance, the first one encountered wins and the rest are not used by any check.
        instanceToSignalMappings.stream().filter(item -> item.getServiceInstance() != null)
                .forEach(item -> {
                    if (!allMappingInstance.containsKey(item.getServiceInstance())) {
                        allMappingInstance.put(item.getServiceInstance(), item);
                    }
                });
        return allMappingInstance;
    }

}
