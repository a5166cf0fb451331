/*
 * Reports each DiagnosticEnableConditionGroup that has no usable enable condition reference.
 * doValidate hands the shared DmValidator the inherited functionEObj and a callback that prints
 * the warning for a reported object. checkNode passes the group class and a per-node rule to
 * DmValidator.checkNode, and the rule adds a builder to the list it is given when a node fails.
 */
package com.huawei.vrtf.validation.dm.diagnostic80;

import autosar40.diagnosticextract.dem.diagnosticcondition.DiagnosticEnableConditionRefConditional;
import autosar40.diagnosticextract.dem.diagnosticconditiongroup.DiagnosticEnableConditionGroup;
import autosar40.diagnosticextract.dem.diagnosticconditiongroup.DiagnosticconditiongroupPackage;

import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * 1841
 *
 */
public class Constr1841 extends AbstractValidatorDisabled implements DiagnosticconditiongroupPackage.Literals {

    private static String warnString = "DiagnosticEnableConditionGroup.enableCondition is not configure.";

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
        return DmValidator.checkNode(element, DiagnosticEnableConditionGroup.class, (builders, node) -> {
            EList<DiagnosticEnableConditionRefConditional> conditionRefs = node.getEnableConditions();
            boolean isEmpty = conditionRefs.isEmpty();
            // An empty list fails at once. Otherwise the group still fails when every entry's
            // getDiagnosticEnableCondition is null. For example, two refs that are both null are
            // flagged, while one resolved ref among them clears the group.
            isEmpty = isEmpty
                    || !conditionRefs.stream().anyMatch(conditionRef -> conditionRef.getDiagnosticEnableCondition() != null);
            if (isEmpty) {
                builders.add(errorReporter(node, DiagnosticconditiongroupPackage.Literals.DIAGNOSTIC_ENABLE_CONDITION_GROUP__ENABLE_CONDITIONS));
            }
        });
    }
}
