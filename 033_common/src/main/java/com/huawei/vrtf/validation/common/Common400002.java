/*
 * Checks that a short name is present, starts with a letter, and contains only ASCII letters,
 * digits and underscores. checkNode first normalises its input: SdgContents moves up to its
 * parent, and an Sd in a listed admin-data group moves up to the owning Sdg. Elements that are
 * neither registered nor a listed Sdg are dropped. Sdg groups are checked through their
 * "ShortName" Sd, and Referrable elements through getShortName after type exemptions. Each check
 * returns at its first failing rule, so an element gets at most one builder. doValidate prints one
 * message per builder.
 */
package com.huawei.vrtf.validation.common;

import autosar40.commonstructure.serviceneeds.DiagEventDebounceAlgorithm;
import autosar40.diagnosticextract.dem.diagnosticdebouncingalgorithm.DiagnosticDebounceAlgorithmProps;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sd;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;
import autosar40.genericstructure.generaltemplateclasses.specialdata.SdgContents;
import autosar40.swcomponent.components.SymbolProps;

import com.huawei.vrtf.validation.common.util.NodeRegistedInfoUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import org.eclipse.emf.ecore.EObject;

public class Common400002 extends AbstractValidatorDisabled {
    // 名字只能由字母、数字和下划线组成
    public static final Pattern REFERENCE_NAME_PATTERN = Pattern.compile("^[a-zA-Z_0-9]+$");

    @Override
    public boolean doValidate(EObject eObj) {
        List<ErrorReporter.ErrorReporterBuilder> errorInfo = checkNode(eObj);

        errorInfo.forEach(error -> {
            print("The short name cannot match regular expression \"" + REFERENCE_NAME_PATTERN
                + "\".", eObj);
        });

        return errorInfo.isEmpty();
    }

    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // This step must come before the Sd step: it lifts SdgContents to its parent so that
        // checkSdg can judge that object by its gid.
        if (eObj instanceof SdgContents) {
            eObj = eObj.eContainer();
        }
        if (eObj instanceof Sd && checkSdg(eObj)) {
            eObj = eObj.eContainer().eContainer();
        }

        // An object that is neither registered nor a listed Sdg, for example an Sd in an unlisted
        // group, passes with no report.
        if (!NodeRegistedInfoUtil.checkNodeIsRegistered(eObj) && !checkSdg(eObj)) {
            return Collections.emptyList();
        }

        List<ErrorReporter.ErrorReporterBuilder> results = new ArrayList<>();

        // Sdg is tested before Referrable, so a group is judged by its "ShortName" Sd rather than
        // by getShortName.
        if (eObj instanceof Sdg) {
            return validateSdg((Sdg) eObj);
        }

        if (!(eObj instanceof Referrable)) {
            return results;
        }

        return validateElement((Referrable) eObj);
    }

    private boolean checkSdg(EObject eObj) {
        if (eObj instanceof Sd) {
            return NodeRegistedInfoUtil.ADMINDATA_NODE_LIST
                .contains(((Sdg) eObj.eContainer().eContainer()).getGid());
        } else if (eObj instanceof Sdg) {
            return NodeRegistedInfoUtil.ADMINDATA_NODE_LIST.contains(((Sdg) eObj).getGid());
        }
        return false;
    }

    private List<ErrorReporter.ErrorReporterBuilder> validateElement(Referrable field) {
        List<ErrorReporter.ErrorReporterBuilder> results = new ArrayList<>();

        // A DiagEventDebounceAlgorithm under DiagnosticDebounceAlgorithmProps is exempt, and so is
        // every SymbolProps.
        if (field instanceof DiagEventDebounceAlgorithm
            && field.eContainer() instanceof DiagnosticDebounceAlgorithmProps) {
            return results;
        } else if (field instanceof SymbolProps) {
            return results;
        }

        results.addAll(validate(field));

        return results;
    }

    private List<ErrorReporter.ErrorReporterBuilder> validateSdg(Sdg data) {
        List<ErrorReporter.ErrorReporterBuilder> results = new ArrayList<>();

        String shortName = data.getSdgContentsType().getSds()
            .stream()
            .filter(sd -> "ShortName".equals(sd.getGid()))
            .map(Sd::getValue)
            .filter(Objects::nonNull)
            .findFirst().orElse("");

        // Unlike the length rule, a group with no valued "ShortName" Sd falls back to "" and is
        // reported here, so a listed group must carry a name.
        if (shortName == null || shortName.equals("")) {
            results.add(ErrorReporter.builder().reportEObj(data));
            return results;
        }

        // Worked cases: "1abc" fails here; "a-b" passes here but fails the full pattern below;
        // "a_1" passes both.
        if (!shortName.matches("^[a-zA-Z]+.*")) {
            results.add(ErrorReporter.builder().reportEObj(data));
            return results;
        }

        if (!REFERENCE_NAME_PATTERN.matcher(shortName).matches()) {
            results.add(ErrorReporter.builder().reportEObj(data));
        }

        return results;
    }

    private List<ErrorReporter.ErrorReporterBuilder> validate(Referrable refer) {
        List<ErrorReporter.ErrorReporterBuilder> results = new ArrayList<>();

        // The name is read before the isSet test, but it is only used once isSetShortName confirms
        // the name was set; an unset name is reported.
        String shortName = refer.getShortName();
        if (!refer.isSetShortName()) {
            results.add(ErrorReporter.builder().reportEObj(refer));
            return results;
        }

        if (!shortName.matches("^[a-zA-Z]+.*")) {
            results.add(ErrorReporter.builder().reportEObj(refer));
            return results;
        }

        if (!REFERENCE_NAME_PATTERN.matcher(shortName).matches()) {
            results.add(ErrorReporter.builder().reportEObj(refer));
        }

        return results;
    }
}
