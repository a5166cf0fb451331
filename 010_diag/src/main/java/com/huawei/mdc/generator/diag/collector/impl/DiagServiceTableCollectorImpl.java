/*
 * Gathers UDS service instances from the service tables of a DiagnosticContributionSet into lists
 * keyed by service type, held in one static map shared by all callers. initServiceTable empties
 * every list and refills it from the tables selected by category, so each call replaces what an
 * earlier call collected. getServiceInstanceMap and getEobjectsFromMap read that shared state, so
 * they return the wanted data only after initServiceTable has run for the chosen contribution set
 * and category.
 */
package com.huawei.mdc.generator.diag.collector.impl;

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

/**
 * all Instances collector impl
 *
 */
public class DiagServiceTableCollectorImpl {
    /**
     * Keys never change after the static block, and only the list contents are cleared and
     * refilled.
     */
    private static Map<Class<?>, List<DiagnosticServiceInstance>> serviceInstanceMap;

    static {
        // The double-brace initializer runs these puts in an anonymous HashMap subclass. The set
        // of keys decides which service types can be collected at all, and instances of unlisted
        // types are dropped.
        serviceInstanceMap = new HashMap<Class<?>, List<DiagnosticServiceInstance>>() {
            {
                this.put(DiagnosticClearDiagnosticInformation.class, new ArrayList<>());
                this.put(DiagnosticComControl.class, new ArrayList<>());
                this.put(DiagnosticReadDataByIdentifier.class, new ArrayList<>());
                this.put(DiagnosticWriteDataByIdentifier.class, new ArrayList<>());
                this.put(DiagnosticEcuReset.class, new ArrayList<>());
                this.put(DiagnosticRequestDownload.class, new ArrayList<>());
                this.put(DiagnosticDataTransfer.class, new ArrayList<>());
                this.put(DiagnosticTransferExit.class, new ArrayList<>());
                this.put(DiagnosticRequestFileTransfer.class, new ArrayList<>());
                this.put(DiagnosticReadDTCInformation.class, new ArrayList<>());
                this.put(DiagnosticRoutineControl.class, new ArrayList<>());
                this.put(DiagnosticSecurityAccess.class, new ArrayList<>());
                this.put(DiagnosticSessionControl.class, new ArrayList<>());
                this.put(DiagnosticControlDTCSetting.class, new ArrayList<>());
                this.put(DiagnosticIOControl.class, new ArrayList<>());
                this.put(DiagnosticRequestUpload.class, new ArrayList<>());
                this.put(DiagnosticMemoryIdentifier.class, new ArrayList<>());
            }
        };
    }

    private DiagServiceTableCollectorImpl(DiagnosticContributionSet contributionSet) {
        // Passing a null category clears all lists and then adds nothing, because the category
        // check in initServiceTable skips every table.
        initServiceTable(contributionSet, null);
    }

    /**
     * Returns the live static map, not a copy, so its lists change on the next initServiceTable
     * call, and any change a caller makes is seen by every other caller.
     */
    public static Map<Class<?>, List<DiagnosticServiceInstance>> getServiceInstanceMap() {
        return serviceInstanceMap;
    }

    /**
     * get EObjects by class from DiagServiceTableCollectorImpl
     *
     * @param clazz EObject type
     * @param <T> EObject type
     * @return List<T>
     */
    public static <T extends EObject> List<T> getEobjectsFromMap(Class<T> clazz) {
        // A class with no key makes get return null, and this line then throws a
        // NullPointerException. Otherwise the stored instances are cast and copied into a new
        // list.
        return serviceInstanceMap.get(clazz).stream().map(clazz::cast).collect(Collectors.toList());
    }

    /**
     * Tables are selected by category. With "APP" every non-null table is taken, with any other
     * non-empty value only tables whose category equals it exactly, and with null or empty none at
     * all. For example, category "X" over tables of categories "X" and "Y" collects only the first
     * table's instances.
     */
    public static void initServiceTable(DiagnosticContributionSet contributionSet, String category) {
        // clear all list before add service instances from new service Table
        serviceInstanceMap.entrySet().stream()
            .forEach(entry -> entry.getValue().clear());
        EList<DiagnosticServiceTableRefConditional> serviceTables = contributionSet.getServiceTables();
        for (DiagnosticServiceTableRefConditional diagTableRef : serviceTables) {
            // References that point at no table are skipped before getCategory is reached.
            if (diagTableRef.getDiagnosticServiceTable() == null) {
                continue;
            }
            DiagnosticServiceTable serviceTable = diagTableRef.getDiagnosticServiceTable();

            // take a table whose category matches, or every table when the category is APP
            if (category != null && !category.isEmpty()) {
                // The APP test comes first, so the table's own category is not read when APP is
                // requested.
                if (category.equals("APP") || serviceTable.getCategory().equals(category)) {
                    serviceTable.getServiceInstances().forEach(serviceInstance -> addServiceInstanceIfNeed(
                        serviceInstance));
                }
            }
        }
    }

    private static void addServiceInstanceIfNeed(DiagnosticServiceInstance serviceInstance) {
        serviceInstanceMap.forEach((key, value) -> {
            // There is no break here, so an instance is added under every key it is an instance
            // of. A service type extending another listed type would therefore appear in both
            // lists.
            if (key.isInstance(serviceInstance)) {
                value.add(serviceInstance);
            }
        });
    }
}
