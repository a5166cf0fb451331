/*
 * Finds ISignals referenced by more than one ISignalToIPduMapping within a set of model objects
 * and reports every such mapping on its ISignal reference. Objects that are not mappings, and
 * mappings without a signal, are filtered out of the stream before the duplicate check.
 */
package com.huawei.vrtf.validation.cm.mapping;

import autosar40.system.fibex.fibexcore.corecommunication.CorecommunicationPackage;
import autosar40.system.fibex.fibexcore.corecommunication.ISignal;
import autosar40.system.fibex.fibexcore.corecommunication.ISignalToIPduMapping;

import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

/**
 * <pre>
 * Mapping check：ISignal映射关系
 * id:405015
 * 要求：一个ISignal不能用于多个映射
 * </pre>
 *
 */
public class Mapping405015 extends AbstractValidatorDisabled implements CorecommunicationPackage.Literals {

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(final Set<EObject> eObjSet) {
        final List<ErrorReporter.ErrorReporterBuilder> builders = new ArrayList<>();
        if (eObjSet == null) {
            return builders;
        }
        // Holds the first mapping seen for each signal; the entry is replaced by null once that
        // first mapping has been reported.
        final Map<ISignal, ISignalToIPduMapping> iSignals = new HashMap<>();
        eObjSet.stream().filter(ISignalToIPduMapping.class::isInstance)
                .map(ISignalToIPduMapping.class::cast)
                .filter(signalMapping -> signalMapping.getISignal() != null)
                .forEach(mapping -> {
                    if (iSignals.containsKey(mapping.getISignal())) {
                        builders.add(errorReporter(mapping, ISIGNAL_TO_IPDU_MAPPING__ISIGNAL));
                        final ISignalToIPduMapping signalToIPduMapping = iSignals.get(mapping.getISignal());
                        // The null marker makes the first mapping be reported only once. With
                        // mappings A, B and C on one signal, B reports itself and A, then C
                        // reports only itself, in the set's iteration order.
                        if (signalToIPduMapping != null) {
                            builders.add(errorReporter(signalToIPduMapping,
                                    ISIGNAL_TO_IPDU_MAPPING__ISIGNAL));
                            iSignals.put(mapping.getISignal(), null);
                        }
                    } else {
                        iSignals.put(mapping.getISignal(), mapping);
                    }
                });
        return builders;
    }
}
