package com.huawei.mdc.generator.config.collector.impl;

import autosar40.adaptiveplatform.machinemanifest.MachinemanifestPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.timesync.TimesyncPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * EClass information needs to be collected for TsyncGen generation
 *
 */
public interface TsyncClassifier {
    /**
     * ProcessToMachineMapping need to be collected
     */
    EClass PROCESS_TO_MACHINE_MAPPING_ECLASS = MachinemanifestPackage.Literals.PROCESS_TO_MACHINE_MAPPING;

    /**
     * TimeSyncPortPrototypeToTimeBaseMapping need to be collected
     */
    EClass TIME_SYNC_PORT_PROTOTYPE_TO_TIME_BASE_MAPPING_ECLASS =
        TimesyncPackage.Literals.TIME_SYNC_PORT_PROTOTYPE_TO_TIME_BASE_MAPPING;
}
