/*
 * Turns raw arguments into Option objects and checks them against expected options. validateArgs
 * runs parseArgs and then validate, and keeps the parsed list, which getValidOptions returns. The
 * flags and descriptions on those objects are only filled in once validate has matched them.
 */
package com.huawei.vrtf.util.cmd;

import com.huawei.vrtf.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class CommandParser {

    List<Option> validOptions = new ArrayList<Option>();

    /**
     * ValidateArgs.
     * @param exceptedOptions  expected conditions
     * @param args args
     * @return  result
     */
    public boolean validateArgs(List<Option> exceptedOptions, String[] args) {
        validOptions = new ArrayList<Option>(parseArgs(args));
        // Fails at once when nothing was parsed: either no arguments at all, or a lone '-' as the
        // first argument.
        if (validOptions.isEmpty()) {
            return false;
        }
        return validate(exceptedOptions, validOptions);
    }

    public List<Option> getValidOptions() {
        return validOptions;
    }

    /**
     * parseArgs.
     * @param args args
     * @return parsed options
     */
    public List<Option> parseArgs(String[] args) {
        List<Option> options = new ArrayList<>();
        Option preOption = null;
        if (args.length == 0) {
            LogUtil.error("Must input argument(s)");
            return options;
        }
        // Trace: {"-ofile", "x", "-v"} yields "o" with args [file, x] and "v" with none. Only the
        // letter right after '-' names the option, so "-abc" is "a" with arg "bc".
        for (int i = 0; i < args.length; ++i) {
            String arg = args[i];
            if (arg.startsWith("-")) {
                if (arg.length() == 1) {
                    LogUtil.error("Must set option after '-'");
                    return options;
                }
                Option option = new Option();
                option.opt = arg.substring(1, 2);
                if (arg.length() > 2) {
                    option.args.add(arg.substring(2));
                }
                Option in = Option.getOption(options, option);
                // A repeated letter, as in "-o a -o b", merges into the first option, giving one
                // "o" with args [a, b]; later bare arguments also attach to it.
                if (in != null) {
                    in.args.addAll(option.args);
                    preOption = in;
                } else {
                    options.add(option);
                    preOption = option;
                }
            } else {
                // Bare arguments before any option form an option with a null name, which validate
                // accepts only if an expected option also has a null name.
                if (preOption == null) {
                    Option option = new Option();
                    option.args.add(arg);
                    options.add(option);
                    preOption = option;
                } else {
                    preOption.args.add(arg);
                }
            }
        }
        return options;
    }

    /**
     * validate.
     * @param exceptedOptions  expected conditions
     * @param actualOptions   actual conditions
     * @return true if all actual options are known and have valid arguments
     */
    public boolean validate(List<Option> exceptedOptions, List<Option> actualOptions) {
        for (Option option : actualOptions) {
            Option in = Option.getOption(exceptedOptions, option);
            if (in != null) {
                // Copies the expected option's flags onto the parsed one for the count checks
                // below, and copies the parsed args onto the expected option.
                option.isOnly = in.isOnly;
                option.isHavArg = in.isHavArg;
                option.desc = in.desc;
                in.args = new ArrayList<>(option.args);
            } else {
                if (option.opt == null) {
                    LogUtil.error("Unknown argument(s)");
                } else {
                    LogUtil.error("Unknown option '-" + option.opt + "'");
                }
                return false;
            }
        }
        for (Option option : actualOptions) {
            // With isHavArg set, at least one argument is needed and isOnly caps it at one;
            // without it, any argument fails.
            if (option.isHavArg) {
                if (option.args.isEmpty()) {
                    LogUtil.error("Must set argument(s) of option '-" + option.opt + "'");
                    return false;
                }
                if (option.isOnly && (option.args.size() > 1)) {
                    LogUtil.error("Must set just one argument of option '-" + option.opt + "'");
                    return false;
                }
            } else {
                if (!option.args.isEmpty()) {
                    LogUtil.error("Should not set argument(s) of option '-" + option.opt + "'");
                    return false;
                }
            }
        }
        return true;
    }
}
