/*
 * Reports a fire-and-forget ClientServerOperation that lists possible AP errors or possible AP
 * error sets. doValidate passes checkNode and a message callback to RtfConstrUtil.doValidate.
 * checkNode collects the non-empty features of one operation into a list. When that list is not
 * empty, it adds a single builder that names them.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.swcomponent.portinterface.ClientServerOperation;
import autosar40.swcomponent.portinterface.PortinterfacePackage;

import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * 校验当ClientServerOperation中fireAndForget为true时
 * 校验possibleApErrors和possibleApErrorSets是否被设置
 *
 */
public class Constr3375 extends AbstractValidatorDisabled implements PortinterfacePackage.Literals {
    /**
     * The print call with its fixed message is passed in as a callback next to checkNode;
     * RtfConstrUtil decides when it runs.
     */
    @Override
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, objc -> checkNode(objc), objc ->
            print(
                "When the Fire and Forget attribute in the Method aggregation attribute under "
                    + "the Service Interface element is set to True, the Possible Ap Error and PossibleApErrorSet "
                    + "attributes shall not be configured.",
                objc));
    }

    /**
     * 发现错误
     *
     * @param eObj 待校验对象
     * @return 返回错误列表
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, ClientServerOperation.class,
            (builders, node) -> {
                // A null flag is checked before the Boolean is unboxed, so an unset flag counts
                // the same as false and is not checked.
                if (node.getFireAndForget() == null || !node.getFireAndForget()) {
                    return;
                }
                // This list gathers each failing feature, so one error can name both when both are
                // present.
                LinkedList<EStructuralFeature> features = new LinkedList<>();
                if (!node.getPossibleApErrors().isEmpty()) {
                    features.add(PortinterfacePackage.Literals.CLIENT_SERVER_OPERATION__POSSIBLE_AP_ERRORS);
                }
                // This is tested separately from the errors list. If errors are listed but error
                // sets are empty, only the possible AP errors feature is recorded.
                if (!node.getPossibleApErrorSets().isEmpty()) {
                    features.add(PortinterfacePackage.Literals.CLIENT_SERVER_OPERATION__POSSIBLE_AP_ERROR_SETS);
                }
                if (!features.isEmpty()) {
                    // At most one builder is added per operation, and it carries one or two
                    // features.
                    builders.add(errorReporter(node, features));
                }
            });
    }
}
