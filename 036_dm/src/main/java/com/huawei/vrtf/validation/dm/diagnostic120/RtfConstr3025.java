/*
 * Checks a DiagnosticDataElement whose first data-definition variant has a directly defined base
 * type: that base type must set both encoding and size, and the pair must be one of the allowed
 * combinations. checkNode walks element → SwDataDefProps → first variant → base type → definition
 * and drops the element without a report when any link is absent. doSwBaseTypeValidate then tests
 * whether the two attributes are present, and checkList tests their values. Each failure is
 * recorded through printError.
 */
package com.huawei.vrtf.validation.dm.diagnostic120;

import autosar40.commonstructure.basetypes.BaseTypeDirectDefinition;
import autosar40.commonstructure.basetypes.SwBaseType;
import autosar40.commonstructure.datadefproperties.SwDataDefPropsConditional;
import autosar40.diagnosticextract.commondiagnostics.CommondiagnosticsPackage;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticDataElement;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticcontributionPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * The BaseTypeEncoding and BaseTypeSize parameters of the DiagnosticDataIdentifier DataElement.SwDataDefProps.BaseType
 * are mandatory.
 */
@Validate
public class RtfConstr3025 extends AbstractValidatorDisabled
        implements DiagnosticcontributionPackage.Literals, CommondiagnosticsPackage.Literals {
    private static final String WARN_STRING =
            "The BaseTypeEncoding and BaseTypeSize parameters of the DiagnosticDataIdentifier DataElement"
                    + ".SwDataDefProps.BaseType are mandatory. The options are None (for 8, 16, or 32 bits), 2C (for "
                    + "8, 16, or 32 bits), IEEE754 (for 32 bits), or BOOLEAN (for 1 bit). (The bool type specification"
                    + " is not specified and is required for CP analysis. Therefore, the bool type is added here.)";

    /**
     * Generate warnings in function
     *
     * @param eObj diagnosticdataElement
     * @return validation result
     */
    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.doValidate(eObj, functionEObj, objc -> print(WARN_STRING, objc));
    }

    /**
     * Main Function
     *
     * @param eObj dataelement
     * @return builder list
     */
    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // Unlike a presence rule, this check ends without a report at each missing link.
        return DmValidator.checkNode(eObj, DiagnosticDataElement.class, (builders, props) -> {
            if (props.getSwDataDefProps() == null) {
                return;
            }
            if (props.getSwDataDefProps().getSwDataDefPropsVariants().isEmpty()) {
                return;
            }
            SwDataDefPropsConditional swSwDataDefPropsConditional =
                    (SwDataDefPropsConditional) props.getSwDataDefProps().getSwDataDefPropsVariants().get(0);
            SwBaseType swBaseType = swSwDataDefPropsConditional.getBaseType();
            if (swBaseType == null) {
                return;
            }
            if (swBaseType.getBaseTypeDefinition() == null) {
                return;
            }
            doSwBaseTypeValidate(builders, props, swBaseType);
        });
    }

    /**
     * Only a BaseTypeDirectDefinition is examined; any other kind of base type definition adds no
     * report.
     */
    private void doSwBaseTypeValidate(
            List<ErrorReporter.ErrorReporterBuilder> builders, DiagnosticDataElement props, SwBaseType swBaseType) {
        if (swBaseType.getBaseTypeDefinition() instanceof BaseTypeDirectDefinition) {
            BaseTypeDirectDefinition swBaseTypeDef = (BaseTypeDirectDefinition) swBaseType.getBaseTypeDefinition();
            boolean isSetBaseTypeEncoding = swBaseTypeDef.isSetBaseTypeEncoding();
            boolean isSetBaseTypeSize = swBaseTypeDef.isSetBaseTypeSize();
            String baseTypeEncoding = swBaseTypeDef.getBaseTypeEncoding();
            Long baseTypeSize = swBaseTypeDef.getBaseTypeSize();
            // EMF isSet tells whether an attribute was explicitly set, so an attribute left unset
            // counts as missing. In that case exactly one report is added and the value checks are
            // skipped.
            if (!isSetBaseTypeEncoding || !isSetBaseTypeSize) {
                printError(props, builders);
                return;
            }
            List<String> encodingList = Arrays.asList("NONE", "2C", "IEEE754", "BOOLEAN");
            checkList(props, builders, baseTypeEncoding, baseTypeSize, encodingList);
        }
    }

    /**
     * Adds at most one report, because an encoding matches at most one branch below, and an
     * encoding outside encodingList is reported once in the else branch. Comparison is
     * case-sensitive, so "none" is rejected while "NONE" is accepted.
     */
    private static void checkList(DiagnosticDataElement props,
                             List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders, String baseTypeEncoding,
                             Long baseTypeSize, List<String> encodingList) {
        // 数据类型对比
        if (encodingList.contains(baseTypeEncoding)) {
            // Integer encodings accept sizes 8, 16 or 32. For example, 2C with size 24 is
            // reported, and 2C with size 16 passes.
            if ("NONE".equals(baseTypeEncoding) || "2C".equals(baseTypeEncoding)) {
                List<Long> list = new ArrayList<>();
                list.add(8L);
                list.add(16L);
                list.add(32L);
                if (!list.contains(baseTypeSize)) {
                    printError(props, errorReporterBuilders);
                }
            }
            if ("IEEE754".equals(baseTypeEncoding)) {
                // IEEE754 accepts only 32 bits, so a 64-bit float encoding is reported.
                if (baseTypeSize != 32) {
                    printError(props, errorReporterBuilders);
                }

            }
            if ("BOOLEAN".equals(baseTypeEncoding)) {
                // BOOLEAN accepts only a size of 1 bit; a BOOLEAN of size 8 is reported.
                if (baseTypeSize != 1) {
                    printError(props, errorReporterBuilders);
                }
            }
        } else {
            printError(props, errorReporterBuilders);
        }
    }

    /**
     * print
     *
     * @param props                 props
     * @param errorReporterBuilders errorReporterBuilders
     */
    private static void printError(DiagnosticDataElement props,
                                   List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        // Every value problem points at the element's SwDataDefProps feature, not at the base type
        // that holds the wrong value.
        errorReporterBuilders.add(errorReporter(props, DIAGNOSTIC_DATA_ELEMENT__SW_DATA_DEF_PROPS));
    }

}
