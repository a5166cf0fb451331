package com.huawei.mdc.commands;

import com.huawei.mdc.devstudio.components.printer.Printer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Description: This class provides a tool for creating a result entity and reading help from a file.
 */
public class CommandTool {
    private CommandTool() {
        /* constructing logic is not required */
    }

    /**
     * Create a result
     * @param info result info
     * @param isValid result status
     * @return Result entity
     */
    public static Result<String> createResult(String info, boolean isValid) {
        Result<String> result = new Result<String>();
        result.setResultInfo(info);
        result.setValid(isValid);
        return result;
    }

    /**
     * Read help from help info file
     * @param printer printer for error messages
     * @return help format
     */
    public static String readHelpFromFile(Printer printer) {
        // The help text is read from the classpath root; when the resource is absent the help is
        // an empty string, not an error.
        InputStream systemResourceAsStream = App.class.getResourceAsStream("/generate_help.properties");
        if (systemResourceAsStream == null) {
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(
            new InputStreamReader(systemResourceAsStream, StandardCharsets.UTF_8))) {
            String lineTxt = null;
            while ((lineTxt = reader.readLine()) != null) {
                // Every line gets the platform line separator appended, including the last, so the
                // result ends with a separator.
                stringBuilder.append(lineTxt + System.lineSeparator());
            }
        } catch (IOException e) {
            // On a read error the lines read so far are still returned, so a partial help text is
            // possible.
            printer.println("Failed to read from the file.");
        } finally {
            // The reader in the try-with-resources already closes the stream; this second close is
            // harmless because closing an already-closed stream has no effect.
            try {
                if (systemResourceAsStream != null) {
                    systemResourceAsStream.close();
                }
            } catch (IOException e) {
                printer.println("Failed to close the stream.");
            }
        }

        return stringBuilder.toString();
    }
}
