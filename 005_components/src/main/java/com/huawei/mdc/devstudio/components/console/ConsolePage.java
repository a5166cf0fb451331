package com.huawei.mdc.devstudio.components.console;

import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.ui.console.IConsoleConstants;
import org.eclipse.ui.console.IConsoleView;
import org.eclipse.ui.console.TextConsolePage;

/**
 * Page of a job console in the console view: the console's text, with the terminate action of the
 * console's job in the view's toolbar.
 */
public class ConsolePage extends TextConsolePage {
    public ConsolePage(MessageJobConsole console, IConsoleView view) {
        super(console, view);
    }

    @Override
    protected void configureToolBar(IToolBarManager manager) {
        super.configureToolBar(manager);
        // Added after the inherited toolbar items, into the view's launch group, and built for the
        // console this page shows.
        manager.appendToGroup(IConsoleConstants.LAUNCH_GROUP, new JobConsoleTerminateAction(getConsole()));
    }
}
