/*
 * Checks that, within each diagnostic contribution set, no two security-access services share a
 * request seed ID. The resource-level checkNode gets the contribution-set objects from DmValidator
 * and passes them to dealWithNode. dealWithNode gathers each set's security accesses and their
 * seed IDs, then hands them to extracted for the pairwise comparison. Findings become
 * error-reporter builders that point at the set's elements feature, and doValidate prints
 * WARN_STRING for each reported object.
 */
package com.huawei.vrtf.validation.dm.diagnostic120;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElementRefConditional;
import autosar40.diagnosticextract.dcm.diagnosticservice.securityaccess.DiagnosticSecurityAccess;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticContributionSet;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticcontributionPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

@Validate
public class RtfConstr3010 extends AbstractValidatorDisabled implements DiagnosticcontributionPackage.Literals {
    private static final String WARN_STRING = "The requestSeedId of all DiagnosticSecurityAccesses of a "
            + "DiagnsoticContributionSet must be unique.";

    @Override
    public boolean doValidate(final EObject eObj) {
    	// Delegates to the shared DmValidator instance with the inherited functionRes; the lambda
    	// turns each reported object into a printed warning.
    	return DmValidator.getInstance().doValidate(functionRes, o -> print(WARN_STRING, o));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        // The callback receives the objects DmValidator found for the contribution-set EClass and
        // adds one builder per finding.
        return DmValidator.checkNode(resources, DiagnosticcontributionPackage.eINSTANCE.getDiagnosticContributionSet(),
                RtfConstr3010::dealWithNode);
    }

    private static void dealWithNode(final List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
            final Set<EObject> eObjectSet) {
        final List<DiagnosticContributionSet> diagnosticContributionSetList = DmValidator.getDiagnosticContributionSets(eObjectSet);
        // Declared outside the loop and cleared after every processed set, so accesses from one
        // set are never compared with those of the next. A skipped set also leaves it empty,
        // because nothing has been added since the last clear.
        List<DiagnosticSecurityAccess> diagnosticSecurityAccessList = new ArrayList<>();

        for (final DiagnosticContributionSet diagnosticContributionSet : diagnosticContributionSetList) {
			if (diagnosticContributionSet == null || diagnosticContributionSet.getElements().isEmpty()) {
			    continue;
			}
			for (final DiagnosticCommonElementRefConditional diagnosticCommonElementRefConditional : diagnosticContributionSet.getElements()) {
			    // Only elements whose referenced common element is a security access take part;
			    // refs to other services, or refs with no target, are ignored.
			    DiagnosticCommonElement diagnosticCommonElement = diagnosticCommonElementRefConditional.getDiagnosticCommonElement();
			    if (diagnosticCommonElement instanceof DiagnosticSecurityAccess) {
			        diagnosticSecurityAccessList.add((DiagnosticSecurityAccess) diagnosticCommonElement);
			    }
			}
			final HashMap<DiagnosticSecurityAccess, Long> originalList = new HashMap<>();
			final HashMap<DiagnosticSecurityAccess, Long> copyOfList = new HashMap<>();
			for (final DiagnosticSecurityAccess dataMapping : diagnosticSecurityAccessList) {
			    // Accesses without a seed ID are left out of both maps, so unset IDs never count
			    // as duplicates, however many there are.
			    if (dataMapping.getRequestSeedId() != null) {
			        originalList.put(dataMapping, dataMapping.getRequestSeedId());
			        copyOfList.put(dataMapping, dataMapping.getRequestSeedId());
			    }
			}
			// Both maps start with the same contents; extracted removes entries from the copy only
			// for a moment.
			extracted(errorReporterBuilders, diagnosticContributionSet, originalList, copyOfList);
			diagnosticSecurityAccessList.clear();
		}
    }

	private static void extracted(final List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
			final DiagnosticContributionSet diagnosticContributionSet,
			final HashMap<DiagnosticSecurityAccess, Long> originalList,
			final HashMap<DiagnosticSecurityAccess, Long> copyOfList) {
		if (originalList.size() > 0) {
		    // For each access, its own entry is taken out of the copy so that containsValue sees
		    // only the other accesses, and it is put back afterwards. Example: A=5, B=5, C=7 gives
		    // one report for A and another for B, both on the same set, and none for C.
		    for (Map.Entry<DiagnosticSecurityAccess, Long> originPair : originalList.entrySet()) {
		        Long value = originPair.getValue();
		        copyOfList.remove(originPair.getKey());
		        if (copyOfList.containsValue(value)) {
		            final ErrorReporter.ErrorReporterBuilder errorReporter = errorReporter(diagnosticContributionSet, DIAGNOSTIC_CONTRIBUTION_SET__ELEMENTS);
		            errorReporterBuilders.add(errorReporter);
		        }
		        copyOfList.put(originPair.getKey(), originPair.getValue());
		    }
		}
	}
}
