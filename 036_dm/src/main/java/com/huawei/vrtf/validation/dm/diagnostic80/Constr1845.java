/*
 * Flags each DiagnosticEnableConditionPortMapping with no enableCondition. doValidate passes the
 * inherited functionEObj and a warning-printing callback to DmValidator. checkNode gives
 * DmValidator.checkNode the mapping class and a rule that adds one builder per failing node.
 */
package com.huawei.vrtf.validation.dm.diagnostic80;

import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticEnableConditionPortMapping;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticmappingPackage;

import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * 1845
 *
 */
public class Constr1845 extends AbstractValidatorDisabled implements DiagnosticmappingPackage.Literals {
    /**
     * Message printed for each reported object.
     */
    private static String warnString = "DiagnosticEnableConditionPortMapping.enableCondition is not configured.";

    /**
     * do validate
     */
    @Override
    public boolean doValidate(EObject eObject) {
        return DmValidator.doValidate(eObject, functionEObj, objc -> print(warnString, objc));
    }

    /**
     * check node
     */
    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject element) {
        return DmValidator.checkNode(element, DiagnosticEnableConditionPortMapping.class, (builders, node) -> {
            if (node.getEnableCondition() == null) {
                // A null reference is the only failure. The report targets element, the object
                // checkNode received, and names the enableCondition feature.
                builders.add(errorReporter(element, DIAGNOSTIC_ENABLE_CONDITION_PORT_MAPPING__ENABLE_CONDITION));
            }
        });
    }
}
