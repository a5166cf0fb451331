/*
 * Checks that a StdCppImplementationDataType whose category is ASSOCIATIVE_MAP has a second
 * template argument that carries a template type. checkNode accepts either the data type itself or
 * a CppTemplateArgument held directly by one, and resolves both to the owning data type. It
 * returns at most one report, against that type's template-arguments feature. doValidate hands
 * checkNode and a message printer to RtfConstrUtil.doValidate.
 */
package com.huawei.vrtf.validation.coretype;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppTemplateArgument;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppimplementationdatatypePackage;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.eclipse.emf.ecore.EObject;

@Validate
public class Datatype405016 extends AbstractValidator implements CppimplementationdatatypePackage.Literals {
    public boolean doValidate(final EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, this::checkNode,
                obj -> print("For the Std Cpp Impl Data Type element whose Category attribute value is ASSOCIATIVE_MAP, the Value attribute shall be set.",
                        obj));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObject) {
        // Stays null for any other kind of object, and for a template argument whose container is
        // not a StdCppImplementationDataType; both cases end the check with an empty list.
        StdCppImplementationDataType stdcppDataType = null;
        final List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (eObject instanceof StdCppImplementationDataType) {
            stdcppDataType = (StdCppImplementationDataType) eObject;
        }
        if (eObject instanceof CppTemplateArgument) {
            final CppTemplateArgument cppTemplateArgument = (CppTemplateArgument) eObject;
            if (cppTemplateArgument.eContainer() instanceof StdCppImplementationDataType) {
                stdcppDataType = (StdCppImplementationDataType) cppTemplateArgument.eContainer();
            }
        }
        if (stdcppDataType == null) {
            return errorReporterBuilders;
        }
        // The comparison is exact, and a null category also skips the check.
        if (!"ASSOCIATIVE_MAP".equals(stdcppDataType.getCategory())) {
            return errorReporterBuilders;
        }
        // Only the argument at index 1 is inspected, so the list needs at least two entries.
        // Example: a single argument empties the Optional and is reported, and two arguments whose
        // second has a null template type also end empty and are reported.
        final Optional<CppImplementationDataType> isNotOfTemplateType =
                Optional.ofNullable(stdcppDataType.getTemplateArguments())
                        .filter(list -> !list.isEmpty() && list.size() > 1)
                        .map(it -> it.get(1))
                        .map(CppTemplateArgument::getTemplateType);
        if (!isNotOfTemplateType.isPresent()) {
            errorReporterBuilders.add(errorReporter(stdcppDataType,
                    CPP_IMPLEMENTATION_DATA_TYPE__TEMPLATE_ARGUMENTS));
        }
        return errorReporterBuilders;
    }
}
