/*
 * Collects, as interface constants, the EMF EClass objects of the AUTOSAR diagnostic and
 * deployment model types that the diag generator groups. Each constant points at the matching
 * Literals entry of its generated EMF package. DiagGlobalCollectorImpl reads these fields by
 * reflection and makes one instance list per EClass-typed field. Adding or removing a constant
 * here therefore adds or removes a bucket there, with no other registration.
 */
package com.huawei.mdc.generator.diag.collector.impl;

import autosar40.adaptiveplatform.diagnosticdesign.diagnosticclearcondition.DiagnosticclearconditionPackage;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticmappingPackage;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticprovideddatamapping.DiagnosticprovideddatamappingPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptivemoduleimplementationPackage;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.UploadablesoftwarepackagePackage;
import autosar40.diagnosticextract.commondiagnostics.CommondiagnosticsPackage;
import autosar40.diagnosticextract.dcm.DcmPackage;
import autosar40.diagnosticextract.dem.diagnosticcondition.DiagnosticconditionPackage;
import autosar40.diagnosticextract.dem.diagnosticconditiongroup.DiagnosticconditiongroupPackage;
import autosar40.diagnosticextract.dem.diagnosticevent.DiagnosticeventPackage;
import autosar40.diagnosticextract.dem.diagnosticextendeddatarecord.DiagnosticextendeddatarecordPackage;
import autosar40.diagnosticextract.dem.diagnosticfreezeframe.DiagnosticfreezeframePackage;
import autosar40.diagnosticextract.dem.diagnosticoperationcycle.DiagnosticoperationcyclePackage;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnostictroublecodePackage;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticcontributionPackage;
import autosar40.diagnosticextract.servicemapping.ServicemappingPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * dm classifiers
 *
 */
public interface DmClassifiers {
    /**
     * Constants are implicitly public static final. Reading one makes the JVM initialize this
     * interface and the package Literals it refers to.
     */
    EClass DIAGNOSTIC_CONTRIBUTION_SET_ECLASS =
        DiagnosticcontributionPackage.Literals.DIAGNOSTIC_CONTRIBUTION_SET;

    /**
     * Not every constant is a diagnostic-extract type. This one and the next come from the
     * adaptive platform module-implementation and uploadable-software-package metamodels, yet they
     * get buckets in the global collector like the rest.
     */
    EClass DO_IP_INSTANTIATION_ECLASS = AdaptivemoduleimplementationPackage.Literals.DO_IP_INSTANTIATION;

    EClass SOFTWARE_CLUSTER_ECLASS = UploadablesoftwarepackagePackage.Literals.SOFTWARE_CLUSTER;

    EClass DIAGNOSTIC_ACCESS_PERMISSION_ECLASS = DcmPackage.Literals.DIAGNOSTIC_ACCESS_PERMISSION;

    EClass DIAGNOSTIC_SESSION_ECLASS = DcmPackage.Literals.DIAGNOSTIC_SESSION;

    /**
     * The imported DiagnosticmappingPackage is the adaptive-platform diagnostic design one. The
     * dem package of the same simple name is written out in full wherever it is used.
     */
    EClass DIAGNOSTIC_SECURITY_LEVEL_PORT_MAPPING_ECLASS =
        DiagnosticmappingPackage.Literals.DIAGNOSTIC_SECURITY_LEVEL_PORT_MAPPING;

    EClass DIAGNOSTIC_SECURITY_LEVEL_ECLASS = DcmPackage.Literals.DIAGNOSTIC_SECURITY_LEVEL;

    EClass DIAGNOSTIC_SERVICE_SW_MAPPING_ECLASS =
        ServicemappingPackage.Literals.DIAGNOSTIC_SERVICE_SW_MAPPING;

    EClass DIAGNOSTIC_ENABLE_CONDITION_ECLASS =
        DiagnosticconditionPackage.Literals.DIAGNOSTIC_ENABLE_CONDITION;

    /**
     * This package is fully qualified because its simple name clashes with the imported
     * DiagnosticmappingPackage, and the two packages define different mapping types.
     */
    EClass DIAGNOSTIC_ENABLE_CONDITION_PORT_MAPPING_ECLASS =
        autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticmappingPackage.
            Literals.DIAGNOSTIC_ENABLE_CONDITION_PORT_MAPPING;

    EClass DIAGNOSTIC_ENABLE_CONDITION_GROUP_ECLASS =
        DiagnosticconditiongroupPackage.Literals.DIAGNOSTIC_ENABLE_CONDITION_GROUP;

    EClass DIAGNOSTIC_CLEAR_CONDITION_ECLASS =
        DiagnosticclearconditionPackage.Literals.DIAGNOSTIC_CLEAR_CONDITION;

    EClass DIAGNOSTIC_CLEAR_CONDITION_PORT_MAPPING_ECLASS =
        DiagnosticmappingPackage.Literals.DIAGNOSTIC_CLEAR_CONDITION_PORT_MAPPING;

    EClass DIAGNOSTIC_CLEAR_CONDITION_GROUP_ECLASS =
        DiagnosticclearconditionPackage.Literals.DIAGNOSTIC_CLEAR_CONDITION_GROUP;

    /**
     * The keys here overlap with the classes hard-coded in DiagConditionCollectorImpl but are not
     * the same set. For example, trouble code groups and primary memory destinations are collected
     * there but have no constant here, so the global collector ignores them.
     */
    EClass DIAGNOSTIC_TROUBLE_CODE_UDS_ECLASS =
        DiagnostictroublecodePackage.Literals.DIAGNOSTIC_TROUBLE_CODE_UDS;

    /**
     * The constant name shortens the literal's name. The reflective reader in
     * DiagGlobalCollectorImpl uses only each field's type and value, so field names can change
     * without affecting collection.
     */
    EClass DTC_UDS_TO_CLEAR_CONDITION_GROUP_MAPPING_ECLASS =
        DiagnosticclearconditionPackage.
            Literals.DIAGNOSTIC_TROUBLE_CODE_UDS_TO_CLEAR_CONDITION_GROUP_MAPPING;

    EClass DIAGNOSTIC_EVENT_PORT_MAPPING_ECLASS =
        autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticmappingPackage.
            Literals.DIAGNOSTIC_EVENT_PORT_MAPPING;

    EClass DIAGNOSTIC_EVENT_TO_DEBOUNCE_ALGORITHM_MAPPING_ECLASS =
        autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticmappingPackage.
            Literals.DIAGNOSTIC_EVENT_TO_DEBOUNCE_ALGORITHM_MAPPING;

    EClass DIAGNOSTIC_EVENT_TO_ENABLE_CONDITION_GROUP_MAPPING_ECLASS =
        autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticmappingPackage.
            Literals.DIAGNOSTIC_EVENT_TO_ENABLE_CONDITION_GROUP_MAPPING;

    EClass DIAGNOSTIC_OPERATION_CYCLE_ECLASS =
        DiagnosticoperationcyclePackage.Literals.DIAGNOSTIC_OPERATION_CYCLE;

    EClass DIAGNOSTIC_EVENT_TO_OPERATION_CYCLE_MAPPING_ECLASS =
        autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticmappingPackage.
            Literals.DIAGNOSTIC_EVENT_TO_OPERATION_CYCLE_MAPPING;

    EClass DIAGNOSTIC_EVENT_TO_TROUBLE_CODE_UDS_MAPPING_ECLASS =
        autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticmappingPackage.
            Literals.DIAGNOSTIC_EVENT_TO_TROUBLE_CODE_UDS_MAPPING;

    EClass DIAGNOSTIC_EXTENDED_DATA_RECORD_ECLASS =
        DiagnosticextendeddatarecordPackage.Literals.DIAGNOSTIC_EXTENDED_DATA_RECORD;

    /**
     * Its EClass comes from the adaptive-platform provided-data-mapping package, not from the dem
     * packages used by the event and freeze-frame constants around it.
     */
    EClass DIAGNOSTIC_PROVIDED_DATA_MAPPING_ECLASS =
        DiagnosticprovideddatamappingPackage.Literals.DIAGNOSTIC_PROVIDED_DATA_MAPPING;

    EClass DIAGNOSTIC_FREEZE_FRAME_ECLASS =
        DiagnosticfreezeframePackage.Literals.DIAGNOSTIC_FREEZE_FRAME;

    EClass DIAGNOSTIC_OPERATION_CYCLE_PORT_MAPPING_ECLASS =
        autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticmappingPackage.
            Literals.DIAGNOSTIC_OPERATION_CYCLE_PORT_MAPPING;

    EClass DIAGNOSTIC_SERVICE_DATA_IDENTIFIER_PORT_MAPPING_ECLASS =
        DiagnosticmappingPackage.Literals.DIAGNOSTIC_SERVICE_DATA_IDENTIFIER_PORT_MAPPING;

    EClass DIAGNOSTIC_DATA_IDENTIFIER_ECLASS =
        CommondiagnosticsPackage.Literals.DIAGNOSTIC_DATA_IDENTIFIER;

    /**
     * Only fields typed EClass are picked up by the reflective reader, so a constant declared with
     * another type would get no bucket.
     */
    EClass DIAGNOSTIC_EVENT_ECLASS =
        DiagnosticeventPackage.Literals.DIAGNOSTIC_EVENT;
}
