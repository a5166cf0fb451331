/*
 * Reports every Process in the given resources that shares its Process Design with at least one
 * other Process. checkNode reads the cached PROCESS objects, groups the Processes by their
 * non-null design and adds one report per member of any group with two or more entries. doValidate
 * runs checkNode, prints one line per report and returns true only when nothing was reported.
 */
package com.huawei.vrtf.validation.cm.execution;

import autosar40.adaptiveplatform.applicationdesign.processdesign.ProcessDesign;
import autosar40.adaptiveplatform.executionmanifest.ExecutionmanifestPackage;
import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.genericstructure.generaltemplateclasses.identifiable.IdentifiablePackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

@Validate
public class Constr1550 extends AbstractValidatorDisabled implements ExecutionmanifestPackage.Literals, IdentifiablePackage.Literals {
    /**
     * The printed message formats the report's EObject itself, not its short name, so the text
     * shows whatever that object's string form is.
     */
    public boolean doValidate(Collection<Resource> resources) {
        List<ErrorReporterBuilder> errorReporterBuilders = checkNode(resources);
        errorReporterBuilders.forEach(error ->
                print("The Process Design referenced by the \"%s\" is repeatedly referenced by other elements.",
                        error.geteObj()));
        // An empty list means no design is shared, which is the only passing outcome.
        return errorReporterBuilders.isEmpty();
    }

    @Override
    public List<ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        // The cache maps each EClass to its instances; PROCESS is the Process EClass literal
        // inherited from ExecutionmanifestPackage.Literals.
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        Set<EObject> process = resultMap.get(PROCESS);
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // With no Process instances cached there is nothing to compare, so an empty list is
        // returned and the check passes.
        if (process == null) {
            return errorReporterBuilders;
        }

        // The instanceof filter keeps only real Process objects so the cast that follows cannot
        // fail.
        List<Process> allProcess = process.stream()
                .filter(ele -> ele instanceof Process)
                .map(Process.class::cast)
                .collect(Collectors.toList());

        Set<ProcessDesign> processDesigns = new HashSet<>();
        allProcess.forEach(ele -> {
            if (ele.getDesign() != null) {
                processDesigns.add(ele.getDesign());
            }
        });

        // Processes with no design are left out, because groupingBy rejects a null key. Example: A
        // and B reference design D and C references E, giving {D:[A,B], E:[C]}; only D's group is
        // reported, as two entries.
        Map<ProcessDesign, List<Process>> result = allProcess.stream()
                .filter(ele -> ele.getDesign() != null)
                .collect(Collectors.groupingBy(Process::getDesign));
        result.entrySet().forEach(ele -> {
            // A group of one is a design used exactly once, which is allowed.
            if (ele.getValue().size() > 1) {
                for (autosar40.adaptiveplatform.executionmanifest.Process element : ele.getValue()) {
                    // Each report targets the Process's design feature, so the editor highlights
                    // the reference that collides.
                    errorReporterBuilders.add(ErrorReporter.builder()
                            .reportFailedEStructuralFeatures(PROCESS__DESIGN)
                            .reportEObj(element)
                            .reportMessages(String.format(Locale.ROOT,
                                    "The Process Design referenced by the \"%s\" is repeatedly referenced by other elements.",
                                    element.getShortName())));
                }
                // This return only leaves the lambda for the current entry, so later design groups
                // are still examined and reported.
                return;
            }
        });
        return errorReporterBuilders;
    }
}
