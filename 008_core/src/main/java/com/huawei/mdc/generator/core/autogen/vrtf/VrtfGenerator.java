/*
 * Runs the selected code generation modules over a set of ARXML files into one output directory,
 * echoing generator messages to a console printer. generateVrtf turns validation on, registers a
 * listener that forwards warnings, info and errors to the printer and marks the run failed on any
 * error, then walks VrtfGeneratorEnum in declaration order, running each module whose name or
 * alias is selected and reporting one unit of progress per module. The isCloseValidation flag
 * carries validation state from one module to the next and on to generateCode, which runs a custom
 * Acceleo generator and then turns validation off.
 */
package com.huawei.mdc.generator.core.autogen.vrtf;

import com.huawei.mdc.devstudio.components.printer.Printer;
import com.huawei.mdc.generator.code.AcceleoGenerator;
import com.huawei.vrtf.generator.api.Generator;
import com.huawei.vrtf.generator.api.IGeneratorListener;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.ISafeRunnable;
import org.eclipse.core.runtime.SafeRunner;

/**
 * <p>
 *      com.huawei.mdc.generator.core.autogen.vrtf
 * </p>
 *
 */
public class VrtfGenerator {

    /**
     * Appended to each message object to turn it into its string form, so a null object prints as
     * null.
     */
    private static final String EMPTY_STRING = "";
    private final Printer printer;

    private final List<String> arxmlPaths;

    private final String outputDir;

    private List<String> selectedModules;

    /**
     * False means validation is still on; each selected module's checkIsCloseValidation returns
     * the new value, and generateCode sets it true after its first run.
     */
    private boolean isCloseValidation = false;

    /**
     * Vrtf Generate
     *
     * @param printer Printer
     * @param arxmlPaths arxml Paths
     * @param outputDir outputDir
     * @param selectedModules Selected Modules
     */
    public VrtfGenerator(Printer printer, List<String> arxmlPaths, String outputDir, List<String> selectedModules) {
        this.printer = printer;
        this.arxmlPaths = arxmlPaths;
        this.outputDir = outputDir;
        this.selectedModules = selectedModules;
    }

    /**
     * generate specific GenerateModules
     *
     * @param monitor monitor
     */
    public void generateVrtf(IProgressMonitor monitor) {
        Generator.enableValidation(true);
        // Single-element array so the anonymous listener can clear the flag that each module's
        // generateTask later reads.
        boolean[] processNoError = new boolean[]{true};
        // Registered before any module runs so messages from the first module are captured; an
        // error also suppresses the end message of the module that raised it.
        Generator.addListener(new IGeneratorListener() {
            @Override
            public void warn(Object obj) {
                printer.printWarningToConsole(Arrays.asList(obj + EMPTY_STRING));
            }

            @Override
            public void info(Object obj) {
                printer.printMessageToConsole(Arrays.asList(obj + EMPTY_STRING));
            }

            @Override
            public void error(Object obj) {
                printer.printErrorMessageToConsole(Arrays.asList(obj + EMPTY_STRING));
                processNoError[0] = false;
            }
        });

        generateSelectedVrtfModule(processNoError, monitor);
    }

    // Selectively execute the generation according to the selected modules:
    private void generateSelectedVrtfModule(boolean[] processNoError, IProgressMonitor monitor) {
        // Modules run in enum declaration order whatever the order of selectedModules, and
        // cancellation is checked only between modules. Example: with ct and em selected,
        // CORETYPES turns validation back on and leaves the flag false; EM then generates with
        // validation on and its default check switches it off, setting the flag true.
        for (VrtfGeneratorEnum vrtfGenerator : VrtfGeneratorEnum.values()) {
            if (monitor.isCanceled()) {
                setTaskCancel();
                return;
            }
            if (vrtfGenerator.isContains(selectedModules)) {
                vrtfGenerator.generateTask(printer, arxmlPaths, outputDir, processNoError);
                monitor.worked(1);
                isCloseValidation = vrtfGenerator.checkIsCloseValidation(isCloseValidation);
            }
        }
    }

    /**
     * generate custom code
     *
     * @param generator generator
     * @param filePaths filePaths
     * @param outputPath outputPath
     */
    public void generateCode(AcceleoGenerator generator, List<String> filePaths, String outputPath) {
        // Exceptions from the generator are caught by SafeRunner and reported on the console
        // instead of reaching the caller.
        SafeRunner.run(new ISafeRunnable() {
            @Override
            public void run() throws Exception {
                Generator.doGenerate(generator, filePaths, outputPath);
                checkIsCloseValidation();
            }

            @Override
            public void handleException(Throwable exception) {
                printer.printErrorMessageToConsole(
                        Collections.singletonList(exception.toString() + ". Please check the Error Log."));
            }
        });
    }

    private void setTaskCancel() {
        printer.printSuccessMessage("Task is canceled.");
    }

    /**
     * Turns validation off once only; after that the flag stays true and later calls do nothing.
     */
    private void checkIsCloseValidation() {
        if (isCloseValidation == false) {
            isCloseValidation = true;
            Generator.disableValidation();
        }
    }
}
