/*
 * Turns lists of AUTOSAR global time master and slave elements into template values, choosing the
 * conversion by a string key. A caller passes a key from TsyncConfigConstant and a
 * GenerateStrategyModel that holds the elements, the target TemplateParser and the time base
 * mapping. The matching private strategy casts each element to its concrete CAN, Ethernet or
 * user-defined type and hands it to TsyncParser. Each result goes into the model's parser through
 * addCompositeValue. The three master keys go through TsyncParser.createGlobalTimeMaster and the
 * three slave keys through createGlobalTimeSlave.
 */
package com.huawei.mdc.generator.config.tsync;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.system.globaltime.can.GlobalTimeCanMaster;
import autosar40.system.globaltime.can.GlobalTimeCanSlave;
import autosar40.system.globaltime.eth.GlobalTimeEthMaster;
import autosar40.system.globaltime.eth.GlobalTimeEthSlave;
import autosar40.system.globaltime.userdefined.UserDefinedGlobalTimeMaster;
import autosar40.system.globaltime.userdefined.UserDefinedGlobalTimeSlave;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class GenerateStrategy {
    /**
     * Maps each of the six keys to one strategy. The map is filled once in the static block and
     * never changed afterwards.
     */
    private final static Map<String, Consumer<GenerateStrategyModel<?, ?>>> CONSUMER_MAP = new HashMap<>();

    static {
        CONSUMER_MAP.put(TsyncConfigConstant.GLOBAL_TIME_CAN_MASTER, GenerateStrategy::globalTimeCanMasterStrategy);
        CONSUMER_MAP.put(TsyncConfigConstant.GLOBAL_TIME_ETH_MASTER, GenerateStrategy::globalTimeEthMasterStrategy);
        CONSUMER_MAP.put(TsyncConfigConstant.GLOBAL_TIME_CAN_SLAVE, GenerateStrategy::globalTimeCanSlaveStrategy);
        CONSUMER_MAP.put(TsyncConfigConstant.GLOBAL_TIME_ETH_SLAVE, GenerateStrategy::globalTimeEthSlaveStrategy);
        CONSUMER_MAP.put(TsyncConfigConstant.USER_DEFINED_GLOBAL_TIME_SLAVE, GenerateStrategy::userDefinedGlobalTimeSlaveStrategy);
        CONSUMER_MAP.put(TsyncConfigConstant.USER_DEFINED_GLOBAL_TIME_MASTER, GenerateStrategy::userDefinedGlobalTimeMasterStrategy);
    }

    /**
     * Private, so the class is only used through its static dispatch method.
     */
    private GenerateStrategy() {
    }

    /**
     * A key with no entry, such as a misspelled name, leaves the model untouched and throws
     * nothing, so no values are added to the parser.
     */
    public static <T extends Identifiable> void getGenerateStrategy(String key, GenerateStrategyModel<?, ?> strategyModel) {
        Consumer<GenerateStrategyModel<?, ?>> consumer = CONSUMER_MAP.get(key);
        if (consumer != null) {
            consumer.accept(strategyModel);
        }
    }

    /**
     * Every element must really be a GlobalTimeCanMaster. An element of another type throws
     * ClassCastException partway through the stream, and the values added for earlier elements
     * stay in the parser. The same mapping is passed for every element.
     */
    private static <T extends Identifiable, V> void globalTimeCanMasterStrategy(GenerateStrategyModel<?, ?> strategyModel) {
        strategyModel.getCollect().stream().forEach(canMaster -> strategyModel.getTemplateParser().addCompositeValue(TsyncParser.createGlobalTimeMaster(GlobalTimeCanMaster.class.cast(canMaster),
                strategyModel.getMapping())));
    }

    /**
     * Same pattern as the CAN master strategy, but each element is cast to GlobalTimeCanSlave and
     * built with the slave converter.
     */
    private static <T extends Identifiable, V> void globalTimeCanSlaveStrategy(GenerateStrategyModel<?, ?> strategyModel) {
        strategyModel.getCollect().stream().forEach(canSlave -> strategyModel.getTemplateParser().addCompositeValue(TsyncParser.createGlobalTimeSlave(GlobalTimeCanSlave.class.cast(canSlave),
                strategyModel.getMapping())));
    }

    /**
     * Each element must be a GlobalTimeEthSlave. It is turned into a slave value against the
     * shared mapping.
     */
    private static <T extends Identifiable, V> void globalTimeEthSlaveStrategy(GenerateStrategyModel<?, ?> strategyModel) {
        strategyModel.getCollect().stream().forEach(ethSlave -> strategyModel.getTemplateParser().addCompositeValue(TsyncParser.createGlobalTimeSlave(GlobalTimeEthSlave.class.cast(ethSlave),
                strategyModel.getMapping())));
    }

    /**
     * Each element must be a GlobalTimeEthMaster. It is turned into a master value against the
     * shared mapping.
     */
    private static <T extends Identifiable, V> void globalTimeEthMasterStrategy(GenerateStrategyModel<?, ?> strategyModel) {
        strategyModel.getCollect().stream().forEach(ethMaster -> strategyModel.getTemplateParser().addCompositeValue(TsyncParser.createGlobalTimeMaster(GlobalTimeEthMaster.class.cast(ethMaster),
                strategyModel.getMapping())));
    }

    /**
     * Each element must be a UserDefinedGlobalTimeMaster. It goes through the same master
     * converter as the CAN and Ethernet masters.
     */
    private static <T extends Identifiable, V> void userDefinedGlobalTimeMasterStrategy(GenerateStrategyModel<?, ?> strategyModel) {
        strategyModel.getCollect().stream().forEach(definedGlobalTimeMaster -> strategyModel.getTemplateParser().addCompositeValue(TsyncParser.createGlobalTimeMaster(
                UserDefinedGlobalTimeMaster.class.cast(definedGlobalTimeMaster), strategyModel.getMapping())));
    }

    /**
     * Each element must be a UserDefinedGlobalTimeSlave. It goes through the same slave converter
     * as the CAN and Ethernet slaves.
     */
    private static <T extends Identifiable, V> void userDefinedGlobalTimeSlaveStrategy(GenerateStrategyModel<?, ?> strategyModel) {
        strategyModel.getCollect().stream().forEach(definedGlobalTimeSlave -> strategyModel.getTemplateParser().addCompositeValue(TsyncParser.createGlobalTimeSlave(
                UserDefinedGlobalTimeSlave.class.cast(definedGlobalTimeSlave), strategyModel.getMapping())));
    }
}
