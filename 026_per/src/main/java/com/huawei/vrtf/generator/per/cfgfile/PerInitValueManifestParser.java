/*
 * Builds the initial-value files of a key-value persistency store. For each database mapping
 * handed to parse, the database's key-value pairs become PerInitalKvs entries. These are written
 * as JSON under a machine/executable path, optionally copied into numbered backups, and optionally
 * paired with CRC files. parseDataTypeDefine is the recursive hub: it reads an implementation
 * type's category and hands off to a parser for base values, strings, fixed strings, arrays or
 * vectors, associative maps or structures, and these may call back into it for nested elements.
 * Each parser returns false on the first mismatch and logs why, so one bad nested value drops the
 * whole key-value pair. Entries of the current database gather in the shared perIntiValueManifest
 * list, which parse clears after each database.
 */
package com.huawei.vrtf.generator.per.cfgfile;

import autosar40.adaptiveplatform.applicationdesign.applicationdatatype.ApplicationAssocMapElementValueSpecification;
import autosar40.adaptiveplatform.applicationdesign.applicationdatatype.ApplicationAssocMapValueSpecification;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeElement;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeElementQualifier;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppTemplateArgument;
import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyKeyValueDatabase;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyKeyValuePair;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyPortPrototypeToKeyValueDatabaseMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyRedundancyCrc;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyRedundancyHandling;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyRedundancyMOutOfN;
import autosar40.commonstructure.constants.ArrayValueSpecification;
import autosar40.commonstructure.constants.NumericalValueSpecification;
import autosar40.commonstructure.constants.RecordValueSpecification;
import autosar40.commonstructure.constants.TextValueSpecification;
import autosar40.commonstructure.constants.ValueSpecification;
import autosar40.commonstructure.implementationdatatypes.AbstractImplementationDataType;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.NumericalValueVariationPoint;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.PositiveIntegerValueVariationPoint;

import com.huawei.vrtf.crc.CRCGenerator;
import com.huawei.vrtf.generator.engine.data.ProjectInfo;
import com.huawei.vrtf.generator.engine.parser.DataParser;
import com.huawei.vrtf.util.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;

/**
 * generateJson, used to write the collected list to a relative output path, comes from DataParser,
 * since this class declares no such method and imports nothing static.
 */
public class PerInitValueManifestParser extends DataParser {
    /**
     * Category strings compared with CppImplementationDataType.getCategory() in
     * parseDataTypeDefine; ARRAY and VECTOR share one parser, and only ARRAY is given a size check
     * there.
     */
    private static final String TYPE_ARRAY = "ARRAY";
    private static final String TYPE_STRING = "STRING";
    private static final String TYPE_FIXED_STRING = "FIXED_STRING";
    private static final String TYPE_VECTOR = "VECTOR";
    private static final String TYPE_MAP = "ASSOCIATIVE_MAP";
    private static final String TYPE_STRUCTURE = "STRUCTURE";
    private static final String TYPE_VALUE = "VALUE";

    /**
     * Entries for the database being written: an optional version entry first, then one entry per
     * pair that parsed. parseOneDatabase fills it, generateJson reads it, and it is cleared at the
     * end of each loop pass in parse, so no entries carry over between databases.
     */
    private List<PerInitalKvs> perIntiValueManifest;

    /**
     * constructor of PerInitValueManifestParser
     */
    public PerInitValueManifestParser() {
        init();
    }

    /**
     * Assigns a new list rather than clearing the old one; parse calls this again so each run
     * starts from an empty list.
     */
    private void init() {
        perIntiValueManifest = new ArrayList<>();
    }

    /**
     * generate per init config file
     *
     */
    public void parse(
        Machine machine,
        Executable executable,
        LinkedHashSet<PersistencyPortPrototypeToKeyValueDatabaseMapping> keyValueMappings) {
        init();

        // Header entry carrying only version data, with no strategy. It is built once per parse
        // call and re-added for each database, because the list is cleared after each one.
        PerInitalKvs firstPerInitalKvs = new PerInitalKvs(null, null);
        firstPerInitalKvs.strategy = null;

        firstPerInitalKvs.version = new Version();
        PerUtil.parseVersion(executable, firstPerInitalKvs.version);

        // 遍历executable从依赖的PersistencyKeyValueDatabase中获取的数据，并通过json的方式生成文件
        for (PersistencyPortPrototypeToKeyValueDatabaseMapping keyValueMapping : keyValueMappings) {
            // A mapping without a database is logged and skipped before anything is added or
            // written, so no files appear for it.
            PersistencyKeyValueDatabase keyValueDatabase = keyValueMapping.getKeyValueStorage();
            if (keyValueDatabase == null) {
                LogUtil.getLogger().error(
                    "KeyValueDatabaseMapping: " + keyValueMapping.getShortName() + " has no refer of PersistencyKeyValueDatabase");
                continue;
            }

            // The version entry goes in first, and only when PerUtil.parseVersion filled the
            // executable or software-cluster version; with neither set, the files hold just the
            // key-value entries.
            if (firstPerInitalKvs.version.executable != null || firstPerInitalKvs.version.softwareCluster != null) {
                perIntiValueManifest.add(firstPerInitalKvs);
            }
            // Appends this database's parsed pairs after the optional version entry; this must
            // happen before the generateJson calls below, which write whatever the list holds at
            // that moment.
            parseOneDatabase(keyValueDatabase);

            // 若keyValueRef有URI，则使用URI进行生成文件
            String fileName = "database.json.init";
            String jsonFileName = "database.json";
            String bakFileName = "database.json_bak_";
            // Only the text after the last slash of the URI is kept. Example: a URI ending in
            // "cfg/app_kvs" gives app_kvs.init, app_kvs and app_kvs_bak_; without a URI the
            // defaults database.json.init, database.json and database.json_bak_ stay.
            if (keyValueDatabase.isSetUri()) {
                fileName = keyValueDatabase.getUri().toString();
                String[] stringArray = fileName.split("/");
                String stringTmp = stringArray[stringArray.length - 1];

                fileName = stringTmp + ".init";
                jsonFileName = stringTmp;
                bakFileName = stringTmp + "_bak_";
            }
            // The same list is written twice, once as the .init file and once as the plain JSON
            // file, so both start with identical content.
            generateJson(perIntiValueManifest, machine.getShortName() + "/" + executable.getShortName() + "/" + fileName);
            generateJson(perIntiValueManifest, machine.getShortName() + "/" + executable.getShortName() + "/" + jsonFileName);
            // Redundancy handlings are split by type. Below, only the first element of each
            // filtered list is consulted, so any further CRC or M-out-of-N entries have no effect.
            List<PersistencyRedundancyHandling> persistencyRedundancyHandling = keyValueDatabase.getRedundancyHandlings();
            List<PersistencyRedundancyCrc> persistencyRedundancyCrcs = persistencyRedundancyHandling.stream()
                    .filter(PersistencyRedundancyCrc.class::isInstance)
                    .map(PersistencyRedundancyCrc.class::cast)
                    .collect(Collectors.toList());
            List<PersistencyRedundancyMOutOfN> persistencyRedundancyMOutOfNs = persistencyRedundancyHandling.stream()
                    .filter(PersistencyRedundancyMOutOfN.class::isInstance)
                    .map(PersistencyRedundancyMOutOfN.class::cast)
                    .collect(Collectors.toList());
            // Writes N backup copies of the same content, numbered from 1. With N = 2 this gives
            // database.json_bak_1 and database.json_bak_2; an unset N, or no M-out-of-N handling,
            // writes no backups.
            if (!persistencyRedundancyMOutOfNs.isEmpty() && persistencyRedundancyMOutOfNs.get(0).isSetN()) {
                for (int n = 1; n <= persistencyRedundancyMOutOfNs.get(0).getN(); n++) {
                    generateJson(perIntiValueManifest, machine.getShortName() + "/" + executable.getShortName() + "/"
                            + bakFileName + String.valueOf(n));
                }
            }
            //生成CRC文件
            if (!persistencyRedundancyCrcs.isEmpty() && isConfigureCrc32(persistencyRedundancyCrcs)
                    && isConfigureCrc32Length(persistencyRedundancyCrcs)) {
                // CRC files are produced only when the first CRC handling names the CRC_32 family
                // with length 32. Each CRC path is the data file's path plus "_crc", located under
                // ProjectInfo.getOutputJsonPath() at the same machine/executable path, and built
                // after the JSON writes above. An IOException is logged, not rethrown, so the loop
                // goes on with the next database.
                try {
                    String filePath1 = ProjectInfo.getOutputJsonPath() + "/" + machine.getShortName() + "/"
                            + executable.getShortName() + "/" + fileName;
                    String crcPath1 = filePath1 + "_crc";
                    CRCGenerator.genCRCFile(filePath1, crcPath1, CRCGenerator.Type.CRC32);
                    String filePath2 = ProjectInfo.getOutputJsonPath() + "/" + machine.getShortName() + "/"
                            + executable.getShortName() + "/" + jsonFileName;
                    String crcPath2 = filePath2 + "_crc";
                    CRCGenerator.genCRCFile(filePath2, crcPath2, CRCGenerator.Type.CRC32);

                } catch (IOException e) {
                    LogUtil.error("generateCrcJson error" + fileName);
                    LogUtil.getLogger().error("generateCrcJson error", e);
                }

            }
            //生成N个备份文件的CRC文件
            if (isConfigureAllProperty(persistencyRedundancyCrcs, persistencyRedundancyMOutOfNs)) {
                for (int n = 1; n <= persistencyRedundancyMOutOfNs.get(0).getN(); n++) {
                    // The try sits inside the loop, so a failure on one backup is logged and the
                    // remaining backups are still tried.
                    try {
                        String filePath = ProjectInfo.getOutputJsonPath() + "/" + machine.getShortName() + "/"
                                + executable.getShortName() + "/" + bakFileName + n;
                        String crcPath = filePath + "_crc";
                        CRCGenerator.genCRCFile(filePath, crcPath, CRCGenerator.Type.CRC32);
                    } catch (IOException e) {
                        LogUtil.error("generateCrcJson error" + fileName);
                        LogUtil.getLogger().error("generateCrcJson error", e);
                    }

                }
            }
            // Clearing here keeps each database's files limited to its own pairs; the next pass
            // re-adds the version entry first.
            perIntiValueManifest.clear();
        }
    }

    /**
     * True only when the first M-out-of-N handling sets N and the first CRC handling is CRC_32
     * with length 32. The isEmpty checks run before the get(0) helpers, so empty lists return
     * false without indexing.
     */
    private boolean isConfigureAllProperty(List<PersistencyRedundancyCrc> persistencyRedundancyCrcs,
                                           List<PersistencyRedundancyMOutOfN> persistencyRedundancyMOutOfNs) {
        boolean isConfigureN = !persistencyRedundancyMOutOfNs.isEmpty() && persistencyRedundancyMOutOfNs.get(0).isSetN();
        boolean isConfigureAlgorithmAndLength = !persistencyRedundancyCrcs.isEmpty()
                && isConfigureCrc32(persistencyRedundancyCrcs) && isConfigureCrc32Length(persistencyRedundancyCrcs);
        if (isConfigureN && isConfigureAlgorithmAndLength) {
            return true;
        }
        return false;
    }

    /**
     * Precondition: the list is non-empty, since get(0) is read directly; callers test isEmpty
     * first through a short-circuit &&. Only a length of exactly 32 counts.
     */
    private boolean isConfigureCrc32Length(List<PersistencyRedundancyCrc> persistencyRedundancyCrcs) {
        if (persistencyRedundancyCrcs.get(0).isSetLength()
                && persistencyRedundancyCrcs.get(0).getLength().longValue() == 32L) {
            return true;
        }
        return false;
    }

    /**
     * Same non-empty precondition as the length check; the family must equal the exact string
     * CRC_32, and an unset family returns false.
     */
    private boolean isConfigureCrc32(List<PersistencyRedundancyCrc> persistencyRedundancyCrcs) {
        if (persistencyRedundancyCrcs.get(0).isSetAlgorithmFamily()
                && "CRC_32".equals(persistencyRedundancyCrcs.get(0).getAlgorithmFamily())) {
            return true;
        }
        return false;
    }

    /**
     * Turns each key-value pair of one database into a PerInitalKvs appended to
     * perIntiValueManifest, keeping model order. Pairs with no value type, or whose
     * CppImplementationDataType value fails parseDataTypeDefine, are logged and skipped.
     */
    private void parseOneDatabase(PersistencyKeyValueDatabase keyValueDatabase) {
        EList<PersistencyKeyValuePair> keyValuePairs = keyValueDatabase.getKeyValuePairs();

        Long validKeyValuePairCount = 0L;
        for (PersistencyKeyValuePair keyValuePair : keyValuePairs) {
            PerInitalKvs keyValuePairParseData = new PerInitalKvs();
            AbstractImplementationDataType implementationDataType = keyValuePair.getValueDataType();
            if (implementationDataType == null) {
                LogUtil.getLogger().error(
                    "PersistencyKeyValuePair: " + keyValuePair.getShortName() + " has no refer of AbstractImplementationDataType");
                continue;
            }

            // Only CppImplementationDataType values are parsed. A pair whose type is another
            // AbstractImplementationDataType skips parsing and is still counted and added, holding
            // the entry as newly constructed plus any update strategy.
            if (implementationDataType instanceof CppImplementationDataType) {
                CppImplementationDataType cppImplementationDataType = (CppImplementationDataType) implementationDataType;
                ValueSpecification valueSpecification = keyValuePair.getInitValue();

                if (!parseDataTypeDefine(cppImplementationDataType, valueSpecification, keyValuePairParseData)) {
                    LogUtil.getLogger().debug(
                        "PersistencyKeyValuePair: " + keyValuePair.getShortName() + " has a invalid initial value configuration.");
                    continue;
                }
            }

            // The strategy is stored by its enum name, and only once the value has been accepted,
            // so a skipped pair never contributes one.
            if (keyValuePair.isSetUpdateStrategy()) {
                keyValuePairParseData.strategy = keyValuePair.getUpdateStrategy().getName();
            }

            validKeyValuePairCount++;
            perIntiValueManifest.add(keyValuePairParseData);
        }

        // An empty database, or one where every pair failed, is only logged at debug level; parse
        // still writes its files, holding at most the version entry.
        if (validKeyValuePairCount == 0L) {
            LogUtil.getLogger().debug("There are no PersistencyKeyValuePair that are parsed successfully in PersistencyKeyValueDatabase: "
                + keyValueDatabase.getShortName() + ".");
        }
    }

    /**
     * Recursive dispatcher shared by all parsers: it sets the entry's key from the value
     * specification's short label, then picks a parser by the type's category. Example: category
     * STRUCTURE with a RecordValueSpecification goes to parseStructureTypeDefine, which calls back
     * here for each field. Null arguments, an empty category or label, or an unknown category
     * return false.
     */
    private boolean parseDataTypeDefine(CppImplementationDataType implementationDataType,
                                        ValueSpecification valueSpecification,
                                        PerInitalKvs kvsdatabase) {
        if (implementationDataType == null || valueSpecification == null || kvsdatabase == null) {
            LogUtil.getLogger().error("The function parseDataTypeDefine has invalid input parameters.");
            return false;
        }

        String category = implementationDataType.getCategory();
        String shortLabel = valueSpecification.getShortLabel();
        if (category.isEmpty() || shortLabel.isEmpty()) {
            LogUtil.getLogger().warn("There are no category or shortLabel in the function parseDataTypeDefine.");
            return false;
        }
        // The key is written before the category branch, so a failed parse still leaves it set;
        // callers then discard that entry.
        kvsdatabase.key = shortLabel;

        if (TYPE_VALUE.equals(category)) {
            return parseOneBaseType(implementationDataType, valueSpecification, kvsdatabase);
        } else if (TYPE_STRING.equals(category)) {
            return parseOneStringDataType(implementationDataType, valueSpecification, kvsdatabase);
        } else if (TYPE_FIXED_STRING.equals(category)) {
            return parseFixedStringDataType(implementationDataType, valueSpecification, kvsdatabase);
        } else if (TYPE_ARRAY.equals(category) || TYPE_VECTOR.equals(category)) {
            return parseOneArrayOrVectorBaseType(implementationDataType, valueSpecification, kvsdatabase);
        } else if (TYPE_MAP.equals(category)) {
            return parseMapTypeDefine(implementationDataType, valueSpecification, kvsdatabase);
        } else if (TYPE_STRUCTURE.equals(category)) {
            return parseStructureTypeDefine(implementationDataType, valueSpecification, kvsdatabase);
        } else {
            LogUtil.getLogger().debug("The category:" + category + " is error.");
            return false;
        }
    }

    /**
     * Fields are matched to sub-elements by position: field i is parsed with the type referenced
     * by sub-element i, and its key is that field's own short label. A count mismatch, a missing
     * type reference, an unset category or any failing field rejects the whole structure. On
     * success the children become the entry's value list.
     */
    private boolean parseStructureTypeDefine(CppImplementationDataType implementationDataType,
                                             ValueSpecification valueSpecification,
                                             PerInitalKvs kvsdatabase) {
        RecordValueSpecification structrueValueSpecification = null;
        if (valueSpecification instanceof RecordValueSpecification) {
            structrueValueSpecification = (RecordValueSpecification) valueSpecification;
            EList<ValueSpecification> subValueSpecifications = structrueValueSpecification.getFields();

            if (subValueSpecifications.size() != implementationDataType.getSubElements().size()) {
                LogUtil.getLogger().debug(
                    "The datatype: " + implementationDataType.getShortName() + " can't match the size of valueSpecification.");
                return false;
            }

            // Position counter into the record's fields, walked in step with the sub-element loop.
            Integer index = 0;
            List<PerInitalKvs> dataBaseList = new ArrayList<>();
            for (CppImplementationDataTypeElement listElement : implementationDataType.getSubElements()) {
                CppImplementationDataTypeElementQualifier elementQualifier = listElement.getTypeReference();
                if (elementQualifier == null) {
                    LogUtil.getLogger().debug(
                        "Failed to parse the struct type(" + listElement.getShortName()
                            + "): Qualifier ref is null.");
                    return false;
                }

                CppImplementationDataType refElementDataType = elementQualifier.getTypeReference();
                if (refElementDataType == null) {
                    LogUtil.getLogger().debug(
                        "Failed to parse the type(" + listElement.getShortName()
                            + "): CppImplementationDataType ref is null.");
                    return false;
                }
                if (!refElementDataType.isSetCategory()) {
                    LogUtil.getLogger().debug("Failed to parse the struct type: Category is null.");
                    return false;
                }

                ValueSpecification subValueSpecification = subValueSpecifications.get(index);

                PerInitalKvs singleDateBase = new PerInitalKvs();
                // index advances only after a successful field, and any failure returns at once,
                // so it always equals the position of the current sub-element.
                if (!parseDataTypeDefine(refElementDataType, subValueSpecification, singleDateBase)) {
                    LogUtil.getLogger().debug("Failed to parse the substruct type.");
                    return false;
                } else {
                    index++;
                }

                dataBaseList.add(singleDateBase);
            }

            // Set only after every field succeeded, so a rejected structure never leaves a partial
            // list on kvsdatabase.
            kvsdatabase.value.setList(dataBaseList);
        } else {
            LogUtil.getLogger().debug("The ValueSpecification type matches the RecordValueSpecification type incorrectly.");
            return false;
        }

        return true;
    }

    /**
     * An associative map type must have exactly two template arguments, read as key type then
     * value type, and a non-empty list of map tuples.
     */
    private boolean parseMapTypeDefine(CppImplementationDataType implementationDataType,
                                       ValueSpecification valueSpecification,
                                       PerInitalKvs kvsdatabase) {
        EList<CppTemplateArgument> cppTemplateArguments = implementationDataType.getTemplateArguments();
        if (cppTemplateArguments.size() != 2) {
            LogUtil.getLogger().debug(
                "The size of Map " + implementationDataType.getShortName() + " isn't equal to 2.");
            return false;
        }

        ApplicationAssocMapValueSpecification mapValueSpecification = null;
        if (valueSpecification instanceof ApplicationAssocMapValueSpecification) {
            mapValueSpecification = (ApplicationAssocMapValueSpecification) valueSpecification;
            EList<ApplicationAssocMapElementValueSpecification> initMapValueElements = mapValueSpecification.getMapElementTuples();

            // An empty map counts as a failure, so a key-value pair with an empty map initial
            // value is skipped.
            if (initMapValueElements.size() == 0) {
                LogUtil.getLogger().debug("The size of initMapValueElements is equal to 0.");
                return false;
            }

            return initOneMapTypeValue(initMapValueElements, cppTemplateArguments, kvsdatabase);
        } else {
            LogUtil.getLogger().debug("The ValueSpecification type matches the ApplicationAssocMapValueSpecification type incorrectly.");
            return false;
        }
    }

    /**
     * Each tuple becomes an entry keyed by its 1-based position as text, whose value list holds
     * the parsed key labelled first and the parsed value labelled second. Example: two tuples give
     * entries "1" and "2", each with two children. A tuple with a missing key or value, or failing
     * either nested parse, rejects the whole map.
     */
    private boolean initOneMapTypeValue(EList<ApplicationAssocMapElementValueSpecification> initMapValueElements,
                                        EList<CppTemplateArgument> cppTemplateArguments,
                                        PerInitalKvs kvsdatabase) {
        Long indexId = 0L;
        List<PerInitalKvs> dataBaseList = new ArrayList<>();
        for (ApplicationAssocMapElementValueSpecification initMapValueElement : initMapValueElements) {
            ValueSpecification keyValueSpecification = initMapValueElement.getKey();
            ValueSpecification subValueSpecification = initMapValueElement.getValue();
            if (keyValueSpecification == null || subValueSpecification == null) {
                LogUtil.getLogger().debug("Failed to parse the first map element: ValueSpecification is null.");
                return false;
            }

            List<PerInitalKvs> oneMapElementList = new ArrayList<>();
            PerInitalKvs keyDatabase = new PerInitalKvs();
            // A null template type reaches parseDataTypeDefine's null check, which fails the map.
            CppImplementationDataType keyElementType = cppTemplateArguments.get(0).getTemplateType();
            // The short label is overwritten on the model object itself, because
            // parseDataTypeDefine takes the child's key from that label; each child's key becomes
            // first or second, whatever label it had.
            keyValueSpecification.setShortLabel("first");
            if (!parseDataTypeDefine(keyElementType, keyValueSpecification, keyDatabase)) {
                LogUtil.getLogger().debug("Failed to parse the first map element: parseDataTypeDefine error.");
                return false;
            } else {
                oneMapElementList.add(keyDatabase);
            }

            PerInitalKvs valueDatabase = new PerInitalKvs();
            CppImplementationDataType valueElementType = cppTemplateArguments.get(1).getTemplateType();
            subValueSpecification.setShortLabel("second");
            if (!parseDataTypeDefine(valueElementType, subValueSpecification, valueDatabase)) {
                LogUtil.getLogger().debug("Failed to parse the second map element: parseDataTypeDefine error.");
                return false;
            } else {
                oneMapElementList.add(valueDatabase);
            }
            // Incremented before use, so entry keys start at "1".
            indexId++;
            PerInitalKvs oneMapDatabase = new PerInitalKvs();
            oneMapDatabase.key = indexId.toString();
            oneMapDatabase.value.setList(oneMapElementList);

            dataBaseList.add(oneMapDatabase);
        }
        // Assigned only after every tuple succeeded, so a failing map leaves kvsdatabase without a
        // partial list.
        kvsdatabase.value.setList(dataBaseList);
        return true;
    }

    /**
     * Checks, in order: the value is an ArrayValueSpecification, an ARRAY passes the size check,
     * there is exactly one template argument, and the element type exists with a non-empty short
     * name.
     */
    private boolean parseOneArrayOrVectorBaseType(CppImplementationDataType implementationDataType,
                                                  ValueSpecification valueSpecification,
                                                  PerInitalKvs kvsdatabase) {
        ArrayValueSpecification arrayValueSpecification = null;
        if (valueSpecification instanceof ArrayValueSpecification) {
            arrayValueSpecification = (ArrayValueSpecification) valueSpecification;
            if (!isArraySizeParamValid(implementationDataType, arrayValueSpecification)) {
                LogUtil.getLogger().debug("The ArrayValueSpecification param is error in array or vector.");
                return false;
            }

            EList<CppTemplateArgument> cppTemplateArguments = implementationDataType.getTemplateArguments();
            if (cppTemplateArguments.size() != 1) {
                LogUtil.getLogger().debug("The define of array or vector is illegal.");
                return false;
            }

            CppTemplateArgument templateArgument = cppTemplateArguments.get(0);
            CppImplementationDataType oneArryElementType = templateArgument.getTemplateType();
            if (oneArryElementType == null) {
                LogUtil.getLogger().debug("The ref of array or vector is null.");
                return false;
            }

            // The element type's short name is passed on because it later picks the typed list
            // setter and the value syntax for base elements.
            String shortName = oneArryElementType.getShortName();
            if (shortName.isEmpty()) {
                LogUtil.getLogger().debug("The shortName of array or vector is empty.");
                return false;
            }

            return initArrayOrVectorValue(oneArryElementType, arrayValueSpecification, shortName, kvsdatabase);
        } else {
            LogUtil.getLogger().debug("The ValueSpecification type matches the ArrayValueSpecification type incorrectly.");
            return false;
        }
    }

    /**
     * Syntax check of one base value, chosen by the type's short name. bool accepts only the exact
     * strings true and false, and double and float must parse with Double.valueOf or
     * Float.valueOf. Every other name, including the integer types, must parse as a Java long.
     * Example: "42" passes for int16_t, while "4.2" throws NumberFormatException and returns
     * false.
     */
    private boolean checkValidOfKvsValue(String shortName, String kvsValue) {
        try {
            if ("bool".equals(shortName)) {
                if ("false".equals(kvsValue) || "true".equals(kvsValue)) {
                    return true;
                }
                LogUtil.getLogger()
                        .debug("The bool type " + shortName + "'s value(" + kvsValue + ") is error.");
                return false;
            } else if ("double".equals(shortName)) {
                Double.valueOf(kvsValue);
            } else if ("float".equals(shortName)) {
                Float.valueOf(kvsValue);
            } else {
                Long.valueOf(kvsValue);
            }
            return true;
        } catch (NumberFormatException e) {
            LogUtil.getLogger()
                    .debug("The complex type " + shortName + "'s value(" + kvsValue + ") is error.");
            return false;
        }
    }

    /**
     * Elements whose type category is VALUE or STRING are gathered as raw strings and stored in
     * one typed list. Elements of any other category are each parsed through parseDataTypeDefine
     * into their own entry, keyed by that element's short label. The first failing element rejects
     * the whole array or vector.
     */
    private boolean initArrayOrVectorValue(CppImplementationDataType implementationDataType,
                                           ArrayValueSpecification arrayValueSpecification,
                                           String shortName,
                                           PerInitalKvs kvsdatabase) {
        // This is the category of the element type, not of the container, so an array of
        // structures takes the recursive branch.
        String category = implementationDataType.getCategory();
        List<String> stringList = new ArrayList<>();
        List<PerInitalKvs> noBaseTypedatabaseList = new ArrayList<>();

        EList<ValueSpecification> subValueSpecifications = arrayValueSpecification.getElements();
        for (ValueSpecification subValueSpecification : subValueSpecifications) {
            if (TYPE_VALUE.equals(category) || TYPE_STRING.equals(category)) {
                if (!getArrayOrVectorInitValue(shortName, category, subValueSpecification, stringList)) {
                    LogUtil.getLogger().debug("Failed to parse the base subelement in array or vector.");
                    return false;
                }
            } else {
                PerInitalKvs noBaseTypedatabaseTmp = new PerInitalKvs();
                if (parseDataTypeDefine(implementationDataType, subValueSpecification, noBaseTypedatabaseTmp)) {
                    noBaseTypedatabaseList.add(noBaseTypedatabaseTmp);
                } else {
                    LogUtil.getLogger().debug("Failed to parse the subelement in array or vector.");
                    return false;
                }
            }
        }

        // The same category test as in the loop picks how the result is stored, so the two
        // branches always agree on which list was filled.
        if (TYPE_VALUE.equals(category) || TYPE_STRING.equals(category)) {
            if (!initArrayOrVectorBaseTypeValue(shortName, stringList, kvsdatabase)) {
                return false;
            }
        } else {
            kvsdatabase.value.setList(noBaseTypedatabaseList);
        }
        return true;
    }

    /**
     * Only ARRAY is checked; VECTOR returns true for any element count. An ARRAY needs an array
     * size whose text equals the intended partial initialization count rendered with
     * String.valueOf, and the number of elements must match too. Example: size "3", count 3 and
     * three elements pass; size "3" with two elements fails.
     */
    private boolean isArraySizeParamValid(CppImplementationDataType implementationDataType,
                                          ArrayValueSpecification arrayValueSpecification) {
        String parentCategory = implementationDataType.getCategory();
        EList<ValueSpecification> subValueSpecifications = arrayValueSpecification.getElements();
        if (TYPE_ARRAY.equals(parentCategory)) {
            PositiveIntegerValueVariationPoint arraySizeObj = implementationDataType.getArraySize();
            if (arraySizeObj == null) {
                LogUtil.getLogger().debug(
                    "The array " + implementationDataType.getShortName() + " has no elements.");
                return false;
            }

            String initArrayValueSize = String.valueOf(arrayValueSpecification.getIntendedPartialInitializationCount());
            if (!arraySizeObj.getMixedText().equals(initArrayValueSize)) {
                LogUtil.getLogger()
                        .debug("The array " + implementationDataType.getShortName() + "'s size("
                                + arraySizeObj.getMixedText() + ", " + initArrayValueSize + ") is illegal.");
                return false;
            }
            // The Long is unboxed for the comparison with the int size, so the check is numeric,
            // not a reference comparison.
            Long arraySize = Long.valueOf(arraySizeObj.getMixedText());
            if (arraySize != subValueSpecifications.size()) {
                LogUtil.getLogger()
                        .debug("The init array value's size(" + arraySizeObj.getMixedText() + ", "
                                + subValueSpecifications.size() + ") is illegal.");
                return false;
            }
        }

        return true;
    }

    /**
     * Element values are checked without requiring a short label, since array elements carry no
     * keys. A VALUE element must be a NumericalValueSpecification whose text passes
     * checkValidOfKvsValue for the element type's short name. A STRING element must be a
     * TextValueSpecification with non-empty text. Accepted text is appended to stringList in
     * element order.
     */
    private boolean getArrayOrVectorInitValue(String shortName,
                                              String category,
                                              ValueSpecification subValueSpecification,
                                              List<String> stringList) {
        NumericalValueSpecification baseDataTypeValue = null;
        if (TYPE_VALUE.equals(category)) {
            if (subValueSpecification instanceof NumericalValueSpecification) {
                baseDataTypeValue = (NumericalValueSpecification) subValueSpecification;
                if (!checkNumericalValueSpecificationParam(baseDataTypeValue, false)) {
                    LogUtil.getLogger().debug("The NumericalValueSpecification's param in complex type is illegal");
                    return false;
                }

                NumericalValueVariationPoint valueVariationPoint = baseDataTypeValue.getValue();
                String baseDataInitValue = valueVariationPoint.getMixedText();
                if (!checkValidOfKvsValue(shortName, baseDataInitValue)) {
                    LogUtil.getLogger()
                            .debug("The basetype " + shortName + " value " + baseDataInitValue + " is illegal.");
                    return false;
                }
                stringList.add(baseDataInitValue);
            } else {
                LogUtil.getLogger().debug("The ValueSpecification type matches the NumericalValueSpecification type incorrectly.");
                return false;
            }
        } else if (TYPE_STRING.equals(category)) {
            TextValueSpecification stringDataTypeValue = null;
            if (subValueSpecification instanceof TextValueSpecification) {
                stringDataTypeValue = (TextValueSpecification) subValueSpecification;
                if (!checkTextValueSpecificationParam(stringDataTypeValue, false)) {
                    LogUtil.getLogger().debug("The TextValueSpecification's param in complex type is illegal");
                    return false;
                }
                stringList.add(stringDataTypeValue.getValue());
            } else {
                LogUtil.getLogger().debug("The ValueSpecification type matches the TextValueSpecification type incorrectly.");
                return false;
            }
        } else {
            LogUtil.getLogger()
                    .debug("The basetype " + shortName + " category " + category + " is illegal.");
            return false;
        }
        return true;
    }

    /**
     * Maps the element type's short name to the matching typed list setter on the entry value. The
     * hashCode switch only narrows the candidate; the equals check in each case confirms the name,
     * and any name that misses falls through to the log and returns false. string is accepted here
     * for STRING elements, unlike initOneBaseTypeValue.
     */
    private boolean initArrayOrVectorBaseTypeValue(String shortName,
                                                   List<String> stringList,
                                                   PerInitalKvs kvsdatabase) {
        String s = shortName;
        switch (shortName.hashCode()) {
            case -1325958191:
                if (!s.equals("double")) {
                    break;
                }
                kvsdatabase.value.setDoubleList(stringList);
                return true;
            case -1183806498:
                if (!s.equals("int8_t")) {
                    break;
                }
                kvsdatabase.value.setInt8TList(stringList);
                return true;
            case -891985903:
                if (!s.equals("string")) {
                    break;
                }
                kvsdatabase.value.setStringArry(stringList);
                return true;
            case -425090925:
                if (!s.equals("uint8_t")) {
                    break;
                }
                kvsdatabase.value.setUint8TList(stringList);
                return true;
            case -293165260:
                if (!s.equals("uint16_t")) {
                    break;
                }
                kvsdatabase.value.setUint16TList(stringList);
                return true;
            case -293109522:
                if (!s.equals("uint32_t")) {
                    break;
                }
                kvsdatabase.value.setUint32TList(stringList);
                return true;
            case -293018227:
                if (!s.equals("uint64_t")) {
                    break;
                }
                kvsdatabase.value.setUint64TList(stringList);
                return true;
            case 3029738:
                if (!s.equals("bool")) {
                    break;
                }
                kvsdatabase.value.setBooleanList(stringList);
                return true;
            case 97526364:
                if (!s.equals("float")) {
                    break;
                }
                kvsdatabase.value.setFloatList(stringList);
                return true;
            case 1956455753:
                if (!s.equals("int16_t")) {
                    break;
                }
                kvsdatabase.value.setInt16TList(stringList);
                return true;
            case 1956511491:
                if (!s.equals("int32_t")) {
                    break;
                }
                kvsdatabase.value.setInt32TList(stringList);
                return true;
            case 1956602786:
                if (!s.equals("int64_t")) {
                    break;
                }
                kvsdatabase.value.setInt64TList(stringList);
                return true;
            default:
                break;
        }
        LogUtil.getLogger()
                .debug("The complex type " + shortName + " is illegal.");
        return false;
    }

    /**
     * A STRING value must be a TextValueSpecification with a short label and non-empty text; the
     * text is stored unchanged with setString. The type's short name is only checked for being
     * non-empty.
     */
    private boolean parseOneStringDataType(CppImplementationDataType implementationDataType,
                                           ValueSpecification valueSpecification,
                                           PerInitalKvs kvsdatabase) {
        TextValueSpecification stringDataTypeValue = null;
        if (valueSpecification instanceof TextValueSpecification) {
            stringDataTypeValue = (TextValueSpecification) valueSpecification;
            if (!checkTextValueSpecificationParam(stringDataTypeValue, true)) {
                LogUtil.getLogger().debug("The TextValueSpecification's param in string type is illegal");
                return false;
            }

            String baseValueShortName = implementationDataType.getShortName();
            if (baseValueShortName.isEmpty()) {
                LogUtil.getLogger().debug("The DataType's shortName is empty.");
                return false;
            }

            kvsdatabase.value.setString(stringDataTypeValue.getValue());
        } else {
            LogUtil.getLogger().debug("The ValueSpecification type matches the TextValueSpecification type incorrectly.");
            return false;
        }
        return true;
    }

    /**
     * Same checks as parseOneStringDataType; the only difference is that the text goes to
     * setFixedString. No length from the type is compared with the text here.
     */
    private boolean parseFixedStringDataType(CppImplementationDataType implementationDataType,
                                             ValueSpecification valueSpecification,
                                             PerInitalKvs kvsdatabase) {
        TextValueSpecification fixStringDataTypeValue = null;
        if (valueSpecification instanceof TextValueSpecification) {
            fixStringDataTypeValue = (TextValueSpecification) valueSpecification;
            if (!checkTextValueSpecificationParam(fixStringDataTypeValue, true)) {
                LogUtil.getLogger().debug("The TextValueSpecification's param in fixed string type is illegal");
                return false;
            }

            String baseValueShortName = implementationDataType.getShortName();
            if (baseValueShortName.isEmpty()) {
                LogUtil.getLogger().debug("The DataType's shortName is empty.");
                return false;
            }

            kvsdatabase.value.setFixedString(fixStringDataTypeValue.getValue());
        } else {
            LogUtil.getLogger().debug("The ValueSpecification type matches the TextValueSpecification type incorrectly.");
            return false;
        }
        return true;
    }

    /**
     * isCheckShortLabel is true for top-level string values, which need a key, and false for array
     * elements. Empty text is always rejected, so an empty string can never be an initial value.
     */
    private boolean checkTextValueSpecificationParam(TextValueSpecification stringDataTypeValue,
                                                     boolean isCheckShortLabel) {
        String shortLabel = stringDataTypeValue.getShortLabel();
        if (isCheckShortLabel && shortLabel.isEmpty()) {
            LogUtil.getLogger().debug("The TextValueSpecification's shortLabel is illegal.");
            return false;
        }

        if (stringDataTypeValue.getValue().isEmpty()) {
            LogUtil.getLogger().debug("The TextValueSpecification's init value is empty.");
            return false;
        }
        return true;

    }

    /**
     * A VALUE entry needs a NumericalValueSpecification with a short label and non-empty text. The
     * type's short name both validates the text through checkValidOfKvsValue and selects the
     * setter in initOneBaseTypeValue. Example: type int32_t with text 7 stores 7 via setInt32T.
     */
    private boolean parseOneBaseType(CppImplementationDataType implementationDataType,
                                     ValueSpecification valueSpecification,
                                     PerInitalKvs kvsdatabase) {
        NumericalValueSpecification baseDataTypeValue = null;
        if (valueSpecification instanceof NumericalValueSpecification) {
            baseDataTypeValue = (NumericalValueSpecification) valueSpecification;
            if (!checkNumericalValueSpecificationParam(baseDataTypeValue, true)) {
                LogUtil.getLogger().debug("The NumericalValueSpecification's param in basetype is illegal");
                return false;
            }

            String baseValueShortName = implementationDataType.getShortName();
            if (baseValueShortName.isEmpty()) {
                LogUtil.getLogger().info("The shortName of the basedata type is null.");
                return false;
            }
            NumericalValueVariationPoint valueVariationPoint = baseDataTypeValue.getValue();
            String baseDataInitValue = valueVariationPoint.getMixedText();
            if (!checkValidOfKvsValue(baseValueShortName, baseDataInitValue)) {
                LogUtil.getLogger()
                        .debug("The basetype " + baseValueShortName + " value " + baseDataInitValue + " is illegal.");
                return false;
            }

            // The value is stored as its original text; checkValidOfKvsValue above only proved
            // that it parses.
            return initOneBaseTypeValue(baseValueShortName, baseDataInitValue, kvsdatabase);
        } else {
            LogUtil.getLogger().debug("The ValueSpecification type matches the NumericalValueSpecification type incorrectly.");
            return false;
        }
    }

    /**
     * The short label is required only when isCheckShortLabel is true; a missing value variation
     * point or empty mixed text always fails.
     */
    private boolean checkNumericalValueSpecificationParam(NumericalValueSpecification baseDataTypeValue,
                                                          boolean isCheckShortLabel) {
        String shortLabel = baseDataTypeValue.getShortLabel();
        if (isCheckShortLabel && shortLabel.isEmpty()) {
            LogUtil.getLogger().debug("The NumericalValueSpecification's shortLabel is illegal.");
            return false;
        }

        NumericalValueVariationPoint valueVariationPoint = baseDataTypeValue.getValue();
        if (valueVariationPoint == null) {
            LogUtil.getLogger().debug("The NumericalValueVariationPoint is null.");
            return false;
        }

        String baseDataInitValue = valueVariationPoint.getMixedText();
        if (baseDataInitValue.isEmpty()) {
            LogUtil.getLogger().debug("The NumericalValueSpecification's init value is empty.");
            return false;
        }
        return true;
    }

    /**
     * Same name-to-setter mapping as initArrayOrVectorBaseTypeValue, but for a single value and
     * with no string case. A name outside the listed types is logged and returns false, which
     * drops the whole key-value pair upstream.
     */
    private boolean initOneBaseTypeValue(String baseValueShortName,
                                         String baseDataInitValue,
                                         PerInitalKvs kvsdatabase) {
        String s = baseValueShortName;
        switch (baseValueShortName.hashCode()) {
            case -1325958191:
                if (!s.equals("double")) {
                    break;
                }
                kvsdatabase.value.setDouble(baseDataInitValue);
                return true;
            case -1183806498:
                if (!s.equals("int8_t")) {
                    break;
                }
                kvsdatabase.value.setInt8T(baseDataInitValue);
                return true;
            case -425090925:
                if (!s.equals("uint8_t")) {
                    break;
                }
                kvsdatabase.value.setUint8T(baseDataInitValue);
                return true;
            case -293165260:
                if (!s.equals("uint16_t")) {
                    break;
                }
                kvsdatabase.value.setUint16T(baseDataInitValue);
                return true;
            case -293109522:
                if (!s.equals("uint32_t")) {
                    break;
                }
                kvsdatabase.value.setUint32T(baseDataInitValue);
                return true;
            case -293018227:
                if (!s.equals("uint64_t")) {
                    break;
                }
                kvsdatabase.value.setUint64T(baseDataInitValue);
                return true;
            case 3029738:
                if (!s.equals("bool")) {
                    break;
                }
                kvsdatabase.value.setBoolean(baseDataInitValue);
                return true;
            case 97526364:
                if (!s.equals("float")) {
                    break;
                }
                kvsdatabase.value.setFloat(baseDataInitValue);
                return true;
            case 1956455753:
                if (!s.equals("int16_t")) {
                    break;
                }
                kvsdatabase.value.setInt16T(baseDataInitValue);
                return true;
            case 1956511491:
                if (!s.equals("int32_t")) {
                    break;
                }
                kvsdatabase.value.setInt32T(baseDataInitValue);
                return true;
            case 1956602786:
                if (!s.equals("int64_t")) {
                    break;
                }
                kvsdatabase.value.setInt64T(baseDataInitValue);
                return true;
            default:
                break;
        }
        LogUtil.getLogger()
                .debug("The basetype " + baseValueShortName + " is illegal.");
        return false;
    }
}
