/*
 * Builds the parser for a group of machines that share one master: a machines composite holding
 * one machine entry per input machine, in list order. Each machine entry carries its name, the
 * shared master machine name, and the function-group tree from a new SmMachineParserFactory for
 * that machine. The machines are visited only when the outer parser's parse runs.
 */
package com.huawei.mdc.generator.config.sm.parserfactory;

import autosar40.adaptiveplatform.machinemanifest.Machine;

import com.huawei.mdc.generator.util.kvc.Value;
import com.huawei.mdc.generator.util.parser.TemplateParser;

import java.util.List;
import java.util.Optional;

public class MultiSmMachineParser {
    /**
     * 创建多节点machine parser
     *
     * @param masterMachineName masterMachine 名称
     * @param machines machines
     * @return parser
     */
    public TemplateParser<List<Machine>> createParser(String masterMachineName, List<Machine> machines) {
        return new TemplateParser<List<Machine>>("machines", machines) {
            @Override
            @SuppressWarnings("unchecked")
            protected Optional<Value> parse() {
                machines.forEach(machine -> addCompositeValue(createMachineParser(masterMachineName, machine)));
                return getValue(false);
            }
        };
    }

    /**
     * parse machine
     *
     * @param masterMachineName masterMachine 名称
     * @param machine 单节点
     * @return parser
     */
    public TemplateParser<Machine> createMachineParser(String masterMachineName, Machine machine) {
        return new TemplateParser<Machine>("machine", machine) {
            @Override
            protected Optional<Value> parse() {
                // machineName is passed together with whether the short name is set, while
                // masterMachine is written for every machine, including the master itself.
                addSingleValueSafety(machine.isSetShortName(), "machineName", "string", machine.getShortName());
                addSingleValue("masterMachine", "string", masterMachineName);
                // A fresh factory rebuilds the static group-to-prototype map for this machine when
                // its createParser runs.
                addCompositeValue(new SmMachineParserFactory().createParser(machine));

                return getValue(false);
            }
        };
    }
}
