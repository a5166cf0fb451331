/*
 * Requires a StdCppImplementationDataType whose category is ASSOCIATIVE_MAP to have a first
 * template argument with a templateType, and reports the templateArguments feature otherwise.
 * checkNode accepts either the data type itself or a CppTemplateArgument directly inside one, and
 * checks the containing type in both cases. A single faulty map can therefore be reported once for
 * itself and once for each argument. Any other object returns an empty list.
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
public class Datatype405015 extends AbstractValidator implements CppimplementationdatatypePackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj,
                this::checkNode,
                objc -> print("For the Std Cpp Impl Data Type element whose Category attribute value is ASSOCIATIVE_MAP, "
                                + "the Key attribute shall be set.",
                        objc));
    }
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObject) {
        StdCppImplementationDataType stdcpp = null;
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (eObject instanceof StdCppImplementationDataType) {
            stdcpp = (StdCppImplementationDataType) eObject;
        }

        // An argument whose container is not a StdCppImplementationDataType leaves stdcpp null, so
        // nothing is checked for it.
        if (eObject instanceof CppTemplateArgument) {
            CppTemplateArgument cppTemp = (CppTemplateArgument) eObject;
            if (cppTemp.eContainer() instanceof StdCppImplementationDataType) {
                stdcpp = (StdCppImplementationDataType) cppTemp.eContainer();
            }
        }

        if (stdcpp == null) {
            return errorReporterBuilders;
        }

        // Putting the constant first makes a null category fail the test instead of throwing.
        if (!"ASSOCIATIVE_MAP".equals(stdcpp.getCategory())) {
            return errorReporterBuilders;
        }

        // For example, arguments [key with templateType K] pass, while an empty list or a first
        // argument with a null templateType fails. A second argument is never read.
        Optional<CppImplementationDataType> isTemplateTypeNull = Optional.ofNullable(stdcpp.getTemplateArguments())
                .filter(list -> !list.isEmpty())
                .map(list -> list.get(0))
                .map(CppTemplateArgument::getTemplateType);

        if (!isTemplateTypeNull.isPresent()) {
            errorReporterBuilders.add(errorReporter(stdcpp, CPP_IMPLEMENTATION_DATA_TYPE__TEMPLATE_ARGUMENTS));
        }

        return errorReporterBuilders;
    }
}
