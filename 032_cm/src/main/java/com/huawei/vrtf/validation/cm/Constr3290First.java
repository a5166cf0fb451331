package com.huawei.vrtf.validation.cm;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.SomeipServiceInstanceToMachineMapping;

import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Condition to use everything, the someip address port number.
 *
 */
public class Constr3290First extends Constr3290 {
    /**
     * do validate method
     *
     * @param eObj eobject
     * @return boolean true:valid, false: invalid
     */
    public boolean doValidate(EObject eObj) {
        // Delegates to the shared helper with this class's check and an empty print message.
        return RtfConstrUtil.doValidate(eObj, objc1 -> checkNode(objc1), objc2 -> print("", objc2));

    }

    /**
     * check node for property
     *
     * @param eObj eobject
     * @return List of ErrorReporterBuilder
     */
    public List<ErrorReporterBuilder> checkNode(EObject eObj) {
        // Any other element type is outside this rule and passes with no errors.
        if (!(eObj instanceof SomeipServiceInstanceToMachineMapping)) {
            return new ArrayList<>();
        }
        SomeipServiceInstanceToMachineMapping mapping = (SomeipServiceInstanceToMachineMapping) eObj;
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // An error is possible only when neither a UDP nor a TCP port is set; either port alone
        // satisfies the rule.
        if (!mapping.isSetUdpPort() && !mapping.isSetTcpPort()) {
            // Only provided SOME/IP instances need a port here, so only they trigger the error.
            errorReporterBuilders.addAll(Constr3290.validateElement(mapping, ProvidedSomeipServiceInstance.class));
        }

        return errorReporterBuilders;
    }
}
