/*
 * Turns one mapping from a port prototype to a persistency file array into nested key-value
 * output. parse first adds the file array's URI and maximum size when they are set, then adds a
 * redundancy block built from the file array. It then looks up the file proxy interface behind the
 * mapped port and, if there is one, adds its redundancy setting and a nested "FileNames" child
 * that lists the files. The original file path is added last, and only when the file array exists.
 */
package com.huawei.mdc.generator.config.persistency.parser;

import autosar40.adaptiveplatform.applicationdesign.comspec.PersistencyRedundancyEnum;
import autosar40.adaptiveplatform.applicationdesign.portinterface.PersistencyFileProxyInterface;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyFileArray;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyPortPrototypeToFileArrayMapping;

import com.huawei.mdc.generator.util.kvc.Value;
import com.huawei.mdc.generator.util.parser.TemplateParser;

import java.util.HashMap;
import java.util.Optional;

public class FileStoragePortParser extends TemplateParser<PersistencyPortPrototypeToFileArrayMapping> {
    public FileStoragePortParser(String key, PersistencyPortPrototypeToFileArrayMapping field) {
        super(key, field);
    }

    @Override
    protected Optional<Value> parse() {
        PersistencyPortPrototypeToFileArrayMapping mapping = getField();
        PersistencyFileArray fileArray = mapping.getPersistencyFileArray();
        if(fileArray != null) {
            if (fileArray.isSetUri()) {
                // getUri is turned into text with toString, so the URI is written as a plain
                // string entry.
                addSingleValue(PersistencyConstant.URI_KEY, KeyValuePairParseConstant.STRING, fileArray.getUri().toString());
            }
            if (fileArray.isSetMaximumAllowedSize()) {
                addSingleValue(PersistencyConstant.MAX_ALLOW_SIZE_KEY, "uint64", fileArray.getMaximumAllowedSize());
            }
        }
        // This runs even when fileArray is null, and in that case createRedundancyConfig receives
        // null.
        addCompositeValue(PersistencyParserUtil.createRedundancyConfig(fileArray));
        // When the port does not resolve to a file proxy interface, the Optional is empty and both
        // the redundancy entry and the file list are skipped.
        Optional<PersistencyFileProxyInterface> fileProxyInterfaceOptional = PersistencyParserUtil.getPerInterfaceFromMapping(mapping.getPortPrototype(),
                PersistencyFileProxyInterface.class);
        fileProxyInterfaceOptional.ifPresent(fileProxyInterface -> {
            if (fileProxyInterface.isSetRedundancy()) {
                // A per-key redundancy setting is written as the NONE literal; any other setting
                // is written as its own literal.
                addSingleValue(PersistencyConstant.REDUNDANCY_KEY,
                        KeyValuePairParseConstant.STRING,
                        PersistencyRedundancyEnum.REDUNDANT_PER_KEY.equals(fileProxyInterface.getRedundancy())
                                ? PersistencyRedundancyEnum.NONE.getLiteral() : fileProxyInterface.getRedundancy().getLiteral());
            }
            addCompositeValue(createFileProxies(fileArray, fileProxyInterface));
        });
        if (fileArray != null) {
            // Nothing is added when getOriginalFilePath returns empty.
            PersistencyParserUtil.getOriginalFilePath(fileArray)
            .ifPresent(originalPath->addSingleValue(PersistencyConstant.ORIGINAL_FILE_PATH_KEY,KeyValuePairParseConstant.STRING,originalPath));
        }
        return getValue(false);
    }

    private TemplateParser<PersistencyFileProxyInterface> createFileProxies(PersistencyFileArray fileArray,
                                                                            PersistencyFileProxyInterface fileProxyInterface) {
        return new TemplateParser<PersistencyFileProxyInterface>("FileNames", fileProxyInterface) {
            @Override
            protected Optional<Value> parse() {
                // The entries come from a HashMap, so their order in the output follows hash
                // order, not the order the files were declared in.
                HashMap<String, String> fileMap = PersistencyParserUtil.getFiles(fileArray, fileProxyInterface);
                fileMap.forEach((shortName, fileName) -> addSingleValue(shortName, KeyValuePairParseConstant.STRING, fileName));
                return getValue(false);
            }
        };
    }
}
