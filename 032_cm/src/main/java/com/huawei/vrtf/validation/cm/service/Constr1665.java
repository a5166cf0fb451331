/*
 * Finds ApApplicationError elements whose error code clashes with another error in the same error
 * domain, and reports each of them on the error-code feature. checkNode reads the per-class object
 * cache built for the given resources and keeps only errors that reference a domain. It groups
 * them by a key made of the error code, the domain's upper-cased short name and the domain's
 * joined namespace symbols. Every group with two or more members is reported in full. doValidate
 * hands this class and a message printer to the shared RtfConstrUtil instance.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.applicationdesign.portinterface.ApApplicationError;
import autosar40.adaptiveplatform.applicationdesign.portinterface.ApApplicationErrorDomain;
import autosar40.adaptiveplatform.applicationdesign.portinterface.PortinterfacePackage;
import autosar40.swcomponent.components.SymbolProps;

import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Constr_1665
 */
public class Constr1665 extends AbstractValidatorDisabled implements PortinterfacePackage.Literals {
    public boolean doValidate(Collection<Resource> functionRes) {
        return RtfConstrUtil.getInstance().doValidate(this.functionRes,
                objc -> print("For the Ap Application Error elements referencing the same Ap Application Error Domain, the corresponding value of the Error Code attribute shall be unique.", objc),
                this.getClass());
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> functionRes) {
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(functionRes);
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // The cache is keyed by EClass, so this lookup holds every ApApplicationError found in the
        // resources, or null when there are none.
        Set<EObject> allApApplicationErrors = resultMap.get(AP_APPLICATION_ERROR);
        if (allApApplicationErrors == null) {
            return errorReporterBuilders;
        }
        // Errors without a domain are dropped before grouping, because the key builder
        // dereferences the domain and they have nothing to clash within.
        Map<String, List<ApApplicationError>> collect = allApApplicationErrors.stream()
                .filter(ApApplicationError.class::isInstance)
                .map(ApApplicationError.class::cast)
                .filter(ele -> ele.getErrorDomain() != null)
                .collect(Collectors.groupingBy(ele -> {
                    ApApplicationErrorDomain errorDomain = ele.getErrorDomain();
                    String namespace = getNamespace(errorDomain.getNamespaces());
                    // Example: code 5 in domain "Net" with namespace symbols "a" and "b" gives key
                    // "5_NET_ab". A second code-5 error in a domain named "net" with the same
                    // symbols gets the same key, so both are reported. Locale.ROOT keeps the
                    // upper-casing independent of the default locale.
                    return ele.getErrorCode() + "_" + errorDomain.getShortName().toUpperCase(Locale.ROOT)
                            + "_" + namespace;
                }));
        // Each member of a clashing group is reported, not only the later ones, so three errors
        // sharing a key yield three reports.
        collect.values().stream().filter(list -> list.size() > 1)
                .flatMap(List::stream)
                .forEach(ele -> errorReporterBuilders.add(errorReporter(ele, AP_APPLICATION_ERROR__ERROR_CODE)));
        return errorReporterBuilders;
    }

    /**
     * Joins the symbols in list order with no separator, so the same symbols in another order give
     * a different key. An empty list adds nothing to the key.
     */
    private static String getNamespace(EList<SymbolProps> namespace) {
        StringBuilder sb = new StringBuilder();
        namespace.forEach(space -> sb.append(space.getSymbol()));
        return sb.toString();
    }

}
