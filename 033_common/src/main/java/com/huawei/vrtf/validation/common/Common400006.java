/*
 * Walks every object in every given resource with getAllContents, which visits all descendants and
 * not just the top level. For each object it asks NodeRegistedInfoUtil.findProxyRefLabels for
 * labels and builds a report when any are found. doValidate prints one generic message per report,
 * without naming the element, and passes only when no object had labels.
 */
package com.huawei.vrtf.validation.common;

import com.huawei.vrtf.validation.common.util.NodeRegistedInfoUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public class Common400006 extends AbstractValidatorDisabled {
    @Override
    public boolean doValidate(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = checkNode(resources);
        errorReporterBuilders.forEach(error -> {
            print("The referenced configuration item has been deleted.");
        });

        return errorReporterBuilders.isEmpty();
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilder = new ArrayList<>();

        // Reports come out in resource order, and within a resource in the tree order of
        // getAllContents.
        resources.forEach(resource -> {
            TreeIterator<EObject> iterator = resource.getAllContents();
            while (iterator.hasNext()) {
                EObject next = iterator.next();
                checkIndirectRefProxy(next).ifPresent(errorReporterBuilder::add);
            }
        });

        return errorReporterBuilder;
    }

    private Optional<ErrorReporter.ErrorReporterBuilder> checkIndirectRefProxy(EObject eObject) {
        // An object with two labels yields one builder carrying both labels as fields, not two
        // builders.
        List<String> proxyRefLabels = NodeRegistedInfoUtil.findProxyRefLabels(eObject);
        if (!proxyRefLabels.isEmpty()) {
            return Optional.of(new ErrorReporter.ErrorReporterBuilder().reportEObj(eObject)
                .reportFields(proxyRefLabels));
        }

        return Optional.empty();
    }
}
