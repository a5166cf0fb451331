/*
 * Writes prefixed, coloured lines to the shared console from ConsoleManager. Each public method
 * posts its work to the SWT UI thread with asyncExec and returns at once. Inside that work,
 * initConsole opens a new stream on the current shared console, the colour is set on that stream,
 * and print writes each message behind a level prefix. Because each call gets its own stream, a
 * colour set by one call does not carry over to the next.
 */
package com.huawei.mdc.devstudio.components.printer;

import com.huawei.mdc.devstudio.components.console.ConsoleManager;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.console.MessageConsoleStream;

public class PrinterImpl implements Printer {

    /**
     * Each posted runnable reassigns this field. Those runnables run one after another on the UI
     * thread, so each one uses the stream it has just opened.
     */
    private MessageConsoleStream console = null;

    private static final String ERROR = "[ERROR]: ";

    private static final String INFO = "[INFO]: ";

    private static final String WARN = "[WARN]: ";

    @Override
    public void printSuccessMessage(String message) {
        Display.getDefault().asyncExec(() -> {
            initConsole(true);
            Color green = Display.getDefault().getSystemColor(SWT.COLOR_DARK_GREEN);
            console.setColor(green);
            print(INFO, message);
        });
    }

    @Override
    public void println(String message) {
        Display.getDefault().asyncExec(() -> {
            initConsole(true);
            print(INFO, message);
        });
    }

    @Override
    public void printWarningToConsole(List<String> message) {
        Display.getDefault().asyncExec(() -> {
            initConsole(true);
            Color yellow = Display.getDefault().getSystemColor(SWT.COLOR_DARK_YELLOW);
            console.setColor(yellow);
            for (String msg : message) {
                print(WARN, msg);
            }

        });
    }

    @Override
    public void printMessageToConsole(List<String> message) {
        Display.getDefault().asyncExec(() -> {
            initConsole(true);
            // Null leaves this stream at the console's default colour.
            console.setColor(null);
            for (String element : message) {
                print(INFO, element);
            }
        });
    }

    @Override
    public void printErrorMessageToConsole(List<String> message) {
        Display.getDefault().asyncExec(() -> {
            initConsole(true);
            Color redColor = Display.getDefault().getSystemColor(SWT.COLOR_RED);
            console.setColor(redColor);
            for (String element : message) {
                print(ERROR, element);
            }
        });
    }

    private void print(String level, String message) {
        console.println(level + message);
    }

    private void initConsole(boolean isActive) {
        console = ConsoleManager.getConsole().newMessageStream();
        console.setActivateOnWrite(isActive);
    }
}
