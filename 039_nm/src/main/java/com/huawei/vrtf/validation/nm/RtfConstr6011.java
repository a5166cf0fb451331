/*
 * Validates the PNC filter data mask of Ethernet communication connectors against the model.
 * checkNode makes two passes over the cached resource contents. The first pass checks that every
 * Ethernet connector under any cached ECU instance, if its mask is set, has a mask written only
 * with the digits 0 and 1. The second pass works on each System whose PNC vector length is set: it
 * gathers the connectors of ECU instances reached through that System's NmConfig elements and
 * compares each mask's length with the vector length. Both passes append to one list of error
 * builders, which is returned.
 */
package com.huawei.vrtf.validation.nm;

import autosar40.system.SystemPackage;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetCommunicationConnector;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernettopologyPackage;
import autosar40.system.fibex.fibexcore.FibexElement;
import autosar40.system.fibex.fibexcore.coretopology.CoretopologyPackage;
import autosar40.system.fibex.fibexcore.coretopology.EcuInstance;
import autosar40.system.networkmanagement.NmConfig;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.util.ValidationUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * 校验以太网通信连接器的PNC Filter Data Mask只由0或1组成，
 * 且System的PNC Vector Length不小于PNC Filter Data Mask长度除以8（向上取整）。
 */
@Validate
public class RtfConstr6011 extends AbstractValidatorDisabled implements CoretopologyPackage.Literals, SystemPackage.Literals,
        EthernettopologyPackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        return true;
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        // The cache maps an EClass to the model objects of that class and may give null for a
        // class, so both sets are null-checked before use.
        final Map<EClass, Set<EObject>> RESULT_MAP = ResourceCacheUtil.getSingleResourceCache(resources);
        Set<EObject> systemObjects = RESULT_MAP.get(SYSTEM);
        Set<EObject> ecuInstanceObjects = RESULT_MAP.get(ECU_INSTANCE);
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();

        //检查ECU_INSTANCE中pncFilterDataMask值是否为0或1组成
        if (ecuInstanceObjects != null) {
            // Connectors come from every cached ECU instance, whether or not any NmConfig
            // references it.
            List<EthernetCommunicationConnector> allConnectors = getAllConnectors(ecuInstanceObjects);

            //pncFilterDataMask值为0或1组成校验, 未配置时不校验
			allConnectors.forEach(item -> {
                // An unset mask is skipped, so a connector without a mask never yields an error in
                // this pass.
                if (!item.isSetPncFilterDataMask()) {
                    return;
                }
                BigInteger pncFilterDataMask = item.getPncFilterDataMask();
                // The BigInteger is rendered in decimal and must consist of 0 and 1 digits; a
                // negative value fails because of its minus sign. Example: 1101 passes and 1201 is
                // reported. BigInteger keeps no leading zeros, so a mask given as 0011 is checked
                // as 11.
                if (!String.valueOf(pncFilterDataMask).matches("[0|1]+")) {
                    // NmValidator adds the connector-level error straight into the shared list.
                    NmValidator.addConnectorError(item, ETHERNET_COMMUNICATION_CONNECTOR__PNC_FILTER_DATA_MASK,
							errorReporterBuilders);
                }
            });
        }

        //检查System中的pncVectorLength是否设置，没有设置时不进行检查
        if (systemObjects == null) {
            return errorReporterBuilders;
        }
        // Only Systems with an explicitly set PNC vector length reach the length check; the rest
        // are skipped.
        List<autosar40.system.System> systems = systemObjects.stream()
                .filter(autosar40.system.System.class::isInstance)
                .map(autosar40.system.System.class::cast)
                .filter(ele -> ele.isSetPncVectorLength())
                .collect(Collectors.toList());
        if (!systems.isEmpty()) {
            validatePncFilterDataMask(systems, errorReporterBuilders);
        }
        return errorReporterBuilders;
    }

    /**
     * 获取所有以太网ComConnector
     *
     * @param ecuInstanceObjects ecuInstance
     * @return 获取所有以太网ComConnector的list
     */
    private static List<EthernetCommunicationConnector> getAllConnectors(Set<EObject> ecuInstanceObjects) {
        // Objects that are not ECU instances are dropped. Each ECU's Ethernet connectors are then
        // appended in ECU order.
        List<EcuInstance> ecuInstances = ecuInstanceObjects.stream()
                .filter(EcuInstance.class::isInstance)
                .map(EcuInstance.class::cast)
                .collect(Collectors.toList());

        List<EthernetCommunicationConnector> ethernetCommunicationConnectors = new ArrayList<>();
        ecuInstances.forEach(item -> {
            // The flatMap yields a one-element stream for an Ethernet connector and an empty
            // stream otherwise, so it filters and casts in one step.
            List<EthernetCommunicationConnector> otherConnectors = item.getConnectors()
                    .stream()
                    .flatMap(mapper -> {
                        List<EthernetCommunicationConnector> connectors = new ArrayList<>();
                        if (mapper instanceof EthernetCommunicationConnector) {
                            connectors.add((EthernetCommunicationConnector) mapper);
                        }
                        return connectors.stream();
                    })
                    .collect(Collectors.toList());
            ethernetCommunicationConnectors.addAll(otherConnectors);
        });

        return ethernetCommunicationConnectors;
    }

    /**
     * 校验pncFilterDataMask
     *
     * @param systems             systems
     * @param errorReporterBuilders errorReporters return by this check
     */
    private static void validatePncFilterDataMask(List<autosar40.system.System> systems,
                                                  List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        // Each System is handled on its own, and only connectors reached through its own fibex
        // elements are measured against its vector length.
        systems.forEach(item -> {
            List<NmConfig> nmConfigRefs = new ArrayList<>();
            // Each fibex element entry wraps a target element, and only entries whose target is an
            // NmConfig contribute ECU instances.
            if (item.getFibexElements() != null) {
                item.getFibexElements().forEach(ele -> {
                    FibexElement fibexElement = ele.getFibexElement();
                    if(fibexElement instanceof NmConfig) {
                        nmConfigRefs.add((NmConfig) fibexElement);
                    }
                });
            }

            List<EthernetCommunicationConnector> refEcuConnectors = new ArrayList<>();
            nmConfigRefs.forEach(action -> {
                // Every NmEcu of each NmConfig leads to an ECU instance; a null ECU or a null
                // connector list is skipped.
                if (action.getNmIfEcus() != null) {
                    action.getNmIfEcus().forEach(ele -> {
                        EcuInstance ecuInstance = ele.getEcuInstance();
                        if (ecuInstance != null && ecuInstance.getConnectors() != null) {
                            List<EthernetCommunicationConnector> collect = ecuInstance.getConnectors().stream()
                                    .flatMap(mapper -> {
                                        List<EthernetCommunicationConnector> connectors = new ArrayList<>();
                                        if (mapper instanceof EthernetCommunicationConnector) {
                                            connectors.add((EthernetCommunicationConnector) mapper);
                                        }
                                        return connectors.stream();
                                    }).collect(Collectors.toList());
                            refEcuConnectors.addAll(collect);
                        }
                    });
                }

            });
            // Read once per System and compared with each gathered connector below.
            long pncVectorLength = item.getPncVectorLength();
            refEcuConnectors.forEach(mapper -> {
                if (!mapper.isSetPncFilterDataMask()) {
                    return;
                }
                String pncFilterDataMask = String.valueOf(mapper.getPncFilterDataMask());
                int length = pncFilterDataMask.length();

                // The digit check belongs to the first pass in checkNode, so only masks made of 0
                // and 1 are measured here.
                if (!pncFilterDataMask.matches("[0|1]+")) {
                    return;
                }
                // The digit count divided by 8 and rounded up gives the number of bytes the mask
                // needs, and the vector length must be at least that. Example: a 10-digit mask
                // needs (10 + 7) / 8 = 2, so a vector length of 1 is reported while 2 passes; a
                // 16-digit mask also needs exactly 2.
                if (pncVectorLength < (length + 7) / 8) {
                    // reportError puts a connector-level error into the list itself and returns a
                    // System-level error, so each failing connector yields two entries.
                    ErrorReporter.ErrorReporterBuilder errorReporterBuilder = reportError(errorReporterBuilders, item, mapper);
                    errorReporterBuilders.add(errorReporterBuilder);
                }
            });
        });
    }

    /**
     * fetch error reporter builder.
     *
     * @param errorReporterBuilders errorReporterBuilders
     * @param item                  system
     * @param mapper                ethernet communication connector
     * @return ErrorReporter.ErrorReporterBuilder
     */
    private static ErrorReporter.ErrorReporterBuilder reportError(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders, autosar40.system.System item, EthernetCommunicationConnector mapper) {
        // The connector's short name fills both the message and the suggestion of the System-level
        // error.
        String shortName = ValidationUtil.getReferrableShortName(mapper);

        //添加connector的错误信息
        NmValidator.addConnectorError(mapper, ETHERNET_COMMUNICATION_CONNECTOR__PNC_FILTER_DATA_MASK,
				errorReporterBuilders);

        // This error is attached to the System and marks its PNC vector length as the failed
        // feature, while the connector-level error added above marks the mask.
        ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().reportEObj(item)
                .reportMessages(String.format(Locale.ROOT, "The value of the Pnc Filter Data Mask attribute of the %s does not consist of 0 or 1, " +
                        "or does not meet the condition that the value of the Pnc Vector Length attribute is greater than or equal to the value calculated by dividing " +
                        "the length of the Pnc Filter Data Mask attribute by 8.", shortName))
                .reportSuggestion(String.format(Locale.ROOT, "Set the value of the Pnc Filter Data Mask attribute of the %s to ensure that it can only be 0 or 1, " +
                        "and meets the condition that the value of the Pnc Vector Length attribute is greater than or equal to the value calculated by dividing "+
                        "the length of the Pnc Filter Data Mask attribute by 8.", shortName))
                .reportFailedEStructuralFeatures(SYSTEM__PNC_VECTOR_LENGTH);
        return errorReporterBuilder;
    }
}
