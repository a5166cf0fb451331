package com.huawei.mdc.commands;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;

/**
 * SDK tool is the entry class for performing command line operations. The function entries include license activation and code generating.
 */
public class App implements IApplication {
    private static final int EXIT_FAILED = 1;

    private final PrinterAdapter printer = new PrinterAdapter();

    /**
     * start Application
     *
     */
    @Override
    public Object start(IApplicationContext context) throws Exception {
        // The arguments arrive under the "application.args" key; a non-array value makes the cast
        // throw a ClassCastException rather than reach the null check.
        String[] args = String[].class.cast(context.getArguments().get("application.args"));
        if (args == null || args.length < 1) {
            log("bad arguments");
            log(CommandTool.readHelpFromFile(printer));
            return EXIT_FAILED;
        }

        // Everything after the subcommand word is passed on, so "gen -i a -o b" hands
        // ["-i","a","-o","b"] to the generate command. With one argument the copy is an empty
        // array.
        String[] subArgsStrings = new String[args.length - 1];
        System.arraycopy(args, 1, subArgsStrings, 0, args.length - 1);
        switch (args[0]) {
            case "lic":
                // A command's result maps to the process exit code: valid gives EXIT_OK (0),
                // anything else gives EXIT_FAILED (1).
                return executeLicense(subArgsStrings).isValid() ? IApplication.EXIT_OK : EXIT_FAILED;
            case "gen":
                return executeCodeGeneration(subArgsStrings).isValid() ? IApplication.EXIT_OK : EXIT_FAILED;
            case "-h":
            case "--help":
                log(CommandTool.readHelpFromFile(printer));
                return IApplication.EXIT_OK;
            // Unknown subcommands still print help but exit with failure, unlike -h and --help.
            default:
                log(CommandTool.readHelpFromFile(printer));
                return EXIT_FAILED;
        }

    }

    @Override
    public void stop() {
    }

    /**
     * Invoke code generation commands
     * 
     * @param args command line parameters
     * @return Result<String>
     */
    public Result<String> executeCodeGeneration(String[] args) {
        Command<String> command = new GenerateCommand();
        return command.execute(args);
    }

    /**
     * Invoke license activation commands
     *  
     * @param args command line parameters
     * @return Result<String>
     */
    public Result<String> executeLicense(String[] args) {
        Command<String> command = new LicenseCommand();
        return command.execute(args);
    }

    private void log(String msg) {
        printer.println(msg);
    }
}
