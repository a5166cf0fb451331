package com.huawei.vrtf.validation.validator;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Checks for a validator class; each default reports no errors.
 *
 */
public interface IRegisteredValidationInfo {
    /**
     * for single eObj checking
     *
     * @param eObj eObj
     * @return List<ErrorReporter.ErrorReporterBuilder>
     */
    default List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // The default reports no errors, so validators only need to override the form they use.
        return Collections.emptyList();
    }

    /**
     * for resources checking
     *
     * @param resources resources
     * @return List<ErrorReporter.ErrorReporterBuilder>
     */
    default List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        return Collections.emptyList();
    }

    /**
     * for set of eObj checking
     *
     * @param eObjSet eObject set
     * @return List<ErrorReporter.ErrorReporterBuilder>
     */
    default List<ErrorReporter.ErrorReporterBuilder> checkNode(Set<EObject> eObjSet) {
        return Collections.emptyList();
    }
}
