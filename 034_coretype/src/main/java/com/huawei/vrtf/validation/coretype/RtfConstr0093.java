/*
 * Checks each StdCppImplementationDataType of category TYPE_REFERENCE whose data-definition props
 * have a compu method. Its type reference must resolve, through a chain of TYPE_REFERENCE types,
 * to a VALUE type whose short name is bool or a fixed-width integer name. checkNode takes the data
 * types from ResourceCacheUtil's per-EClass cache and reports the type-reference feature when
 * isMatch fails. isMatch walks the chain recursively, records visited types in the static stds set
 * and clears that set on every return.
 */
package com.huawei.vrtf.validation.coretype;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppimplementationdatatypePackage;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.commonstructure.datadefproperties.SwDataDefProps;
import autosar40.commonstructure.datadefproperties.SwDataDefPropsConditional;
import autosar40.swcomponent.datatype.computationmethod.CompuMethod;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.constant.Messages;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

@Validate
public class RtfConstr0093 extends AbstractValidatorDisabled implements CppimplementationdatatypePackage.Literals {
    /**
     * Short names accepted at the end of the chain; the match is exact and case-sensitive.
     */
    private static Set<String> types = Collections.unmodifiableSet(Stream.of(
            "bool",
            "uint8_t",
            "uint16_t",
            "uint32_t",
            "uint64_t",
            "int8_t",
            "int16_t",
            "int32_t",
            "int64_t"
    ).collect(Collectors.toSet()));
    /**
     * Types visited during one isMatch walk. The field is static, so all instances share it, and
     * every return path empties it so that the next walk starts clean.
     */
    private static Set<StdCppImplementationDataType> stds = new HashSet<>();

    @Override
    public boolean doValidate(Collection<Resource> resources) {
        return RtfConstrUtil.getInstance().doValidate(functionRes,
                obj -> print(Messages.RTF_CONSTR_0093, obj), this.getClass());
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(final Collection<Resource> functionRes) {
        final Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(functionRes);
        final ArrayList<ErrorReporter.ErrorReporterBuilder> errorBuilders = new ArrayList<>();
        // A null lookup means there are no such types, and the result is an empty list.
        final Set<EObject> allStds = resultMap.get(STD_CPP_IMPLEMENTATION_DATA_TYPE);
        if (allStds == null) {
            return errorBuilders;
        }
        for (EObject eObj : allStds) {
            final ArrayList<ErrorReporter.ErrorReporterBuilder> errors = new ArrayList<>();
            final StdCppImplementationDataType stdCppImplementationDataType = (StdCppImplementationDataType) eObj;
            if (!"TYPE_REFERENCE".equals(stdCppImplementationDataType.getCategory())) {
                continue;
            }
            final SwDataDefProps swDataDefProps = stdCppImplementationDataType.getSwDataDefProps();
            if (swDataDefProps == null) {
                continue;
            }
            // The first variant with a compu method decides the outcome: a match stops the loop,
            // and a mismatch records one report and also stops it, so each data type is reported
            // at most once.
            for (SwDataDefPropsConditional swDataDefPropsConditional : swDataDefProps.getSwDataDefPropsVariants()) {
                final CompuMethod compuMethod = swDataDefPropsConditional.getCompuMethod();
                if (compuMethod == null) {
                    continue;
                }
                final CppImplementationDataType cppImplementationDataType = stdCppImplementationDataType
                        .getTypeReference();
                // The reference is the same for every variant, so a null reference skips all of
                // them and produces no report.
                if (cppImplementationDataType == null) {
                    continue;
                }
                // A reference to a type that is not a StdCppImplementationDataType is not walked
                // and is reported. Example: A refers to B, B refers to C, and C is a VALUE named
                // uint8_t, so A passes; if C were named float, A would be reported.
                if (cppImplementationDataType instanceof StdCppImplementationDataType &&
                        isMatch((StdCppImplementationDataType) cppImplementationDataType)) {
                    break;
                }
                errors.add(ErrorReporter.builder()
                        .reportEObj(eObj)
                        .reportFailedEStructuralFeatures(
                                CppimplementationdatatypePackage.Literals.CPP_IMPLEMENTATION_DATA_TYPE__TYPE_REFERENCE));
                errorBuilders.addAll(errors);
                break;
            }
        }
        return errorBuilders;
    }

    // Follows the type reference chain until it ends in a VALUE type named bool or a fixed-width integer;
    // a reference cycle counts as no match.
    private boolean isMatch(StdCppImplementationDataType std) {
        // Reaching a type already in stds means a cycle. Example: starting at B, where B refers to
        // A and A refers back to B, the walk adds B, then A, then meets B again and returns false.
        if (stds.contains(std)) {
            stds.clear();
            return false;
        }
        if ("VALUE".equals(std.getCategory()) && types.contains(std.getShortName())) {
            stds.clear();
            return true;
        }
        if ("TYPE_REFERENCE".equals(std.getCategory())) {
            if (!(std.getTypeReference() instanceof StdCppImplementationDataType)) {
                stds.clear();
                return false;
            }
            stds.add(std);
            return isMatch((StdCppImplementationDataType) std.getTypeReference());
        }
        stds.clear();
        return false;
    }
}
