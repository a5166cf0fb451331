/*
 * Runs the "gen" command: it parses options with Apache Commons CLI, checks the arguments and that
 * no job of the "generateJobFamily" family is running, may ask the user whether to go on after a
 * CodeGenSDK version mismatch, checks the license when the license switch is on, and then hands
 * the ARXML paths and output directory to CodeGenServiceImpl. Input and exclude directories are
 * expanded to ARXML files and turned into paths relative to the working directory. With -a the
 * SCFI generation path runs instead of module-based generation, and -m, -s and -r are then not
 * used.
 */
package com.huawei.mdc.commands;

import com.huawei.mdc.devstudio.components.service.ICodeGenService;
import com.huawei.mdc.generator.config.common.AutoGenModuleEnum;
import com.huawei.mdc.generator.config.util.impl.ArXmlFileVisitor;
import com.huawei.mdc.generator.core.GeneratorActivator;
import com.huawei.mdc.generator.core.codegen.CodeGenServiceImpl;
import com.huawei.mdc.generator.core.license.LicSwitch;
import com.huawei.mdc.generator.core.utils.ModuleSelectUtil;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Scanner;
import java.util.stream.Collectors;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.DefaultParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.jobs.IJobManager;
import org.eclipse.core.runtime.jobs.Job;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

/**
 * Description: Code generation for SDK Tool
 */
public class GenerateCommand implements Command<String> {
    /**
     * Short option names; each constant is both the builder key in initGenerateOptions and the key
     * passed to hasOption and getOptionValues, so changing one changes the command-line syntax
     * everywhere.
     */
    private static final String INPUT_SHORT = "i";

    private static final String OUTPUT_SHORT = "o";

    private static final String RETAIN_SHORT = "r";

    private static final String ARXML_SHORT = "a";

    private static final String EXCLUDE_SHORT = "e";

    private static final String MODULE = "m";

    private static final String SERIALIZATION = "s";

    private static final String COMPONENT_SHORT = "c";

    private static final String QUIET_SHORT = "q";

    /**
     * Separator used to join and split -m values and to list the valid module abbreviations in the
     * error message.
     */
    private static final String COMMA = ",";

    /**
     * Every message, including the help text, goes through this adapter to the global
     * java.util.logging logger.
     */
    private final PrinterAdapter printer = new PrinterAdapter();

    /**
     * Code generation for SDK Tool
     * @param args code generation parameters
     * @return Result
     */
    @Override
    public Result<String> execute(String[] args) {
        // Options are built once per call and the same instance serves both the validation parse
        // and the later parse, so both accept the same syntax.
        Options options = initGenerateOptions();
        CommandLineParser parser = new DefaultParser();
        CommandLine commandLine = null;
        Result<String> result = new Result<>();
        // Arguments are validated first and, because of ||, the job manager is queried only when
        // they are acceptable; either check stores its reason in result, and only the valid flag
        // is set here.
        if (isCmdInvalid(parser, options, args, result) || isTaskExecuting(result)) {
            result.setValid(false);
            return result;
        }
        try {
            // Parsed again because isCmdInvalid keeps its CommandLine local; the same options and
            // arguments already parsed there without error.
            commandLine = parser.parse(options, args);
        } catch (ParseException e) {
            log(CommandTool.readHelpFromFile(printer));
            return CommandTool.createResult(e.getMessage(), false);
        }
        boolean isContinue = true;
        // Without -q the user may be prompted on standard input; with -q the version check is
        // skipped, so no prompt can block the run.
        if (!commandLine.hasOption(QUIET_SHORT)) {
            isContinue = isCodeGenVersionValid();
            if (!isContinue) {
                printer.println("Code Generation Command Cancelled.");
                return CommandTool.createResult("Generation", false);
            }
        }

        // License checking runs only when the switch value is the string "1"; any other value,
        // including null, skips it because equals is called on the literal.
        if ("1".equals(LicSwitch.getLicSwitch())) {
            boolean isValid = GeneratorActivator.isLicenseValid();
            GeneratorActivator.logError("GeneratorCode generateCodeCommon:" + isValid, null);
            if (!isValid) {
                GeneratorActivator.logError("Please import or check your license.", null);
                printer.println("Please import or check your license.");
                return CommandTool.createResult("Generation", false);
            }
        }

        // Input ARXML files minus excluded ones; the input list is non-empty here because
        // isCmdInvalid rejected an empty one.
        List<String> filePaths = getInputArxmlFilePaths(commandLine);

        String outputDir = "";
        if (commandLine.hasOption(OUTPUT_SHORT)) {
            // -o is required by the options, so it is present after a successful parse; it is made
            // absolute against the working directory, e.g. out with user.dir /w gives /w/out.
            outputDir = Paths.get(commandLine.getOptionValue(OUTPUT_SHORT)).toAbsolutePath().toString();
        }

        ICodeGenService codeGenService = new CodeGenServiceImpl();
        // With -a the SCFI generator runs and the module-based generation below is skipped; the
        // result is reported valid once the service call returns.
        if (commandLine.hasOption(ARXML_SHORT)) {
            executeScfiCodeGen(commandLine, filePaths, outputDir, codeGenService);
            return CommandTool.createResult("SCFI Generation", true);
        }

        // -r is passed as the flag for retaining files already in the output directory; modules
        // come from -m and -s, or are all modules when -m is absent.
        codeGenService.doGenration(new NullProgressMonitor(), getSelectedModules(commandLine), filePaths, outputDir, printer,
                commandLine.hasOption(RETAIN_SHORT));
        return CommandTool.createResult("Generation", true);
    }

    /**
     * Collects SCFI ARXML files from -a and component names from -c, dropping empty strings;
     * without -c the component list is empty.
     */
    private void executeScfiCodeGen(CommandLine commandLine, List<String> filePaths, String outputDir, ICodeGenService codeGenService) {
        List<String> scifArxmlPaths = getArxmlFile(commandLine, ARXML_SHORT);
        List<String> componentNames = new ArrayList<>();
        if (commandLine.hasOption(COMPONENT_SHORT)) {
            componentNames.addAll(Arrays.asList(commandLine.getOptionValues(COMPONENT_SHORT))
                .stream()
                .filter(arg -> !arg.isEmpty())
                .collect(Collectors.toList()));
        }
        log("CodeGenSCFI Service generate codeing +++++++++++++++++++++++++++++");
        codeGenService.doSCFIGenration(printer, new NullProgressMonitor(), scifArxmlPaths, filePaths, outputDir,
                componentNames);
    }

    /**
     * Returns true when the version check passes; otherwise prints the message and reads one token
     * from standard input, continuing only on y or Y, so an answer such as yes cancels.
     */
    private boolean isCodeGenVersionValid() {
        StringBuffer msg = new StringBuffer();
        boolean isVersionValid = validateCodeGenVersion(msg);
        if (!isVersionValid) {
            // Version mismatch: ask the user whether to continue
            printer.println(msg.toString() + " " + "Do you want to continue (Y/N)?");
            // scanner.next blocks until a token is entered and throws NoSuchElementException if
            // input ends first.
            try (Scanner scanner = new Scanner(System.in)) {
                String input = scanner.next();
                return "y".equalsIgnoreCase(input);
            }
        } else {
            return true;
        }
    }

    /**
     * check code Gensdk version.
     * 
     * @param msg message
     * @return check result
     */
    public boolean validateCodeGenVersion(StringBuffer msg) {
        // The validator is looked up as an OSGi service by class name and its
        // validateCodeGenVersionForCommand method is called reflectively, so this class needs no
        // compile-time type for it; msg is passed in and later printed by isCodeGenVersionValid.
        BundleContext bundleContext = CommandActivator.getInstance().getBundle().getBundleContext();
        ServiceReference<?> serviceReference = bundleContext
                .getServiceReference("com.huawei.mdc.devstudio.core.utils.CodeGenSdkVersionValidator");
        // A missing service counts as a passed check, so generation goes on without a prompt.
        if (serviceReference == null) {
            log("CodeGenSDK Version Check Service not found");
            return true;
        }
        Object codeGenSdkCheckService = bundleContext.getService(serviceReference);
        Class<?> codeGenSdkVersionValidator = codeGenSdkCheckService.getClass();
        try {
            Method method = codeGenSdkVersionValidator.getMethod("validateCodeGenVersionForCommand", StringBuffer.class);
            Object checkResult = method.invoke(codeGenSdkCheckService, msg);
            return Boolean.class.cast(checkResult);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException
                | InvocationTargetException exception) {
            // Reflection failures are logged and also treated as a passed check.
            log("CodeGenSDK Version Check failed: " + exception.getMessage());
            return true;
        }
    }

    /**
     * Exclusion compares the relative path strings from getArxmlFile, so a file is removed only
     * when both lists yield exactly the same string; e.g. input dir in with exclude dir in/sub
     * drops every ARXML under in/sub.
     */
    private List<String> getInputArxmlFilePaths(CommandLine commandLine) {
        List<String> filePaths = new ArrayList<>();
        if (commandLine.hasOption(INPUT_SHORT)) {
            filePaths = getArxmlFile(commandLine, INPUT_SHORT);
        }

        if (commandLine.hasOption(EXCLUDE_SHORT)) {
            List<String> excludeFilePaths = getArxmlFile(commandLine, EXCLUDE_SHORT);
            filePaths.removeAll(excludeFilePaths);
        }
        return filePaths;
    }

    /**
     * Busy when the Eclipse job manager finds any job of the "generateJobFamily" family; the
     * message is stored in result and the valid flag is left to the caller.
     */
    private boolean isTaskExecuting(Result<String> result) {
        IJobManager jobManager = Job.getJobManager();
        Job[] jobs = jobManager.find("generateJobFamily");
        if (jobs == null || jobs.length == 0) {
            return false;
        }

        result.setResultInfo("The task is canceled because another task is in progress.");
        return true;
    }

    /**
     * Returns true and records a reason in result when parsing fails (missing -i or -o, unknown
     * option), when -i yields no ARXML file, or when the output path contains a space; a parse
     * error also prints the usage.
     */
    private boolean isCmdInvalid(CommandLineParser parser, Options options, String[] args,
        Result<String> result) {
        CommandLine commandLine = null;
        try {
            commandLine = parser.parse(options, args);
        } catch (ParseException e) {
            HelpFormatter helpFormatter = new HelpFormatter();
            helpFormatter.printHelp("gen", options, true);
            log(e.getMessage());
            result.setResultInfo(e.getMessage());
            return true;
        }

        if (commandLine.hasOption(INPUT_SHORT)) {
            List<String> filePaths = getArxmlFile(commandLine, INPUT_SHORT);
            // Empty also covers an input directory whose path contains a space, since getArxmlFile
            // then returns an empty list.
            if (filePaths.isEmpty()) {
                log("There is no valid arxml in the input path");
                result.setResultInfo("Invalid path");
                return true;
            }
        }
        String outputDir = "";
        if (commandLine.hasOption(OUTPUT_SHORT)) {
            outputDir = Paths.get(commandLine.getOptionValue(OUTPUT_SHORT)).toAbsolutePath().toString();
        }
        if (!isValidPath(outputDir)) {
            result.setResultInfo("Invalid path");
            return true;
        }
        return false;
    }

    /**
     * Copies every entry of ModuleSelectUtil.getAllModule into a new list, used when -m is absent.
     */
    private List<String> getAllModules() {
        List<String> modules = new ArrayList<>();
        for (String module : ModuleSelectUtil.getAllModule()) {
            modules.add(module);
        }
        return modules;
    }

    /**
     * Names are trimmed and lowercased before being checked against the known abbreviations, so "
     * Foo" and "foo" match the same entry; unknown names are logged and skipped rather than
     * failing the command, which can leave the list empty.
     */
    private List<String> getSelectedModules(CommandLine commandLine) {
        List<String> modules = new ArrayList<>();
        if (commandLine.hasOption(MODULE)) {
            String[] moduleStrings = commandLine.getOptionValues(MODULE);
            // -m accepts several values, each of which may itself be comma-separated;
            // "-m a b" and "-m a,b" both yield [a, b].
            if (moduleStrings == null || moduleStrings.length == 0) {
                return Collections.emptyList();
            }
            List<String> allCodeGenerateModules = ModuleSelectUtil.getAllModuleAbbreviations();
            for (String moduleString : String.join(COMMA, moduleStrings).split(COMMA)) {
                if (allCodeGenerateModules.contains(moduleString.trim().toLowerCase(Locale.ROOT))) {
                    modules.add(moduleString.trim().toLowerCase(Locale.ROOT));
                } else {
                    log("The module name of '" + moduleString.trim() + "' is invalid when generate code. "
                            + "The corrent example is '" + String.join(COMMA, allCodeGenerateModules)
                            + "'.");
                }
            }
            // -s appends the serialization module only together with -m; without -m the full
            // module list is used and -s has no effect here.
            if (commandLine.hasOption(SERIALIZATION)) {
                modules.add(AutoGenModuleEnum.SERIALIZATION.getAliasName());
            }

        } else {
            modules = getAllModules();
        }
        return modules;
    }

    /**
     * -i and -o are required, so DefaultParser rejects arguments lacking either; -i, -a, -e, -m
     * and -c take several values each, while -r, -s and -q are flags.
     */
    private Options initGenerateOptions() {
        Options options = new Options();

        Option inDirOption = Option.builder(INPUT_SHORT).hasArgs().longOpt("input")
                .desc("The arxml path is used to generate.").required().build();
        options.addOption(inDirOption);

        Option outputOption = Option.builder(OUTPUT_SHORT).hasArg().longOpt("output").desc("output directory").required()
                .build();
        options.addOption(outputOption);

        Option retainOption = Option.builder(RETAIN_SHORT).longOpt("retain")
                .desc("Indicates whether to retain files in the output directory.").build();
        options.addOption(retainOption);

        Option arxmlDirOption = Option.builder(ARXML_SHORT).hasArgs().longOpt("scfi_input")
                .desc("The arxml path is used to parse the SCFI.").build();
        options.addOption(arxmlDirOption);

        Option excludeOption = Option.builder(EXCLUDE_SHORT).hasArgs().longOpt("exclude")
                .desc("The arxml directories to be excluded").build();
        options.addOption(excludeOption);

        Option moduleOption = Option.builder(MODULE).hasArgs().longOpt("module")
                .desc("The modules are used to generate.").build();
        options.addOption(moduleOption);

        Option componentOption = Option.builder(COMPONENT_SHORT).hasArgs().longOpt("component")
                .desc("The component name is used to parse the SCFI.").build();
        options.addOption(componentOption);

        addSerializaOption(options);

        Option silenceOption = Option.builder(QUIET_SHORT).hasArg(false).required(false)
            .longOpt("quiet").desc("CodeGenSDK version verification is not performed by default.").build();
        options.addOption(silenceOption);

        return options;
    }

    private void addSerializaOption(Options options) {
        Option serializaOption = Option.builder(SERIALIZATION)
                .hasArg(false)
                .required(false)
                .longOpt("serialization")
                .desc("The serialization is used to generat the serialization file.")
                .build();
        options.addOption(serializaOption);
    }

    /**
     * A path is rejected, with a log line, only when it contains a space character; tabs and other
     * whitespace pass.
     */
    private boolean isValidPath(String path) {
        if (path.contains(" ")) {
            log("The path " + path + " contains spaces!");
            return false;
        }
        return true;
    }

    /**
     * Expands each directory given for the option into its ARXML files and converts them to
     * relative paths; one directory with a space makes the whole option yield an empty list, even
     * when earlier directories were fine.
     */
    private List<String> getArxmlFile(CommandLine commandLine, String argument) {
        List<File> arxmlFiles = new ArrayList<>();
        String[] dirStrings = commandLine.getOptionValues(argument);
        if (dirStrings == null || dirStrings.length == 0) {
            return Collections.emptyList();
        }

        for (String dirString : dirStrings) {
            if (!isValidPath(dirString)) {
                return Collections.emptyList();
            }
            arxmlFiles.addAll(ArXmlFileVisitor.collectArxmlFile(Paths.get(dirString)));
        }

        return convertToRelativePath(arxmlFiles);
    }

    private List<String> convertToRelativePath(List<File> files) {
        Path workPath = Paths.get(System.getProperty("user.dir")).toAbsolutePath();
        // Paths are made relative to the working directory, e.g. /w/in/x.arxml with user.dir /w
        // becomes in/x.arxml; a file on another root, such as another Windows drive, keeps its
        // absolute path.
        return files.stream().map(file -> file.toPath().toAbsolutePath())
                .map(path -> Objects.equals(workPath.getRoot(), path.getRoot()) ? workPath.relativize(path) : path)
                .map(Path::toString).collect(Collectors.toList());
    }

    private void log(String msg) {
        printer.println(msg);
    }
}
