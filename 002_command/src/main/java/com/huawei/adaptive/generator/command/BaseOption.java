/*
 * Abstract base for command-line options that are built on an Apache Commons CLI Option with only
 * a long name. A parser calls parseValue first, which records presence, stores the value or values
 * and validates. It then calls execute, which runs doExecute followed by exactly one of doIsInput
 * or doNotInput. Options sort by ascending priority.
 */
package com.huawei.adaptive.generator.command;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.Option;

public abstract class BaseOption extends Option implements Comparable<BaseOption> {
    /**
     * input value
     */
    protected String inputVal;

    protected String[] inputValArray;

    private boolean isInput = false;

    public BaseOption(String longOption, boolean hasVal, String description) {
        super(null, longOption, hasVal, description);
    }

    /**
     * validate the parsed value
     *
     * @return valid
     */
    protected abstract boolean validate();

    protected abstract void doExecute();

    protected abstract void doNotInput();

    protected abstract void doIsInput();

    @Override
    public int compareTo(BaseOption o) {
        // Lower priority sorts first; with the default of 999 every option compares equal.
        return getPriority() - o.getPriority();
    }

    protected int getPriority() {
        return 999;
    }


    public boolean parseValue(CommandLine commandLine) {
        isInput = commandLine.hasOption(this);
        if (!isInput) {
            // An absent option counts as valid, so the parser still calls execute and doNotInput
            // runs.
            return true;
        }

        if (this.hasArg()) {
            inputVal = commandLine.getOptionValue(this);
            inputValArray = commandLine.getOptionValues(this);
        }

        return validate();
    }

    public boolean isInput() {
        return isInput;
    }

    public void execute() {
        doExecute();
        if (isInput) {
            doIsInput();
        } else {
            doNotInput();
        }
    }
}
