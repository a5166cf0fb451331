/*
 * Reports an argument whose direction is not IN when its operation is fire-and-forget. It checks
 * only arguments that sit in a ClientServerOperation, which in turn sits in a ServiceInterface.
 * doValidate passes checkNode and a message callback to RtfConstrUtil.doValidate. checkNode walks
 * up the argument's containers and adds at most one error builder for each argument.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.applicationdesign.portinterface.ServiceInterface;
import autosar40.genericstructure.generaltemplateclasses.primitivetypes.ArgumentDirectionEnum;
import autosar40.swcomponent.portinterface.ArgumentDataPrototype;
import autosar40.swcomponent.portinterface.ClientServerOperation;
import autosar40.swcomponent.portinterface.PortinterfacePackage;

import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * 校验当ClientServerOperation中fireAndForget为true时
 * 校验Direction是否设置为IN, 写了则不为IN时报错，未写时则不做校验
 *
 */
public class Constr3374 extends AbstractValidatorDisabled implements PortinterfacePackage.Literals {
    /**
     * The print call with its fixed message is passed in as a callback next to checkNode;
     * RtfConstrUtil decides when it runs.
     */
    @Override
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, objc -> checkNode(objc), objc ->
            print(
                "When the Fire and Forget attribute in the Method aggregation attribute under "
                    + "the Service Interface element is set to True, the Direction attribute in the "
                    + "Argument aggregation attribute shall not be set to INOUT or OUT.",
                objc));
    }

    /**
     * 发现错误
     *
     * @param eObj 待校验对象
     * @return 返回错误列表
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, ArgumentDataPrototype.class,
            (builders, node) -> {
                // A missing direction is not checked, as the class comment states. The instanceof
                // test guards the cast on the next line.
                if (node.getDirection() == null || !(node.eContainer() instanceof ClientServerOperation)) {
                    return;
                }
                ClientServerOperation method = (ClientServerOperation) node.eContainer();
                // The null check on fireAndForget comes first, because the condition below unboxes
                // the Boolean and would throw on null.
                if (!(method.eContainer() instanceof ServiceInterface) || method.getFireAndForget() == null) {
                    return;
                }
                // For example, fireAndForget true with direction OUT or INOUT is reported, true
                // with IN passes, and false is never reported.
                if (method.getFireAndForget() && node.getDirection() != ArgumentDirectionEnum.IN) {
                    builders.add(errorReporter(node, ARGUMENT_DATA_PROTOTYPE__DIRECTION));
                }
            });

    }
}
