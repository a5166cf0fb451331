/*
 * Validates the data identifier referenced by a DiagnosticServiceDataIdentifierPortMapping. It
 * takes the first data element of each parameter and forbids VARIABLE_SIZE array semantics on any
 * but the last of them. It also requires each element's base type to have an encoding and size
 * from a fixed table. checkNode adds a report for the mapping when checkDataParameter returns
 * false, and doValidate passes the object and functionEObj to DmValidator with a callback that
 * prints the warning.
 */
package com.huawei.vrtf.validation.dm.diagnostic120;

import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticServiceDataIdentifierPortMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticmappingPackage;
import autosar40.commonstructure.basetypes.BaseTypeDefinition;
import autosar40.commonstructure.basetypes.BaseTypeDirectDefinition;
import autosar40.commonstructure.basetypes.SwBaseType;
import autosar40.commonstructure.datadefproperties.SwDataDefPropsConditional;
import autosar40.commonstructure.implementationdatatypes.ArraySizeSemanticsEnum;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticDataElement;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticDataIdentifier;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticParameter;

import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public class RtfConstr3039 extends AbstractValidatorDisabled implements DiagnosticmappingPackage.Literals {
    private static final String WARN_STRING = "DiagnosticDataIdentifier.dataElement.dataElement.baseType is not correctly configured. Or"
            + " DiagnosticDataIdentifier.dataElement.dataElement which is not the last one has arraySizeSemantics configured to"
            + " VARIABLE_SIZE.";

    @Override
    public boolean doValidate(EObject obj) {
        return DmValidator.doValidate(obj, this.functionEObj,
                (objc) -> print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return DmValidator.checkNode(eObj, DiagnosticServiceDataIdentifierPortMapping.class, (list, node) -> {
            DiagnosticDataIdentifier dataIdentifier = node.getDiagnosticDataIdentifier();
            if (dataIdentifier == null) {
                return;
            }

            boolean isValid = checkDataParameter(dataIdentifier.getDataElements());
            if (!isValid) {
                list.add(errorReporter(eObj,
                    DIAGNOSTIC_SERVICE_DATA_IDENTIFIER_PORT_MAPPING__DIAGNOSTIC_DATA_IDENTIFIER));
            }
        });
    }

    /**
     * Builds a list holding the first data element of each parameter that has one, then walks it
     * in order. Parameters without data elements are left out, so they do not count when deciding
     * which element is last. The walk stops at the first failure.
     */
    private static boolean checkDataParameter(List<DiagnosticParameter> parameters) {
        List<DiagnosticDataElement> dataElements = new ArrayList<>();

        for (int i = 0; i < parameters.size(); i++) {
            DiagnosticParameter parameter = parameters.get(i);
            if (!parameter.getDataElements().isEmpty()) {
                // Only the first data element of a parameter is collected and checked.
                dataElements.add((DiagnosticDataElement) parameter.getDataElements().get(0));
            }
        }

        boolean isValid = true;
        // With three collected elements, VARIABLE_SIZE on index 0 or 1 fails, while the same
        // setting on index 2 passes this test and goes on to the type check.
        for (int i = 0; i < dataElements.size(); i++) {
            DiagnosticDataElement element = dataElements.get(i);

            // only the last data element may have a variable size
            if (i != (dataElements.size() - 1) &&
                    element.isSetArraySizeSemantics() && element.getArraySizeSemantics() ==
                    ArraySizeSemanticsEnum.VARIABLE_SIZE) {
                isValid = false;
                break;
            }

            if (!checkDataElement(element)) {
                isValid = false;
                break;
            }
        }

        return isValid;
    }

    /**
     * Elements without SwDataDefProps or without variants pass. Otherwise only the first variant's
     * base type is examined, and a missing base type also passes.
     */
    private static boolean checkDataElement(DiagnosticDataElement element) {
        if (element.getSwDataDefProps() == null ||
                element.getSwDataDefProps().getSwDataDefPropsVariants().isEmpty()) {
            return true;
        }

        EList<SwDataDefPropsConditional> conditionals = element.getSwDataDefProps().getSwDataDefPropsVariants();
        SwBaseType baseType = conditionals.get(0).getBaseType();
        if (baseType != null) {
            if (!checkType(baseType)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Only direct base type definitions are checked; any other definition kind, or none, passes. A
     * direct definition fails when its size is missing, when its encoding is not BOOLEAN, NONE, 2C
     * or IEEE754, or when the size does not fit the encoding. BOOLEAN needs 1, NONE and 2C need 8,
     * 16 or 32, and IEEE754 needs 32.
     */
    private static boolean checkType(SwBaseType type) {
        boolean isValid = true;
        BaseTypeDefinition typeDefinitionRef = type.getBaseTypeDefinition();
        if (!(typeDefinitionRef instanceof BaseTypeDirectDefinition)) {
            return isValid;
        }

        BaseTypeDirectDefinition typeDefinition = (BaseTypeDirectDefinition) typeDefinitionRef;
        String baseTypeEncoding = typeDefinition.getBaseTypeEncoding();
        // Comparing this Long with int literals unboxes it, so a missing size fails before that.
        Long baseTypeSize = typeDefinition.getBaseTypeSize();
        if (baseTypeSize == null) {
            return false;
        }
        if ("BOOLEAN".equals(baseTypeEncoding)) {
            if (baseTypeSize != 1) {
                isValid = false;
            }
        } else if ("NONE".equals(baseTypeEncoding)) {
            if (baseTypeSize != 8 && baseTypeSize != 16 && baseTypeSize != 32) {
                isValid = false;
            }
        } else if ("2C".equals(baseTypeEncoding)) {
            // For example, encoding 2C with size 64 fails here, while size 16 passes.
            if (baseTypeSize != 8 && baseTypeSize != 16 && baseTypeSize != 32) {
                isValid = false;
            }
        } else if ("IEEE754".equals(baseTypeEncoding)) {
            if (baseTypeSize != 32) {
                isValid = false;
            }
        } else {
            // A null encoding also lands here, because each equals call is made on the literal.
            isValid = false;
        }

        return isValid;
    }
}
