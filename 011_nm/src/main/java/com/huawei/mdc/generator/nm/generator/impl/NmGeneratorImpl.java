/*
 * Builds NM configuration node lists from the System objects a collector gathered, keyed by a
 * path. For each named System it keeps the NmConfig elements among its fibex element references
 * and warns when there are none. Each named NmConfig is turned into nodes through NmParser and
 * ConfigGeneratorHelper.
 */
package com.huawei.mdc.generator.nm.generator.impl;

import autosar40.system.System;
import autosar40.system.SystemPackage;
import autosar40.system.fibex.fibexcore.FibexElementRefConditional;
import autosar40.system.networkmanagement.NmConfig;

import com.huawei.mdc.generator.nm.cfg.NmParser;
import com.huawei.mdc.generator.util.collector.ConfigurationCollector;
import com.huawei.mdc.generator.util.generator.Generator;
import com.huawei.mdc.generator.config.generator.impl.ConfigGeneratorHelper;
import com.huawei.mdc.generator.util.kvc.Node;
import com.huawei.vrtf.common.EmfUtil;
import com.huawei.vrtf.util.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

public class NmGeneratorImpl implements Generator<HashMap<String, List<Node>>> {
    private ConfigurationCollector collector;

    public NmGeneratorImpl(ConfigurationCollector collector) {
        this.collector = collector;
    }

    @Override
    public HashMap<String, List<Node>> generate() {
        // Every element of the collector's SYSTEM list is cast to System.
        List<System> systemList = collector.getConfigurationMapping().get(SystemPackage.Literals.SYSTEM)
            .stream().map(System.class::cast).collect(Collectors.toList());

        HashMap<String, List<Node>> nmJsons = new HashMap<>();
        for (System system : systemList) {
            // Systems without a short name are skipped because that name forms the first part of
            // each output key.
            if (!system.isSetShortName()) {
                continue;
            }
            List<NmConfig> nmConfigs = new ArrayList<>();
            // collect the NmConfig elements referenced by the system's fibex elements
            List<FibexElementRefConditional> fibexElements = system.getFibexElements();
            for (FibexElementRefConditional element : fibexElements) {
                // instanceof is false for null, so references with no target element are skipped
                // too.
                if (!(element.getFibexElement() instanceof NmConfig)) {
                    continue;
                }
                NmConfig nmConfig = NmConfig.class.cast(element.getFibexElement());
                nmConfigs.add(nmConfig);
            }

            // This is only a warning: the system adds no entries and generation goes on with the
            // next system.
            if (nmConfigs.isEmpty()) {
                LogUtil.warn(
                    String.format("If you want to generate the NM configuration, please set NmConfig in the system (%s) by Fibex Elements.",
                        EmfUtil.getARPackagePath(system)));
            }

            for (NmConfig nmConfig : nmConfigs) {
                if (!nmConfig.isSetShortName()) {
                    continue;
                }
                List<Node> nmNodeList = new ArrayList<>();
                ConfigGeneratorHelper.generateNode(nmNodeList, NmParser.createNmConfig(system, nmConfig));
                // The key is the system name, the platform separator, then the config name, e.g.
                // "Sys1/NmCfgA" on Unix. A second NmConfig with the same short name in one system
                // overwrites the earlier list.
                nmJsons.put(system.getShortName() + File.separator + nmConfig.getShortName(), nmNodeList);
            }
        }
        return nmJsons;
    }
}
