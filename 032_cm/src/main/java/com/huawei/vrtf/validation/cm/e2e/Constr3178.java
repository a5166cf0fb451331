/*
 * Checks each E2EProfileConfiguration's three MinOkState values: every set value must be at least
 * 1, and the set values must satisfy Valid <= Init <= Invalid. checkNode runs through
 * RtfConstrUtil.checkNode, gathers every offending feature into one set and, if any were found,
 * adds a single report builder for the node to the list i. doValidate passes checkNode and the
 * message printer to RtfConstrUtil.doValidate.
 */
package com.huawei.vrtf.validation.cm.e2e;

import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.E2EProfileConfiguration;
import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.E2ePackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * checking the values of the MinOkState attributes of an E2EProfileConfiguration container are within valid ranges
 *
 */
@Validate
public class Constr3178 extends AbstractValidatorDisabled implements E2ePackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj
                , node -> checkNode(node)
                , node -> print("The Min Ok State Valid, Min Ok State Init, and Min Ok State Invalid " +
                        "attributes in an {0} are incorrectly set.", node));
    }

    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, E2EProfileConfiguration.class, (i, node) -> {
            List<E2EProfileConfiguration> e2eProfileConfigurations = new ArrayList<>();
            // A HashSet keeps a feature that fails both a range check and an ordering check to a
            // single entry in the report; its iteration order, and so the order of features in the
            // report, is not fixed.
            Set<EStructuralFeature> errorFaileds = new HashSet<>();
            // Each lower-bound check runs only on a set attribute, so an unset value is never
            // reported; for example, MinOkStateInit 0 fails because 0 < 1.
            if (node.isSetMinOkStateInit()
                    && node.getMinOkStateInit() < 1) {
                errorFaileds.add(E2E_PROFILE_CONFIGURATION__MIN_OK_STATE_INIT);
            }

            if (node.isSetMinOkStateInvalid()
                    && node.getMinOkStateInvalid() < 1) {
                errorFaileds.add(E2E_PROFILE_CONFIGURATION__MIN_OK_STATE_INVALID);
            }

            if (node.isSetMinOkStateValid()
                    && node.getMinOkStateValid() < 1) {
                errorFaileds.add(E2E_PROFILE_CONFIGURATION__MIN_OK_STATE_VALID);
            }

            // An Init smaller than Valid flags both features; for example, Init 1 with Valid 2
            // adds both, while equal values pass.
            if (node.isSetMinOkStateInit()
                    && node.isSetMinOkStateValid()) {
                if (node.getMinOkStateInit() < node.getMinOkStateValid()) {
                    errorFaileds.add(E2E_PROFILE_CONFIGURATION__MIN_OK_STATE_VALID);
                    errorFaileds.add(E2E_PROFILE_CONFIGURATION__MIN_OK_STATE_INIT);
                }
            }

            // Invalid must not fall below Init; Invalid 1 with Init 3 flags both, and an Init
            // already in the set from the previous check stays there once.
            if (node.isSetMinOkStateInvalid()
                    && node.isSetMinOkStateInit()) {
                if (node.getMinOkStateInvalid() < node.getMinOkStateInit()) {
                    errorFaileds.add(E2E_PROFILE_CONFIGURATION__MIN_OK_STATE_INVALID);
                    errorFaileds.add(E2E_PROFILE_CONFIGURATION__MIN_OK_STATE_INIT);
                }
            }

            // The node is added at most once, so it gets one report that lists all of its failed
            // features.
            if (errorFaileds.size() > 0) {
                e2eProfileConfigurations.add(node);
            }

            // The set is copied into a LinkedList, the same list type the other checks here pass
            // to errorReporter.
            e2eProfileConfigurations.forEach(ele -> i.add(errorReporter(ele, new LinkedList<EStructuralFeature>(errorFaileds))));
        });
    }
}
