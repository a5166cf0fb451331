/*
 * Reports DiagnosticTroubleCodeUds entries that share a udsDtcValue text with another UDS entry
 * and also point to the same DiagnosticTroubleCodeProps or to an equal set of memory destinations.
 * doValidate passes the inherited functionRes to the DmValidator instance with a callback that
 * prints WARN_STRING. checkNode lets DmValidator gather the objects for the UDS class across the
 * resources, and dealWithNode compares each entry with its partners. The report lands on the
 * udsDtcValue feature, and since the loop visits every entry, both members of a clashing pair are
 * reported.
 */
package com.huawei.vrtf.validation.dm.diagnostic40;

import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticMemoryDestination;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticTroubleCodeProps;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticTroubleCodeUds;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnostictroublecodePackage;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.PositiveIntegerValueVariationPoint;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

@Validate
public class Constr1349 extends AbstractValidatorDisabled implements DiagnostictroublecodePackage.Literals {
    private static final String WARN_STRING = "Configuration requirements of DiagnosticTroubleCodeUds "
            + "pointing to the same DiagnosticMemoryDestination.";

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.getInstance().doValidate(functionRes,
                objc -> print(WARN_STRING, objc));
    }

    @SuppressWarnings("unchecked")
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        return DmValidator.checkNode(resources, DIAGNOSTIC_TROUBLE_CODE_UDS,
                (builders, objSet) -> {
                    dealWithNode(builders, objSet);
                });
    }

    /**
     * Only UDS entries with a udsDtcValue take part. For each one, the list of other entries with
     * the same text is built first, and an entry with no partners or no dtcProps of its own is
     * skipped.
     */
    private static void dealWithNode(List<ErrorReporter.ErrorReporterBuilder> builders, Set<EObject> objSet) {
        List<DiagnosticTroubleCodeUds> allUds = objSet.stream().filter(obj -> obj instanceof DiagnosticTroubleCodeUds)
                .map(DiagnosticTroubleCodeUds.class::cast)
                .filter(uds -> uds.getUdsDtcValue() != null)
                .collect(Collectors.toList());
        for (DiagnosticTroubleCodeUds uds : allUds) {
            PositiveIntegerValueVariationPoint groupNumberPoint = uds.getUdsDtcValue();
            String udsDtcValue = groupNumberPoint.getMixedText();
            List<DiagnosticTroubleCodeUds> sameUdsDtcValueList = getUdsListWithSameUdsDtcValue(uds, udsDtcValue,
                    allUds);
            if (sameUdsDtcValueList.isEmpty()) {
                continue;
            }
            DiagnosticTroubleCodeProps dtcProps = uds.getDtcProps();
            if (dtcProps == null) {
                continue;
            }
            // 判断引用的DiagnosticMemoryDestination或的内存list是否一致
            if (!sameUdsDtcValueList.stream().anyMatch(ele -> dtcProps.equals(ele.getDtcProps()))) {
                EList<DiagnosticMemoryDestination> memoryList = dtcProps.getMemoryDestinations();
                if (!sameUdsDtcValueList.stream()
                        .anyMatch(ele -> compareMemoryList(memoryList,
                                ele.getDtcProps().getMemoryDestinations()))) {
                    continue;
                }
            }
            // Reached when a partner shares the very same props object, or otherwise when some
            // partner's memory list matches. When no partner's list matches, the loop continues
            // without a report.
            builders.add(errorReporter(uds, DIAGNOSTIC_TROUBLE_CODE_UDS__UDS_DTC_VALUE));
        }
    }

    /**
     * Excludes the current entry itself and any partner without props or with an empty memory
     * destination list, so a partner with no destinations never counts as a clash.
     */
    private static List<DiagnosticTroubleCodeUds> getUdsListWithSameUdsDtcValue(DiagnosticTroubleCodeUds currentUds,
            String curUdsDtcValue, List<DiagnosticTroubleCodeUds> udsList) {
        return udsList.stream().filter(uds -> {
            if (currentUds.equals(uds) || uds.getDtcProps() == null
                    || uds.getDtcProps().getMemoryDestinations().isEmpty()) {
                return false;
            }
            if (uds.getUdsDtcValue() != null && curUdsDtcValue.equals(uds.getUdsDtcValue().getMixedText())) {
                return true;
            }
            return false;
        })
                .collect(Collectors.toList());
    }

    private static boolean compareMemoryList(EList<DiagnosticMemoryDestination> curMemoryList,
            EList<DiagnosticMemoryDestination> memoryList) {
        // Works on copies so that sorting does not reorder the model's own lists. With both copies
        // sorted by hash code, [A, B] and [B, A] produce the same string when A and B hash
        // differently.
        ArrayList<DiagnosticMemoryDestination> list1 = new ArrayList<>(curMemoryList);
        ArrayList<DiagnosticMemoryDestination> list2 = new ArrayList<>(memoryList);
        // 拷贝数组进行比较
        list1.sort(Comparator.comparing(Object::hashCode));
        list2.sort(Comparator.comparing(Object::hashCode));

        // 直接比较
        return list1.toString().equals(list2.toString());
    }
}
