/*
 * For a StdCppImplementationDataType of category TYPE_REFERENCE, requires the compu method of its
 * first data-definition variant to have category TEXTTABLE. Otherwise it reports the type's
 * sw-data-def-props feature. RtfConstrUtil supplies the typed element and the report list.
 */
package com.huawei.vrtf.validation.coretype;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppimplementationdatatypePackage;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.commonstructure.datadefproperties.SwDataDefProps;
import autosar40.commonstructure.datadefproperties.SwDataDefPropsConditional;
import autosar40.swcomponent.datatype.computationmethod.CompuMethod;
import autosar40.swcomponent.datatype.datatypes.AutosarDataType;
import autosar40.swcomponent.datatype.datatypes.DatatypesPackage;

import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.eclipse.emf.ecore.EObject;

public class RtfConstr0026 extends AbstractValidatorDisabled implements
        CppimplementationdatatypePackage.Literals {
    @Override
    public boolean doValidate(final EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, this::checkNode,
                obj -> print("For the Std Cpp Impl Data Type element whose Category attribute is TYPE_REFERENCE, the Category attribute of the Compu Method element referenced by the Compu Method attribute shall be set to TEXTTABLE.",
                        obj));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(final EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, StdCppImplementationDataType.class, (list, stdCppImplementationDataType) -> {
            if (!Objects.equals(stdCppImplementationDataType.getCategory(), "TYPE_REFERENCE")) {
                return;
            }
            // Walks from the props to the variants, the first variant and its compu method; any
            // missing link, or an empty variant list, empties the Optional. Variants after the
            // first are never examined.
            Optional<CompuMethod> optional = Optional.ofNullable(stdCppImplementationDataType)
                    .map(AutosarDataType::getSwDataDefProps)
                    .map(SwDataDefProps::getSwDataDefPropsVariants)
                    .filter(it -> !it.isEmpty())
                    .map(it -> it.get(0))
                    .map(SwDataDefPropsConditional::getCompuMethod);
            // Without a compu method there is nothing to compare, so the type passes rather than
            // being reported.
            if (!optional.isPresent()) {
                return;
            }
            // A null category also fails this comparison. For example, a category of IDENTICAL or
            // null is reported, and TEXTTABLE passes.
            if (!Objects.equals(optional.get().getCategory(), "TEXTTABLE")) {
                list.add(errorReporter(stdCppImplementationDataType,
                        DatatypesPackage.Literals.AUTOSAR_DATA_TYPE__SW_DATA_DEF_PROPS));
            }
        });
    }
}
