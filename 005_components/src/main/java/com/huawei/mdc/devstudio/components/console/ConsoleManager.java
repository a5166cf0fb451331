/*
 * Keeps one shared message console and hands it out, registering it with the Eclipse console
 * manager only when it is not already listed there. openConsole and getConsole share that
 * registration check. closeAndReStartConsole swaps the shared console for a new one and registers
 * it, so getConsole calls after a restart return the replacement.
 */
package com.huawei.mdc.devstudio.components.console;

import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.IConsoleFactory;
import org.eclipse.ui.console.IConsoleManager;
import org.eclipse.ui.console.MessageConsole;

public class ConsoleManager implements IConsoleFactory {
    private static MessageJobConsole generatroConsole = new MessageJobConsole("Default Console", null);

    /*
     * (non-Javadoc)
     * @see org.eclipse.ui.console.IConsoleFactory#openConsole()
     */
    @Override
    public void openConsole() {
        activeConsole(generatroConsole);
    }

    private static void activeConsole(MessageConsole generator) {
        if (generator == null) {
            return;
        }
        IConsoleManager manager = ConsolePlugin.getDefault().getConsoleManager();
        IConsole[] allConsoles = manager.getConsoles();
        boolean isExistConsole = false;
        for (IConsole console : allConsoles) {
            // Consoles are compared by identity, so a different console with the same name does
            // not count as already registered.
            if (generator == console) {
                isExistConsole = true;
            }
        }
        if (!isExistConsole) {
            manager.addConsoles(new IConsole[] {generator});
        }
    }

    public static MessageConsole getConsole() {
        activeConsole(generatroConsole);
        return generatroConsole;
    }

    public static MessageJobConsole closeAndReStartConsole(String consoleName) {
        IConsoleManager manager = ConsolePlugin.getDefault().getConsoleManager();
        IConsole[] allConsoles = manager.getConsoles();
        generatroConsole.clearConsole();
        for (IConsole console : allConsoles) {
            if (generatroConsole == console) {
                manager.removeConsoles(new IConsole[] {generatroConsole});
            }
        }
        // The given name gets a suffix, so "Build" becomes "Build Console"; the new console is
        // added without checking whether it is already registered.
        generatroConsole = new MessageJobConsole(consoleName + " Console", null);
        manager.addConsoles(new IConsole[] {generatroConsole});
        return generatroConsole;
    }

}
