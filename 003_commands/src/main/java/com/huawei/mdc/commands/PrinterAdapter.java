/*
 * Adapts the Printer interface to java.util.logging: messages, warnings, errors and success
 * notices all end in println, which logs at INFO on the global logger.
 */
package com.huawei.mdc.commands;

import com.huawei.mdc.devstudio.components.printer.Printer;

import java.util.List;
import java.util.logging.Logger;

/**
 * Uses java.util.logging.Logger to print messages
 */
public class PrinterAdapter implements Printer {
    /**
     * print message
     */
    public void printMessageToConsole(List<String> messages) {
        messages.forEach(this::println);
    }

    /**
     * print warning
     */
    public void printWarningToConsole(List<String> messages) {
        // Warnings, like errors below, are logged at the same INFO level as plain messages, one
        // entry per call in list order.
        messages.forEach(this::println);
    }

    /**
     * print error
     */
    public void printErrorMessageToConsole(List<String> messages) {
        messages.forEach(this::println);
    }

    /**
     * print success message
     */
    public void printSuccessMessage(String message) {
        println(message);
    }

    /**
     * print message
     */
    @Override
    public void println(String message) {
        Logger.getGlobal().info(message);
    }
}
