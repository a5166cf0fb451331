/*
 * Flags an ECU instance that has more than one Ethernet communication connector with a PNC filter
 * data mask set. checkNode is called for one model object at a time and returns an empty list for
 * anything that is not an EcuInstance.
 */
package com.huawei.vrtf.validation.nm;

import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetCommunicationConnector;
import autosar40.system.fibex.fibexcore.coretopology.CoretopologyPackage;
import autosar40.system.fibex.fibexcore.coretopology.EcuInstance;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;

/**
 * 校验一个EcuInstance最多只有一个配置了PNC Filter Data Mask的以太网通信连接器。
 */
@Validate
public class RtfConstr6012Second extends AbstractValidatorDisabled implements CoretopologyPackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        return true;
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObject) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (!(eObject instanceof EcuInstance)) {
            return errorReporterBuilders;
        }
        EcuInstance ecuInstance = (EcuInstance) eObject;
        // Connectors of other types, and Ethernet connectors whose mask is not set, are not
        // counted.
        List<EthernetCommunicationConnector> ethernetCommunicationConnectors = ecuInstance.getConnectors().stream()
                .filter(EthernetCommunicationConnector.class::isInstance)
                .map(EthernetCommunicationConnector.class::cast)
                .filter(ele -> ele.isSetPncFilterDataMask())
                .collect(Collectors.toList());

        // Two or more masked connectors produce a single error on the ECU instance's connectors
        // feature, not one error per connector; zero or one masked connector passes.
        if (ethernetCommunicationConnectors.size() > 1) {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().reportEObj(ecuInstance)
                    .reportFailedEStructuralFeatures(ECU_INSTANCE__CONNECTORS);
            errorReporterBuilders.add(errorReporterBuilder);
        }
        return errorReporterBuilders;
    }
}
