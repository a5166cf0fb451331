/*
 * Collects the builders that NodeRegistedInfoUtil.getElementAllRegisteredEStructuralFeature
 * returns for an element. It then adds one builder for each field name that
 * checkNodeEStructuralFeatureIsMustConfig lists, naming that field. Reports for SdgContents and
 * BaseTypeDirectDefinition are attached to an ancestor instead of the element itself. doValidate
 * passes only when the combined list is empty and prints nothing.
 */
package com.huawei.vrtf.validation.common;

import autosar40.commonstructure.basetypes.BaseTypeDirectDefinition;
import autosar40.genericstructure.generaltemplateclasses.specialdata.SdgContents;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.common.util.NodeRegistedInfoUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

@Validate
public class Common400004 extends AbstractValidatorDisabled {
    @Override
    public boolean doValidate(EObject eObj) {
        List<ErrorReporter.ErrorReporterBuilder> errorInfo = checkNode(eObj);
        return errorInfo.isEmpty();
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject element) {
        List<ErrorReporter.ErrorReporterBuilder> results = new ArrayList<>();

        results.addAll(NodeRegistedInfoUtil.getElementAllRegisteredEStructuralFeature(element));

        List<String> fields = NodeRegistedInfoUtil.checkNodeEStructuralFeatureIsMustConfig(element);
        fields.forEach(
            field -> {
                // SdgContents和BaseTypeDirectDefinition报告其所属的上层元素
                EObject eObject = element;
                // An SdgContents is reported on its third ancestor; with the Sdg layout that is
                // the element owning the admin data.
                if (element instanceof SdgContents) {
                    eObject = element.eContainer().eContainer().eContainer();
                }

                if (element instanceof BaseTypeDirectDefinition) {
                    eObject = element.eContainer();
                }

                // A null ancestor drops that field's report instead of building one with no
                // object.
                if (eObject != null) {
                    results.add(ErrorReporter.builder().reportEObj(eObject).reportFields(field));
                }
            });

        return results;
    }
}
