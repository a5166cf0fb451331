/*
 * Flags an E2EProfileConfiguration in which MinOkStateValid plus MaxErrorStateValid is greater
 * than WindowSizeValid. RtfConstrUtil.doValidate receives checkNode and the message printer.
 * checkNode runs its check through RtfConstrUtil.checkNode and, for a failing node, adds a single
 * report builder to i that names the three features involved.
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
 * checking that the sum of MinOkStateValid + MaxErrorStateValid is not larger that WindowSizeValid
 *
 */
@Validate
public class Constr3180 extends AbstractValidatorDisabled implements E2ePackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj
                , node -> checkNode(node)
                , node -> print("The Min Ok State Valid, Max Error State Valid, and Window Size Valid attributes of an {0} are incorrectly set.", node));
    }

    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, E2EProfileConfiguration.class, (i, node) -> {
            List<E2EProfileConfiguration> e2eProfileConfigurations = new ArrayList<>();
            // If any of the three attributes is unset, the rule is skipped and nothing is
            // reported.
            if (node.isSetMinOkStateValid()
                    && node.isSetMaxErrorStateValid()
                    && node.isSetWindowSizeValid()) {
                // Equality is allowed; for example, MinOkStateValid 2 and MaxErrorStateValid 2
                // pass against WindowSizeValid 4 but fail against 3, since 4 > 3.
                if (node.getMinOkStateValid() + node.getMaxErrorStateValid() > node.getWindowSizeValid()) {
                    e2eProfileConfigurations.add(node);
                }
            }

            // Every report names all three features, whichever of them made the sum too large;
            // with no flagged node, the forEach adds nothing.
            LinkedList<EStructuralFeature> errorFaileds = new LinkedList<>();
            errorFaileds.add(E2E_PROFILE_CONFIGURATION__MIN_OK_STATE_VALID);
            errorFaileds.add(E2E_PROFILE_CONFIGURATION__MAX_ERROR_STATE_VALID);
            errorFaileds.add(E2E_PROFILE_CONFIGURATION__WINDOW_SIZE_VALID);
            e2eProfileConfigurations.forEach(ele -> i.add(errorReporter(ele, errorFaileds)));
        });
    }
}
