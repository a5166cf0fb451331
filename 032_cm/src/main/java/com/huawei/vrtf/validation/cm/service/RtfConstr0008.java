/*
 * Applies the same case-insensitive short name uniqueness check to ApApplicationErrorDomain
 * elements. Domains are grouped by the upper-cased short name joined with their namespace symbols.
 * Every domain in a group of two or more is reported against its short name and namespaces
 * features.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.applicationdesign.portinterface.ApApplicationErrorDomain;
import autosar40.adaptiveplatform.applicationdesign.portinterface.PortinterfacePackage;
import autosar40.genericstructure.generaltemplateclasses.identifiable.IdentifiablePackage;
import autosar40.swcomponent.components.SymbolProps;

import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;

public class RtfConstr0008 extends AbstractValidatorDisabled implements PortinterfacePackage.Literals,
    IdentifiablePackage.Literals {
    /**
     * Passes the shared RtfConstrUtil instance a callback that prints the error domain uniqueness
     * message for each object.
     */
    public boolean doValidate(Collection<Resource> resources) {
        return RtfConstrUtil.getInstance().doValidate(functionRes,
            objc -> print("The value of the Short Name attribute of the Ap Application Error Domain element"
                + " shall be unique in the global namespace or the same namespace (case insensitive).", objc),
            this.getClass());
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        Map<EClass, Set<EObject>> singleResourceCache = ResourceCacheUtil.getSingleResourceCache(resources, true);
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // A model with no error domains produces no reports.
        Set<EObject> apErrorDomains = singleResourceCache.get(AP_APPLICATION_ERROR_DOMAIN);
        if (apErrorDomains == null) {
            return errorReporterBuilders;
        }
        // Only ApApplicationErrorDomain instances take part in the grouping.
        Map<String, List<ApApplicationErrorDomain>> collect = apErrorDomains.stream()
            .filter(ApApplicationErrorDomain.class::isInstance)
            .map(ApApplicationErrorDomain.class::cast)
            .collect(Collectors.groupingBy(e -> {
                String namespace = getErrorDomainNamespace(e.getNamespaces());
                // The namespace part keeps its original case, so "Err" in namespace x and "ERR" in
                // namespace X get different keys. Two domains named "Err" and "err" in namespace x
                // both get "ERR_x::".
                return e.getShortName().toUpperCase(Locale.ROOT) + "_" + namespace;
            }));
        // Groups of size 1 are unique and are skipped. Every member of a larger group gets its own
        // report.
        collect.values().stream()
            .filter(e -> e.size() > 1)
            .flatMap(e -> e.stream())
            .forEach(errorDomian -> {
                LinkedList<EStructuralFeature> errorFaileds = new LinkedList<>();
                errorFaileds.add(REFERRABLE__SHORT_NAME);
                errorFaileds.add(AP_APPLICATION_ERROR_DOMAIN__NAMESPACES);
                errorReporterBuilders.add(errorReporter(errorDomian, errorFaileds));
            });
        return errorReporterBuilders;
    }

    /**
     * Builds the namespace part of the key by putting "::" after each symbol, so an empty
     * namespace list contributes nothing.
     */
    private static String getErrorDomainNamespace(EList<SymbolProps> namespace) {
        StringBuilder sb = new StringBuilder();
        namespace.forEach(space -> sb.append(space.getSymbol() + "::"));
        return sb.toString();
    }
}
