/*
 * Runs the generator as an Equinox application: start reads the launch arguments, and parse checks
 * them through GeneratorCommandParser, which fills the shared singleton option instances, and then
 * branches on those instances. Help and batch generation end the run early. Otherwise IAM or HXML
 * files are produced according to the input mode, and each selected module is then validated or
 * generated, but only when ARXML inputs are given and the output mode is not hxml. Batch mode
 * feeds each project's arguments back through parse, so the singleton option state is overwritten
 * for each project in turn.
 */
package com.huawei.adaptive.generator.command;

import com.huawei.adaptive.generator.command.bean.GenConfigXml;
import com.huawei.adaptive.generator.command.bean.GenProject;
import com.huawei.adaptive.generator.command.option.HxmlOptionOutputMode;
import com.huawei.adaptive.generator.command.option.OptionBatchGen;
import com.huawei.adaptive.generator.command.option.OptionHelp;
import com.huawei.adaptive.generator.command.option.OptionInput;
import com.huawei.adaptive.generator.command.option.OptionInputMode;
import com.huawei.adaptive.generator.command.option.OptionModule;
import com.huawei.adaptive.generator.command.option.OptionOnlyVal;
import com.huawei.adaptive.generator.command.option.OptionOutput;
import com.huawei.adaptive.generator.command.option.OptionOutputMode;
import com.huawei.adaptive.generator.command.option.OptionSplitHxml;
import com.huawei.adaptive.generator.command.option.OptionType;
import com.huawei.vrtf.generator.api.Generator;
import com.huawei.vrtf.generator.inner.api.InnerGenerator;
import com.huawei.vrtf.generator.inner.api.ModuleInfo;
import com.huawei.vrtf.util.LogUtil;
import com.huawei.vrtf.util.RtfException;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.List;
import java.util.Set;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;

/**
 * commandline application
 */
public class CommandApplication implements IApplication {
    public void parse(String[] input) {

        // Parsing sets every option singleton's state; if any option fails validation, nothing
        // else runs.
        if (!isCommandValid(input)) {
            return;
        }

        // Help is checked before batch generation and every other option.
        if (OptionHelp.INSTANCE.isInput()) {
            OptionHelp.INSTANCE.print();
            return;
        }

        // Each project in the batch configuration is parsed and run in turn, so the other options
        // on this command line are not acted on here.
        if (OptionBatchGen.INSTANCE.isInput()) {
            GenConfigXml getCfg = OptionBatchGen.INSTANCE.getXmlCfg();
            batchGenProject(getCfg);
            return;
        }

        if (!OptionInput.INSTANCE.isInput()) {
            LogUtil.error("Missed the option '" + OptionInput.INSTANCE.getLongOpt() + "'");
            return;
        }

        // IAM files are generated before the checks below, so JSON, HXML or YAML inputs that come
        // without ARXML files stop right after this step.
        genIamFiles();

        if (!OptionInput.INSTANCE.getJsons().isEmpty() && OptionInput.INSTANCE.getArxmls().isEmpty()) {
            return;
        }

        if (!OptionInput.INSTANCE.getHxmls().isEmpty() && OptionInput.INSTANCE.getArxmls().isEmpty()) {
            return;
        }

        if (!OptionInput.INSTANCE.getYamls().isEmpty() && OptionInput.INSTANCE.getArxmls().isEmpty()) {
            return;
        }

        // With ARXML input and hxml output, the ARXML import inside genIamFiles is the whole job,
        // so per-module generation is skipped.
        if (!OptionInput.INSTANCE.getArxmls().isEmpty() &&
            "hxml".equals(OptionOutputMode.INSTANCE.getOutputMode())) {
            return;
        }

        if (!OptionInput.INSTANCE.getArxmls().isEmpty() &&
            !OptionModule.INSTANCE.isInput()) {
            LogUtil.error("Missed the option '" + OptionModule.INSTANCE.getLongOpt() + "'");
            return;
        }

        // The only-validate option switches from generating code to validating the ARXML files for
        // each module.
        if (OptionOnlyVal.INSTANCE.isInput()) {
            validateProject();
        } else {
            genProject();
        }

    }

    protected void genIamFiles() {
        // The DFX module flag is passed on as isGenRtf to the JSON-to-JSON and YAML generators. An
        // input mode that matches none of the branches below does nothing.
        boolean isGenRtf = OptionModule.INSTANCE.getInputFormatedModuleSet()
                .contains("DFX");
        if ("json".equals(OptionInputMode.INSTANCE.getInputMode())) {

            // The two output-mode checks are independent; since the mode holds one string, at most
            // one of them fires.
            if ("hxml".equals(OptionOutputMode.INSTANCE.getOutputMode())) {
                InnerGenerator.genIamStrategyJson2Hxml(OptionInput.INSTANCE.getJsons(),
                    OptionOutput.INSTANCE.getOutputPath(),
                    OptionSplitHxml.INSTANCE.getSpliteHxml(),
                    HxmlOptionOutputMode.INSTANCE.getBinding());
            }

            if ("json".equals(OptionOutputMode.INSTANCE.getOutputMode())) {
                InnerGenerator.genIamStrategyJson2Json(OptionInput.INSTANCE.getJsons(),
                    OptionOutput.INSTANCE.getOutputPath(), isGenRtf);
            }

        } else if ("hxml".equals(OptionInputMode.INSTANCE.getInputMode())) {
            // HXML input always yields both the IAM strategy and the JSON output; the output mode
            // is not consulted here.
            InnerGenerator.genIamStrategyByHxml(OptionInput.INSTANCE.getHxmls(),
                OptionOutput.INSTANCE.getOutputPath());

            InnerGenerator.genIamJsonByHxml(OptionInput.INSTANCE.getHxmls(),
                OptionOutput.INSTANCE.getOutputPath());
        } else if ("yaml".equals(OptionInputMode.INSTANCE.getInputMode())) {
            InnerGenerator.genHxmlFileByYaml(OptionInput.INSTANCE.getYamls(),
                OptionOutput.INSTANCE.getOutputPath(),
                OptionOutputMode.INSTANCE.getOutputMode(),
                OptionSplitHxml.INSTANCE.getSpliteHxml(), isGenRtf);
        } else if ("arxml".equals(OptionInputMode.INSTANCE.getInputMode())) {
            InnerGenerator.importArxmlGenHxmlCommand(OptionInput.INSTANCE.getArxmls(),
                OptionOutput.INSTANCE.getOutputPath(),
                OptionOutputMode.INSTANCE.getOutputMode());
        }
    }

    protected boolean isCommandValid(String[] input) {
        GeneratorCommandParser parser = new GeneratorCommandParser();
        return parser.parse(input);
    }

    protected static void validateProject() {
        Set<ModuleInfo> modules = OptionModule.INSTANCE.getModules();
        // Every module is validated against the same ARXML list. An RtfException is logged and the
        // loop moves on to the next module.
        for (ModuleInfo module : modules) {
            LogUtil.info("Start to validate of module '" + module.getDisplayName() + "'");
            try {
                InnerGenerator.validate(module.getShortName(), OptionInput.INSTANCE.getArxmls());
            } catch (RtfException e) {
                LogUtil.error("An error occurred during validate arxml files");
                LogUtil.error(e.getMessage());
            }
        }
    }

    protected static void genProject() {
        Set<ModuleInfo> modules = OptionModule.INSTANCE.getModules();
        // Every module is generated from the same ARXML list into the same output path. A failure
        // is logged and the remaining modules still run.
        for (ModuleInfo module : modules) {
            LogUtil.info("Start to generate of module '" + module.getDisplayName() + "'");

            try {
                Generator
                    .generate(module.getShortName(), OptionInput.INSTANCE.getArxmls(),
                        OptionOutput.INSTANCE.getOutputPath(), OptionType.INSTANCE.getGenType());
            } catch (RtfException e) {
                LogUtil.error("An error occurred during generate");
                LogUtil.error(e.getMessage());
            }
        }
    }

    protected void batchGenProject(GenConfigXml getCfg) {
        List<GenProject> genProjects = getCfg.getGenProjects();
        // projectNum counts from 1 for the progress log, giving messages such as "project 2/5".
        int projectNum = 0;
        int projectCount = genProjects.size();
        for (GenProject genProject : genProjects) {
            projectNum++;
            LogUtil.info(
                "project " + projectNum + "/" + projectCount + ", " + "Input: " + genProject
                    .getInput());

            // The project's input is turned into an argument array, which then drives the normal
            // single-run path.
            String[] args = genProject.parseInput();
            // the whole-model rules record that they ran; each project runs them again
            ResourceCacheUtil.initCacheClass();
            // This call goes through a fresh GeneratorCommandParser, which re-parses and
            // re-executes every option for this project.
            parse(args);
        }

    }

    /**
     * main entry point for the tool
     *
     * @param context
     * @return {@link IApplication#EXIT_OK}
     */
    public Object start(IApplicationContext context) {
        // Headless mode lets AWT-dependent code run without a display.
        System.setProperty("java.awt.headless", "true");
        Object argObj = context.getArguments().get("application.args");
        String[] args;
        // If the arguments are absent or not a String array, parse runs with no options at all.
        if (argObj instanceof String[]) {
            args = (String[]) argObj;
        } else {
            args = new String[0];
        }
        parse(args);
        // EXIT_OK is returned even when parse has logged errors.
        return IApplication.EXIT_OK;
    }

    public void stop() {
        // nothing to do
    }
}
