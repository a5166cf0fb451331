/*
 * Message console that remembers one job and keeps a terminate action in step with that job's
 * state. setCurrentJob attaches a listener that calls updateAction from each lifecycle callback.
 * updateAction refreshes the action only after the action has registered itself through
 * setTerminateAction.
 */
package com.huawei.mdc.devstudio.components.console;

import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.console.IConsoleView;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.part.IPageBookViewPage;

public class MessageJobConsole extends MessageConsole {
    private Job currentJob;
    private JobConsoleTerminateAction terminateAction;

    public MessageJobConsole(String name, ImageDescriptor imageDescriptor) {
        super(name, imageDescriptor);
    }

    @Override
    public IPageBookViewPage createPage(IConsoleView view) {
        return new ConsolePage(this, view);
    }

    public void setCurrentJob(Job currentJob) {
        this.currentJob = currentJob;
        // The job must not be null. Each call adds another listener, and listeners on earlier jobs
        // stay attached and still call updateAction, which always reads the latest job.
        this.currentJob.addJobChangeListener(new JobChangeAdapter() {
            @Override
            public void aboutToRun(IJobChangeEvent event) {
                updateAction();
            }

            @Override
            public void awake(IJobChangeEvent event) {
                updateAction();
            }

            @Override
            public void done(IJobChangeEvent event) {
                updateAction();
            }

            @Override
            public void running(IJobChangeEvent event) {
                updateAction();
            }

            @Override
            public void scheduled(IJobChangeEvent event) {
                updateAction();
            }

            @Override
            public void sleeping(IJobChangeEvent event) {
                updateAction();
            }
        });
    }

    Job getCurrentJob() {
        return currentJob;
    }

    public void updateAction() {
        // Job events that arrive before an action registers are ignored; the action reads the job
        // state itself when it is constructed.
        if (terminateAction == null) {
            return;
        }
        terminateAction.update();
    }

    void setTerminateAction(JobConsoleTerminateAction terminateAction) {
        this.terminateAction = terminateAction;
    }
}
