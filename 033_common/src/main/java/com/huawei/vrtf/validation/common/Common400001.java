/*
 * Checks that short names of model elements are at most 128 characters long. checkNode only looks
 * at an element that NodeRegistedInfoUtil reports as registered, or at an Sd or Sdg whose group
 * gid is in ADMINDATA_NODE_LIST. An Sd is first redirected to the Sdg two levels above it.
 * Referrable elements then pass type exemptions before validateElement measures getShortName. Sdg
 * groups go to validateSdg, which reads the name from the child Sd whose gid is "ShortName".
 * doValidate passes only when no builder comes back.
 */
package com.huawei.vrtf.validation.common;

import autosar40.adaptiveplatform.applicationdesign.portinterface.PhmRecoveryActionInterface;
import autosar40.adaptiveplatform.applicationdesign.processdesign.ProcessDesign;
import autosar40.commonstructure.serviceneeds.DiagEventDebounceAlgorithm;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sd;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;
import autosar40.swcomponent.portinterface.ClientServerOperation;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.common.util.NodeRegistedInfoUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.eclipse.emf.ecore.EObject;

@Validate
public class Common400001 extends AbstractValidatorDisabled {
    @Override
    public boolean doValidate(EObject eObj) {
        List<ErrorReporter.ErrorReporterBuilder> errorInfo = checkNode(eObj);
        // One message is printed per builder, always against the checked eObj rather than the
        // object held in the builder.
        errorInfo.forEach(error -> {
            print("The short name length shall not exceed 128 characters.", eObj);
        });

        return errorInfo.isEmpty();
    }

    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // Anything neither registered nor part of a listed admin-data group yields an empty list,
        // so it passes.
        if (NodeRegistedInfoUtil.checkNodeIsRegistered(eObj) || checkSdg(eObj)) {
            // An Sd lives in SdgContents inside an Sdg, so two eContainer steps reach the owning
            // Sdg, whose name is then checked instead of the single Sd.
            if (eObj instanceof Sd && checkSdg(eObj)) {
                eObj = eObj.eContainer().eContainer();
            }

            // The Referrable test comes before the Sdg test, so an object that is both goes
            // through the type exemptions and getShortName.
            if (eObj instanceof Referrable) {
                return checkNode((Referrable) eObj);
            }

            if (eObj instanceof Sdg) {
                return validateSdg((Sdg) eObj);
            }
        }

        return Collections.emptyList();
    }

    /**
     * For an Sd this assumes the grandparent is an Sdg; the cast throws ClassCastException
     * otherwise.
     */
    private boolean checkSdg(EObject eObj) {
        if (eObj instanceof Sd) {
            return NodeRegistedInfoUtil.ADMINDATA_NODE_LIST
                .contains(((Sdg) eObj.eContainer().eContainer()).getGid());
        } else if (eObj instanceof Sdg) {
            return NodeRegistedInfoUtil.ADMINDATA_NODE_LIST.contains(((Sdg) eObj).getGid());
        }

        return false;
    }

    private static List<ErrorReporter.ErrorReporterBuilder> checkNode(Referrable field) {
        // Operations owned by a PhmRecoveryActionInterface are exempt from the length rule.
        if (field instanceof ClientServerOperation && field.eContainer() instanceof PhmRecoveryActionInterface) {
            return Collections.emptyList();
        }

        // isInstance also matches subclasses, so subtypes of ProcessDesign and
        // DiagEventDebounceAlgorithm are skipped as well.
        List<Class<?>> ignoredClassList = new ArrayList<>();
        ignoredClassList.add(ProcessDesign.class);
        ignoredClassList.add(DiagEventDebounceAlgorithm.class);
        for (Class<?> clazz : ignoredClassList) {
            if (clazz.isInstance(field)) {
                return Collections.emptyList();
            }
        }

        return validateElement(field);
    }

    private static List<ErrorReporter.ErrorReporterBuilder> validateElement(Referrable field) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // An unset short name is not reported here, because this rule only limits length.
        if (!field.isSetShortName()) {
            return errorReporterBuilders;
        }

        // A name of exactly 128 characters passes; 129 characters yields one builder for the
        // element.
        if (field.getShortName().length() > 128) {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder =
                ErrorReporter.builder().reportEObj(field);
            errorReporterBuilders.add(errorReporterBuilder);
        }

        return errorReporterBuilders;
    }

    private static List<ErrorReporter.ErrorReporterBuilder> validateSdg(Sdg field) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();

        Sdg sdg = (Sdg) field;
        // The first Sd with gid "ShortName" and a non-null value supplies the name; if there is
        // none the result is "" and the group is not reported.
        String shortName = sdg.getSdgContentsType().getSds()
            .stream()
            .filter(sd -> "ShortName".equals(sd.getGid()))
            .map(Sd::getValue)
            .filter(Objects::nonNull)
            .findFirst().orElse("");

        if (shortName.equals("")) {
            return errorReporterBuilders;
        }

        if (shortName.length() > 128) {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder =
                ErrorReporter.builder().reportEObj(field);
            errorReporterBuilders.add(errorReporterBuilder);
        }

        return errorReporterBuilders;
    }
}
