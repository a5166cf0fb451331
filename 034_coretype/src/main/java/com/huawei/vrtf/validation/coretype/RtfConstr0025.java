/*
 * Reports a StdCppImplementationDataType of category TYPE_REFERENCE whose type reference is null,
 * flagging its type-reference feature. Other categories, including a null category, produce no
 * report. doValidate and checkNode both leave the traversal and the typing to RtfConstrUtil.
 */
package com.huawei.vrtf.validation.coretype;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppimplementationdatatypePackage;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;

import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;
import java.util.Objects;

import org.eclipse.emf.ecore.EObject;

public class RtfConstr0025 extends AbstractValidatorDisabled implements CppimplementationdatatypePackage.Literals {
    @Override
    public boolean doValidate(final EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, this::checkNode,
                obj -> print("The Type Reference attribute shall be set in the Std Cpp Impl Data Type element whose Category attribute value is TYPE_REFERENCE.",
                        obj));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(final EObject eObj) {
        // Adds at most one report per data type to the list that RtfConstrUtil provides.
        return RtfConstrUtil.checkNode(eObj, StdCppImplementationDataType.class, (list, stdCppImplementationDataType) -> {
            if (Objects.equals(stdCppImplementationDataType.getCategory(), "TYPE_REFERENCE")) {
                // Only presence is checked; the referenced type's own category and content are not
                // examined here.
                if (stdCppImplementationDataType.getTypeReference() == null) {
                    list.add(errorReporter(stdCppImplementationDataType,
                            CPP_IMPLEMENTATION_DATA_TYPE__TYPE_REFERENCE));
                }
            }
        });
    }
}
