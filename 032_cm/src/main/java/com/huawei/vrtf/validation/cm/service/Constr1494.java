/*
 * Reports each VariableDataPrototype that sits directly in a ServiceInterface and has an initValue
 * set. doValidate pairs checkNode with a message printer through RtfConstrUtil.doValidate.
 * checkNode uses RtfConstrUtil.checkNode to visit VariableDataPrototype nodes and adds one error
 * reporter per offending node, pointing at its init value feature.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.applicationdesign.portinterface.ServiceInterface;
import autosar40.swcomponent.datatype.dataprototypes.DataprototypesPackage;
import autosar40.swcomponent.datatype.dataprototypes.VariableDataPrototype;

import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * RTF常量校验
 */
public class Constr1494 extends AbstractValidatorDisabled implements DataprototypesPackage.Literals {

    /**
     * Constr1494
     *
     * @param eObj EObject
     * @return boolean
     */
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, objc -> checkNode(objc),
                objc -> print("The initValue attribute of the Event aggregation attribute under the Service Interface "
                        + "element cannot be defined.", objc));
    }

    /**
     * checkNode
     *
     * @param eObj EObject
     * @return List<ErrorReporter.ErrorReporterBuilder>
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, VariableDataPrototype.class, (builders, node) -> {
            // Only the direct container is tested; prototypes without an initValue, or under any
            // other container, produce nothing.
            if (node.eContainer() instanceof ServiceInterface && node.getInitValue() != null) {
                builders.add(errorReporter(node, VARIABLE_DATA_PROTOTYPE__INIT_VALUE));
            }
        });
    }
}
