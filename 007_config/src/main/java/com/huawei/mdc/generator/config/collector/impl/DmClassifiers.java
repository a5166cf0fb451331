package com.huawei.mdc.generator.config.collector.impl;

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
 * EClass information needs to be collected for DmGenerate generation
 */
public interface DmClassifiers {
    /**
     * DiagnosticContributionSet classification needed when generating dm
     */
    EClass DIAGNOSTIC_CONTRIBUTION_SET_ECLASS = DiagnosticcontributionPackage.Literals.DIAGNOSTIC_CONTRIBUTION_SET;

    /**
     * DoIpInstantiation classification needed when generating dm
     */
    EClass DO_IP_INSTANTIATION_ECLASS = AdaptivemoduleimplementationPackage.Literals.DO_IP_INSTANTIATION;

    /**
     * SoftwareCluster classification needed when generating dm
     */
    EClass SOFTWARE_CLUSTER_ECLASS = UploadablesoftwarepackagePackage.Literals.SOFTWARE_CLUSTER;

    /**
     * DiagnosticAccessPermission classification needed when generating dm
     */
    EClass DIAGNOSTIC_ACCESS_PERMISSION_ECLASS = DcmPackage.Literals.DIAGNOSTIC_ACCESS_PERMISSION;

    /**
     * DiagnosticSession classification needed when generating dm
     */
    EClass DIAGNOSTIC_SESSION_ECLASS = DcmPackage.Literals.DIAGNOSTIC_SESSION;

    /**
     * DiagnosticSecurityLevelPortMapping classification needed when generating dm
     */
    EClass DIAGNOSTIC_SECURITY_LEVEL_PORT_MAPPING_ECLASS = DiagnosticmappingPackage.Literals.DIAGNOSTIC_SECURITY_LEVEL_PORT_MAPPING;

    /**
     * DiagnosticSecurityLevel classification needed when generating dm
     */
    EClass DIAGNOSTIC_SECURITY_LEVEL_ECLASS = DcmPackage.Literals.DIAGNOSTIC_SECURITY_LEVEL;

    /**
     * DiagnosticServiceSwMapping classification needed when generating dm
     */
    EClass DIAGNOSTIC_SERVICE_SW_MAPPING_ECLASS = ServicemappingPackage.Literals.DIAGNOSTIC_SERVICE_SW_MAPPING;

    /**
     * DiagnosticEnableCondition classification needed when generating dm
     */
    EClass DIAGNOSTIC_ENABLE_CONDITION_ECLASS = DiagnosticconditionPackage.Literals.DIAGNOSTIC_ENABLE_CONDITION;

    /**
     * DiagnosticEnableConditionPortMapping classification needed when generating dm
     */
    EClass DIAGNOSTIC_ENABLE_CONDITION_PORT_MAPPING_ECLASS = autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticmappingPackage.Literals.DIAGNOSTIC_ENABLE_CONDITION_PORT_MAPPING;

    /**
     * DiagnosticEnableConditionGroup classification needed when generating dm
     */
    EClass DIAGNOSTIC_ENABLE_CONDITION_GROUP_ECLASS = DiagnosticconditiongroupPackage.Literals.DIAGNOSTIC_ENABLE_CONDITION_GROUP;

    /**
     * DiagnosticClearCondition classification needed when generating dm
     */
    EClass DIAGNOSTIC_CLEAR_CONDITION_ECLASS = DiagnosticclearconditionPackage.Literals.DIAGNOSTIC_CLEAR_CONDITION;

    /**
     * DiagnosticClearConditionPortMapping classification needed when generating dm
     */
    EClass DIAGNOSTIC_CLEAR_CONDITION_PORT_MAPPING_ECLASS = DiagnosticmappingPackage.Literals.DIAGNOSTIC_CLEAR_CONDITION_PORT_MAPPING;

    /**
     * DiagnosticClearConditionGroup classification needed when generating dm
     */
    EClass DIAGNOSTIC_CLEAR_CONDITION_GROUP_ECLASS = DiagnosticclearconditionPackage.Literals.DIAGNOSTIC_CLEAR_CONDITION_GROUP;

    /**
     * DiagnosticTroubleCodeUds classification needed when generating dm
     */
    EClass DIAGNOSTIC_TROUBLE_CODE_UDS_ECLASS = DiagnostictroublecodePackage.Literals.DIAGNOSTIC_TROUBLE_CODE_UDS;

    /**
     * DtcUdsToClearConditionGroupMapping classification needed when generating dm
     */
    EClass DTC_UDS_TO_CLEAR_CONDITION_GROUP_MAPPING_ECLASS = DiagnosticclearconditionPackage.Literals.DIAGNOSTIC_TROUBLE_CODE_UDS_TO_CLEAR_CONDITION_GROUP_MAPPING;

    /**
     * DiagnosticEventPortMapping classification needed when generating dm
     */
    EClass DIAGNOSTIC_EVENT_PORT_MAPPING_ECLASS = autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticmappingPackage.Literals.DIAGNOSTIC_EVENT_PORT_MAPPING;

    /**
     * DiagnosticEventToDebounceAlgorithmMapping classification needed when generating dm
     */
    EClass DIAGNOSTIC_EVENT_TO_DEBOUNCE_ALGORITHM_MAPPING_ECLASS = autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticmappingPackage.Literals.DIAGNOSTIC_EVENT_TO_DEBOUNCE_ALGORITHM_MAPPING;

    /**
     * DiagnosticEventToEnableConditionGroupMapping classification needed when generating dm
     */
    EClass DIAGNOSTIC_EVENT_TO_ENABLE_CONDITION_GROUP_MAPPING_ECLASS = autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticmappingPackage.Literals.DIAGNOSTIC_EVENT_TO_ENABLE_CONDITION_GROUP_MAPPING;

    /**
     * DiagnosticOperationCycle classification needed when generating dm
     */
    EClass DIAGNOSTIC_OPERATION_CYCLE_ECLASS = DiagnosticoperationcyclePackage.Literals.DIAGNOSTIC_OPERATION_CYCLE;

    /**
     * DiagnosticEventToOperationCycleMapping classification needed when generating dm
     */
    EClass DIAGNOSTIC_EVENT_TO_OPERATION_CYCLE_MAPPING_ECLASS = autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticmappingPackage.Literals.DIAGNOSTIC_EVENT_TO_OPERATION_CYCLE_MAPPING;

    /**
     * DiagnosticEventToTroubleCodeUdsMapping classification needed when generating dm
     */
    EClass DIAGNOSTIC_EVENT_TO_TROUBLE_CODE_UDS_MAPPING_ECLASS = autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticmappingPackage.Literals.DIAGNOSTIC_EVENT_TO_TROUBLE_CODE_UDS_MAPPING;

    /**
     * DiagnosticExtendedDataRecord classification needed when generating dm
     */
    EClass DIAGNOSTIC_EXTENDED_DATA_RECORD_ECLASS = DiagnosticextendeddatarecordPackage.Literals.DIAGNOSTIC_EXTENDED_DATA_RECORD;

    /**
     * DiagnosticProvidedDataMapping classification needed when generating dm
     */
    EClass DIAGNOSTIC_PROVIDED_DATA_MAPPING_ECLASS = DiagnosticprovideddatamappingPackage.Literals.DIAGNOSTIC_PROVIDED_DATA_MAPPING;

    /**
     * DiagnosticFreezeFrame classification needed when generating dm
     */
    EClass DIAGNOSTIC_FREEZE_FRAME_ECLASS = DiagnosticfreezeframePackage.Literals.DIAGNOSTIC_FREEZE_FRAME;

    /**
     * DiagnosticOperationCyclePortMapping classification needed when generating dm
     */
    EClass DIAGNOSTIC_OPERATION_CYCLE_PORT_MAPPING_ECLASS = autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticmappingPackage.Literals.DIAGNOSTIC_OPERATION_CYCLE_PORT_MAPPING;

    /**
     * DidPortMapping classification needed when generating dm
     */
    EClass DIAGNOSTIC_SERVICE_DATA_IDENTIFIER_PORT_MAPPING_ECLASS = DiagnosticmappingPackage.Literals.DIAGNOSTIC_SERVICE_DATA_IDENTIFIER_PORT_MAPPING;

    /**
     * DiagnosticDataIdentifier classification needed when generating dm
     */
    EClass DIAGNOSTIC_DATA_IDENTIFIER_ECLASS = CommondiagnosticsPackage.Literals.DIAGNOSTIC_DATA_IDENTIFIER;

    /**
     * DiagnosticEvent classification needed when generating dm
     */
    EClass DIAGNOSTIC_EVENT_ECLASS = DiagnosticeventPackage.Literals.DIAGNOSTIC_EVENT;
}
