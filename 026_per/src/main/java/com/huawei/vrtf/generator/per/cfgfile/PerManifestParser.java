/*
 * Builds a persistency manifest for one executable out of its key-value database mappings and
 * file-array mappings, then hands it to generateJson to be written as PER_MANIFEST.json under a
 * machine/executable folder. parse resets the manifest and walks both mapping sets in order. For
 * each mapping it builds an instance-specifier path, skips the mapping if that path is invalid or
 * already taken, records the port kind, and copies the storage settings: URI, sizes, update
 * strategy and redundancy handling. The two counters that number default URIs are fields that init
 * does not reset, so the numbering carries on across repeated parse calls on the same instance.
 */
package com.huawei.vrtf.generator.per.cfgfile;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.RootSwComponentPrototype;
import autosar40.adaptiveplatform.applicationdesign.portinterface.PersistencyCollectionLevelUpdateStrategyEnum;
import autosar40.adaptiveplatform.executionmanifest.instancerefs.PortPrototypeInExecutableInstanceRef;
import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyFile;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyFileArray;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyKeyValueDatabase;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyPortPrototypeToFileArrayMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyPortPrototypeToKeyValueDatabaseMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyRedundancyCrc;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyRedundancyHandling;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyRedundancyMOutOfN;
import autosar40.swcomponent.components.PPortPrototype;
import autosar40.swcomponent.components.PRPortPrototype;
import autosar40.swcomponent.components.PortPrototype;
import autosar40.swcomponent.components.RPortPrototype;

import com.huawei.vrtf.generator.engine.parser.DataParser;
import com.huawei.vrtf.util.LogUtil;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;

/**
 * This class is used for KeyValueDatabase and fileArray to parse all configurations that are required for objects to
 * establish connections, including Configuration items such as shortName, keyValue URI, keyValue maxSize, keyValue
 * minSize, keyValue UpdateStrategy, fileArray URI, and fileArray updateStrategy.
 */
public class PerManifestParser extends DataParser {
    /**
     * Joined after the machine and executable short names to form the output path in parse.
     */
    private static final String FILE_NAME = "PER_MANIFEST.json";
    /**
     * Numbers generated key-value database URIs. It is incremented before use, so the first
     * database without a URI gets "../var/database1.json" and the second "../var/database2.json".
     */
    private int databaseUriNum = 0;
    /**
     * Numbers generated file-array URIs the same way: "../file1", then "../file2", and so on. Like
     * databaseUriNum, it is not touched by init.
     */
    private int fileArrayUriNum = 0;
    /**
     * The manifest being filled by the current parse call. init replaces it, so a caller holding
     * the old reference keeps the previous result.
     */
    protected PerManifest permanifest;

    /**
     * Calls init so permanifest is non-null even before the first parse.
     */
    public PerManifestParser() {
        init();
    }

    private void init() {
        permanifest = new PerManifest();
    }

    /**
     * parse per_manifest
     *
     * @param machine machine
     * @param executable executable
     * @param keyValueMappings keyValueDatabasemap
     * @param fileArrayMappings persistencyFileArray
     */
    public void parse(Machine machine, Executable executable,
            LinkedHashSet<PersistencyPortPrototypeToKeyValueDatabaseMapping> keyValueMappings,
            LinkedHashSet<PersistencyPortPrototypeToFileArrayMapping> fileArrayMappings) {
        // Starts from a fresh manifest so entries from an earlier call are not mixed in. The URI
        // counters are not reset here.
        init();
        // parse PortPrototypeToKeyValueDatabaseMapping map
        parsePortPrototypeToKeyValueDatabaseMapping(keyValueMappings);
        parsePortPrototypeToFileArrayMapping(fileArrayMappings);
        // Key-value mappings are handled before file-array mappings, which fixes the order of
        // entries in the JSON. The version section is then filled from the executable.
        PerUtil.parseVersion(executable, permanifest.version);
        // If neither the executable nor the software-cluster version got a value, the version
        // object is dropped instead of keeping an empty one.
        if (permanifest.version.executable == null && permanifest.version.softwareCluster == null) {
            permanifest.version = null;
        }
        // For example, machine "M1" and executable "E1" give the relative path
        // "M1/E1/PER_MANIFEST.json".
        generateJson(permanifest, machine.getShortName() + "/" + executable.getShortName() + "/" + FILE_NAME);
    }

    /**
     * Converts each key-value database mapping into a manifest entry. A mapping is dropped if its
     * instance specifier cannot be built, if its specifier repeats an earlier one, or if it has no
     * database.
     */
    private void parsePortPrototypeToKeyValueDatabaseMapping(LinkedHashSet<PersistencyPortPrototypeToKeyValueDatabaseMapping> keyValueMappings) {
        // Holds the instance specifiers accepted so far. The first mapping with a given specifier
        // wins, and later ones are skipped with a debug log.
        List<String> instanceSpecifier = new ArrayList<>();
        // The list is created only when there is at least one mapping. With an empty input the
        // field stays as the new PerManifest has it. If every mapping is rejected, the list exists
        // but is empty.
        if (!keyValueMappings.isEmpty()) {
            permanifest.keyValueDatabaseMappings = new ArrayList<>();
        }
        for (PersistencyPortPrototypeToKeyValueDatabaseMapping keyValueMapping : keyValueMappings) {
            PerManifest.PortPrototypeToKeyValueDatabaseMapping keyValueDatabaseMapping =
                    new PerManifest.PortPrototypeToKeyValueDatabaseMapping();
            // 1. configure instanceSpecifier
            Boolean isGetVaild = parseInstanceSpecifierInfo(keyValueMapping, keyValueDatabaseMapping);
            if (!isGetVaild) {
                continue;
            }
            // The duplicate check runs before the database lookup. A specifier is therefore
            // reserved even when its mapping is later dropped for lacking a database, and any
            // later mapping with the same specifier is still skipped.
            if (instanceSpecifier.contains(keyValueDatabaseMapping.instanceSpecifier)) {
                LogUtil.getLogger().debug("KeyValueDatabaseMapping: " + keyValueMapping.getShortName()
                        + " has the same InstanceSpecifier: "
                        + keyValueDatabaseMapping.instanceSpecifier + " with other Mapping.");
                continue;
            } else {
                instanceSpecifier.add(keyValueDatabaseMapping.instanceSpecifier);
            }
            // 2. configure portPrototypename
            parsePortPrototypeInfo(keyValueMapping, keyValueDatabaseMapping);
            // 3. configure keyvaluedatabase information
            isGetVaild = parsekeyValueDatabaseInfo(keyValueMapping, keyValueDatabaseMapping);
            // Mappings with no referenced key-value database are left out of the manifest.
            if (!isGetVaild) {
                continue;
            }
            permanifest.keyValueDatabaseMappings.add(keyValueDatabaseMapping);
        }
    }

    /**
     * File-array counterpart of parsePortPrototypeToKeyValueDatabaseMapping, with the same
     * specifier building and first-wins duplicate rule.
     */
    private void parsePortPrototypeToFileArrayMapping(LinkedHashSet<PersistencyPortPrototypeToFileArrayMapping> fileArrayMappings) {
        List<String> instanceSpecifier = new ArrayList<>();
        if (!fileArrayMappings.isEmpty()) {
            permanifest.fileArrayMappings = new ArrayList<>();
        }
        for (PersistencyPortPrototypeToFileArrayMapping fileArrayMapping : fileArrayMappings) {
            PerManifest.PortPrototypeToFileArrayMapping portFileArrayMapping =
                    new PerManifest.PortPrototypeToFileArrayMapping();
            // 1. configure instanceSpecifier
            Boolean isGetVaild = parseFileArraySpecifierInfo(fileArrayMapping, portFileArrayMapping);
            if (!isGetVaild) {
                continue;
            }
            if (instanceSpecifier.contains(portFileArrayMapping.instanceSpecifier)) {
                LogUtil.getLogger().debug("FileArrayMapping: " + fileArrayMapping.getShortName()
                        + " has the same InstanceSpecifier: "
                        + portFileArrayMapping.instanceSpecifier + " with other Mapping.");
                continue;
            } else {
                instanceSpecifier.add(portFileArrayMapping.instanceSpecifier);
            }
            // 2. configure portPrototypename
            parseFileArrayPortPrototypeInfo(fileArrayMapping, portFileArrayMapping);
            // 3. configure persistencyFileArray information
            parseFileArrayInfo(fileArrayMapping, portFileArrayMapping);
            permanifest.fileArrayMappings.add(portFileArrayMapping);
        }
    }

    /**
     * Builds the specifier as executable/rootComponent/port/process/mapping. For example,
     * executable "E", root "R", port "P", process "Proc" and mapping "KV1" give "E/R/P/Proc/KV1".
     * With no port reference the result is "/Proc/KV1". With a reference but no executable it is
     * "/R/P/Proc/KV1". Returns false when the root component, target port or process is missing.
     * The partial string left in dest is then discarded by the caller.
     */
    private Boolean parseInstanceSpecifierInfo(PersistencyPortPrototypeToKeyValueDatabaseMapping sourceKeyValueMapping,
            PerManifest.PortPrototypeToKeyValueDatabaseMapping destKeyValueDatabaseMapping) {
        // Starts from an empty string so the += steps below never append to null or to a value
        // from earlier use.
        destKeyValueDatabaseMapping.instanceSpecifier = "";
        PortPrototypeInExecutableInstanceRef portPrototypeRef = sourceKeyValueMapping.getPortPrototype();
        if (portPrototypeRef == null) {
            LogUtil.getLogger().debug("KeyValueDatabaseMapping: " + sourceKeyValueMapping.getShortName()
                    + " has no refer of PortPrototypeInExecutableInstanceRef");
        } else {
            Executable executable = portPrototypeRef.getBase();
            if (executable == null) {
                LogUtil.getLogger().debug("KeyValueDatabaseMapping: " + sourceKeyValueMapping.getShortName()
                        + " has no refer of Executable");
            } else {
                destKeyValueDatabaseMapping.instanceSpecifier = executable.getShortName();
            }
            // Unlike a missing executable, which is only logged at debug level, a missing root
            // component makes the whole mapping invalid.
            RootSwComponentPrototype rootSwComponentPrototype = portPrototypeRef.getContextRootSwComponentPrototype();
            if (rootSwComponentPrototype == null) {
                LogUtil.getLogger().error("KeyValueDatabaseMapping: " + sourceKeyValueMapping.getShortName()
                        + " has no refer of RootSwComponentPrototype");
                return false;
            }
            // Separators are added before each segment. A missing executable therefore still
            // leaves a leading "/".
            destKeyValueDatabaseMapping.instanceSpecifier += "/";
            destKeyValueDatabaseMapping.instanceSpecifier += rootSwComponentPrototype.getShortName();

            PortPrototype portPrototype = portPrototypeRef.getTargetPortPrototype();
            if (portPrototype == null) {
                LogUtil.getLogger().error("KeyValueDatabaseMapping: " + sourceKeyValueMapping.getShortName()
                        + " has no refer of PortPrototype");
                return false;
            }
            destKeyValueDatabaseMapping.instanceSpecifier += "/";
            destKeyValueDatabaseMapping.instanceSpecifier += portPrototype.getShortName();
        }

        // The process is required whether or not a port reference exists, and it supplies the
        // next-to-last path segment.
        autosar40.adaptiveplatform.executionmanifest.Process process = sourceKeyValueMapping.getProcess();
        if (process == null) {
            LogUtil.getLogger().error("KeyValueDatabaseMapping: " + sourceKeyValueMapping.getShortName()
                    + " has no refer of Process");
            return false;
        }
        destKeyValueDatabaseMapping.instanceSpecifier += "/";
        destKeyValueDatabaseMapping.instanceSpecifier += process.getShortName();
        destKeyValueDatabaseMapping.instanceSpecifier += "/";
        destKeyValueDatabaseMapping.instanceSpecifier += sourceKeyValueMapping.getShortName();
        return true;
    }

    /**
     * Records the port direction as "provided-port", "required-port" or "pr-port". The field is
     * left untouched when there is no port reference. It is set to "" when the reference has no
     * target port, and to the literal text "null" for any other port subtype, with a warning.
     */
    private void parsePortPrototypeInfo(PersistencyPortPrototypeToKeyValueDatabaseMapping sourceKeyValueMapping,
            PerManifest.PortPrototypeToKeyValueDatabaseMapping destKeyValueDatabaseMapping) {
        PortPrototypeInExecutableInstanceRef portPrototypeRef = sourceKeyValueMapping.getPortPrototype();
        if (portPrototypeRef != null) {
            PortPrototype portPrototype = portPrototypeRef.getTargetPortPrototype();
            destKeyValueDatabaseMapping.portPrototye = "";
            if (portPrototype != null) {
                if (portPrototype instanceof PPortPrototype) {
                    destKeyValueDatabaseMapping.portPrototye = "provided-port";
                } else if (portPrototype instanceof RPortPrototype) {
                    destKeyValueDatabaseMapping.portPrototye = "required-port";
                } else if (portPrototype instanceof PRPortPrototype){
                    destKeyValueDatabaseMapping.portPrototye = "pr-port";
                } else {
                    destKeyValueDatabaseMapping.portPrototye = "null";
                    LogUtil.getLogger().warn("PortPrototype: " + portPrototype.getShortName()
                         + " does not belong to PPortPrototype, RPortPrototype and PRPortPrototype.");
                }
            }
        }
    }

    /**
     * Copies database settings into a new KeyValueDataBase entry. Returns false only when the
     * mapping references no database. Every other attribute is optional.
     */
    private Boolean parsekeyValueDatabaseInfo(PersistencyPortPrototypeToKeyValueDatabaseMapping sourceKeyMapping,
            PerManifest.PortPrototypeToKeyValueDatabaseMapping destKeyMapping) {
        PersistencyKeyValueDatabase keyDatabase = sourceKeyMapping.getKeyValueStorage();
        if (keyDatabase == null) {
            LogUtil.getLogger().error("PersistencyPortPrototypeToKeyValueDatabaseMapping: "
                    + sourceKeyMapping.getShortName() + " has no PersistencyKeyValueDatabase.");
            return false;
        }

        destKeyMapping.keyValueDatabase = new PerManifest.PortPrototypeToKeyValueDatabaseMapping.KeyValueDataBase();
        destKeyMapping.keyValueDatabase.keyValueDatabaseName = keyDatabase.getShortName();
        // An explicit URI is used as is. Otherwise a numbered default is generated from
        // databaseUriNum.
        if (keyDatabase.isSetUri()) {
            destKeyMapping.keyValueDatabase.keyValueDatabaseUri = keyDatabase.getUri().toString();
        } else {
            databaseUriNum++;
            destKeyMapping.keyValueDatabase.keyValueDatabaseUri =
                    new StringBuilder().append("../var/database").append(databaseUriNum).append(".json").toString();
        }
        // Sizes are copied only when set in the model, so unset ones keep the entry's defaults
        // instead of receiving the model's unset value.
        if (keyDatabase.isSetMaximumAllowedSize()) {
            destKeyMapping.keyValueDatabase.keyValueDatabaseMaxsize = keyDatabase.getMaximumAllowedSize();
        }
        if (keyDatabase.isSetMinimumSustainedSize()) {
            destKeyMapping.keyValueDatabase.keyValueDatabaseMinsize = keyDatabase.getMinimumSustainedSize();
        }

        PersistencyCollectionLevelUpdateStrategyEnum updateStrategy = keyDatabase.getUpdateStrategy();
        // The strategy name is written only when the attribute is explicitly set and the getter
        // returned a value.
        if (updateStrategy != null && keyDatabase.isSetUpdateStrategy()) {
            destKeyMapping.keyValueDatabase.updateStrategy = updateStrategy.getName();
        }
        // Redundancy settings are added last, after the entry's other fields are filled.
        parseDatabaseRedun(destKeyMapping, keyDatabase);
        return true;
    }

    /**
     * Splits the database's redundancy handlings into CRC and M-out-of-N lists by runtime type,
     * ignoring any other kinds. Only the first element of each list is read.
     */
    private void parseDatabaseRedun(PerManifest.PortPrototypeToKeyValueDatabaseMapping destKeyMapping,
            PersistencyKeyValueDatabase keyDatabase) {
        List<PersistencyRedundancyHandling> persistencyRedundancyHandling = keyDatabase.getRedundancyHandlings();
        List<PersistencyRedundancyCrc> persistencyRedundancyCrcs = persistencyRedundancyHandling.stream()
                .filter(PersistencyRedundancyCrc.class::isInstance).map(PersistencyRedundancyCrc.class::cast)
                .collect(Collectors.toList());
        List<PersistencyRedundancyMOutOfN> persistencyRedundancyMOutOfNs = persistencyRedundancyHandling.stream()
                .filter(PersistencyRedundancyMOutOfN.class::isInstance).map(PersistencyRedundancyMOutOfN.class::cast)
                .collect(Collectors.toList());
        // The redundancy object is created only if at least one kind has a set attribute, so a
        // database whose handlings have nothing set gets none.
        if (isConfigureRedundancyHandling(persistencyRedundancyCrcs, persistencyRedundancyMOutOfNs)) {
            destKeyMapping.keyValueDatabase.redundancyHandlings = new PerManifest.RedundancyHandlings();
            // An M-out-of-N entry is written only if its first element has m or n set. Each of the
            // two values is copied independently, so a model with only m set yields an entry with
            // just m.
            if (!persistencyRedundancyMOutOfNs.isEmpty() && (persistencyRedundancyMOutOfNs.get(0).isSetM()
                    || persistencyRedundancyMOutOfNs.get(0).isSetN())) {
                destKeyMapping.keyValueDatabase.redundancyHandlings.redundancyMOutOfN =
                        new PerManifest.RedundancyHandlings.RedundancyMOutOfN();
                if (persistencyRedundancyMOutOfNs.get(0).isSetM()) {
                    destKeyMapping.keyValueDatabase.redundancyHandlings.redundancyMOutOfN.m =
                            persistencyRedundancyMOutOfNs.get(0).getM();
                }
                if (persistencyRedundancyMOutOfNs.get(0).isSetN()) {
                    destKeyMapping.keyValueDatabase.redundancyHandlings.redundancyMOutOfN.n =
                            persistencyRedundancyMOutOfNs.get(0).getN();
                }
            }

            // The same rule for CRC: the entry appears only if the first CRC element has an
            // algorithm family or length, and only the set ones are copied.
            if (!persistencyRedundancyCrcs.isEmpty() && (persistencyRedundancyCrcs.get(0).isSetAlgorithmFamily()
                    || persistencyRedundancyCrcs.get(0).isSetLength())) {
                destKeyMapping.keyValueDatabase.redundancyHandlings.redundancyCrc =
                        new PerManifest.RedundancyHandlings.RedundancyCrc();
                if (persistencyRedundancyCrcs.get(0).isSetAlgorithmFamily()) {
                    destKeyMapping.keyValueDatabase.redundancyHandlings.redundancyCrc.algorithmFamily =
                            persistencyRedundancyCrcs.get(0).getAlgorithmFamily();
                }
                if (persistencyRedundancyCrcs.get(0).isSetLength()) {
                    destKeyMapping.keyValueDatabase.redundancyHandlings.redundancyCrc.length =
                            persistencyRedundancyCrcs.get(0).getLength();
                }
            }
        }
    }

    /**
     * Returns true when the first M-out-of-N element has m or n set, or the first CRC element has
     * an algorithm family or length set. For example, a single CRC with only length set returns
     * true. Empty lists or elements with nothing set return false.
     */
    private boolean isConfigureRedundancyHandling(List<PersistencyRedundancyCrc> persistencyRedundancyCrcs,
            List<PersistencyRedundancyMOutOfN> persistencyRedundancyMOutOfNs) {
        boolean isConfigureMOutOfN = !persistencyRedundancyMOutOfNs.isEmpty() && (persistencyRedundancyMOutOfNs.get(0)
                .isSetM() || persistencyRedundancyMOutOfNs.get(0).isSetN());
        boolean isConfigureCrc = !persistencyRedundancyCrcs.isEmpty() && (persistencyRedundancyCrcs.get(0)
                .isSetAlgorithmFamily() || persistencyRedundancyCrcs.get(0).isSetLength());
        if (!isConfigureMOutOfN && !isConfigureCrc) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Builds the file-array specifier in the same executable/rootComponent/port/process/mapping
     * form as parseInstanceSpecifierInfo. Returns false under the same three conditions.
     */
    private Boolean parseFileArraySpecifierInfo(PersistencyPortPrototypeToFileArrayMapping fileArrayMapping,
            PerManifest.PortPrototypeToFileArrayMapping portFileArrayMapping) {
        portFileArrayMapping.instanceSpecifier = "";
        PortPrototypeInExecutableInstanceRef portPrototype = fileArrayMapping.getPortPrototype();
        if (portPrototype == null) {
            LogUtil.getLogger().debug("FileArrayMapping: " + fileArrayMapping.getShortName()
                    + " has no refer of PortPrototypeInExecutableInstanceRef");
        } else {
            Executable executable = portPrototype.getBase();
            if (executable == null) {
                LogUtil.getLogger().debug("FileArrayMapping: " + fileArrayMapping.getShortName()
                        + " has no refer of Executable");
            } else {
                portFileArrayMapping.instanceSpecifier = executable.getShortName();
            }
            RootSwComponentPrototype contextRootSwComponentPrototype = portPrototype
                    .getContextRootSwComponentPrototype();
            // A missing root component invalidates the mapping, while a missing executable above
            // only empties the first segment.
            if (contextRootSwComponentPrototype == null) {
                LogUtil.getLogger().error("FileArrayMapping: " + fileArrayMapping.getShortName()
                        + " has no refer of RootSwComponentPrototype");
                return false;
            }
            portFileArrayMapping.instanceSpecifier += "/";
            portFileArrayMapping.instanceSpecifier += contextRootSwComponentPrototype.getShortName();

            PortPrototype targetPortPrototype = portPrototype.getTargetPortPrototype();
            if (targetPortPrototype == null) {
                LogUtil.getLogger().error("FileArrayMapping: " + fileArrayMapping.getShortName()
                        + " has no refer of PortPrototype");
                return false;
            }
            portFileArrayMapping.instanceSpecifier += "/";
            portFileArrayMapping.instanceSpecifier += targetPortPrototype.getShortName();
        }

        // The process segment is mandatory here too, even when there is no port reference.
        autosar40.adaptiveplatform.executionmanifest.Process process = fileArrayMapping.getProcess();
        if (process == null) {
            LogUtil.getLogger().error("FileArrayMapping: " + fileArrayMapping.getShortName()
                    + " has no refer of Process");
            return false;
        }
        portFileArrayMapping.instanceSpecifier += "/";
        portFileArrayMapping.instanceSpecifier += process.getShortName();
        portFileArrayMapping.instanceSpecifier += "/";
        portFileArrayMapping.instanceSpecifier += fileArrayMapping.getShortName();
        return true;
    }

    /**
     * Sets the port kind label for a file-array mapping. It follows the same rules and fallback
     * values as parsePortPrototypeInfo.
     */
    private void parseFileArrayPortPrototypeInfo(PersistencyPortPrototypeToFileArrayMapping fileArrayMapping,
            PerManifest.PortPrototypeToFileArrayMapping portFileArrayMapping) {
        PortPrototypeInExecutableInstanceRef portPrototype = fileArrayMapping.getPortPrototype();
        if (portPrototype != null) {
            PortPrototype targetPortPrototype = portPrototype.getTargetPortPrototype();
            portFileArrayMapping.portPrototye = "";
            if (targetPortPrototype != null) {
                if (targetPortPrototype instanceof PPortPrototype) {
                    portFileArrayMapping.portPrototye = "provided-port";
                } else if (targetPortPrototype instanceof RPortPrototype) {
                    portFileArrayMapping.portPrototye = "required-port";
                } else if (targetPortPrototype instanceof PRPortPrototype){
                    portFileArrayMapping.portPrototye = "pr-port";
                } else {
                    portFileArrayMapping.portPrototye = "null";
                    LogUtil.getLogger().warn("PortPrototype: " + targetPortPrototype.getShortName()
                         + " does not belong to PPortPrototype, RPortPrototype and PRPortPrototype.");
                }
            }
        }
    }

    /**
     * Fills URI, sizes, update strategy, redundancy and per-file entries for the mapping's file
     * array. Returns false only when no file array is referenced.
     */
    private Boolean parseFileArrayInfo(PersistencyPortPrototypeToFileArrayMapping fileArrayMapping,
            PerManifest.PortPrototypeToFileArrayMapping portFileArrayMapping) {
        PersistencyFileArray persistencyFileArray = fileArrayMapping.getPersistencyFileArray();
        if (persistencyFileArray == null) {
            LogUtil.getLogger().error("PersistencyPortPrototypeToFileArrayMapping: " + fileArrayMapping.getShortName()
                    + "has no PersistencyFileArray.");
            return false;
        }

        // The URI must be set before the file loop below, because parseFileInfo builds default
        // content URIs from portFileArrayMapping.fileArrayUri.
        if (persistencyFileArray.isSetUri()) {
            portFileArrayMapping.fileArrayUri = persistencyFileArray.getUri().toString();
        } else {
            // With no explicit URI, the first such array becomes "../file1" and the next
            // "../file2". The counter keeps increasing across mappings and parse calls.
            fileArrayUriNum++;
            portFileArrayMapping.fileArrayUri = new StringBuilder().append("../file").append(fileArrayUriNum).toString();
        }

        if (persistencyFileArray.isSetMaximumAllowedSize()) {
            portFileArrayMapping.fileArrayMaxsize = persistencyFileArray.getMaximumAllowedSize();
        }
        if (persistencyFileArray.isSetMinimumSustainedSize()) {
            portFileArrayMapping.fileArrayMinsize = persistencyFileArray.getMinimumSustainedSize();
        }
        // Copied only when the model marks the strategy as set.
        if (persistencyFileArray.isSetUpdateStrategy()) {
            portFileArrayMapping.updateStrategy = persistencyFileArray.getUpdateStrategy().getName();
        }
        // Uses the same first-element-only rules as parseDatabaseRedun, but writes into the
        // mapping itself instead of a nested database object.
        parseFileArrayRedu(portFileArrayMapping, persistencyFileArray);
        EList<PersistencyFile> files = persistencyFileArray.getFiles();
        // Each file is converted, but only files with a set name are added, since the derived
        // content URI and the name both come from the file name.
        for (PersistencyFile persistencyFile : files) {
            PerManifest.PortPrototypeToFileArrayMapping.FileArrays fileArrays =
                    parseFileInfo(persistencyFile, portFileArrayMapping, persistencyFileArray);
            if (persistencyFile.isSetFileName()) {
                portFileArrayMapping.fileArrays.add(fileArrays);
            }
        }
        return true;
    }

    /**
     * Same redundancy extraction as parseDatabaseRedun, applied to the file array.
     */
    private void parseFileArrayRedu(PerManifest.PortPrototypeToFileArrayMapping portFileArrayMapping,
            PersistencyFileArray persistencyFileArray) {
        EList<PersistencyRedundancyHandling> redundancyHandlings = persistencyFileArray.getRedundancyHandlings();
        List<PersistencyRedundancyCrc> perRedundancyCrcs = redundancyHandlings.stream()
                .filter(PersistencyRedundancyCrc.class::isInstance).map(PersistencyRedundancyCrc.class::cast)
                .collect(Collectors.toList());
        // Reads the redundancy handlings from the file array a second time, filtered here for
        // M-out-of-N entries.
        List<PersistencyRedundancyMOutOfN> perRedundancyMOutOfNs = persistencyFileArray.getRedundancyHandlings()
                .stream().filter(PersistencyRedundancyMOutOfN.class::isInstance)
                .map(PersistencyRedundancyMOutOfN.class::cast).collect(Collectors.toList());
        // The redundancy object is created only when at least one kind has a set attribute.
        if (isConfigureRedundancyHandling(perRedundancyCrcs, perRedundancyMOutOfNs)) {
            portFileArrayMapping.redundancyHandlings = new PerManifest.RedundancyHandlings();
            if (!perRedundancyMOutOfNs.isEmpty()
                    && (perRedundancyMOutOfNs.get(0).isSetM() || perRedundancyMOutOfNs.get(0).isSetN())) {
                portFileArrayMapping.redundancyHandlings.redundancyMOutOfN =
                        new PerManifest.RedundancyHandlings.RedundancyMOutOfN();
                if (perRedundancyMOutOfNs.get(0).isSetM()) {
                    portFileArrayMapping.redundancyHandlings.redundancyMOutOfN.m =
                            perRedundancyMOutOfNs.get(0).getM();
                }
                if (perRedundancyMOutOfNs.get(0).isSetN()) {
                    portFileArrayMapping.redundancyHandlings.redundancyMOutOfN.n =
                            perRedundancyMOutOfNs.get(0).getN();
                }
            }
            // A CRC entry is added only if the first CRC element has an algorithm family or
            // length.
            if (!perRedundancyCrcs.isEmpty()
                    && (perRedundancyCrcs.get(0).isSetAlgorithmFamily()
                    || perRedundancyCrcs.get(0).isSetLength())) {
                portFileArrayMapping.redundancyHandlings.redundancyCrc =
                        new PerManifest.RedundancyHandlings.RedundancyCrc();
                if (perRedundancyCrcs.get(0).isSetAlgorithmFamily()) {
                    portFileArrayMapping.redundancyHandlings.redundancyCrc.algorithmFamily =
                            perRedundancyCrcs.get(0).getAlgorithmFamily();
                }
                if (perRedundancyCrcs.get(0).isSetLength()) {
                    portFileArrayMapping.redundancyHandlings.redundancyCrc.length =
                            perRedundancyCrcs.get(0).getLength();
                }
            }
        }
    }

    /**
     * Builds one file entry. The content URI is derived from the array location unless the file
     * gives its own.
     */
    private PerManifest.PortPrototypeToFileArrayMapping.FileArrays parseFileInfo(PersistencyFile file,
            PerManifest.PortPrototypeToFileArrayMapping portFileArrayMapping,
            PersistencyFileArray persistencyFileArray) {
        PerManifest.PortPrototypeToFileArrayMapping.FileArrays fileArray =
                new PerManifest.PortPrototypeToFileArrayMapping.FileArrays();
        // With no array URI the generated one is used. For example, "../file1" and file "cfg" give
        // "../file1/cfg.init". An array URI "data" gives "data/cfg.init". An explicitly empty
        // array URI gives just "cfg.init", avoiding a leading "/".
        if (!persistencyFileArray.isSetUri()) {
            fileArray.contentUri = portFileArrayMapping.fileArrayUri + "/" + file.getFileName() + ".init";
        } else if (!"".equals(persistencyFileArray.getUri().toString())) {
            fileArray.contentUri = persistencyFileArray.getUri() + "/" + file.getFileName() + ".init";
        } else {
            fileArray.contentUri = file.getFileName() + ".init";
        }
        // An explicit content URI on the file overrides whichever derived value was chosen above.
        if (file.isSetContentUri()) {
            fileArray.contentUri = file.getContentUri().toString();
        }
        // The name is set only when present. The caller adds only files with a set name, so every
        // added entry has one.
        if (file.isSetFileName()) {
            fileArray.name = file.getFileName();
        }
        // Copied only when the file's strategy is explicitly set. Otherwise the entry keeps its
        // default.
        if (file.isSetUpdateStrategy()) {
            fileArray.updateStrategy = file.getUpdateStrategy().getName();
        }
        return fileArray;
    }
}
