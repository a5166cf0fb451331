/*
 * Checks that a special-data group which enables truncation also gives a length deviation when its
 * owning ISignalIPdu carries a dynamic-length signal. checkNode reads the two entries from the
 * Sdg, then walks two containers up to reach the PDU. It gathers the system signals behind the
 * PDU's signal mappings and reports the PDU if any of them is dynamic. doValidate prints one
 * message per report naming the reported object and passes only when the result is empty.
 */
package com.huawei.vrtf.validation.cm.mapping;

import autosar40.genericstructure.generaltemplateclasses.specialdata.Sd;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;
import autosar40.system.fibex.fibexcore.corecommunication.ISignalIPdu;
import autosar40.system.fibex.fibexcore.corecommunication.ISignalToIPduMapping;
import autosar40.system.fibex.fibexcore.corecommunication.SystemSignal;

import com.huawei.vrtf.common.AutosarUtil;
import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import org.apache.commons.lang.StringUtils;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * rtf validator
 *
 */
@Validate
public class RtfConstr0144 extends AbstractValidatorDisabled {
    /**
     * These are the GIDs passed to AutosarUtil.getSd to find the two entries within the group's
     * contents.
     */
    private static final String LENGTH_DEVIATION_GID = "lengthDeviation";
    private static final String ENABLE_TRUNCATION_GID = "enableTruncation";

    /**
     * If the value of the sd with the GID: enableTruncation is true,
     * the lengthDeviation shall be configured when the ISignalIPdu contains a signal with dynamic length.
     *
     * @param eObj EObject
     * @return boolean
     */
    @Override
    public boolean doValidate(EObject eObj) {
        List<ErrorReporterBuilder> errorInfo = checkNode(eObj);
        errorInfo.forEach(errorReporter -> {
            print(String.format(Locale.ROOT, "The LengthDeviation attribute is not configured for %s.",
                    errorReporter.geteObj()));

        });
        return errorInfo.isEmpty();
    }

    /**
     * check node
     *
     * @param eObj EObject
     * @return List of ErrorReporterBuilder
     */
    public List<ErrorReporterBuilder> checkNode(EObject eObj) {
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (!(eObj instanceof Sdg)) {
            return errorReporterBuilders;
        }
        Sdg aimSdg = (Sdg) eObj;
        if (aimSdg == null || aimSdg.getSdgContentsType() == null) {
            return errorReporterBuilders;
        }

        Optional<Sd> lengthDeviationOpt = AutosarUtil.getSd(aimSdg.getSdgContentsType().getSds(), LENGTH_DEVIATION_GID);
        Optional<Sd> enableTruncationOpt =
                AutosarUtil.getSd(aimSdg.getSdgContentsType().getSds(), ENABLE_TRUNCATION_GID);
        // Boolean.valueOf accepts only the text true, in any case. A missing entry, a null value
        // or text such as yes therefore leaves truncation off, and the rule does not apply.
        if (!enableTruncationOpt.isPresent() || !Boolean.valueOf(enableTruncationOpt.get().getValue())) {
            return errorReporterBuilders;
        }

        // A non-empty lengthDeviation already satisfies the rule. The PDU is examined only when
        // the deviation is missing, null or empty.
        if (lengthDeviationOpt.isPresent() && !StringUtils.isEmpty(lengthDeviationOpt.get().getValue())) {
            return errorReporterBuilders;
        }

        // The rule covers only an Sdg nested two containment levels below an ISignalIPdu. In any
        // other position the method returns without a report.
        if (!(((Sdg) eObj).eContainer().eContainer() instanceof ISignalIPdu)) {
            return errorReporterBuilders;
        }
        ISignalIPdu iSignalIPdu = (ISignalIPdu) ((Sdg) eObj).eContainer().eContainer();
        List<SystemSignal> systemSignals = new ArrayList<>();
        EList<ISignalToIPduMapping> iSignalToPduMappings = iSignalIPdu.getISignalToPduMappings();
        // A mapping without an ISignal, or whose ISignal has no SystemSignal, is skipped and can
        // never cause a report.
        iSignalToPduMappings.forEach(iSignalToPduMapping -> {
            if ((iSignalToPduMapping.getISignal() != null)
                    && (iSignalToPduMapping.getISignal().getSystemSignal() != null)) {
                systemSignals.add(iSignalToPduMapping.getISignal().getSystemSignal());
            }
        });
        boolean isDynamic = false;
        for (SystemSignal item : systemSignals) {
            // Boolean.TRUE.equals treats a null dynamic-length flag as static. The first dynamic
            // signal settles the result, so the loop stops there.
            if (Boolean.TRUE.equals(item.getDynamicLength())) {
                isDynamic = true;
                break;
            }
        }
        if (isDynamic) {
            // The report points at the PDU rather than the Sdg, and doValidate prints that same
            // object.
            ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(iSignalIPdu);
            errorReporterBuilders.add(errorReporterBuilder);
        }
        return errorReporterBuilders;
    }

}
