/*
 * Drives a command-line tool as a template. parseArgs asks the subclass for its usage text and
 * expected options, and has CommandParser check the arguments against them. It then either runs
 * the subclass with the validated options, or prints help built from the same expected options.
 */
package com.huawei.vrtf.util.cmd;

import com.huawei.vrtf.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractCmdRun {

    protected String usage;

    protected List<Option> exceptedOptions = new ArrayList<Option>();

    /**
     * Replaced after successful validation by the parsed options, each carrying the flags and
     * description copied from its matching expected option.
     */
    protected List<Option> actualOptions = new ArrayList<Option>();

    protected abstract void setUsage();

    protected abstract void addOptions();

    protected abstract void run();

    /**
     * ParseArgs.
     * @param args command line arguments
     */
    public void parseArgs(String[] args) {
        CommandParser commandParser = new CommandParser();
        // Both hooks must run before validation, since validateArgs checks against exceptedOptions
        // as these hooks leave it.
        setUsage();
        addOptions();
        boolean isValid = commandParser.validateArgs(exceptedOptions, args);
        if (isValid) {
            actualOptions = commandParser.getValidOptions();
            run();
        } else {
            printHelp();
        }
    }

    /**
     * addOption.
     * @param option expected option to add
     */
    protected void addOption(Option option) {
        exceptedOptions.add(option);
    }

    /**
     * AddOptions.
     * @param options options
     */
    protected void addOptions(List<Option> options) {
        exceptedOptions.addAll(options);
    }

    /**
     * printHelp.
     */
    protected void printHelp() {
        if (usage != null) {
            LogUtil.info("Usage: " + usage);
        } else {
            LogUtil.info("Usage: null");
        }
        LogUtil.info("");
        // Only options with a description are listed.
        for (Option option : exceptedOptions) {
            if (option.desc != null) {
                LogUtil.info("  -" + option.opt + "        " + option.desc);
            }
        }
    }

    @Override
    public String toString() {
        return "AbstractCmdRun [usage=" + usage + ", exceptedOptions=" + exceptedOptions + ", actualOptions="
                + actualOptions + "]";
    }
}
