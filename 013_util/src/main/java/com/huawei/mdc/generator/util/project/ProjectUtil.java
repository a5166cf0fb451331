/*
 * Finds the Eclipse project the user is working in by reading the Project Explorer view's
 * selection, falling back to the first workspace project when nothing is selected. getProjectName
 * reduces that lookup to a name string.
 */
package com.huawei.mdc.generator.util.project;

import java.util.Optional;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PlatformUI;

/**
 * 获取当前选中的项目
 *
 */
public class ProjectUtil {
    public static Optional<IProject> getProjectForExplorer() {
        IViewPart view = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
                .findView("org.eclipse.ui.navigator.ProjectExplorer");
        // The view is null when Project Explorer is not open in the active page.
        if (view == null) {
            return Optional.empty();
        }
        ISelection selection = view.getSite().getSelectionProvider().getSelection();
        // With no selection, projects A and B in the workspace give A.
        if (selection.isEmpty()) {
            IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
            if (projects.length == 0) {
                return Optional.empty();
            }
            return Optional.of(projects[0]);
        } else {
            // A non-empty selection must be a TreeSelection, or the cast throws.
            return getSelectionProject(TreeSelection.class.cast(selection).getPaths());
        }
    }

    private static Optional<IProject> getSelectionProject(TreePath[] paths) {
        // Two selected items give empty, even within one project.
        if (paths.length != 1) {
            return Optional.empty();
        }
        // Segment 0 is the tree's root element, so a selected file inside a project yields that
        // project.
        Object firstSegmentObject = paths[0].getSegment(0);

        if (firstSegmentObject instanceof IProject) {
            return Optional.of(IProject.class.cast(firstSegmentObject));
        } else {
            return Optional.empty();
        }
    }

    /**
     * 获取Project名称
     */
    public static String getProjectName() {
        // Each call re-reads the selection, and the name is empty when no project is found.
        if (getProjectForExplorer().isPresent()) {
            return getProjectForExplorer().get().getName();
        }
        return "";
    }
}
