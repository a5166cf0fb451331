/*
 * Toolbar action that cancels the job tracked by a MessageJobConsole and is enabled only while
 * that job is running. The console calls update on each state change of its job, and run cancels
 * whichever job the last update cached.
 */
package com.huawei.mdc.devstudio.components.console;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.internal.ui.DebugPluginImages;
import org.eclipse.jface.action.Action;
import org.eclipse.ui.console.IConsole;

public final class JobConsoleTerminateAction extends Action {
    private Job currentJob;
    private MessageJobConsole console;

    public JobConsoleTerminateAction(IConsole console) {
        super("Terminate");
        // The cast throws ClassCastException for any other console type; registering here is what
        // lets the console refresh this action.
        this.console = MessageJobConsole.class.cast(console);
        this.console.setTerminateAction(this);
        setToolTipText("Terminate");
        setImageDescriptor(DebugPluginImages.getImageDescriptor("IMG_LCL_TERMINATE"));
        setDisabledImageDescriptor(
                        DebugPluginImages.getImageDescriptor("IMG_DLCL_TERMINATE"));
        setHoverImageDescriptor(DebugPluginImages.getImageDescriptor("IMG_LCL_TERMINATE"));
        update();
    }

    void update() {
        currentJob = this.console.getCurrentJob();
        if (currentJob == null) {
            setEnabled(false);
        } else {
            setEnabled(currentJob.getState() == Job.RUNNING);
        }
    }

    @Override
    public void run() {
        if (currentJob != null) {
            currentJob.cancel();
        }
    }
}
