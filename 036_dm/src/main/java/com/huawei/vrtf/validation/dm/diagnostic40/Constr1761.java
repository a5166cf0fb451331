/*
 * Finds connected indicators whose healing cycle counter threshold is zero while a healing cycle
 * is still configured. The events in the resources are filtered down to DiagnosticEvent, then each
 * connected indicator that has a threshold is tested, and every match is reported on the
 * indicator's healingCycle feature. doValidate runs the check at resource level through the shared
 * DmValidator instance.
 */
package com.huawei.vrtf.validation.dm.diagnostic40;

import autosar40.diagnosticextract.dem.diagnosticevent.DiagnosticConnectedIndicator;
import autosar40.diagnosticextract.dem.diagnosticevent.DiagnosticEvent;
import autosar40.diagnosticextract.dem.diagnosticevent.DiagnosticeventPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * id:Constr_1761 desc:The value of Healing Cycle Counter Threshold is 0, and HealingCycle should
 * not be configured.
 *
 */
@Validate
public class Constr1761 extends AbstractValidatorDisabled
        implements DiagnosticeventPackage.Literals {
    private static final String WARN_STRING =
            "The value of Healing Cycle Counter Threshold is 0, "
                    + "and the value of Healing Cycle is configured.";

    /**
     * doValidate function.
     *
     * @param eObj eObject
     * @return boolean
     */
    public boolean doValidate(EObject eObj) {
        // eObj is not passed on; the inherited resource-level function decides what gets checked.
        return DmValidator.getInstance().doValidate(functionRes, objc -> print(WARN_STRING, objc));
    }

    /**
     * checkNode function.
     *
     * @param resource Collection<Resource>
     * @return List<ErrorReporterBuilder>
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resource) {
        // Objects in objSet that are not DiagnosticEvent are dropped by the instanceof filter
        // before the cast, so the cast cannot fail.
        return DmValidator
                .checkNode(resource, DIAGNOSTIC_EVENT, (errorReporterBuilders, objSet) -> objSet
                        .stream()
                        .filter(obj -> obj instanceof DiagnosticEvent)
                        .map(DiagnosticEvent.class::cast)
                        .filter(ele -> ele.getConnectedIndicators().size() > 0)
                        .forEach(ele -> {
                            EList<DiagnosticConnectedIndicator> connectedIndicators = ele
                                    .getConnectedIndicators();
                            // Indicators without a threshold are dropped first, so the
                            // getMixedText call below never runs on a null threshold.
                            connectedIndicators.stream()
                                    .filter(action -> Objects
                                            .nonNull(action.getHealingCycleCounterThreshold()))
                                    .forEach(healing -> {
                                        // The text is compared as an exact string: a threshold of
                                        // "0" with a healing cycle set is reported, while "3" is
                                        // not, and neither is a differently written zero such as
                                        // "00" or " 0". With no healing cycle, zero passes.
                                        if ("0".equals(healing.getHealingCycleCounterThreshold()
                                                .getMixedText())
                                                && Objects.nonNull(healing.getHealingCycle())) {
                                            errorReporterBuilders.add(errorReporter(healing,
                                                    DIAGNOSTIC_CONNECTED_INDICATOR__HEALING_CYCLE));
                                        }
                                    });
                        }));
    }
}
