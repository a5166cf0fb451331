package com.huawei.mdc.generator.config.persistency.parser;

import autosar40.adaptiveplatform.executionmanifest.instancerefs.PortPrototypeInExecutableInstanceRef;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyPortPrototypeToKeyValueDatabaseMapping;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;

import com.huawei.mdc.generator.util.kvc.Value;
import com.huawei.mdc.generator.util.parser.TemplateParser;

import java.util.Optional;
import java.util.Set;

/**
 * Builds one child node per key-value-database mapping, keyed by the port short name; entries with
 * a null mapping, no target port, or no short name are skipped.
 */
public class KeyValueStoragePortsParser extends TemplateParser<Set<PersistencyPortPrototypeToKeyValueDatabaseMapping>> {
    public KeyValueStoragePortsParser(String key, Set<PersistencyPortPrototypeToKeyValueDatabaseMapping> field) {
        super(key, field);
    }

    @Override
    protected Optional<Value> parse() {
        for (PersistencyPortPrototypeToKeyValueDatabaseMapping mapping : getField()) {
            Optional.ofNullable(mapping)
                    .map(PersistencyPortPrototypeToKeyValueDatabaseMapping::getPortPrototype)
                    .map(PortPrototypeInExecutableInstanceRef::getTargetPortPrototype)
                    .filter(Referrable::isSetShortName)
                    .ifPresent(portPrototype -> addCompositeValue(new PersistencyPortParser(portPrototype.getShortName(), mapping)));
        }
        return getValue(false);
    }
}
