/*
 * Flags CustomCppImplementationDataType elements whose short names clash within a namespace.
 * checkNode groups the cached custom types by upper-cased short name plus the concatenated
 * namespace symbols. It then reports each element of any group larger than one against its short
 * name feature. doValidate delegates to the shared RtfConstrUtil instance, passing a print
 * callback with the rule text and this class.
 */
package com.huawei.vrtf.validation.coretype.rtf;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppimplementationdatatypePackage;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CustomCppImplementationDataType;
import autosar40.genericstructure.generaltemplateclasses.identifiable.IdentifiablePackage;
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

public class RtfConstr0005 extends AbstractValidatorDisabled implements CppimplementationdatatypePackage.Literals,
        IdentifiablePackage.Literals {
    @Override
    public boolean doValidate(Collection<Resource> resources) {
        return RtfConstrUtil.getInstance().doValidate(
                functionRes, obj -> print(
                        "The value of the Short Name attribute of the Custom Cpp Implementation Data "
                                + "Type element shall be unique in the global namespace or the same namespace "
                                + "(case insensitive).", obj), this.getClass());
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources, true);

        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        Set<EObject> allCustomCppDataTypes = resultMap.get(CUSTOM_CPP_IMPLEMENTATION_DATA_TYPE);
        // An absent entry means no custom types were cached, so the empty list is returned.
        if (allCustomCppDataTypes == null) {
            return errorReporterBuilders;
        }
        // group the CustomCppImplementationDataTypes according to upper-case shortName + namespace
        Map<String, List<CustomCppImplementationDataType>> collect = allCustomCppDataTypes.stream()
                .filter(CustomCppImplementationDataType.class::isInstance)
                .map(CustomCppImplementationDataType.class::cast)
                .collect(Collectors.groupingBy(ele -> {
                    // Example: short name vec with namespaces [std, x] gives the key VEC_stdx. Vec
                    // in the same namespaces lands in the same group, and both are flagged. No
                    // short names are exempt here, unlike the Std data type check.
                    String namespace = getCustomCppNamespace(ele.getNamespaces());

                    // check user define type in the same namespace(same error domain)
                    return ele.getShortName().toUpperCase(Locale.ROOT) + "_" + namespace;
                }));

        collect.values().stream().filter(list -> list.size() > 1)
                .flatMap(list -> list.stream())
                .forEach(customCpp -> {
                    // Each report marks only the short name; the namespaces feature is not marked.
                    errorReporterBuilders.add(errorReporter(customCpp, REFERRABLE__SHORT_NAME));
                });
        return errorReporterBuilders;
    }

    /**
     * Symbols are appended with no separator, so [ab, c] and [a, bc] both produce abc and share a
     * key.
     */
    private static String getCustomCppNamespace(EList<SymbolProps> namespace) {
        StringBuilder sb = new StringBuilder();
        namespace.forEach(space -> sb.append(space.getSymbol()));
        return sb.toString();
    }
}
