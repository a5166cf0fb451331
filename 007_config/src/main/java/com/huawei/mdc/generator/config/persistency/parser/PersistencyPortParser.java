/*
 * Converts one port-to-key-value-database mapping into a configuration value: parse reads the
 * mapped database's URI and size limit, nests the redundancy block built by
 * PersistencyParserUtil.createRedundancyConfig, adds the redundancy mode of the port's key-value
 * database interface, then the original file path, and returns the collected values via
 * getValue(false).
 */
package com.huawei.mdc.generator.config.persistency.parser;

import autosar40.adaptiveplatform.applicationdesign.comspec.PersistencyRedundancyEnum;
import autosar40.adaptiveplatform.applicationdesign.portinterface.PersistencyKeyValueDatabaseInterface;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyKeyValueDatabase;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyPortPrototypeToKeyValueDatabaseMapping;

import com.huawei.mdc.generator.util.kvc.Value;
import com.huawei.mdc.generator.util.parser.TemplateParser;

import java.util.Optional;

/**
 * PersistencyPortParser
 *
 */
public class PersistencyPortParser extends TemplateParser<PersistencyPortPrototypeToKeyValueDatabaseMapping> {
    public PersistencyPortParser(String key, PersistencyPortPrototypeToKeyValueDatabaseMapping field) {
        super(key, field);
    }

    @Override
    protected Optional<Value> parse() {
        PersistencyPortPrototypeToKeyValueDatabaseMapping mapping = getField();
        PersistencyKeyValueDatabase database = mapping.getKeyValueStorage();
        // Each database field is written only when set, so absent attributes produce no entry.
        if (database != null) {
            if (database.isSetUri()) {
                addSingleValue("Uri", "string", database.getUri().toString());
            }
            if (database.isSetMaximumAllowedSize()) {
                addSingleValue("MaxAllowSize", "uint64", database.getMaximumAllowedSize());
            }
        }
        // Called even when the database is null; the sub-parser's validate then flags its
        // configuration as invalid.
        addCompositeValue(PersistencyParserUtil.createRedundancyConfig(database));
        // Empty when the port prototype has no resolved, non-proxy key-value database interface;
        // Redundancy is then omitted.
        Optional<PersistencyKeyValueDatabaseInterface> databaseInterfaceOptional = PersistencyParserUtil.getPerInterfaceFromMapping(
            mapping.getPortPrototype(), PersistencyKeyValueDatabaseInterface.class);
        databaseInterfaceOptional.ifPresent(databaseInterface -> {
                if (databaseInterface.isSetRedundancy()) {
                    // Per-key redundancy is reported as the NONE literal; any other set mode, such
                    // as REDUNDANT, keeps its own literal.
                    addSingleValue("Redundancy", "string", PersistencyRedundancyEnum.REDUNDANT_PER_KEY
                        .equals(databaseInterface.getRedundancy()) ? PersistencyRedundancyEnum.NONE.getLiteral()
                        : databaseInterface.getRedundancy().getLiteral());
                }
            });
        if (database != null) {
            PersistencyParserUtil.getOriginalFilePath(database)
                              .ifPresent(originalPath -> addSingleValue("OriginalFilePath", "string", originalPath));
        }
        return getValue(false);
    }
}
