/*
 * Runs the "lic" command: it requires -a/--license with a path, passes that path to
 * GeneratorActivator.activateLicense, and reports the returned notice and success flag as the
 * result.
 */
package com.huawei.mdc.commands;

import com.huawei.mdc.generator.core.GeneratorActivator;
import com.huawei.mdc.generator.core.license.LicenseResultData;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.DefaultParser;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.OptionGroup;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;

/**
 * Description: License activation for SDK Tool
 */
public class LicenseCommand implements Command<String> {
    private static final String ACTIVE_SHORT = "a";

    private final PrinterAdapter printer = new PrinterAdapter();

    /**
     * Activate the license given on the command line
     * @param args license activation parameters
     * @return Result
     */
    @Override
    public Result<String> execute(String[] args) {
        Result<String> ret = new Result<String>();
        Option activeOption = Option.builder(ACTIVE_SHORT)
                .hasArg()
                .longOpt("license")
                .desc("activate license")
                .build();
        // A required group holding only -a makes DefaultParser reject arguments without it, so
        // after a successful parse the hasOption branch below always runs.
        OptionGroup group = new OptionGroup();
        group.addOption(activeOption);
        group.setRequired(true);

        Options options = new Options();
        options.addOptionGroup(group);
        CommandLineParser parser = new DefaultParser();
        CommandLine commandLine = null;
        try {
            commandLine = parser.parse(options, args);
        } catch (ParseException e) {
            // Parse errors, such as a missing -a or a missing path after it, are logged and
            // returned as an invalid result carrying the parser message.
            log(e.getMessage());
            ret.setValid(false);
            ret.setResultInfo(e.getMessage());
            return ret;
        }

        ret.setValid(true);
        if (commandLine.hasOption(ACTIVE_SHORT)) {
            String licensePath = commandLine.getOptionValue(ACTIVE_SHORT);
            LicenseResultData resultData = GeneratorActivator.activateLicense(licensePath);
            log(resultData.getNotifyInfo());
            // Validity follows the activation outcome, overwriting the true set above, and the
            // notice is both logged and returned.
            ret.setValid(resultData.isSuccess());
            ret.setResultInfo(resultData.getNotifyInfo());
        }

        return ret;
    }

    private void log(String msg) {
        printer.println(msg);
    }
}
