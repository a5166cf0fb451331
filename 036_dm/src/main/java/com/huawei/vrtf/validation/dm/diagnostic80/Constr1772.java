/*
 * Compares, within each DiagnosticRoutine, the access permissions of its request-results, start
 * and stop subfunctions, and reports subfunctions whose permissions reference different security
 * levels or sessions. checkNode gathers the DiagnosticRoutine objects handed over by DmValidator
 * and calls extracted for each. Inside extracted, result, start and stop each turn one
 * subfunction's permission into a signature string, store it in a shared map and increment the
 * static counter num. extracted then compares the signatures. num is class-wide state shared by
 * all calls, so it must be reset after every routine, which the loop in checkNode does.
 */
package com.huawei.vrtf.validation.dm.diagnostic80;

import autosar40.diagnosticextract.commondiagnostics.CommondiagnosticsPackage;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticRequestRoutineResults;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticRoutine;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticRoutineSubfunction;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticStartRoutine;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticStopRoutine;
import autosar40.diagnosticextract.dcm.DiagnosticSecurityLevel;
import autosar40.diagnosticextract.dcm.DiagnosticSession;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticmappingPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Constr-1772
 * All DiagnosticRoutine with the same DiagnosticRoutine.id point to DiagnosticAccessPermission should point to the same
 * DiagnosticSession and DiagnosticSecurityLevel
 */
@Validate
public class Constr1772 extends AbstractValidatorDisabled implements DiagnosticmappingPackage.Literals,
        CommondiagnosticsPackage.Literals {
    private static final String WARN_STRING = "All DiagnosticRoutine with the same DiagnosticRoutine.id point to "
            + "DiagnosticAccessPermission should point to the same DiagnosticSession and DiagnosticSecurityLevel";
    /**
     * Counts the subfunctions of the routine under check that have an access permission, from 0 to
     * 3; result, start and stop raise it, and checkNode sets it back to 0 after each routine.
     */
    private static int num = 0;

    @Override
    public boolean doValidate(EObject eObj) {
        // The eObj argument is not used; DmValidator's shared instance validates the inherited
        // functionRes and prints WARN_STRING for each reported object.
        return DmValidator.getInstance().doValidate(functionRes,objc -> print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        return DmValidator.checkNode(resources, DIAGNOSTIC_ROUTINE, (builders, objSet)->{
            List<DiagnosticRoutine> allDataMappings = objSet.stream()
                    .filter(obj -> obj instanceof DiagnosticRoutine)
                    .map(DiagnosticRoutine.class::cast)
                    .collect(Collectors.toList());

            // Each routine is checked on its own: extracted compares only the subfunctions of that
            // one routine.
            for (DiagnosticRoutine diagnosticRoutine : allDataMappings) {
                extracted(builders, diagnosticRoutine);
                // Resetting here is required because num is static; without it a later routine
                // would start with the earlier routine's count and could take the wrong branch in
                // extracted.
                num = 0;
            }
        });
    }

    /**
     * Builds the map from each subfunction that has an access permission to its signature. It then
     * decides from num and the number of distinct signatures which subfunctions to report. The
     * per-subfunction lists serve only as sorting buffers for the signature strings.
     */
    private static void extracted(
                                  List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
                                  DiagnosticRoutine diagnosticRoutine) {

        DiagnosticRequestRoutineResults diagnosticRequestRoutineResults = diagnosticRoutine.getRequestResult();
        List<DiagnosticSecurityLevel> reqDiagnosticSecurityLevelsDiagnosticSecurityLevels = new ArrayList<>();
        List<DiagnosticSession> requestRoutineResultsDiagnosticSessions = new ArrayList<>();
        // Only subfunctions with a non-null access permission get an entry, and each such entry
        // also raises num once, so after the three calls the map size equals num.
        HashMap<DiagnosticRoutineSubfunction, String> map  = new HashMap<>();
        // A null subfunction, or one without an access permission, adds nothing to the map and
        // does not raise num.
        result(diagnosticRequestRoutineResults, reqDiagnosticSecurityLevelsDiagnosticSecurityLevels,
                requestRoutineResultsDiagnosticSessions, map);

        DiagnosticStartRoutine diagnosticStartRoutine = diagnosticRoutine.getStart();
        List<DiagnosticSecurityLevel> startDiagnosticSecurityLevelsDiagnosticSecurityLevels = new ArrayList<>();
        List<DiagnosticSession> startRoutineResultsDiagnosticSessions = new ArrayList<>();
        start(map, diagnosticStartRoutine, startDiagnosticSecurityLevelsDiagnosticSecurityLevels,
                startRoutineResultsDiagnosticSessions);

        DiagnosticStopRoutine diagnosticStopRoutine = diagnosticRoutine.getStop();
        List<DiagnosticSecurityLevel> stopDiagnosticSecurityLevelsDiagnosticSecurityLevels = new ArrayList<>();
        List<DiagnosticSession> stopRoutineResultsDiagnosticSessions = new ArrayList<>();
        stop(map, diagnosticStopRoutine, stopDiagnosticSecurityLevelsDiagnosticSecurityLevels,
                stopRoutineResultsDiagnosticSessions);

        // Inverting the map keys it by signature, so its size is the number of distinct
        // signatures; equal signatures collapse onto one entry, keeping whichever subfunction the
        // HashMap iteration visits last.
        HashMap<String, DiagnosticRoutineSubfunction> map2  = new HashMap<>();
        // With fewer than two permissions there is nothing to compare, so a routine whose only
        // permission is on start is never reported.
        if (num >= 2) {
            Set<Map.Entry<DiagnosticRoutineSubfunction, String>> entrySet1 = map.entrySet();
            for (Map.Entry<DiagnosticRoutineSubfunction, String> entry : entrySet1) {
                DiagnosticRoutineSubfunction key = entry.getKey();
                map2.put(entry.getValue(), key);
            }
            // All present signatures are equal, for example start and stop referencing the same
            // levels and sessions, so the routine passes.
            if (map2.size() < 2) {
                return;
            }
            // With three permissions and at least two distinct signatures, every subfunction is
            // reported, including one whose signature matches another's; signatures A, A, B report
            // all three.
            if (num == 3 && map2.size() >= 2) {
                for (DiagnosticRoutineSubfunction key : map.keySet()) {
                    errorReporterBuilders.add(
                            errorReporter(key,
                                    DIAGNOSTIC_ROUTINE_SUBFUNCTION__ACCESS_PERMISSION));
                }
                return;
            }
            // Reaching here means num is 2 and the two signatures differ, so map2 holds both
            // subfunctions and each is reported.
            Collection<DiagnosticRoutineSubfunction> diagnosticRoutineSubfunctions = map2.values();
            for (DiagnosticRoutineSubfunction diagnosticRoutineSubfunction : diagnosticRoutineSubfunctions) {
                errorReporterBuilders.add(
                        errorReporter(diagnosticRoutineSubfunction,
                                DIAGNOSTIC_ROUTINE_SUBFUNCTION__ACCESS_PERMISSION));
            }
        }
    }

    /**
     * Stores the stop subfunction's signature: "1" followed by its security levels and then its
     * sessions. Each list is sorted by hashCode before toString, so the same elements listed in a
     * different order give the same string. A permission with neither list filled gives just "1",
     * equal to any other empty permission.
     */
    private static void stop(HashMap<DiagnosticRoutineSubfunction, String> map1,
            DiagnosticStopRoutine diagnosticStopRoutine,
            List<DiagnosticSecurityLevel> stopDiagnosticSecurityLevelsDiagnosticSecurityLevels,
            List<DiagnosticSession> stopRoutineResultsDiagnosticSessions) {
        if (diagnosticStopRoutine != null && diagnosticStopRoutine.getAccessPermission() != null) {
            String s = "1";
            num++;
            if (diagnosticStopRoutine.getAccessPermission().getSecurityLevels().size() > 0) {
                stopDiagnosticSecurityLevelsDiagnosticSecurityLevels.addAll(diagnosticStopRoutine.getAccessPermission()
                        .getSecurityLevels());
                stopDiagnosticSecurityLevelsDiagnosticSecurityLevels.sort(Comparator.comparing(Object::hashCode));
                s += stopDiagnosticSecurityLevelsDiagnosticSecurityLevels.toString();
            }
            if (diagnosticStopRoutine.getAccessPermission().getDiagnosticSessions().size() > 0) {
                stopRoutineResultsDiagnosticSessions.addAll(diagnosticStopRoutine.getAccessPermission()
                        .getDiagnosticSessions());
                stopRoutineResultsDiagnosticSessions.sort(Comparator.comparing(Object::hashCode));
                s += stopRoutineResultsDiagnosticSessions.toString();
            }
            if (s != null) {
                map1.put(diagnosticStopRoutine, s);
            }
        }
    }

    /**
     * Builds the start subfunction's signature the same way stop does.
     */
    private static void start(HashMap<DiagnosticRoutineSubfunction, String> map1,
            DiagnosticStartRoutine diagnosticStartRoutine,
            List<DiagnosticSecurityLevel> startDiagnosticSecurityLevelsDiagnosticSecurityLevels,
            List<DiagnosticSession> startRoutineResultsDiagnosticSessions) {
        if (diagnosticStartRoutine != null && diagnosticStartRoutine.getAccessPermission() != null) {
            String s = "1";
            num++;
            if (diagnosticStartRoutine.getAccessPermission().getSecurityLevels().size() > 0) {
                startDiagnosticSecurityLevelsDiagnosticSecurityLevels.addAll(
                        diagnosticStartRoutine.getAccessPermission().getSecurityLevels());
                startDiagnosticSecurityLevelsDiagnosticSecurityLevels.sort(Comparator.comparing(Object::hashCode));
                s += startDiagnosticSecurityLevelsDiagnosticSecurityLevels.toString();
            }
            if (diagnosticStartRoutine.getAccessPermission().getDiagnosticSessions().size() > 0) {
                startRoutineResultsDiagnosticSessions.addAll(diagnosticStartRoutine.getAccessPermission()
                        .getDiagnosticSessions());
                startRoutineResultsDiagnosticSessions.sort(Comparator.comparing(Object::hashCode));
                s += startRoutineResultsDiagnosticSessions.toString();
            }
            if (s != null) {
                map1.put(diagnosticStartRoutine, s);
            }
        }
    }

    /**
     * Builds the request-results subfunction's signature the same way stop does; extracted calls
     * this one first, before start and stop.
     */
    private static void result(DiagnosticRequestRoutineResults diagnosticRequestRoutineResults,
            List<DiagnosticSecurityLevel> reqDiagnosticSecurityLevelsDiagnosticSecurityLevels,
            List<DiagnosticSession> requestRoutineResultsDiagnosticSessions,
            HashMap<DiagnosticRoutineSubfunction, String> map1) {
        if (diagnosticRequestRoutineResults != null
                && diagnosticRequestRoutineResults.getAccessPermission() != null) {
            String s = "1";
            num++;
            if (diagnosticRequestRoutineResults.getAccessPermission().getSecurityLevels().size() > 0) {
                reqDiagnosticSecurityLevelsDiagnosticSecurityLevels.addAll(diagnosticRequestRoutineResults
                        .getAccessPermission().getSecurityLevels());
                reqDiagnosticSecurityLevelsDiagnosticSecurityLevels.sort(Comparator.comparing(Object::hashCode));
                s += reqDiagnosticSecurityLevelsDiagnosticSecurityLevels.toString();
            }
            if (diagnosticRequestRoutineResults.getAccessPermission().getDiagnosticSessions().size() > 0) {
                requestRoutineResultsDiagnosticSessions.addAll(
                        diagnosticRequestRoutineResults.getAccessPermission().getDiagnosticSessions());
                requestRoutineResultsDiagnosticSessions.sort(Comparator.comparing(Object::hashCode));
                s += requestRoutineResultsDiagnosticSessions.toString();
            }
            if (s != null) {
                map1.put(diagnosticRequestRoutineResults, s);
            }
        }
    }
}
