/*
 * Holds the list of registered options. It uses the list both to print usage with commons-cli
 * HelpFormatter and to supply the option names that GenProject.parseInput turns into arguments.
 * setOptions must be called first, since options is null until then.
 */
package com.huawei.adaptive.generator.command.option;

import com.huawei.adaptive.generator.command.BaseOption;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;

/**
 * "--help" command
 *
 */

public class OptionHelp extends BaseOption {
    public final static OptionHelp INSTANCE = new OptionHelp();

    private List<BaseOption> options;

    public OptionHelp() {
        super("help", false, "Display help information");
    }

    @Override
    protected boolean validate() {
        return true;
    }

    @Override
    protected void doExecute() {

    }

    public void print() {
        String cmdLineSyntax =
                "java -jar ${ide_path}/plugins/org.eclipse.equinox.launcher_${version}.jar -nosplash -application com.huawei.adaptive.generator.command.application";
        Options helpOptions = new Options();
        // The removal changes the held list itself, so afterwards getOptions and getFilterOptions
        // also lack the debug option.
        this.options.remove(OptionDebug.INSTANCE);
        for (final Option op : this.options) {
            helpOptions.addOption(op);
        }
        HelpFormatter formatter = new HelpFormatter();
        formatter.printHelp(cmdLineSyntax, helpOptions, true);
    }

    public void setOptions(List<BaseOption> options) {
        // A copy, so later changes to the caller's list don't reach it.
        this.options = new ArrayList<>(options);
    }

    public List<BaseOption> getOptions() {
        return this.options;
    }

    /**
     * GenProject.parseInput looks up a field for each long name here, and GenProject has no field
     * for help or batchGen. Working on a copy keeps the held list intact.
     */
    public List<BaseOption> getFilterOptions() {
        List<BaseOption> list = new ArrayList<>(this.options);
        list.remove(OptionHelp.INSTANCE);
        list.remove(OptionBatchGen.INSTANCE);
        return list;
    }

    @Override
    protected void doNotInput() {

    }

    @Override
    protected void doIsInput() {

    }
}
