package com.huawei.vrtf.validation.cm.instance;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.RequiredSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ServiceinstancedeploymentPackage;
import autosar40.system.fibex.fibex4ethernet.serviceinstances.ServiceVersionAcceptanceKindEnum;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * If the attribute Version Driven Find Behavior of the metaclass RequiredSomeipServiceInstance is set to Minimum-Minor-Version, 
 * its attribute Required Minor Version should not be set to ANY.
 */
@Validate
public class Constr3561 extends AbstractValidator implements ServiceinstancedeploymentPackage.Literals {
    /**
     * doValidate
     *
     * @param eObj eObj
     * @return boolean
     */
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, input -> checkNode(input),
                input -> print("If the property Version Driven Find Behavior of " +
                                "RequiredSomeipServiceInstance is set to Minimum-MINOR-VERSION, " +
                                "the property Required Minor Version of " +
                                "RequiredSomeipServiceInstance should not be set to ANY.", input));
    }

    /**
     * checkNode
     *
     * @param eObj eObj
     * @return List<ErrorReporterBuilder>
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // Only RequiredSomeipServiceInstance objects are checked. At most one error is reported
        // per instance, on requiredMinorVersion.
        return RtfConstrUtil.checkNode(eObj, RequiredSomeipServiceInstance.class, (builders, ele) -> {
            // isSet is checked as well, so an unset behavior that defaults to the same enum value
            // is not flagged.
            if (ele.isSetVersionDrivenFindBehavior() // the property Version Driven Find Behavior of RequiredSomeipServiceInstance is set to Minimum-MINOR-VERSION
                    && ele.getVersionDrivenFindBehavior() == 
                        ServiceVersionAcceptanceKindEnum.MINIMUM_MINOR_VERSION
                    && "ANY".equals(ele.getRequiredMinorVersion())) { //the property Required Minor Version of RequiredSomeipServiceInstance is set to ANY.
                builders.add(errorReporter(ele, REQUIRED_SOMEIP_SERVICE_INSTANCE__REQUIRED_MINOR_VERSION));
            }
        });
    }
}
