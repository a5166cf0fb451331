/*
 * Scans every resource in the shared model set and reports each element that reaches an R-port
 * whose required interface is a CryptoKeySlotInterface through one of six reference kinds: PHM
 * health channel status, PHM supervision checkpoint, find-service grant design, time-sync mapping,
 * persistency mapping and service-instance mapping. doValidate runs the scan once per validator
 * class, using the class cache in ResourceCacheUtil as a guard, and prints the results that
 * checkNode collects. checkNode takes a per-EClass index of model objects and hands each kind to a
 * helper. Each helper resolves the port reference down to its RPortPrototype and required
 * interface. A matching interface appends an ErrorReporterBuilder naming the offending element and
 * the feature that holds the reference.
 */
package com.huawei.vrtf.validation.crypto;

import autosar40.adaptiveplatform.applicationdesign.grantdesign.comgrant.ComFindServiceGrantDesign;
import autosar40.adaptiveplatform.applicationdesign.grantdesign.comgrant.ComgrantPackage;
import autosar40.adaptiveplatform.executionmanifest.instancerefs.PortPrototypeInExecutableInstanceRef;
import autosar40.adaptiveplatform.general.somethinginexecutableinstanceref.RPortPrototypeInExecutableInstanceRef;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlotInterface;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyPortPrototypeToKeyValueDatabaseMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.HealthChannel;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.HealthChannelExternalStatus;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PlatformHealthManagementContribution;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PlatformhealthmanagementPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.SupervisionCheckpoint;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.instancerefs.InstancerefsPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.instancerefs.PhmCheckpointInExecutableInstanceRef;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.instancerefs.PhmHealthChannelStatusInExecutableInstanceRef;
import autosar40.adaptiveplatform.platformmoduledeployment.timesync.TimeSyncPortPrototypeToTimeBaseMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.timesync.TimesyncPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceInstanceToPortPrototypeMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceinstancemappingPackage;
import autosar40.swcomponent.components.PortPrototype;
import autosar40.swcomponent.components.RPortPrototype;
import autosar40.swcomponent.portinterface.PortInterface;

import com.huawei.vrtf.generator.engine.data.ApEntity;
import com.huawei.vrtf.util.ContainerUtil;
import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Implements the Literals interfaces of several EMF packages so that EClass and EStructuralFeature
 * constants such as PLATFORM_HEALTH_MANAGEMENT_CONTRIBUTION can be used unqualified, both as index
 * keys and as failed-feature markers.
 */
@Validate
public class RtfConstr6512 extends AbstractValidatorDisabled implements CryptoPackage.Literals,
        TimesyncPackage.Literals, PlatformhealthmanagementPackage.Literals, PersistencyPackage.Literals,
        ServiceinstancemappingPackage.Literals, ComgrantPackage.Literals, InstancerefsPackage.Literals {
    /**
     * Ignores obj and validates the whole resource set from ApEntity instead. Returns true when
     * the scan is skipped or finds nothing, and false once any builder is returned.
     */
    @Override
    public boolean doValidate(EObject obj) {
        // The validator may be invoked once per model object. Without this guard, every call would
        // rescan all resources and print every message again. Later calls return true without
        // reporting anything.
        if (ResourceCacheUtil.isContainsClass(this.getClass())) {
            return true;
        }
        // The class is marked before scanning, so the class counts as done even if checkNode
        // throws.
        ResourceCacheUtil.cacheClass(this.getClass());
        Collection<Resource> collectionResource = ApEntity.getInstance().getResourceSet().getResources();
        List<ErrorReporter.ErrorReporterBuilder> errorReporterList = checkNode(collectionResource);
        boolean isError = true;
        for (ErrorReporter.ErrorReporterBuilder errorReporterBuilder : errorReporterList) {
            // Prints one message for each failed feature of each builder, attached to the element
            // the builder names. Here that is the mapping, grant, channel or checkpoint, not the
            // R-port itself.
            errorReporterBuilder.getFailedEStructuralFeatures().forEach(ele -> this.print(
                    MessageFormat.format(
                            "The RPort Prototype associated with the Crypto Key Slot Interface cannot " +
                                    "be referenced by mappings other than Crypto Key Slot To Port Prototype " +
                                    "Mapping.", ContainerUtil.convertDisplayName(ele.getName()),
                            ContainerUtil.convertDisplayName(ele.getEType().getName())),
                    errorReporterBuilder.geteObj()));
            // Any returned builder makes the result false, regardless of how many features it
            // lists.
            isError = false;
        }
        return isError;
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // An empty resource collection yields an empty list without touching the cache, so
        // doValidate then returns true.
        if (resources.isEmpty()) {
            return errorReporterBuilders;
        }
        // The index groups model objects by their EClass. A kind that does not occur in the model
        // gives null, which is why every lookup below is null-checked before iterating.
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        Set<EObject> platformSet = resultMap.get(PLATFORM_HEALTH_MANAGEMENT_CONTRIBUTION);
        if (platformSet != null) {
            for (EObject eObject : platformSet) {
                // The instanceof test both guards against unexpected set contents and makes the
                // cast below safe to perform.
                if (eObject instanceof PlatformHealthManagementContribution) {
                    PlatformHealthManagementContribution platfrom = (PlatformHealthManagementContribution) eObject;
                    EList<HealthChannel> healthChannels = platfrom.getHealthChannels();
                    // Health channels and checkpoints come from the same contribution but are
                    // checked independently, so one contribution can add several builders.
                    getPHMHealthChannelInformation(healthChannels, errorReporterBuilders);
                    EList<SupervisionCheckpoint> checkpoints = platfrom.getCheckpoints();
                    getPHMCheckpointInformation(checkpoints, errorReporterBuilders);
                }
            }
        }
        Set<EObject> grantDesignSet = resultMap.get(COM_FIND_SERVICE_GRANT_DESIGN);
        if (grantDesignSet != null) {
            for (EObject eObject : grantDesignSet) {
                if (eObject instanceof ComFindServiceGrantDesign) {
                    ComFindServiceGrantDesign grantDesign = (ComFindServiceGrantDesign) eObject;
                    RPortPrototypeInExecutableInstanceRef requiredServicePort = grantDesign.getRequiredServicePort();
                    // The grant design itself is reported, with the required-service-port feature,
                    // so the message points at the grant rather than at the port.
                    showTimeSyscError(errorReporterBuilders, requiredServicePort, grantDesign,
                            COM_FIND_SERVICE_GRANT_DESIGN__REQUIRED_SERVICE_PORT);
                }
            }
        }
        // Time-sync mappings go through the same R-port resolution as grant designs, because both
        // hold an RPortPrototypeInExecutableInstanceRef.
        Set<EObject> timeSyscPortSet = resultMap.get(TIME_SYNC_PORT_PROTOTYPE_TO_TIME_BASE_MAPPING);
        if (timeSyscPortSet != null) {
            for (EObject eObject : timeSyscPortSet) {
                if (eObject instanceof TimeSyncPortPrototypeToTimeBaseMapping) {
                    TimeSyncPortPrototypeToTimeBaseMapping timeBaseMapping =
                            (TimeSyncPortPrototypeToTimeBaseMapping) eObject;
                    RPortPrototypeInExecutableInstanceRef timeSyncPortPrototype =
                            timeBaseMapping.getTimeSyncPortPrototype();
                    showTimeSyscError(errorReporterBuilders, timeSyncPortPrototype, timeBaseMapping,
                            TIME_SYNC_PORT_PROTOTYPE_TO_TIME_BASE_MAPPING__TIME_SYNC_PORT_PROTOTYPE);
                }
            }
        }
        // Persistency and service-instance mappings hold general port references, so they go
        // through showGrantDesignSet, which first filters for R-ports. Builders end up ordered as
        // PHM, grant, time-sync, persistency, then service-instance.
        getPerInformation(resultMap, errorReporterBuilders);
        serviceInformation(resultMap, errorReporterBuilders);
        return errorReporterBuilders;
    }

    /**
     * Reports each persistency-to-key-value-database mapping whose port reference targets a crypto
     * key slot R-port, flagging its port-prototype feature.
     */
    private static void getPerInformation(Map<EClass, Set<EObject>> resultMap, List<ErrorReporter.ErrorReporterBuilder>
            errorReporterBuilders) {
        Set<EObject> persisitencySet = resultMap.get(PERSISTENCY_PORT_PROTOTYPE_TO_KEY_VALUE_DATABASE_MAPPING);
        if (persisitencySet != null) {
            for (EObject eObject : persisitencySet) {
                if (eObject instanceof PersistencyPortPrototypeToKeyValueDatabaseMapping) {
                    PersistencyPortPrototypeToKeyValueDatabaseMapping persistency =
                            (PersistencyPortPrototypeToKeyValueDatabaseMapping) eObject;
                    PortPrototypeInExecutableInstanceRef portPrototype = persistency.getPortPrototype();
                    showGrantDesignSet(errorReporterBuilders, portPrototype, persistency,
                            PERSISTENCY_PORT_PROTOTYPE_TO_KEY_VALUE_DATABASE_MAPPING__PORT_PROTOTYPE);
                }
            }
        }
    }

    /**
     * Only HealthChannelExternalStatus entries carry a status reference into an executable, so all
     * other channel kinds are skipped. A null list returns without adding anything.
     */
    private static void getPHMHealthChannelInformation(EList<HealthChannel> healthChannels,
                                                       List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        if (healthChannels == null) {
            return;
        }
        for (HealthChannel health : healthChannels) {
            if (health instanceof HealthChannelExternalStatus) {
                HealthChannelExternalStatus channelExternalStatus = (HealthChannelExternalStatus) health;
                showPHMError(channelExternalStatus, errorReporterBuilders);
            }
        }
    }

    /**
     * Reports each checkpoint whose PHM checkpoint reference has a context R-port requiring a
     * CryptoKeySlotInterface. A null list or a checkpoint without a reference is skipped.
     */
    private static void getPHMCheckpointInformation(EList<SupervisionCheckpoint> checkpoints,
                                                    List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        if (checkpoints == null) {
            return;
        }
        for (SupervisionCheckpoint point : checkpoints) {
            PhmCheckpointInExecutableInstanceRef phmCheckpoint = point.getPhmCheckpoint();
            if (phmCheckpoint == null) {
                continue;
            }
            // Unlike the mapping checks, this reads the context R-port of the instance reference,
            // not a target port.
            RPortPrototype prototype = phmCheckpoint.getContextRPortPrototype();
            if (prototype != null) {
                PortInterface required = prototype.getRequiredInterface();
                if (required instanceof CryptoKeySlotInterface) {
                    ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().reportEObj(point)
                            .reportFailedEStructuralFeatures(SUPERVISION_CHECKPOINT__PHM_CHECKPOINT);
                    errorReporterBuilders.add(errorReporterBuilder);
                }
            }
        }
    }

    /**
     * Reports the channel against its status feature when the status reference's context R-port
     * requires a crypto key slot interface.
     */
    private static void showPHMError(HealthChannelExternalStatus channelExternalStatus,
                                     List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        PhmHealthChannelStatusInExecutableInstanceRef status = channelExternalStatus.getStatus();
        if (status != null) {
            RPortPrototype contextRPortPrototype = status.getContextRPortPrototype();
            // Starts as null so that a missing context port falls through: instanceof on null is
            // false, so nothing is reported.
            PortInterface requiredInterface = null;
            if (contextRPortPrototype != null) {
                requiredInterface = contextRPortPrototype.getRequiredInterface();
            }
            if (requiredInterface instanceof CryptoKeySlotInterface) {
                ErrorReporter.ErrorReporterBuilder errorReporterBuilder =
                        ErrorReporter.builder().reportEObj(channelExternalStatus)
                                .reportFailedEStructuralFeatures(HEALTH_CHANNEL_EXTERNAL_STATUS__STATUS);
                errorReporterBuilders.add(errorReporterBuilder);
            }
        }

    }

    /**
     * Shared by grant designs and time-sync mappings. It follows the reference to its target
     * R-port and defers the interface test to isShowError. A null reference or null target ends
     * quietly without a report.
     */
    private static void showTimeSyscError(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
                                          RPortPrototypeInExecutableInstanceRef requiredServicePort, EObject eobj,
                                          EStructuralFeature failedEStructuralFeature) {
        if (requiredServicePort != null) {
            RPortPrototype targetRPortPrototype = requiredServicePort.getTargetRPortPrototype();
            if (targetRPortPrototype != null) {
                PortInterface requiredInterface = targetRPortPrototype.getRequiredInterface();
                isShowError(requiredInterface, failedEStructuralFeature, eobj, errorReporterBuilders);
            }
        }
    }

    /**
     * Shared by persistency and service-instance mappings, whose reference may target any port
     * kind. Only targets that are RPortPrototype instances have their required interface tested.
     * For example, a mapping whose target is not an R-port adds nothing, whatever interface that
     * port carries.
     */
    private static void showGrantDesignSet(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
                                           PortPrototypeInExecutableInstanceRef portPrototype, EObject eobj,
                                           EStructuralFeature failedEStructuralFeature) {
        if (portPrototype != null) {
            PortPrototype targetPortPrototype = portPrototype.getTargetPortPrototype();
            if (targetPortPrototype instanceof RPortPrototype) {
                RPortPrototype rPort = (RPortPrototype) targetPortPrototype;
                PortInterface requiredInterface = rPort.getRequiredInterface();
                isShowError(requiredInterface, failedEStructuralFeature, eobj, errorReporterBuilders);
            }
        }
    }

    /**
     * The single decision point for the mapping and grant checks. A builder is added only when the
     * interface is a CryptoKeySlotInterface, and a null interface never matches.
     */
    private static void isShowError(PortInterface requiredInterface, EStructuralFeature failedEStructuralFeature,
                                    EObject eobj, List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        if (requiredInterface instanceof CryptoKeySlotInterface) {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().reportEObj(eobj)
                    .reportFailedEStructuralFeatures(failedEStructuralFeature);
            errorReporterBuilders.add(errorReporterBuilder);
        }
    }

    /**
     * Reports each service-instance-to-port mapping whose port reference targets a crypto key slot
     * R-port, flagging its port-prototype feature. If the model has no such mappings, nothing is
     * added.
     */
    private static void serviceInformation(Map<EClass, Set<EObject>> resultMap, List<ErrorReporter.ErrorReporterBuilder>
            errorReporterBuilders) {
        Set<EObject> serviceSet = resultMap.get(SERVICE_INSTANCE_TO_PORT_PROTOTYPE_MAPPING);
        if (serviceSet != null) {
            for (EObject eObject : serviceSet) {
                if (eObject instanceof ServiceInstanceToPortPrototypeMapping) {
                    ServiceInstanceToPortPrototypeMapping service = (ServiceInstanceToPortPrototypeMapping) eObject;
                    PortPrototypeInExecutableInstanceRef portPrototype = service.getPortPrototype();
                    showGrantDesignSet(errorReporterBuilders, portPrototype, service,
                            SERVICE_INSTANCE_TO_PORT_PROTOTYPE_MAPPING__PORT_PROTOTYPE);
                }
            }
        }
    }
}
