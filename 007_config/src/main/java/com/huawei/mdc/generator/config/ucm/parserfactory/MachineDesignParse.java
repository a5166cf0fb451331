/*
 * Wraps a MachineDesign as a parser named "intendedTargetMachine" whose only child is the
 * machine's shortName as a string. SoftwareClusterDesignParse calls it for a cluster's intended
 * target machine.
 */
package com.huawei.mdc.generator.config.ucm.parserfactory;

import autosar40.adaptiveplatform.systemdesign.MachineDesign;

import com.huawei.mdc.generator.util.kvc.Value;
import com.huawei.mdc.generator.util.parser.Parser;
import com.huawei.mdc.generator.util.parser.TemplateParser;

import java.util.Optional;

/**
 * MachineDesignParse
 *
 */
public class MachineDesignParse {
    /**
     * Build MachineDesign.
     *
     * @param intendedTargetMachine its attribute is shortName parse.
     * @return intendedTargetMachine module.
     */
    public Parser createIntendedTargetMachine(MachineDesign intendedTargetMachine) {
        return new TemplateParser<MachineDesign>("intendedTargetMachine", intendedTargetMachine) {
            @Override
            protected Optional<Value> parse() {
                // The machine must be non-null here, which is why the callers in
                // SoftwareClusterDesignParse check it first.
                addSingleValue("shortName", "string", intendedTargetMachine.getShortName());
                return getValue(false);
            }
        };
    }
}
