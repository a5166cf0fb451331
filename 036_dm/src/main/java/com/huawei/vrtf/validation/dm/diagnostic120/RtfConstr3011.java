/*
 * Checks that, within each diagnostic contribution set, distinct diagnostic sessions do not share
 * an ID. dealWithNode gathers every session the set reaches into a set, whether the session is a
 * direct element or is reached through a session-control service. It then compares the size of
 * that set with the number of distinct IDs. Any shortfall reports the set's elements feature once,
 * and doValidate prints WARN_STRING for each reported object.
 */
package com.huawei.vrtf.validation.dm.diagnostic120;

import autosar40.diagnosticextract.dcm.DiagnosticSession;
import autosar40.diagnosticextract.dcm.diagnosticservice.sessioncontrol.DiagnosticSessionControl;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticContributionSet;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticcontributionPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

@Validate
public class RtfConstr3011 extends AbstractValidatorDisabled implements DiagnosticcontributionPackage.Literals {
    private static final String WARN_STRING = "The ID of diagnostic sessions pointed to by all DiagnosticSessionControls "
                    + "in a DiagnsoticContributionSet must be unique.";

    @Override
    public boolean doValidate(final EObject eObj) {
    	return DmValidator.getInstance().doValidate(functionRes, o -> print(WARN_STRING, o));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        return DmValidator.checkNode(resources, DIAGNOSTIC_CONTRIBUTION_SET, RtfConstr3011::dealWithNode);
    }

    private static void dealWithNode(final List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders, final Set<EObject> eObjectSet) {
        // Only contribution sets are kept from the objects DmValidator passes in, and each one is
        // then checked on its own.
        eObjectSet.stream().filter(DiagnosticContributionSet.class::isInstance)
                .map(DiagnosticContributionSet.class::cast)
                .forEach(diagnosticContributionSet -> {
                    // Collecting into a Set means that a session referenced both directly and
                    // through a control, or by two controls, counts once and cannot clash with
                    // itself.
                    final Set<DiagnosticSession> diagnosticSessions = diagnosticContributionSet.getElements().stream()
                            .map(i -> i.getDiagnosticCommonElement())
                            .map(a -> {
                                if (a instanceof DiagnosticSession) {
                                    return (DiagnosticSession) a;
                                }
                                if (a instanceof DiagnosticSessionControl) {
                                    return ((DiagnosticSessionControl) a).getDiagnosticSession();
                                }
                                // Elements of any other type, and controls without a session,
                                // become null here and are filtered out by the next step.
                                return null;
                            }).filter(s -> s != null)
                            .collect(Collectors.toSet());
                    // Stream.distinct accepts null, so all sessions without an ID count as one
                    // shared value.
                    final long diagnosticSessionsCount = diagnosticSessions.stream().map(DiagnosticSession::getId).distinct()
                            .count();

                    // Example: sessions with IDs 1, 1 and 3 give a set of size 3 but only 2
                    // distinct IDs, so the set is reported; IDs 1, 2 and 3 give 3 and 3, so
                    // nothing is reported.
                    if (diagnosticSessions.size() != diagnosticSessionsCount) {
                        final ErrorReporter.ErrorReporterBuilder errorReporter = errorReporter(diagnosticContributionSet,
                                DIAGNOSTIC_CONTRIBUTION_SET__ELEMENTS);
                        errorReporterBuilders.add(errorReporter);
                    }
                });
    }
}
