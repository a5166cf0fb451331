/*
 * Flags a StdCppImplementationDataType whose first SwDataDefProps variant names an implementation
 * data type. checkNode follows node, then swDataDefProps, then the variant list, then its first
 * entry, then implementationDataType, all through Optional. A null at any step or an empty variant
 * list ends the chain with no error. doValidate hands checkNode and the message printer to
 * RtfConstrUtil.
 */
package com.huawei.vrtf.validation.coretype;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.commonstructure.datadefproperties.DatadefpropertiesPackage;
import autosar40.commonstructure.datadefproperties.SwDataDefProps;
import autosar40.commonstructure.datadefproperties.SwDataDefPropsContent;
import autosar40.commonstructure.implementationdatatypes.AbstractImplementationDataType;
import autosar40.swcomponent.datatype.datatypes.AutosarDataType;

import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;
import java.util.Optional;

import org.eclipse.emf.ecore.EObject;

public class Constr1572 extends AbstractValidatorDisabled implements DatadefpropertiesPackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj,
                this::checkNode,
                objc -> print("The implementationDataType attribute shall not exist in the CppImplementationDataType element.",
                        objc));
    }

    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, StdCppImplementationDataType.class, (builders, node) -> {
            // Only index 0 of the variant list is inspected, so an implementationDataType set on a
            // later variant is not reported.
            Optional<AbstractImplementationDataType> optional = Optional.ofNullable(node)
                    .map(AutosarDataType::getSwDataDefProps).map(
                            SwDataDefProps::getSwDataDefPropsVariants)
                    .filter(list -> !list.isEmpty())
                    .map(list -> list.get(0))
                    .map(SwDataDefPropsContent::getImplementationDataType);
            if (optional.isPresent()) {
                // The reported object is the data type node, but the failing feature is the
                // implementationDataType of SwDataDefPropsContent.
                builders.add(errorReporter(node, SW_DATA_DEF_PROPS_CONTENT__IMPLEMENTATION_DATA_TYPE));
            }
        });
    }
}
