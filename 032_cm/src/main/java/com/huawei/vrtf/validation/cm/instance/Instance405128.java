/*
 * Checks each ServiceInstanceToPortPrototypeMapping in the resources and adds error builders for
 * missing references, mismatched direction and differing interfaces. checkNode drives the pass. A
 * mapping without a service instance goes to parsePortError only. For every other mapping,
 * parseTypeError compares the instance kind with the port kind, and parseInstanceToInterfaceError
 * and parseTargetToInterfaceError resolve the two interfaces, adding builders when a link is
 * missing; a final equality test then compares the interfaces. One mapping can produce several
 * builders, and doValidate prints one message per builder and returns whether none were found.
 */
package com.huawei.vrtf.validation.cm.instance;

import autosar40.adaptiveplatform.applicationdesign.portinterface.ServiceInterface;
import autosar40.adaptiveplatform.executionmanifest.instancerefs.InstancerefsPackage;
import autosar40.adaptiveplatform.executionmanifest.instancerefs.PortPrototypeInExecutableInstanceRef;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedApServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.RequiredApServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceInstanceToPortPrototypeMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceinstancemappingPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceinterfacedeploymentPackage;
import autosar40.swcomponent.components.ComponentsPackage;
import autosar40.swcomponent.components.PPortPrototype;
import autosar40.swcomponent.components.PortPrototype;
import autosar40.swcomponent.components.RPortPrototype;
import autosar40.swcomponent.portinterface.PortInterface;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * <p>
 * ServiceInstanceToPortPrototypeMapping tags should be consistent:
 * the service interface of the mapped service instance must match the
 * interface of the referenced port prototype.</p>
 */
@Validate
public class Instance405128 extends AbstractValidatorDisabled implements ServiceinstancemappingPackage.Literals {

    /**
     * Returns true only when checkNode produced no builder; each printed message names the mapping
     * object of its builder.
     */
    public boolean doValidate(Collection<Resource> resources) {
        List<ErrorReporterBuilder> errorReporterBuilders = checkNode(resources);
        errorReporterBuilders.forEach(error ->
            print(
                "The service interface corresponding to the Executable associated with "
                    + "Service Instance To Port Prototype Mapping "
                    + "is inconsistent with the service interface corresponding to the service instance "
                    + "referenced by the Executable.",
                error.geteObj()));
        return errorReporterBuilders.isEmpty();
    }

    @Override
    public List<ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        Set<EObject> serviceInstanceToPortMappings = resultMap.get(SERVICE_INSTANCE_TO_PORT_PROTOTYPE_MAPPING);
        // When the resources hold no mapping of this class, the result is an empty list.
        if (serviceInstanceToPortMappings == null) {
            return errorReporterBuilders;
        }
        List<ServiceInstanceToPortPrototypeMapping> portMappings = serviceInstanceToPortMappings.stream()
                                                                                                .filter(ele -> ele
                                                                                                    instanceof ServiceInstanceToPortPrototypeMapping)
                                                                                                .map(
                                                                                                    ServiceInstanceToPortPrototypeMapping.class::cast)
                                                                                                .collect(
                                                                                                    Collectors.toList());
        for (ServiceInstanceToPortPrototypeMapping mapping : portMappings) {
            AdaptivePlatformServiceInstance serviceInstance = mapping.getServiceInstance();
            // Missing corresponding AdaptivePlatformServiceInstance configuration
            if (serviceInstance == null) {
                // Such a mapping is not checked further; it gets a builder only if it still
                // references a port prototype.
                parsePortError(errorReporterBuilders, mapping);
                continue;
            }
            boolean instanceError = false;
            boolean targetError = false;
            // Runs before the interface lookups and may add builders of its own, so a mapping of
            // the wrong kind can also be reported for its interfaces below.
            parseTypeError(errorReporterBuilders, mapping);
            ServiceInterface instanceInterface = parseInstanceToInterfaceError(errorReporterBuilders, mapping,
                serviceInstance, instanceError);
            PortInterface targetInterface = parseTargetToInterfaceError(errorReporterBuilders, mapping, targetError);
            // A missing link was already reported by the lookups, so only mappings where both
            // interfaces resolve are compared.
            if (instanceInterface == null || targetInterface == null) {
                continue;
            }
            // A mismatch adds one builder on the deployment's service-interface feature, then one
            // on the port's required or provided interface feature, depending on the port kind.
            if (!targetInterface.equals(instanceInterface)) {
                ErrorReporterBuilder portPrototypeBuilder = ErrorReporter.builder()
                    .reportEObj(mapping)
                    .reportFailedEStructuralFeatures(
                        ServiceinterfacedeploymentPackage.Literals.SERVICE_INTERFACE_DEPLOYMENT__SERVICE_INTERFACE);
                errorReporterBuilders.add(portPrototypeBuilder);
                // getPortPrototype cannot be null here, because a non-null targetInterface is only
                // returned when the port prototype reference and its target are both set.
                if (mapping.getPortPrototype().getTargetPortPrototype() instanceof RPortPrototype) {
                    ErrorReporterBuilder rPortInterface = ErrorReporter.builder()
                        .reportEObj(mapping)
                        .reportFailedEStructuralFeatures(
                            ComponentsPackage.Literals.RPORT_PROTOTYPE__REQUIRED_INTERFACE);
                    errorReporterBuilders.add(rPortInterface);
                }
                if (mapping.getPortPrototype().getTargetPortPrototype() instanceof PPortPrototype) {
                    ErrorReporterBuilder pPortInterface = ErrorReporter.builder()
                        .reportEObj(mapping)
                        .reportFailedEStructuralFeatures(
                            ComponentsPackage.Literals.PPORT_PROTOTYPE__PROVIDED_INTERFACE);
                    errorReporterBuilders.add(pPortInterface);
                }
            }
        }
        return errorReporterBuilders;
    }

    /**
     * Accepts a required instance on an R port or a provided instance on a P port; any other
     * pairing adds two builders, one for the service instance and one for the target port. For
     * example, a RequiredApServiceInstance mapped to a PPortPrototype yields both builders. A
     * missing port reference or target returns here without a report.
     */
    private void parseTypeError(List<ErrorReporterBuilder> errorReporterBuilders,
        ServiceInstanceToPortPrototypeMapping mapping) {
        AdaptivePlatformServiceInstance instance = mapping.getServiceInstance();
        PortPrototypeInExecutableInstanceRef portPrototype = mapping.getPortPrototype();
        if (portPrototype == null) {
            return;
        }
        PortPrototype targetPortPrototype = portPrototype.getTargetPortPrototype();
        if (targetPortPrototype == null) {
            return;
        }
        if (instance instanceof RequiredApServiceInstance && targetPortPrototype instanceof RPortPrototype) {
            return;
        }
        if (instance instanceof ProvidedApServiceInstance && targetPortPrototype instanceof PPortPrototype) {
            return;
        }
        addInstanceErrorBuilder(errorReporterBuilders, mapping);
        addTargetErrorBuilder(errorReporterBuilders, mapping);
    }

    /**
     * Builder marking the target-port-prototype feature of the mapping's port reference.
     */
    private void addTargetErrorBuilder(List<ErrorReporterBuilder> errorReporterBuilders,
        ServiceInstanceToPortPrototypeMapping mapping) {
        ErrorReporterBuilder portPrototypeBuilder = ErrorReporter.builder()
            .reportEObj(mapping)
            .reportFailedEStructuralFeatures(
                InstancerefsPackage.Literals.PORT_PROTOTYPE_IN_EXECUTABLE_INSTANCE_REF__TARGET_PORT_PROTOTYPE
            );
        errorReporterBuilders.add(portPrototypeBuilder);
    }

    /**
     * Resolves the instance's service interface through its interface deployment. A missing
     * deployment, or a deployment without an interface, adds an instance builder and yields null.
     */
    private ServiceInterface parseInstanceToInterfaceError(List<ErrorReporterBuilder> errorReporterBuilders,
        ServiceInstanceToPortPrototypeMapping mapping, AdaptivePlatformServiceInstance serviceInstance,
        boolean isHasError) {
        ServiceInterfaceDeployment serviceInterfaceDeployment = serviceInstance.getServiceInterfaceDeployment();
        if (serviceInterfaceDeployment == null) {
            addInstanceErrorBuilder(errorReporterBuilders, mapping);
            isHasError = true;
            return null;
        }
        ServiceInterface serviceInterface = serviceInterfaceDeployment.getServiceInterface();
        if (serviceInterface == null) {
            addInstanceErrorBuilder(errorReporterBuilders, mapping);
            isHasError = true;
        }
        return serviceInterface;
    }

    /**
     * Returns the provided interface of a P port or the required interface of an R port. A missing
     * port reference returns null without a builder. A missing target or a missing interface adds
     * a target builder and returns null, and a target of any other kind returns null with no
     * builder.
     */
    private PortInterface parseTargetToInterfaceError(List<ErrorReporterBuilder> errorReporterBuilders,
        ServiceInstanceToPortPrototypeMapping mapping, boolean isHasError) {
        PortPrototypeInExecutableInstanceRef portPrototype = mapping.getPortPrototype();
        PortInterface portInterface = null;
        if (portPrototype == null) {
            return portInterface;
        }
        PortPrototype targetPortPrototype = portPrototype.getTargetPortPrototype();
        // With a null target neither instanceof test below matches, so null is returned after this
        // builder.
        if (targetPortPrototype == null) {
            addTargetErrorBuilder(errorReporterBuilders, mapping);
            isHasError = true;
        }
        if (targetPortPrototype instanceof PPortPrototype) {
            PPortPrototype pPortPrototype = (PPortPrototype) targetPortPrototype;
            PortInterface providedInterface = pPortPrototype.getProvidedInterface();
            if (providedInterface == null) {
                addTargetErrorBuilder(errorReporterBuilders, mapping);
                isHasError = true;
            }
            portInterface = providedInterface;
        }
        if (targetPortPrototype instanceof RPortPrototype) {
            RPortPrototype rPortPrototype = (RPortPrototype) targetPortPrototype;
            PortInterface requiredInterface = rPortPrototype.getRequiredInterface();
            if (requiredInterface == null) {
                addTargetErrorBuilder(errorReporterBuilders, mapping);
                isHasError = true;
            }
            portInterface = requiredInterface;
        }
        return portInterface;
    }


    /**
     * Builder marking the service-instance feature of the mapping.
     */
    private void addInstanceErrorBuilder(List<ErrorReporterBuilder> errorReporterBuilders,
        ServiceInstanceToPortPrototypeMapping mapping) {
        ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
            .reportEObj(mapping)
            .reportFailedEStructuralFeatures(
                ServiceinstancemappingPackage.Literals.SERVICE_INSTANCE_TO_PORT_PROTOTYPE_MAPPING__SERVICE_INSTANCE);
        errorReporterBuilders.add(errorReporterBuilder);
    }

    /**
     * Called only when the mapping has no service instance. The builder names the Port Prototype
     * field and is added only when a port reference exists, so a mapping missing both gets no
     * builder here.
     */
    private void parsePortError(List<ErrorReporterBuilder> errorReporterBuilders,
        ServiceInstanceToPortPrototypeMapping mapping) {
        PortPrototypeInExecutableInstanceRef portPrototype = mapping.getPortPrototype();
        if (portPrototype != null) {
            ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                .reportEObj(mapping)
                .reportFields("Port Prototype");
            errorReporterBuilders.add(errorReporterBuilder);
        }
    }
}
