/*
 * Reports ApApplicationErrors whose short name is repeated by another error with the same
 * error-domain short name and domain namespace. checkNode takes every cached error that has a
 * domain and builds a key from the error's short name, the domain's short name and the joined
 * namespace symbols. It groups the errors by that key. Every member of a group of two or more gets
 * an error on the short-name feature. doValidate hands RtfConstrUtil's shared instance a printer
 * for the rule text together with this class.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.applicationdesign.portinterface.ApApplicationError;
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
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public class Constr1664 extends AbstractValidatorDisabled implements PortinterfacePackage.Literals,
        IdentifiablePackage.Literals {

    public boolean doValidate(Collection<Resource> resources) {
        return RtfConstrUtil.getInstance().doValidate(functionRes,
                objc -> print("For the Ap Application Error elements referencing the same Ap Application Error Domain, the corresponding value of the Short Name attribute shall be unique.",
                        objc), getClass());
    }

    /**
     * @formatter:off
     * Step1: Find ApApplicationError in portInterface
     * Step2: Get errorDomain and namespaces in Step1
     * Step3: concat ApApplicationError_ShortName, ApApplicationErrorDomain_ShortName, ApApplicationErrorDomain_Namespace one by one
     * Step4: Groups according to the built string
     * Step5: if any group is greater than 1 then an error is reported
     * @formatter:on
     */
    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        // The cache is keyed by EClass; errors are looked up under AP_APPLICATION_ERROR.
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        Set<EObject> allApApplicationErrors = resultMap.get(AP_APPLICATION_ERROR);
        // With no application errors in the resources, nothing is reported.
        if (allApApplicationErrors == null) {
            return errorReporterBuilders;
        }
        // Group by short name, error domain short name and namespace
        Map<String, List<ApApplicationError>> collect = allApApplicationErrors.stream()
                .filter(ApApplicationError.class::isInstance)
                .map(ApApplicationError.class::cast)
                .filter(ele -> ele.getErrorDomain() != null)
                .collect(Collectors.groupingBy(ele -> {
                    // Errors without a domain were filtered out above, so errorDomain is never
                    // null here.
                    ApApplicationErrorDomain errorDomain = ele.getErrorDomain();
                    // Example: two errors named E1 in domain D, each with namespace symbols a and
                    // b, both get the key E1_D_ab and are both reported.
                    String namespace = getNamespace(errorDomain.getNamespaces());
                    // StringBuilder writes a null short name as the text null, so errors whose
                    // short names are both null still share a key.
                    return new StringBuilder().append(ele.getShortName()).append("_")
                            .append(errorDomain.getShortName()).append("_")
                            .append(namespace).toString();
                }));
        // Report every element of a group with more than one element
        collect.values().stream().filter(list -> list.size() > 1)
                .flatMap(list -> list.stream())
                .forEach(ele -> errorReporterBuilders
                        .add(errorReporter(ele, REFERRABLE__SHORT_NAME)));
        // Builders appear in the map's iteration order. All members of a group are reported,
        // including the first.
        return errorReporterBuilders;
    }

    /**
     * getNamespace
     *
     * @param namespace namespace
     * @return String
     */
    private static String getNamespace(EList<SymbolProps> namespace) {
        // An empty namespace list gives an empty string, so domains without namespaces are
        // compared by short name only.
        if (namespace.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        namespace.forEach(space -> sb.append(space.getSymbol()));
        // The symbols are joined in list order with no separator between them.
        return sb.toString();
    }
}
