/*
 * Checks, for each DiagnosticContributionSet in the given resources, that every
 * DiagnosticServiceInstance listed among its elements is also listed by one of the
 * DiagnosticServiceTables it refers to. checkNode passes the collected objects to dealWithNode.
 * dealWithNode gathers the set's element instances through extracted, gathers the instances of all
 * referenced tables, and compares the two lists. doValidate runs on functionRes through the
 * DmValidator instance and prints the warning through its callback.
 */
package com.huawei.vrtf.validation.dm.diagnostic120;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElementRefConditional;
import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceInstance;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticContributionSet;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticServiceTable;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticServiceTableRefConditional;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticcontributionPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

@Validate
public class RtfConstr3038 extends AbstractValidatorDisabled implements DiagnosticcontributionPackage.Literals {
    private static final String WARN_STRING = "All DiagnosticServiceInstances referenced by DiagnosticContributionSet through element must also be referenced by a DiagnosticServiceTable defined by its serviceTable.";

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.getInstance().doValidate(functionRes,
                (objc) -> print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> obj) {
        return DmValidator.checkNode(obj, DIAGNOSTIC_CONTRIBUTION_SET,
                (list, objSet) -> dealWithNode(list, objSet));
    }

    private static void dealWithNode(List<ErrorReporter.ErrorReporterBuilder> list, Set<EObject> objSet) {
        List<DiagnosticContributionSet> constrDiagnosticContributionSetList = DmValidator.getDiagnosticContributionSets(objSet);

        // This list is shared across loop iterations and cleared at the start of each set, so one
        // set's table instances never satisfy another set's elements.
        List<DiagnosticServiceInstance> allServiceInstanceServiceList = new ArrayList<>();
        for (DiagnosticContributionSet set : constrDiagnosticContributionSetList) {
            if (set == null) {
                return;
            }

            allServiceInstanceServiceList.clear();
            List<DiagnosticServiceInstance> allServiceInstanceElement = new ArrayList<>();
            extracted(list, set, allServiceInstanceElement);

            // Table references whose target is null add no instances, so the set is checked as if
            // that table were not referenced.
            for (DiagnosticServiceTableRefConditional element : set.getServiceTables()) {
                DiagnosticServiceTable serviceTable = element.getDiagnosticServiceTable();

                if (serviceTable != null) {
                    allServiceInstanceServiceList.addAll(serviceTable.getServiceInstances());
                }
            }

            // one report per set is enough once an unreferenced instance is found
            for (int i = 0; i < allServiceInstanceElement.size(); i++) {
                // contains compares with equals. For example, elements {A, B} checked against
                // tables listing only {A} leave B unmatched and add the report.
                if (!allServiceInstanceServiceList.contains(allServiceInstanceElement.get(i))) {
                    list.add(errorReporter(set, DIAGNOSTIC_CONTRIBUTION_SET__ELEMENTS));
                    break;
                }
            }
        }
    }

    /**
     * Fills allServiceInstanceElement with the set's elements that are DiagnosticServiceInstances,
     * skipping other element kinds and null targets. It also adds a report for each such instance
     * when the set has no service tables at all.
     */
    private static void extracted(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
            DiagnosticContributionSet set, List<DiagnosticServiceInstance> allServiceInstanceElement) {
        for (DiagnosticCommonElementRefConditional elementRef : set.getElements()) {
            DiagnosticCommonElement element = elementRef.getDiagnosticCommonElement();

            if (element instanceof DiagnosticServiceInstance) {
                DiagnosticServiceInstance serviceInstance = (DiagnosticServiceInstance) element;
                allServiceInstanceElement.add(serviceInstance);

                if (set.getServiceTables().isEmpty()) {
                    errorReporterBuilders.add(errorReporter(set, DIAGNOSTIC_CONTRIBUTION_SET__ELEMENTS));
                }
            }
        }
    }
}
