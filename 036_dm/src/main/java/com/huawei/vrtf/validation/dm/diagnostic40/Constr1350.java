/*
 * Flags DiagnosticTroubleCodeGroup group numbers that repeat another group's number or any UDS
 * value, and UDS values that repeat any group number, comparing the mixed text of each value.
 * checkNode reads the per-class cache built by ResourceCacheUtil and narrows groups and UDS
 * entries to those that carry a value. It then lets getErrorObjects collect the offenders and
 * builds one report per offender. Values repeated only among UDS entries are not compared here.
 */
package com.huawei.vrtf.validation.dm.diagnostic40;

import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticTroubleCodeGroup;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticTroubleCodeUds;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnostictroublecodePackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

@Validate
public class Constr1350 extends AbstractValidatorDisabled implements DiagnostictroublecodePackage.Literals {
    private static final String WARN_STRING = "DiagnosticTroubleCodeGroup.groupNumber should be different "
            + "from any other DiagnosticTroubleCodeGroup.groupNumber or DiagnosticTroubleCodeUds.udsDtcValue.";

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.getInstance().doValidate(functionRes,
                objc -> print(WARN_STRING, objc));
    }

    @SuppressWarnings("unchecked")
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        // The cache is keyed by EClass. A class absent from the resources gives null, which both
        // lookups below handle.
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        Set<EObject> allGroups = resultMap.get(DiagnostictroublecodePackage.Literals.DIAGNOSTIC_TROUBLE_CODE_GROUP);
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // Every finding involves a group number, so with no groups there is nothing to compare and
        // an empty list is returned.
        if (allGroups == null) {
            return errorReporterBuilders;
        }
        Set<DiagnosticTroubleCodeGroup> groupSet = allGroups.stream()
                .filter(obj -> obj instanceof DiagnosticTroubleCodeGroup)
                .map(DiagnosticTroubleCodeGroup.class::cast)
                .filter(group -> group.getGroupNumber() != null)
                .collect(Collectors.toSet());
        // Starts empty so that a missing UDS class still lets groups be compared among themselves.
        Set<DiagnosticTroubleCodeUds> udsSet = new HashSet<>();
        Set<EObject> allUds = resultMap.get(DIAGNOSTIC_TROUBLE_CODE_UDS);
        if (allUds != null) {
            udsSet = allUds.stream().filter(obj -> obj instanceof DiagnosticTroubleCodeUds)
                    .map(DiagnosticTroubleCodeUds.class::cast)
                    .filter(uds -> uds.getUdsDtcValue() != null)
                    .collect(Collectors.toSet());
        }

        HashSet<EObject> errorObjects = getErrorObjects(groupSet, udsSet);
        errorObjects.forEach(ele -> {
            ErrorReporter.ErrorReporterBuilder report = ErrorReporter.builder().reportEObj(ele);
            // The reported feature follows the object's type: udsDtcValue for a UDS entry,
            // groupNumber for a group.
            if (ele instanceof DiagnosticTroubleCodeUds) {
                report.reportFailedEStructuralFeatures(DIAGNOSTIC_TROUBLE_CODE_UDS__UDS_DTC_VALUE);
            } else {
                report.reportFailedEStructuralFeatures(DIAGNOSTIC_TROUBLE_CODE_GROUP__GROUP_NUMBER);
            }
            errorReporterBuilders.add(report);
        });
        return errorReporterBuilders;
    }

    /**
     * Returns a set, so an object matching several others is reported once. Example: groups G1 and
     * G2 both read 0x10 and UDS U reads 0x10; G1 and G2 are found by the group scan, and U by the
     * UDS scan over the groups.
     */
    private static HashSet<EObject> getErrorObjects(Set<DiagnosticTroubleCodeGroup> groupSet,
                                                    Set<DiagnosticTroubleCodeUds> udsSet) {
        HashSet<EObject> errorObjSet = new HashSet<>();
        groupSet.forEach(group -> {
            String groupNumber = group.getGroupNumber().getMixedText();
            // The equals test skips the group itself, so only a second group with the same text
            // counts.
            boolean isHasSameValue = groupSet.stream()
                    .anyMatch(ele -> !group.equals(ele)
                            && groupNumber.equals(ele.getGroupNumber().getMixedText()));
            if (isHasSameValue) {
                errorObjSet.add(group);
                return;
            }
            // Reached only when no other group matched. The early return above just avoids
            // scanning the UDS set for a group already flagged.
            isHasSameValue = udsSet.stream().anyMatch(
                    uds -> groupNumber.equals(uds.getUdsDtcValue().getMixedText()));
            if (isHasSameValue) {
                errorObjSet.add(group);
                return;
            }
        });
        udsSet.forEach(uds -> {
            String udsDtcValue = uds.getUdsDtcValue().getMixedText();
            boolean isHasSameValue = groupSet.stream()
                    .anyMatch(ele -> udsDtcValue
                            .equals(ele.getGroupNumber().getMixedText()));
            if (isHasSameValue) {
                errorObjSet.add(uds);
                return;
            }
        });
        return errorObjSet;
    }

}
