/*
 * Reports an E2E profile configuration whose valid window size is smaller than its invalid window
 * size. The comparison is made only when both values are set. The check goes through
 * RtfConstrUtil.checkNode, and each failure reports both window size features together.
 */
package com.huawei.vrtf.validation.cm.e2e;

import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.E2EProfileConfiguration;
import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.E2ePackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Class to check E2E Profile Configuration Valid Invalid Win Size
 *
 */
@Validate
public class Constr6301 extends AbstractValidatorDisabled implements E2ePackage.Literals {
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj,
                objc -> checkNode(objc),
                objc -> print("The Window Size Invalid and Window Size Valid "
                        + "attributes of an {0} are incorrectly set.", objc));
    }

    /**
     * Check if the node satisfies constrain6301
     *
     * @param eObj the node to check
     * @return the check Result
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // The lambda gets the shared builder list and the node typed as E2EProfileConfiguration.
        return RtfConstrUtil.checkNode(eObj, E2EProfileConfiguration.class, (builders, node) -> {
            List<E2EProfileConfiguration> e2eProfileConfigurations = new ArrayList<>();
            // The rule fails only on a strict less-than. For example, valid 2 with invalid 3 is
            // reported, while valid 3 with invalid 3 passes.
            if (node.isSetWindowSizeValid() && node.isSetWindowSizeInvalid()
                    && (node.getWindowSizeValid() < node.getWindowSizeInvalid())) {
                e2eProfileConfigurations.add(node);
            }
            // The feature list is built every time, but it is only used when the configuration
            // failed. Both features are named so the report covers the pair.
            LinkedList<EStructuralFeature> errorFaileds = new LinkedList<>();
            errorFaileds.add(E2E_PROFILE_CONFIGURATION__WINDOW_SIZE_VALID);
            errorFaileds.add(E2E_PROFILE_CONFIGURATION__WINDOW_SIZE_INVALID);
            e2eProfileConfigurations.forEach(ele -> builders.add(errorReporter(ele, errorFaileds)));
        });
    }
}
