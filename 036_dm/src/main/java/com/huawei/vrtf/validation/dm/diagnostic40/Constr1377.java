/*
 * Reports a DiagnosticTroubleCodeProps whose memoryDestinations list holds more than one
 * destination that is either a DiagnosticMemoryDestinationPrimary or a
 * DiagnosticMemoryDestinationUserDefined, marking the memoryDestinations feature. doValidate
 * passes functionEObj and a callback that prints WARN_STRING to DmValidator, and checkNode
 * supplies the per-props count.
 */
package com.huawei.vrtf.validation.dm.diagnostic40;

import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticMemoryDestination;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticMemoryDestinationPrimary;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticMemoryDestinationUserDefined;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticTroubleCodeProps;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnostictroublecodePackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

@Validate
public class Constr1377 extends AbstractValidatorDisabled implements DiagnostictroublecodePackage.Literals {
    private static final String WARN_STRING = "More than one element of the DiagnosticMemoryDestinationPrimary or "
            + "DiagnosticMemoryDestinationUserDefinedtype is referenced by the Memory Destination attribute "
            + "of the %s.";

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.doValidate(eObj, functionEObj,
                objc -> print(WARN_STRING, objc));
    }

    @SuppressWarnings("unchecked")
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return DmValidator.checkNode(eObj, DiagnosticTroubleCodeProps.class, (builders, props) -> {
            // An empty list has nothing to count and yields no report.
            if (!props.getMemoryDestinations().isEmpty()) {
                EList<DiagnosticMemoryDestination> memoryDestinations = props.getMemoryDestinations();
                // Primary and user-defined entries are counted separately and then summed, so two
                // of the same kind fail just as one of each does. Entries of any other type are
                // ignored by both filters.
                long memoryDestinationPrimary = memoryDestinations.stream()
                        .filter(memory -> memory instanceof DiagnosticMemoryDestinationPrimary)
                        .count();
                long memoryDestinationUserDefined = memoryDestinations.stream()
                        .filter(memory -> memory instanceof DiagnosticMemoryDestinationUserDefined)
                        .count();
                // A list with one Primary and one UserDefined gives a sum of 2 and fails. A single
                // Primary with nothing else, or with a mirror destination, passes.
                if ((memoryDestinationPrimary + memoryDestinationUserDefined) > 1) {
                    // Exactly one report is added per props however large the sum; for example,
                    // three Primary entries give a sum of 3 and still one report.
                    builders.add(errorReporter(props, DIAGNOSTIC_TROUBLE_CODE_PROPS__MEMORY_DESTINATIONS));
                }
            }
        });
    }
}
