/*
 * Checks that every Process with a Process Design references the same Executable object as that
 * design. checkNode hands the PROCESS class literal to RtfConstrUtil.checkNode together with a
 * callback that receives the report list and the matching objects. The callback adds two reports
 * for each mismatch. doValidate passes checkNode, a message printer and this class to
 * RtfConstrUtil's shared instance.
 */
package com.huawei.vrtf.validation.cm.execution;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.applicationdesign.processdesign.ProcessdesignPackage;
import autosar40.adaptiveplatform.executionmanifest.ExecutionmanifestPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;

import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

@Validate
public class Constr1693 extends AbstractValidatorDisabled implements ExecutionmanifestPackage.Literals, ProcessdesignPackage.Literals {

    /**
     * The first lambda supplies the reports and the second prints the rule text for a result; how
     * the two are combined is decided inside RtfConstrUtil.
     */
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.getInstance()
                .doValidate(resources -> checkNode(resources),
                        resources -> print("The Executable referenced by the \"%s\" is different from "
                                + "the Executable referenced by the associated Process Design.", resources), this.getClass());
    }

    @Override
    public List<ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        return RtfConstrUtil.checkNode(resources, PROCESS, (builders, process) -> {
            // Only objects that are execution-manifest Processes are kept, so the casts and
            // getters below are always valid.
            List<autosar40.adaptiveplatform.executionmanifest.Process> allProcess = process.stream()
                    .filter(ele -> ele instanceof autosar40.adaptiveplatform.executionmanifest.Process)
                    .map(autosar40.adaptiveplatform.executionmanifest.Process.class::cast)
                    .collect(Collectors.toList());
            allProcess.forEach(value -> {
                Executable processExecutable = value.getExecutable();
                Executable designExecutable = null;
                // A Process without a design has nothing to compare against, so it is skipped
                // without a report.
                if (Objects.isNull(value.getDesign())) {
                    return;
                }
                designExecutable = value.getDesign().getExecutable();
                // The comparison is by object identity, not equals. Two null executables count as
                // matching, but a null on only one side is a mismatch. Example: the process
                // references X and its design references nothing, so two reports are added.
                if (processExecutable != designExecutable) {
                    // The first report marks the design's executable feature and the second marks
                    // the process's own executable feature, so both ends of the mismatch are
                    // highlighted with the same message and suggestion.
                    builders.add(ErrorReporter.builder()
                            .reportEObj(value.getDesign())
                            .reportFailedEStructuralFeatures(PROCESS_DESIGN__EXECUTABLE)
                            .reportMessages(String.format(Locale.ROOT, "The Executable referenced by the \"%s\" is"
                                            + " different from the Executable referenced by the associated Process Design.",
                                    value.getShortName()))
                            .reportSuggestion(String.format(Locale.ROOT, "Modify the Executable referenced by the"
                                            + " \"%s\" to ensure it is the same as the Executable referenced by the associated Process Design.",
                                    value.getShortName())));
                    builders.add(ErrorReporter.builder()
                            .reportEObj(value)
                            .reportFailedEStructuralFeatures(PROCESS__EXECUTABLE)
                            .reportMessages(String.format(Locale.ROOT, "The Executable referenced by the \"%s\" is"
                                            + " different from the Executable referenced by the associated Process Design.",
                                    value.getShortName()))
                            .reportSuggestion(String.format(Locale.ROOT, "Modify the Executable referenced by the"
                                            + " \"%s\" to ensure it is the same as the Executable referenced by the associated Process Design.",
                                    value.getShortName())));
                }
            });
        });
    }
}
