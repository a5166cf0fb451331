/*
 * Parses command arguments with Apache Commons CLI and applies each option to its shared
 * singleton. Each new instance registers the singleton options into a static Options set and an
 * instance list, sorts the list by priority and hands it to the help option. parse builds the
 * CommandLine, then walks the options in priority order, calling parseValue and, when that
 * succeeds, execute. It returns false if any option failed, yet the remaining options are still
 * processed.
 */
package com.huawei.adaptive.generator.command;

import com.huawei.adaptive.generator.command.option.HxmlOptionOutputMode;
import com.huawei.adaptive.generator.command.option.OptionBatchGen;
import com.huawei.adaptive.generator.command.option.OptionCrcMode;
import com.huawei.adaptive.generator.command.option.OptionDebug;
import com.huawei.adaptive.generator.command.option.OptionHelp;
import com.huawei.adaptive.generator.command.option.OptionInput;
import com.huawei.adaptive.generator.command.option.OptionInputMode;
import com.huawei.adaptive.generator.command.option.OptionModule;
import com.huawei.adaptive.generator.command.option.OptionOnlyVal;
import com.huawei.adaptive.generator.command.option.OptionOutput;
import com.huawei.adaptive.generator.command.option.OptionOutputMode;
import com.huawei.adaptive.generator.command.option.OptionQos;
import com.huawei.adaptive.generator.command.option.OptionSeparate;
import com.huawei.adaptive.generator.command.option.OptionSerialization;
import com.huawei.adaptive.generator.command.option.OptionSplitHxml;
import com.huawei.adaptive.generator.command.option.OptionType;
import com.huawei.adaptive.generator.command.option.OptionTypeEmitter;
import com.huawei.adaptive.generator.command.option.OptionValMode;
import com.huawei.vrtf.util.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.DefaultParser;
import org.apache.commons.cli.MissingArgumentException;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;

/**
 * command parser
 */
public class GeneratorCommandParser {

    /**
     * commandParser
     */
    private static final DefaultParser PARSER = new DefaultParser();

    /**
     * all command options
     */
    protected static final Options OPTIONS = new Options();

    /**
     * Unlike OPTIONS, this list belongs to each instance; it holds the options in registration
     * order until the constructor sorts them.
     */
    protected List<BaseOption> BASE_OPTIONS = new ArrayList<>();

    /**
     * constructor, add all options
     */
    public GeneratorCommandParser() {
        addOptions();
        // Collections.sort is stable, so options with equal priority keep the order in which
        // addOptions registered them.
        Collections.sort(BASE_OPTIONS);
        // The help option receives the sorted list, so help output follows priority order.
        OptionHelp.INSTANCE.setOptions(BASE_OPTIONS);
    }

    /**
     * add all options
     */
    protected final void addOptions() {
        addOption(OptionModule.INSTANCE);

        addOption(OptionBatchGen.INSTANCE);

        addOption(OptionInput.INSTANCE);

        addOption(OptionOutput.INSTANCE);

        addOption(OptionValMode.INSTANCE);

        addOption(OptionOnlyVal.INSTANCE);

        addOption(OptionCrcMode.INSTANCE);

        addOption(OptionDebug.INSTANCE);

        addOption(OptionQos.INSTANCE);

        addOption(OptionHelp.INSTANCE);

        addOption(OptionType.INSTANCE);

        addOption(OptionSeparate.INSTANCE);

        addOption(OptionSerialization.INSTANCE);

        addOption(OptionInputMode.INSTANCE);
        addOption(OptionOutputMode.INSTANCE);
        addOption(HxmlOptionOutputMode.INSTANCE);

        addOption(OptionSplitHxml.INSTANCE);

        addOption(OptionTypeEmitter.INSTANCE);
    }

    protected void addOption(BaseOption baseOption) {
        // OPTIONS drives the CLI parsing step, while BASE_OPTIONS drives value extraction,
        // execution and help output.
        OPTIONS.addOption(baseOption);
        BASE_OPTIONS.add(baseOption);
    }

    /**
     * parse command
     *
     * @param input cmd args
     * @return valid
     */
    public boolean parse(String[] input) {

        CommandLine commandLine = null;
        try {
            // DefaultParser throws a ParseException for unknown options or malformed input.
            commandLine = PARSER.parse(OPTIONS, input);
        } catch (MissingArgumentException e) {
            LogUtil.error(
                    "The option '" + e.getOption().getLongOpt() + "' missed required argument");
            return false;
        } catch (ParseException e) {
            LogUtil.error("The format of the command is incorrect. " + e.getMessage());
            // Help is printed only for general format errors.
            OptionHelp.INSTANCE.execute();
            return false;
        }

        boolean isValid = true;
        for (BaseOption baseOption : BASE_OPTIONS) {
            // A failing option is not executed, but the loop goes on, so every option's state is
            // refreshed from this command line.
            boolean res = baseOption.parseValue(commandLine);
            if (res) {
                baseOption.execute();
            } else {
                isValid = false;
            }
        }

        // The arguments are logged only once the command line has parsed; the error paths above
        // return before this point.
        LogUtil.getLogger().info("Input args: " + Arrays.asList(input));
        return isValid;

    }

}
