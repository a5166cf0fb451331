/*
 * Builds one child parser for each file-array mapping in a set and collects them into this
 * parser's value. Each child is a FileStoragePortParser that gets the whole mapping and is keyed
 * by the short name of the port prototype the mapping targets.
 */
package com.huawei.mdc.generator.config.persistency.parser;

import autosar40.adaptiveplatform.executionmanifest.instancerefs.PortPrototypeInExecutableInstanceRef;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyPortPrototypeToFileArrayMapping;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;

import com.huawei.mdc.generator.util.kvc.Value;
import com.huawei.mdc.generator.util.parser.TemplateParser;

import java.util.Optional;
import java.util.Set;

public class FileStoragePortsParser extends TemplateParser<Set<PersistencyPortPrototypeToFileArrayMapping>> {
    public FileStoragePortsParser(String key, Set<PersistencyPortPrototypeToFileArrayMapping> field) {
        super(key, field);
    }

    @Override
    protected Optional<Value> parse() {
        for (PersistencyPortPrototypeToFileArrayMapping mapping : getField()) {
            // A mapping is skipped when it is null, has no port prototype reference, has no target
            // port, or has no short name set.
            Optional.ofNullable(mapping)
                    .map(PersistencyPortPrototypeToFileArrayMapping::getPortPrototype)
                    .map(PortPrototypeInExecutableInstanceRef::getTargetPortPrototype)
                    .filter(Referrable::isSetShortName)
                    .ifPresent(portPrototype -> addCompositeValue(new FileStoragePortParser(portPrototype.getShortName(), mapping)));
        }
        return getValue(false);
    }
}
