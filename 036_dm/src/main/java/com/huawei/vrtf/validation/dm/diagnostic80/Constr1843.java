/*
 * Flags each DiagnosticEventPortMapping that has no diagnosticEvent set. doValidate passes the
 * inherited functionEObj and a warning-printing callback to DmValidator. checkNode gives
 * DmValidator.checkNode the mapping class plus a rule that adds one builder per failing node.
 */
package com.huawei.vrtf.validation.dm.diagnostic80;

import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticEventPortMapping;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticmappingPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * 1843
 *
 */
@Validate
public class Constr1843 extends AbstractValidatorDisabled implements DiagnosticmappingPackage.Literals {
    /**
     * Text printed for each reported object.
     */
    private static final String WARN_STRING =
            "In the complete diagnostic configuration,diagnosticEvent should be configured for each DiagnosticEventPortMapping.";

    /**
     * do validate
     */
    @Override
    public boolean doValidate(EObject eObject) {
        return DmValidator.doValidate(eObject, functionEObj, objc -> print(WARN_STRING, objc));
    }

    /**
     * check node
     */
    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return DmValidator.checkNode(eObj, DiagnosticEventPortMapping.class, (builders, node) -> {
            if (node.getDiagnosticEvent() == null) {
                // Only a null event fails. The report is built on eObj, the element passed to
                // checkNode, and names the diagnosticEvent feature.
                builders.add(errorReporter(eObj, DIAGNOSTIC_EVENT_PORT_MAPPING__DIAGNOSTIC_EVENT));
            }
        });
    }
}
