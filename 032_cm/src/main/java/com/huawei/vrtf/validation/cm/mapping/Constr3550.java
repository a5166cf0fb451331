/*
 * Checks that each signal-based SOME/IP event deployment of a provided or required SOME/IP service
 * instance is matched by a signal mapping of that same instance. checkNode builds two maps keyed
 * by service instance from one resource cache. The first holds the signal-based event deployments
 * of each instance's interface deployment. The second holds the root data prototypes referenced by
 * the event element mappings of each ServiceInstanceToSignalMapping. validConstr compares the two
 * maps and reports each event deployment whose event is absent from its instance's mapped
 * prototypes, with the instance attached as related object.
 */
package com.huawei.vrtf.validation.cm.mapping;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.RequiredSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ServiceinstancedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SerializationTechnologyEnum;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceinterfacedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipEventDeployment;
import autosar40.adaptiveplatform.signalbasedcommunication.ServiceInstanceToSignalMapping;
import autosar40.adaptiveplatform.signalbasedcommunication.SignalBasedEventElementToISignalTriggeringMapping;
import autosar40.swcomponent.datatype.dataprototypes.AutosarDataPrototype;
import autosar40.util.Autosar40Package;

import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * [constr_3550] Every signal based SomeipEventDeployment of a SOME/IP service instance shall have its event
 * mapped by a ServiceInstanceToSignalMapping of that service instance.
 */
public class Constr3550 extends AbstractValidatorDisabled
        implements ServiceinterfacedeploymentPackage.Literals, ServiceinstancedeploymentPackage.Literals {

    /**
     * Always returns true for any object, so this per-object path reports nothing; the check runs
     * only through checkNode over whole resources.
     */
    public boolean doValidate(EObject eObj) {
        return true;
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources, true);

        // An empty cache holds no elements, so an empty error list is returned before any lookup.
        if (resultMap.size() == 0) {
            return new ArrayList<>();
        }

        // Each lookup may return null when the resources hold no element of that class; the null
        // guards below then skip that pass instead of failing.
        Set<EObject> proServiceInstance = resultMap.get(PROVIDED_SOMEIP_SERVICE_INSTANCE);

        Set<EObject> requireServiceInstance = resultMap.get(REQUIRED_SOMEIP_SERVICE_INSTANCE);

        Set<EObject> instanceToSingelMappingEObjects =
                resultMap.get(Autosar40Package.eINSTANCE.getEClass(ServiceInstanceToSignalMapping.class));

        // Both maps use the service instance object as key, so a mapping counts only if its
        // getServiceInstance returns the very instance collected here.
        Map<AdaptivePlatformServiceInstance, List<SomeipEventDeployment>> map = new HashMap<>();
        Map<AdaptivePlatformServiceInstance, List<AutosarDataPrototype>> sinMap = new HashMap<>();

        if (!Objects.isNull(proServiceInstance)) {
            // Instances without an interface deployment get no entry in map, so their events are
            // never checked.
            proServiceInstance.stream().filter(ele -> ele instanceof ProvidedSomeipServiceInstance)
                    .map(ProvidedSomeipServiceInstance.class::cast)
                    .filter(ele -> ele.getServiceInterfaceDeployment() != null)
                    .forEach(instance -> map.put(instance, getEventDeployments(instance.getServiceInterfaceDeployment())));
        }
        if (!Objects.isNull(requireServiceInstance)) {
            requireServiceInstance.stream()
                    .filter(ele -> ele instanceof RequiredSomeipServiceInstance)
                    .map(RequiredSomeipServiceInstance.class::cast)
                    .filter(ele -> ele.getServiceInterfaceDeployment() != null)
                    .forEach(instance -> map.put(instance, getEventDeployments(instance.getServiceInterfaceDeployment())));
        }
        // Mappings of instances that are neither provided nor required SOME/IP instances still
        // fill sinMap but are never looked up.
        if (!Objects.isNull(instanceToSingelMappingEObjects)) {
            instanceToSingelMappingEObjects.stream()
                    .filter(ele -> (ele instanceof ServiceInstanceToSignalMapping))
                    .map(ServiceInstanceToSignalMapping.class::cast)
                    .forEach(ele -> getSingalMapping(ele, sinMap));
        }

        return validConstr(map, sinMap);
    }

    private List<ErrorReporter.ErrorReporterBuilder> validConstr(Map<AdaptivePlatformServiceInstance,
            List<SomeipEventDeployment>> map, Map<AdaptivePlatformServiceInstance, List<AutosarDataPrototype>> sinMap) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();

        // Worked example: an instance with signal-based deployments for events E1 and E2 and one
        // mapping rooted at E1 gets a single report, for E2. An instance with no mapping has a
        // null entry, so each of its deployments is reported.
        map.forEach((key, value) -> {
            List<AutosarDataPrototype> mappedDataPrototypes = sinMap.get(key);
            value.forEach(eventDeploy -> {
                if (mappedDataPrototypes == null || !mappedDataPrototypes.contains(eventDeploy.getEvent())) {
                    ErrorReporter.ErrorReporterBuilder errorReporter =
                            errorReporter(eventDeploy, SOMEIP_EVENT_DEPLOYMENT.eContainingFeature());
                    errorReporter.setRelatedObjects(Arrays.asList(new EObject[] {key}));
                    errorReporterBuilders.add(errorReporter);
                }
            });
        });
        return errorReporterBuilders;
    }

    /**
     * Returns a new list, empty for a null deployment, so the caller can store it without a null
     * check.
     */
    private List<SomeipEventDeployment> getEventDeployments(ServiceInterfaceDeployment deployment) {
        List<SomeipEventDeployment> someipEventDeployments = new ArrayList<>();
        if (deployment == null) {
            return someipEventDeployments;
        }

        // The cast assumes every event deployment is a SomeipEventDeployment; only those with a
        // set event and a SIGNAL_BASED serializer are kept.
        deployment.getEventDeployments().stream()
                .map(SomeipEventDeployment.class::cast)
                .filter(ele -> ele.getEvent() != null && ele.getSerializer() == SerializationTechnologyEnum.SIGNAL_BASED)
                .forEach(event -> someipEventDeployments.add(event));
        return someipEventDeployments;
    }

    /**
     * Appends the root data prototype of each event element mapping to the list stored under the
     * mapping's service instance, reusing an existing list so that several mappings of one
     * instance accumulate.
     */
    private void getSingalMapping(ServiceInstanceToSignalMapping mapping,
            Map<AdaptivePlatformServiceInstance, List<AutosarDataPrototype>> map) {
        List<SignalBasedEventElementToISignalTriggeringMapping> list = mapping.getEventElementMappings();
        // Without a service instance there is no key to file the prototypes under, so the mapping
        // is dropped.
        if (mapping.getServiceInstance() == null) {
            return;
        }
        for (SignalBasedEventElementToISignalTriggeringMapping instanceToSignalMapping : list) {
            if (instanceToSignalMapping.getDataPrototypeInServiceInterfaceRef() == null
                || instanceToSignalMapping.getDataPrototypeInServiceInterfaceRef()
                .getElementInImplDatatype() == null) {
                continue;
            }
            AutosarDataPrototype autosarDataPrototype =
                    instanceToSignalMapping.getDataPrototypeInServiceInterfaceRef().getElementInImplDatatype()
                            .getRootDataPrototype();
            List<AutosarDataPrototype> someipEventDeployments =
                    map.containsKey(mapping.getServiceInstance()) ? map.get(mapping.getServiceInstance()) :
                            new ArrayList<>();
            if (autosarDataPrototype != null) {
                someipEventDeployments.add(autosarDataPrototype);
            }

            // The instance is stored even when the root prototype was null, leaving an empty list,
            // which validConstr treats like a missing entry; duplicates in the list do not change
            // the contains test.
            map.put(mapping.getServiceInstance(), someipEventDeployments);
        }
    }
}
