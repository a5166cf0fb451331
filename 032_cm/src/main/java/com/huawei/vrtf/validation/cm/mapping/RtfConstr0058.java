/*
 * Checks the signal mappings of an ISignalIPdu: at most one may carry a signal whose system signal
 * has dynamic length, and that one must start after every other mapping. When there is more than
 * one dynamic mapping, each of them is flagged on its ISignal feature. A single dynamic mapping
 * that does not start later than all the others is flagged on its start position. doValidate
 * passes checkNode and a printer of the rule text to RtfConstrUtil.
 */
package com.huawei.vrtf.validation.cm.mapping;

import autosar40.system.fibex.fibexcore.corecommunication.CorecommunicationPackage;
import autosar40.system.fibex.fibexcore.corecommunication.ISignal;
import autosar40.system.fibex.fibexcore.corecommunication.ISignalIPdu;
import autosar40.system.fibex.fibexcore.corecommunication.ISignalToIPduMapping;
import autosar40.system.fibex.fibexcore.corecommunication.SystemSignal;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

@Validate
public class RtfConstr0058 extends AbstractValidatorDisabled implements CorecommunicationPackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil
                .doValidate(eObj, this::checkNode, obj -> print(
                        "An ISignal IPDU can reference at most one dynamic ISignal, and " +
                                "the Start Position attribute of the Signal Mapping that references this ISignal in " +
                                "the ISignal IPDU is set to the largest value.", obj
                        )
                );
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // Any object other than an ISignalIPdu yields an empty list.
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (!(eObj instanceof ISignalIPdu)) {
            return errorReporterBuilders;
        }
        ISignalIPdu pdu = (ISignalIPdu) eObj;
        List<ISignalToIPduMapping> iSignalToIPduMappings = pdu.getISignalToPduMappings();
        ArrayList<ISignalToIPduMapping> dynamicISignalToIpduMappings = new ArrayList<>();
        // Starting at -1 lets a dynamic mapping at position 0 pass when no other mapping was
        // counted.
        int maxStartPosition = -1;
        int dynamicStartPosition = 0;
        // Mappings without an ISignal or SystemSignal are ignored, and a null dynamic-length flag
        // counts as not dynamic. With several dynamic mappings dynamicStartPosition keeps the last
        // one, but then only the count is used.
        for (ISignalToIPduMapping iSignalToIPduMapping : iSignalToIPduMappings) {
            ISignal iSignal = iSignalToIPduMapping.getISignal();
            if (iSignal == null) {
                continue;
            }
            SystemSignal systemSignal = iSignal.getSystemSignal();
            if (systemSignal == null) {
                continue;
            }
            if (systemSignal.getDynamicLength() != null && systemSignal.getDynamicLength()) {
                dynamicISignalToIpduMappings.add(iSignalToIPduMapping);
                dynamicStartPosition = iSignalToIPduMapping.getStartPosition();
            } else {
                if (iSignalToIPduMapping.getStartPosition() > maxStartPosition) {
                    maxStartPosition = iSignalToIPduMapping.getStartPosition();
                }
            }
        }
        // Example: other mappings at 0 and 16 with one dynamic mapping at 8 fail since 8 <= 16; at
        // 24 it passes, and a tie at 16 also fails.
        if (dynamicISignalToIpduMappings.size() > 1) {
            for (ISignalToIPduMapping iSignalToIPduMapping : dynamicISignalToIpduMappings) {
                errorReporterBuilders.add(ErrorReporter.builder().reportEObj(iSignalToIPduMapping)
                        .reportFailedEStructuralFeatures(
                                ISIGNAL_TO_IPDU_MAPPING__ISIGNAL));
            }
        } else if (dynamicISignalToIpduMappings.size() == 1
                && dynamicStartPosition <= maxStartPosition) {
            errorReporterBuilders.add(ErrorReporter.builder().reportEObj(dynamicISignalToIpduMappings.get(0))
                    .reportFailedEStructuralFeatures(ISIGNAL_TO_IPDU_MAPPING__START_POSITION));

        }
        return errorReporterBuilders;
    }
}
