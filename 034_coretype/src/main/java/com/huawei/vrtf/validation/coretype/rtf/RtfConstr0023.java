/*
 * Requires a StdCppImplementationDataType with category VALUE to carry one of the listed primitive
 * short names. doValidate passes checkNode and a print callback to RtfConstrUtil. checkNode asks
 * RtfConstrUtil to apply the rule to nodes of that type and adds a short name report for each
 * violation.
 */
package com.huawei.vrtf.validation.coretype.rtf;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.genericstructure.generaltemplateclasses.identifiable.IdentifiablePackage;

import com.huawei.vrtf.validation.annotation.Develop;
import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.eclipse.emf.ecore.EObject;

@Validate
@Develop
public class RtfConstr0023 extends AbstractValidator {
    /**
     * Matching is exact and case-sensitive, so Bool or UINT8_T falls outside the range.
     */
    private static final List<String> SHORT_NAME_RANGE = Arrays.asList(
            "bool", "double", "float", "int16_t", "int32_t", "int64_t",
            "int8_t", "uint16_t", "uint32_t", "uint64_t", "uint8_t", "RawMemory");

    @Override
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(
                eObj,
                this::checkNode,
                obj -> print("When the Category field of the Std Cpp Impl Data Type element is set to VALUE, the Short Name attribute shall be set to bool, double, float, int16_t, int32_t, int64_t, int8_t, uint16_t, uint32_t, uint64_t, uint8_t, or RawMemory.", obj)
        );
    }

    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, StdCppImplementationDataType.class, (builders, node) -> {
            // Objects.equals tolerates a null category, which skips the check. Only an exact VALUE
            // with an unlisted name reaches the report, for example VALUE with char.
            if (!Objects.equals(node.getCategory(), "VALUE") || SHORT_NAME_RANGE.contains(node.getShortName())) {
                return;
            }

            builders.add(errorReporter(node, IdentifiablePackage.Literals.REFERRABLE__SHORT_NAME));
        });
    }
}
