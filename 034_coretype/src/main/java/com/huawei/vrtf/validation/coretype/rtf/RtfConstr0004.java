/*
 * Flags StdCppImplementationDataType elements whose short names clash. checkNode reads the cached
 * per-class element sets for the resources and groups the typed elements by a key built from the
 * short name and the namespace symbols. It then reports every member of any group holding more
 * than one element, marking both the short name and the namespaces features. doValidate passes
 * reporting to the shared RtfConstrUtil instance, with a print callback carrying the rule text and
 * this class.
 */
package com.huawei.vrtf.validation.coretype.rtf;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppimplementationdatatypePackage;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.genericstructure.generaltemplateclasses.identifiable.IdentifiablePackage;
import autosar40.swcomponent.components.SymbolProps;

import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Arrays;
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

public class RtfConstr0004 extends AbstractValidatorDisabled implements CppimplementationdatatypePackage.Literals,
        IdentifiablePackage.Literals {
    /**
     * Short names exempt from namespace keying: an exact, case-sensitive match is grouped by the
     * bare name, so two bool types in different namespaces still share one group.
     */
    private List<String> baseDataType = Arrays.asList("bool", "float", "double", "RawMemory");

    @Override
    public boolean doValidate(Collection<Resource> resources) {
        return RtfConstrUtil.getInstance().doValidate(
                functionRes, obj -> print(
                        "The value of the Short Name attribute of the Std Cpp Implementation Data "
                                + "Type element shall be unique in the global namespace or the same namespace "
                                + "(case insensitive).", obj), this.getClass());
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources, true);

        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        Set<EObject> allStds = resultMap.get(STD_CPP_IMPLEMENTATION_DATA_TYPE);
        // If the cache holds no StdCppImplementationDataType entry, an empty list is returned and
        // nothing is reported.
        if (allStds == null) {
            return errorReporterBuilders;
        }

        // Key example: short name Speed in namespaces [a, b] gives SPEED_a::b::, and with no
        // namespaces it gives SPEED_. Only the short name is upper-cased; namespace symbols keep
        // their case.
        Map<String, List<StdCppImplementationDataType>> collect = allStds.stream()
                .filter(StdCppImplementationDataType.class::isInstance)
                .map(StdCppImplementationDataType.class::cast)
                .collect(Collectors.groupingBy(ele -> {
                    String namespace = getErrorDomainNamespace(ele.getNamespaces());

                    // check user define type in the same namespace(same error domain)
                    if (baseDataType.contains(ele.getShortName())) {
                        return ele.getShortName();
                    }
                    return ele.getShortName().toUpperCase(Locale.ROOT) + "_" + namespace;
                }));

        // Every element of a colliding group is reported, not only the later ones, so a clashing
        // pair yields two reports.
        collect.values().stream().filter(list -> list.size() > 1)
                .flatMap(list -> list.stream())
                .forEach(std -> {
                    LinkedList<EStructuralFeature> errorFaileds = new LinkedList<>();
                    errorFaileds.add(REFERRABLE__SHORT_NAME);
                    errorFaileds.add(CPP_IMPLEMENTATION_DATA_TYPE__NAMESPACES);
                    errorReporterBuilders.add(errorReporter(std, errorFaileds));
                });
        return errorReporterBuilders;
    }

    /**
     * Joins the symbols in list order, each followed by "::", so an empty list returns an empty
     * string.
     */
    private static String getErrorDomainNamespace(EList<SymbolProps> namespace) {
        StringBuilder sb = new StringBuilder();
        namespace.forEach(space -> sb.append(space.getSymbol() + "::"));
        return sb.toString();
    }
}
