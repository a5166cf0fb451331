/*
 * Generates code from a set of XML configuration files into an output directory. doGenration first
 * checks the output directory, optionally clears earlier output, then sorts and verifies the
 * inputs. It next runs VRTF generation, then runs each selected platform module in the order the
 * modules were selected. The private module methods read the printer, paths, outputDir and
 * vrtfGenerator fields, so they only work after doGenration has set those fields in the same run.
 * doSCFIGenration is a separate path that takes everything from its own arguments.
 */
package com.huawei.mdc.generator.core.codegen;

import com.huawei.mdc.devstudio.components.printer.Printer;
import com.huawei.mdc.devstudio.components.service.ICodeGenService;
import com.huawei.mdc.generator.code.crypto.GenerateCrypto;
import com.huawei.mdc.generator.code.log.GenerateLog;
import com.huawei.mdc.generator.code.scfi.GenerateScfi;
import com.huawei.mdc.generator.config.AutoGenTool;
import com.huawei.mdc.generator.config.GenerationCallBack;
import com.huawei.mdc.generator.config.common.AutoGenModuleEnum;
import com.huawei.mdc.generator.core.autogen.vrtf.VrtfGenerator;
import com.huawei.mdc.generator.core.message.Messages;
import com.huawei.mdc.generator.core.utils.OperationUtil;
import com.huawei.mdc.generator.core.utils.XmlVerifier;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang.StringUtils;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.xml.sax.SAXException;

public class CodeGenServiceImpl implements ICodeGenService {

    /**
     * Forwards generator messages to the printer field, reading it at call time. It only has
     * somewhere to print once doGenration has set printer.
     */
    private GenerationCallBack callBack = new GenerationCallBack() {

        @Override
        public void info(String msg) {
            printer.println(msg);
        }

        @Override
        public void success(String msg) {
            printer.printSuccessMessage(msg);
        }

        @Override
        public void warn(String msg) {
            printer.printWarningToConsole(Collections.singletonList(msg));
        }

        @Override
        public void error(Throwable throwable) {
            // Only the throwable's message reaches the console; its stack trace is not printed.
            printer.printErrorMessageToConsole(Collections.singletonList(throwable.getMessage()));
        }
    };

    private Printer printer;

    /**
     * Holds the same list object the caller passed, so the in-place sort in doGenration also
     * reorders this field.
     */
    private List<String> paths;

    private String outputDir;

    public static final String GENERATE_JOB_FAMILY = "generateJobFamily";

    /**
     * Rebuilt on every doGenration call. The log, crypto and SCFI module steps reuse it for a
     * second generation pass.
     */
    private VrtfGenerator vrtfGenerator;

    /**
     * Run generate task
     *
     * @param monitor  progress monitor
     * @param selectedModules modules need to be generated
     * @param paths   A list of configuration file
     * @param outputDir  output directory
     * @param printer printer
     * @param isRetainOutput whether to keep the previous output
     * @return result of generating
     */
    @Override
    public IStatus doGenration(final IProgressMonitor monitor, final List<String> selectedModules,
        List<String> paths, String outputDir, Printer printer, boolean isRetainOutput) {
        // The fields are set before any check so the module methods and the callback can use them
        // later. A null argument throws NullPointerException before anything is printed. An empty
        // outputDir passes here and is rejected just below.
        this.paths = Objects.requireNonNull(paths);
        this.outputDir = Objects.requireNonNull(outputDir);
        this.printer = Objects.requireNonNull(printer);
        // warn if not select any output path
        if (StringUtils.isEmpty(outputDir)) {
            printer.println(Messages.existsError);
            return Status.CANCEL_STATUS;
        }
        File outPut = new File(outputDir);
        // mkdirs returns false both when creation fails and when the directory already exists.
        // isDirectory tells an existing directory (accepted) apart from a plain file or an
        // uncreatable path (rejected).
        if (!outPut.mkdirs() && !outPut.isDirectory()) {
            printer.println(Messages.isFileError);
            return Status.CANCEL_STATUS;
        }

        // The total counts every selected name, including names with no generator, which never
        // report work.
        monitor.beginTask("", selectedModules.size());

        // clear trace of last generation result
        if (!isRetainOutput) {
            // This runs before XML verification, so earlier output is removed even if verification
            // later fails.
            OperationUtil.clearEnv(outputDir, this.printer);
        }

        if (monitor.isCanceled()) {
            return Status.CANCEL_STATUS;
        }

        // Sorts the caller's list in place, giving a fixed input order to VRTF and the modules;
        // ["b.xml", "a.xml"] becomes ["a.xml", "b.xml"].
        Collections.sort(paths);
        try {
            // Any SAX or I/O error cancels the run; only the fixed failure message is printed, not
            // the exception details.
            XmlVerifier.verifyXml(paths);
        } catch (SAXException | IOException e) {
            printer.printErrorMessageToConsole(XmlVerifier.VERIFY_FAIL_MESSAGE);
            return Status.CANCEL_STATUS;
        }

        vrtfGenerator = new VrtfGenerator(this.printer, this.paths, outputDir, selectedModules);
        vrtfGenerator.generateVrtf(monitor);

        // A cancel during VRTF generation returns before any platform module runs and without
        // calling monitor.done().
        if (monitor.isCanceled()) {
            return Status.CANCEL_STATUS;
        }
        // A non-OK status is passed through unchanged; in this class that can only be a cancel.
        IStatus generatePlatformModuleStatus = generatePlatformModule(monitor, paths, selectedModules);
        if (!generatePlatformModuleStatus.isOK()) {
            return generatePlatformModuleStatus;
        }
        // done() is reached only on this success path; the earlier returns skip it.
        monitor.done();
        printer.printSuccessMessage("Generation ended on all modules.");

        return Status.OK_STATUS;
    }

    /**
     * Run SCFI generate task
     *
     * @param printer printer
     * @param monitor  progress monitor
     * @param arxmlDir arxml directory
     * @param paths   A list of configuration file
     * @param outputDir  output directory
     * @param componentNames name of the component instance
     * @return result of generating
     */
    @Override
    public IStatus doSCFIGenration(Printer printer, IProgressMonitor monitor, List<String> arxmlDir, List<String> paths,
        String outputDir, List<String> componentNames) {
        // warn if not select any output path
        if (StringUtils.isEmpty(outputDir)) {
            printer.println(Messages.existsError);
            return Status.CANCEL_STATUS;
        }
        File outputFile = new File(outputDir);
        if (!outputFile.mkdirs() && !outputFile.isDirectory()) {
            printer.println(Messages.isFileError);
            return Status.CANCEL_STATUS;
        }
        // Unlike doGenration, verification comes before clearing, so a verification failure leaves
        // earlier output in place.
        try {
            XmlVerifier.verifyXml(paths);
        } catch (SAXException | IOException exception) { // check XML file
            printer.printErrorMessageToConsole(XmlVerifier.VERIFY_FAIL_MESSAGE);
            return Status.CANCEL_STATUS;
        }
        // -1 equals IProgressMonitor.UNKNOWN, which gives an indeterminate progress display. This
        // method neither checks for cancellation nor calls done().
        monitor.beginTask("SCFI", -1);
        // Always clears the output directory; this path has no option to keep earlier output.
        OperationUtil.clearEnv(outputDir, printer);

        // start scfi generate
        OperationUtil.printStartInfo(printer, "SCFI");
        // Uses only this method's arguments, not the fields or callback, so it does not depend on
        // a prior doGenration call.
        AutoGenTool.generateScfi(paths, outputDir, arxmlDir, componentNames);
        OperationUtil.printEndInfo(printer, "SCFI");

        return Status.OK_STATUS;
    }

    /**
     * Generate the selected platform modules
     *
     * @param monitor monitor
     * @param paths   paths
     * @param selectedModules modules need to be generated
     * @return generate status
     */
    private IStatus generatePlatformModule(IProgressMonitor monitor, List<String> paths, List<String> selectedModules) {

        // Generate selected modules
        Map<String, Runnable> modulesMap = new HashMap<>();
        // The map is rebuilt on each call and binds method references on this instance.
        initPlatformModuleRunable(modulesMap);
        // The collector is set up once from the input paths, before any module step runs.
        AutoGenTool.initCollector(paths);
        List<Runnable> subSteps = new ArrayList<>();
        // Steps keep the order of selectedModules, and names with no generator are dropped.
        // Duplicates are kept: selecting a module twice, or by both its name and its alias, runs
        // it twice.
        selectedModules.stream().forEach(module -> {
            if(modulesMap.get(module)!=null){
                subSteps.add(modulesMap.get(module));
            }
        });
        for (Runnable preWork : subSteps) {
            // Cancellation is checked only between steps; a step already running completes.
            if (monitor.isCanceled()) {
                // The cancel notice is printed before returning CANCEL_STATUS.
                setTaskCancel();
                return Status.CANCEL_STATUS;
            }
            preWork.run();
            // One work unit per step actually run, matching the per-name total set in doGenration
            // when every name is known.
            monitor.worked(1);
        }
        return Status.OK_STATUS;
    }

    /**
     * Init platform module runnable
     *
     * @param modulesMap modules map
     */
    private void initPlatformModuleRunable(Map<String, Runnable> modulesMap) {
        // Each module is registered under its module name here and under its alias name below;
        // both keys point to the same method.
        modulesMap.put(AutoGenModuleEnum.SM.getModuleName(), this::generateSm);
        modulesMap.put(AutoGenModuleEnum.PER.getModuleName(), this::generatePer);
        modulesMap.put(AutoGenModuleEnum.LOG.getModuleName(), this::generateLog);
        modulesMap.put(AutoGenModuleEnum.CRYPTO.getModuleName(), this::generateCrypto);
        modulesMap.put(AutoGenModuleEnum.CRYPTO_V2.getModuleName(), this::generateCryptoV2);
        modulesMap.put(AutoGenModuleEnum.NM.getModuleName(), this::generateNm);
        modulesMap.put(AutoGenModuleEnum.MCU.getModuleName(), this::generateMcu);
        modulesMap.put(AutoGenModuleEnum.UCM.getModuleName(), this::generateUcm);
        modulesMap.put(AutoGenModuleEnum.TSYNC.getModuleName(), this::generateTsync);
        modulesMap.put(AutoGenModuleEnum.DIAG.getModuleName(), this::generateDiag);
        modulesMap.put(AutoGenModuleEnum.DIAGAPP.getModuleName(), this::generateDiagApp);
        modulesMap.put(AutoGenModuleEnum.SCFI.getModuleName(), this::generateScfi);

        // Alias keys let callers select a module by either form of its name.
        modulesMap.put(AutoGenModuleEnum.SM.getAliasName(), this::generateSm);
        modulesMap.put(AutoGenModuleEnum.PER.getAliasName(), this::generatePer);
        modulesMap.put(AutoGenModuleEnum.LOG.getAliasName(), this::generateLog);
        modulesMap.put(AutoGenModuleEnum.CRYPTO.getAliasName(), this::generateCrypto);
        modulesMap.put(AutoGenModuleEnum.CRYPTO_V2.getAliasName(), this::generateCryptoV2);
        modulesMap.put(AutoGenModuleEnum.NM.getAliasName(), this::generateNm);
        modulesMap.put(AutoGenModuleEnum.MCU.getAliasName(), this::generateMcu);
        modulesMap.put(AutoGenModuleEnum.UCM.getAliasName(), this::generateUcm);
        modulesMap.put(AutoGenModuleEnum.TSYNC.getAliasName(), this::generateTsync);
        modulesMap.put(AutoGenModuleEnum.DIAG.getAliasName(), this::generateDiag);
        modulesMap.put(AutoGenModuleEnum.DIAGAPP.getAliasName(), this::generateDiagApp);
        modulesMap.put(AutoGenModuleEnum.SCFI.getAliasName(), this::generateScfi);
    }

    /**
     * Reports that the task was canceled
     */
    private void setTaskCancel() {
        // Printed through the success channel rather than as a warning or an error.
        printer.printSuccessMessage("Task is canceled.");
    }

    /**
     * Generate sm
     */
    private void generateSm() {
        // Start and end lines bracket the generator. If the generator throws, the end line is
        // skipped and the exception propagates out of doGenration.
        OperationUtil.printStartInfo(printer, OperationUtil.getLogFormat(AutoGenModuleEnum.SM));
        AutoGenTool.generateSm(outputDir, callBack);
        OperationUtil.printEndInfo(printer, OperationUtil.getLogFormat(AutoGenModuleEnum.SM));
    }

    /**
     * Generate per
     */
    private void generatePer() {
        OperationUtil.printStartInfo(printer, OperationUtil.getLogFormat(AutoGenModuleEnum.PER));
        // Same shape as the other single-stage modules: one AutoGenTool call with the output
        // directory and the shared callback.
        AutoGenTool.generatePersistency(outputDir, callBack);
        OperationUtil.printEndInfo(printer, OperationUtil.getLogFormat(AutoGenModuleEnum.PER));
    }

    /**
     * Generate log
     */
    private void generateLog() {
        OperationUtil.printStartInfo(printer, OperationUtil.getLogFormat(AutoGenModuleEnum.LOG));
        // Log generation has two stages: AutoGenTool output first, then a VRTF pass over the same
        // paths and output directory.
        AutoGenTool.generateLog(outputDir, callBack);
        vrtfGenerator.generateCode(new GenerateLog(), paths, outputDir);
        OperationUtil.printEndInfo(printer, OperationUtil.getLogFormat(AutoGenModuleEnum.LOG));
    }

    /**
     * Generate crypto
     */
    private void generateCrypto() {
        OperationUtil.printStartInfo(printer, OperationUtil.getLogFormat(AutoGenModuleEnum.CRYPTO));
        // Like log, crypto adds a VRTF pass after the AutoGenTool stage; crypto v2 below has no
        // such pass.
        AutoGenTool.generateCrypto(outputDir, callBack);
        vrtfGenerator.generateCode(new GenerateCrypto(), paths, outputDir);
        OperationUtil.printEndInfo(printer, OperationUtil.getLogFormat(AutoGenModuleEnum.CRYPTO));
    }

    /**
     * Generate crypto v2
     */
    private void generateCryptoV2() {
        OperationUtil.printStartInfo(printer, OperationUtil.getLogFormat(AutoGenModuleEnum.CRYPTO_V2));
        AutoGenTool.generateCryptoV2(outputDir, callBack);
        OperationUtil.printEndInfo(printer, OperationUtil.getLogFormat(AutoGenModuleEnum.CRYPTO_V2));
    }

    /**
     * Generate nm
     */
    private void generateNm() {
        OperationUtil.printStartInfo(printer, OperationUtil.getLogFormat(AutoGenModuleEnum.NM));
        AutoGenTool.generateNm(outputDir, callBack);
        OperationUtil.printEndInfo(printer, OperationUtil.getLogFormat(AutoGenModuleEnum.NM));
    }

    /**
     * Generate MCU
     */
    private void generateMcu() {
        OperationUtil.printStartInfo(printer, OperationUtil.getLogFormat(AutoGenModuleEnum.MCU));
        // The only module step that also passes the configuration paths to AutoGenTool.
        AutoGenTool.generateMcu(paths, outputDir, callBack);
        OperationUtil.printEndInfo(printer, OperationUtil.getLogFormat(AutoGenModuleEnum.MCU));
    }

    /**
     * Generate UCM
     */
    private void generateUcm() {
        OperationUtil.printStartInfo(printer, OperationUtil.getLogFormat(AutoGenModuleEnum.UCM));
        AutoGenTool.generateUcm(outputDir, callBack);
        OperationUtil.printEndInfo(printer, OperationUtil.getLogFormat(AutoGenModuleEnum.UCM));
    }

    /**
     * Generate TSYNC
     */
    private void generateTsync() {
        OperationUtil.printStartInfo(printer, OperationUtil.getLogFormat(AutoGenModuleEnum.TSYNC));
        AutoGenTool.generateTsync(outputDir, callBack);
        OperationUtil.printEndInfo(printer, OperationUtil.getLogFormat(AutoGenModuleEnum.TSYNC));
    }

    /**
     * Generate DIAG
     */
    private void generateDiag() {
        OperationUtil.printStartInfo(printer, OperationUtil.getLogFormat(AutoGenModuleEnum.DIAG));
        AutoGenTool.generateDiag(outputDir, callBack);
        OperationUtil.printEndInfo(printer, OperationUtil.getLogFormat(AutoGenModuleEnum.DIAG));
    }

    /**
     * Generate DIAG app
     */
    private void generateDiagApp() {
        OperationUtil.printStartInfo(printer, OperationUtil.getLogFormat(AutoGenModuleEnum.DIAGAPP));
        AutoGenTool.generateDiagApp(outputDir, callBack);
        OperationUtil.printEndInfo(printer, OperationUtil.getLogFormat(AutoGenModuleEnum.DIAGAPP));
    }

    /**
     * Generate SCFI
     */
    private void generateScfi() {
        OperationUtil.printStartInfo(printer, OperationUtil.getLogFormat(AutoGenModuleEnum.SCFI));
        // In this path SCFI is produced only by the VRTF generator, not by
        // AutoGenTool.generateScfi as in doSCFIGenration.
        vrtfGenerator.generateCode(new GenerateScfi(), paths, outputDir);
        OperationUtil.printEndInfo(printer, OperationUtil.getLogFormat(AutoGenModuleEnum.SCFI));
    }
}
