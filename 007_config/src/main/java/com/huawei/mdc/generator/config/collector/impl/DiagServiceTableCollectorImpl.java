/*
 * Keeps the diagnostic service instances of a contribution set in one static map, grouped by
 * service interface and shared by every caller in the process. initServiceTable is the entry
 * point: it empties every list, then walks the set's service tables. For each table the category
 * argument selects, it sorts the instances into the lists of the interfaces they implement.
 * getEobjectsFromMap and getServiceInstanceMap read the result, so they must come after an
 * initServiceTable call, and each new call replaces what the previous one gathered.
 */
package com.huawei.mdc.generator.config.collector.impl;

import autosar40.diagnosticextract.dcm.diagnosticservice.cleardiagnosticinfo.DiagnosticClearDiagnosticInformation;
import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceInstance;
import autosar40.diagnosticextract.dcm.diagnosticservice.communicationcontrol.DiagnosticComControl;
import autosar40.diagnosticextract.dcm.diagnosticservice.controldtcsetting.DiagnosticControlDTCSetting;
import autosar40.diagnosticextract.dcm.diagnosticservice.databyidentifier.DiagnosticReadDataByIdentifier;
import autosar40.diagnosticextract.dcm.diagnosticservice.databyidentifier.DiagnosticWriteDataByIdentifier;
import autosar40.diagnosticextract.dcm.diagnosticservice.ecureset.DiagnosticEcuReset;
import autosar40.diagnosticextract.dcm.diagnosticservice.iocontrol.DiagnosticIOControl;
import autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress.DiagnosticDataTransfer;
import autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress.DiagnosticMemoryIdentifier;
import autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress.DiagnosticRequestDownload;
import autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress.DiagnosticRequestUpload;
import autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress.DiagnosticTransferExit;
import autosar40.diagnosticextract.dcm.diagnosticservice.readdtcinformation.DiagnosticReadDTCInformation;
import autosar40.diagnosticextract.dcm.diagnosticservice.requestfiletransfer.DiagnosticRequestFileTransfer;
import autosar40.diagnosticextract.dcm.diagnosticservice.routinecontrol.DiagnosticRoutineControl;
import autosar40.diagnosticextract.dcm.diagnosticservice.securityaccess.DiagnosticSecurityAccess;
import autosar40.diagnosticextract.dcm.diagnosticservice.sessioncontrol.DiagnosticSessionControl;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticContributionSet;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticServiceTable;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticServiceTableRefConditional;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public class DiagServiceTableCollectorImpl {

    /**
     * There are seventeen service interface keys. The map is neither final nor wrapped as
     * unmodifiable, so changes a caller makes through getServiceInstanceMap are seen by every
     * later reader.
     */
    private static Map<Class<?>, List<DiagnosticServiceInstance>> serviceInstanceMap = new HashMap<Class<?>, List<DiagnosticServiceInstance>>() {
        {
            put(DiagnosticClearDiagnosticInformation.class, new ArrayList<DiagnosticServiceInstance>());
            put(DiagnosticComControl.class, new ArrayList<DiagnosticServiceInstance>());
            put(DiagnosticReadDataByIdentifier.class, new ArrayList<DiagnosticServiceInstance>());
            put(DiagnosticWriteDataByIdentifier.class, new ArrayList<DiagnosticServiceInstance>());
            put(DiagnosticEcuReset.class, new ArrayList<DiagnosticServiceInstance>());
            put(DiagnosticRequestDownload.class, new ArrayList<DiagnosticServiceInstance>());
            put(DiagnosticDataTransfer.class, new ArrayList<DiagnosticServiceInstance>());
            put(DiagnosticTransferExit.class, new ArrayList<DiagnosticServiceInstance>());
            put(DiagnosticRequestFileTransfer.class, new ArrayList<DiagnosticServiceInstance>());
            put(DiagnosticReadDTCInformation.class, new ArrayList<DiagnosticServiceInstance>());
            put(DiagnosticRoutineControl.class, new ArrayList<DiagnosticServiceInstance>());
            put(DiagnosticSecurityAccess.class, new ArrayList<DiagnosticServiceInstance>());
            put(DiagnosticSessionControl.class, new ArrayList<DiagnosticServiceInstance>());
            put(DiagnosticControlDTCSetting.class, new ArrayList<DiagnosticServiceInstance>());
            put(DiagnosticIOControl.class, new ArrayList<DiagnosticServiceInstance>());
            put(DiagnosticRequestUpload.class, new ArrayList<DiagnosticServiceInstance>());
            // 扩展的memoryAddress相关配置
            put(DiagnosticMemoryIdentifier.class, new ArrayList<DiagnosticServiceInstance>());
        }
    };

    /**
     * The constructor is private and passes a null category, so it only clears every list and adds
     * nothing. Callers use the static methods instead.
     */
    private DiagServiceTableCollectorImpl(DiagnosticContributionSet contributionSet) {
        initServiceTable(contributionSet, null);
    }

    public static Map<Class<?>, List<DiagnosticServiceInstance>> getServiceInstanceMap() {
        return serviceInstanceMap;
    }

    public static <T extends EObject> List<T> getEobjectsFromMap(Class<T> clazz) {
        // clazz must be one of the seventeen keys exactly, else get returns null and stream()
        // throws NullPointerException. The result is a new list, in the order the instances were
        // added.
        return serviceInstanceMap.get(clazz).stream().map(clazz::cast).collect(Collectors.toList());
    }

    public static void initServiceTable(DiagnosticContributionSet contributionSet, String category) {
        // clear old data
        serviceInstanceMap.entrySet().stream().forEach(entry -> {
            // Clearing first keeps a second call from mixing in instances from the previous
            // contribution set or category. The lists are reused, so references obtained earlier
            // from getServiceInstanceMap now show the new contents.
            entry.getValue().clear();
        });
        // contributionSet must be non-null, because getServiceTables is called on it directly;
        // category may be null.
        EList<DiagnosticServiceTableRefConditional> serviceTables = contributionSet.getServiceTables();
        for (DiagnosticServiceTableRefConditional conditional : serviceTables) {
            DiagnosticServiceTable serviceTable;
            // Table references without a target are skipped rather than dereferenced.
            if (conditional.getDiagnosticServiceTable() == null) {
                continue;
            }
            serviceTable = conditional.getDiagnosticServiceTable();
            // A null or empty category selects nothing. "APP" selects every table, whatever its
            // own category. Any other value selects only tables whose category equals it,
            // case-sensitively. Example: with tables of category X and Y, passing "X" gathers only
            // the X table's instances, while "APP" gathers both.
            if (category != null && !category.isEmpty() && (category.equals(serviceTable.getCategory()) || category.equals("APP"))) {
                serviceTable.getServiceInstances().forEach(serviceInstance -> addServiceInstanceIfNeed(serviceInstance));
            }
        }
    }

    private static void addServiceInstanceIfNeed(DiagnosticServiceInstance serviceInstance) {
        // Every key is tested, so an instance implementing several registered interfaces is added
        // to each matching list. An instance that matches none is dropped.
        serviceInstanceMap.forEach((key, value) -> {
            if (key.isInstance(serviceInstance)) {
                value.add(serviceInstance);
            }
        });
    }
}
