/*
 * Validates each E2EProfileConfiguration reached through RtfConstrUtil and flags one whose three
 * MaxErrorState values are out of order. doValidate hands checkNode and a message printer to
 * RtfConstrUtil.doValidate. checkNode uses RtfConstrUtil.checkNode to get the node as an
 * E2EProfileConfiguration along with a list i, and adds one report builder to i for each failing
 * node.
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
 * checking the values of the MaxErrorState attributes of an E2EProfileConfiguration container are consistent
 *
 */
@Validate
public class Constr3177 extends AbstractValidatorDisabled implements E2ePackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj
                , node -> checkNode(node)
                , node -> print("The Max Error State Valid, Max Error State Init, and Max Error State Invalid attributes of an {0} are incorrectly set.", node));
    }

    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, E2EProfileConfiguration.class, (i, node) -> {
            List<E2EProfileConfiguration> e2eProfileConfigurations = new ArrayList<>();
            // The ordering is checked only when all three attributes are set; if any of them is
            // unset, the node produces no report.
            if (node.isSetMaxErrorStateInit()
                    && node.isSetMaxErrorStateInvalid()
                    && node.isSetMaxErrorStateValid()) {
                // A node passes only when Valid >= Init >= Invalid; for example, Init 2 with
                // Invalid 3 fails because 2 < 3, and Valid 1 with Init 2 fails because 1 < 2.
                if (node.getMaxErrorStateInit() < node.getMaxErrorStateInvalid()
                        || node.getMaxErrorStateValid() < node.getMaxErrorStateInit()) {
                    e2eProfileConfigurations.add(node);
                }
            }

            // All three features are named in the report whichever comparison failed; the list is
            // built even when nothing is flagged, and then the forEach adds nothing.
            LinkedList<EStructuralFeature> errorFaileds = new LinkedList<>();
            errorFaileds.add(E2E_PROFILE_CONFIGURATION__MAX_ERROR_STATE_INIT);
            errorFaileds.add(E2E_PROFILE_CONFIGURATION__MAX_ERROR_STATE_INVALID);
            errorFaileds.add(E2E_PROFILE_CONFIGURATION__MAX_ERROR_STATE_VALID);
            e2eProfileConfigurations.forEach(ele -> i.add(errorReporter(ele, errorFaileds)));
        });
    }
}
