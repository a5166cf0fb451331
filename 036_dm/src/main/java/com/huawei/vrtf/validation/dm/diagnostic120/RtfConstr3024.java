/*
 * Checks a DiagnosticDataElement for a base type in its data definition properties, and records
 * one error report at the first missing link in the chain element → SwDataDefProps → first variant
 * → base type. doValidate passes the inherited functionEObj and a printer of the warning text to
 * DmValidator. checkNode supplies the per-element check, which fills the builder list.
 */
package com.huawei.vrtf.validation.dm.diagnostic120;

import autosar40.commonstructure.basetypes.SwBaseType;
import autosar40.commonstructure.datadefproperties.DatadefpropertiesPackage;
import autosar40.commonstructure.datadefproperties.SwDataDefPropsConditional;
import autosar40.diagnosticextract.commondiagnostics.CommondiagnosticsPackage;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticDataElement;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticcontributionPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * The BaseType of SwDataDefProps in a DiagnosticDataElement must be set.
 */
@Validate
public class RtfConstr3024 extends AbstractValidatorDisabled
        implements DiagnosticcontributionPackage.Literals, CommondiagnosticsPackage.Literals {
    private static final String WARN_STRING =
            "Set the BaseType attribute of SwDataDefProps in dataElement of " + "DiagnosticDataIdentifier.";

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
        // The lambda receives the shared builder list and the node typed as DiagnosticDataElement.
        // Each early return stops at the first missing level, so an element gets at most one
        // report.
        return DmValidator.checkNode(eObj, DiagnosticDataElement.class, (builders, element) -> {
            if (element.getSwDataDefProps() == null) {
                builders.add(errorReporter(element, DIAGNOSTIC_DATA_ELEMENT__SW_DATA_DEF_PROPS));
                return;
            }

            // An empty variant list is reported against the SwDataDefProps object, not the
            // element, so the report points at the variants feature.
            if (element.getSwDataDefProps().getSwDataDefPropsVariants().isEmpty()) {
                builders.add(
                        errorReporter(element.getSwDataDefProps(),
                                DatadefpropertiesPackage.Literals.SW_DATA_DEF_PROPS__SW_DATA_DEF_PROPS_VARIANTS));
                return;
            }

            // Only the first variant is inspected, and later variants are never checked. The cast
            // assumes that variant is a SwDataDefPropsConditional.
            SwDataDefPropsConditional swSwDataDefPropsConditional =
                    (SwDataDefPropsConditional) element.getSwDataDefProps().getSwDataDefPropsVariants().get(0);
            SwBaseType baseType = swSwDataDefPropsConditional.getBaseType();
            // A missing base type is reported on the same variants feature as an empty variant
            // list, so both cases show at one place.
            if (baseType == null) {
                builders.add(
                        errorReporter(element.getSwDataDefProps(),
                                DatadefpropertiesPackage.Literals.SW_DATA_DEF_PROPS__SW_DATA_DEF_PROPS_VARIANTS));
            }
        });
    }
}
