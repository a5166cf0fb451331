package com.huawei.mdc.generator.config.persistency.parser;

import autosar40.adaptiveplatform.applicationdesign.comspec.PersistencyRedundancyEnum;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeElement;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppTemplateArgument;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.portinterface.PersistencyDataElement;
import autosar40.adaptiveplatform.applicationdesign.portinterface.PersistencyFileProxy;
import autosar40.adaptiveplatform.applicationdesign.portinterface.PersistencyFileProxyInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.PersistencyInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.PersistencyKeyValueDatabaseInterface;
import autosar40.adaptiveplatform.executionmanifest.instancerefs.PortPrototypeInExecutableInstanceRef;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyDeployment;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyFile;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyFileArray;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyKeyValuePair;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyRedundancyCrc;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyRedundancyHandling;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyRedundancyMOutOfN;
import autosar40.commonstructure.constants.ArrayValueSpecification;
import autosar40.commonstructure.constants.NumericalValueSpecification;
import autosar40.commonstructure.constants.ValueSpecification;
import autosar40.commonstructure.implementationdatatypes.AbstractImplementationDataType;
import autosar40.genericstructure.formulalanguage.FormulaExpression;
import autosar40.swcomponent.components.PPortPrototype;
import autosar40.swcomponent.components.PRPortPrototype;
import autosar40.swcomponent.components.PortPrototype;
import autosar40.swcomponent.components.RPortPrototype;
import autosar40.swcomponent.portinterface.PortInterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.huawei.mdc.generator.config.AutoGenTool;
import com.huawei.mdc.generator.config.kvc.BaseTypeSingleValueFactory;
import com.huawei.mdc.generator.config.persistency.parser.valuespecification.KeyValuePairParserUtil;
import com.huawei.mdc.generator.config.util.impl.ConfigGenUtil;
import com.huawei.mdc.generator.util.kvc.Node;
import com.huawei.mdc.generator.util.kvc.Value;
import com.huawei.mdc.generator.util.parser.TemplateParser;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SeekableByteChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.PosixFilePermission;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.eclipse.emf.common.util.EList;

/**
 * PersistencyParserUtil
 *
 */
public class PersistencyParserUtil {
    private static final String TYPE_VECTOR = "VECTOR";

    private static final String TYPE_ARRAY = "ARRAY";

    private static final String VALUE_DATA_TYPE_DIFFERENT_EXPECTED_LOG = "The Category of Value Data Type <%s> expected %s";

    private PersistencyParserUtil() {
    }

    /**
     * create RedundancyConfig TemplateParser<T>
     *
     * @param perDeployment the persistencyDeployment
     * @param <T> the persistencyDeployment data type
     * @return TemplateParser<T>
     */
    public static <T extends PersistencyDeployment> TemplateParser<T> createRedundancyConfig(T perDeployment) {
        return new TemplateParser<T>("RedundancyConfig", perDeployment) {
            @Override
            protected void validate() {
                // An absent deployment marks the config invalid, so parse() is only reached with a
                // non-null perDeployment.
                isConfInvalid = perDeployment == null;
            }

            @Override
            protected Optional<Value> parse() {
                // Every redundancy handling writes into the same parser, so if several handlings
                // of one kind are present, each one adds its own entries under the same keys.
                EList<PersistencyRedundancyHandling> redundancyHandlings = perDeployment.getRedundancyHandlings();
                for (PersistencyRedundancyHandling redundancy : redundancyHandlings) {
                    createRedundancy(this, redundancy);
                }
                // A BackupFilePath entry is written only when the RedundantPath SDG yields a
                // non-empty value.
                getRedundantPath(perDeployment).ifPresent(redundant -> addSingleValue("BackupFilePath", "string",
                    redundant));
                return getValue(false);
            }
        };
    }

    /**
     * A handling may be both kinds or neither; anything that is neither adds nothing, and each
     * attribute is emitted only when it is explicitly set.
     */
    private static <T> void createRedundancy(TemplateParser<T> parser, PersistencyRedundancyHandling redundancy) {
        if (redundancy instanceof PersistencyRedundancyMOutOfN) {
            PersistencyRedundancyMOutOfN mOutOfN = PersistencyRedundancyMOutOfN.class.cast(redundancy);
            if (mOutOfN.isSetM()) {
                parser.addSingleValue("MinNumValidCopies", "uint32", mOutOfN.getM());
            }
            if (mOutOfN.isSetN()) {
                parser.addSingleValue("DatabasesCount", "uint32", mOutOfN.getN());
            }
        }
        if (redundancy instanceof PersistencyRedundancyCrc) {
            PersistencyRedundancyCrc crc = PersistencyRedundancyCrc.class.cast(redundancy);
            if (crc.isSetAlgorithmFamily()) {
                parser.addSingleValue("AlgorithmFamily", "string", crc.getAlgorithmFamily());
            }
            if (crc.isSetLength()) {
                parser.addSingleValue("Length", "uint32", crc.getLength());
            }
        }
    }

    /**
     * get PersistencyInterface from PortPrototypeInExecutableInstanceRef
     *
     * @param instanceRef the PortPrototypeInExecutableInstanceRef
     * @param clazz the expected PersistencyInterface subclass
     * @param <T> class extend PersistencyInterface
     * @return the PersistencyInterface
     */
    public static <T extends PersistencyInterface> Optional<T> getPerInterfaceFromMapping(
        PortPrototypeInExecutableInstanceRef instanceRef, Class<T> clazz) {
        // The chain yields empty for a null reference, a port with no resolvable interface, or an
        // interface of another subclass than clazz, so callers never need to cast.
        return Optional.ofNullable(instanceRef)
            .map(PortPrototypeInExecutableInstanceRef::getTargetPortPrototype)
            .map(PersistencyParserUtil::getInterfaceFromPortPrototype)
            .filter(Optional::isPresent)
            .map(Optional::get)
            .filter(clazz::isInstance)
            .map(clazz::cast);
    }

    /**
     * assert the pair is contained in the keyValueDatabaseInterface?
     *
     * @param pair the pair of key and value
     * @param kvdbInterface the KeyValueDatabaseInterface
     * @return true if the pair is contained in the keyValueDatabaseInterface
     *         otherwise false
     */
    public static boolean isContainPair(PersistencyKeyValuePair pair,
                                        PersistencyKeyValueDatabaseInterface kvdbInterface) {
        // Without a short name a pair cannot match any element, so it counts as not contained.
        if (!pair.isSetShortName()) {
            return false;
        }
        for (PersistencyDataElement element : kvdbInterface.getDataElements()) {
            // Matching is by exact, case-sensitive short name; data elements with no short name
            // are skipped.
            if (element.isSetShortName() && pair.getShortName().equals(element.getShortName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * get PortInterface by PortPrototype
     *
     * @param portPrototype the PortPrototype
     * @return PortInterface
     */
    public static Optional<PortInterface> getInterfaceFromPortPrototype(PortPrototype portPrototype) {
        // Only P, R and PR ports carry an interface; proxies that EMF could not resolve are
        // treated as absent, the same as a missing interface.
        if (portPrototype instanceof PPortPrototype) {
            return Optional.ofNullable(PPortPrototype.class.cast(portPrototype).getProvidedInterface())
                .filter(portInterface -> !portInterface.eIsProxy());
        } else if (portPrototype instanceof RPortPrototype) {
            return Optional.ofNullable(RPortPrototype.class.cast(portPrototype).getRequiredInterface())
                .filter(portInterface -> !portInterface.eIsProxy());
        } else if (portPrototype instanceof PRPortPrototype) {
            return Optional.ofNullable(PRPortPrototype.class.cast(portPrototype).getProvidedRequiredInterface())
                .filter(portInterface -> !portInterface.eIsProxy());
        } else {
            return Optional.empty();
        }
    }

    /**
     * to get the number of redundant copies
     *
     * @param deployment the PersistencyDeployment
     * @param perInterface the PersistencyInterface
     * @return the number of redundant copies
     */
    public static long getNumOfRedundancy(PersistencyDeployment deployment,
                                          PersistencyInterface perInterface) {
        // Only a REDUNDANT interface has copies; NONE, REDUNDANT_PER_KEY or an unset value all
        // give 0.
        if (!PersistencyRedundancyEnum.REDUNDANT.equals(perInterface.getRedundancy())) {
            return 0L;
        }
        List<PersistencyRedundancyMOutOfN> mOutOfNs = new ArrayList<>();
        for (PersistencyRedundancyHandling redundancy: deployment.getRedundancyHandlings()) {
            if (redundancy instanceof PersistencyRedundancyMOutOfN) {
                mOutOfNs.add(PersistencyRedundancyMOutOfN.class.cast(redundancy));
            }
        }
        // The count is taken only when exactly one M-out-of-N handling exists; with none or
        // several the choice would be ambiguous, so 0 is returned. For example, a single handling
        // with N = 3 gives 3.
        if (mOutOfNs.size() != 1) {
            return 0L;
        }
        PersistencyRedundancyMOutOfN mOutOfN = mOutOfNs.get(0);
        if (mOutOfN.isSetN()) {
            return mOutOfN.getN();
        }
        return 0L;
    }

    /**
     * create file in filePath with file name and file content
     *
     * @param filePath file path
     * @param fileName file name
     * @param fileContent file content
     */
    public static void createFile(String filePath, String fileName, String fileContent) {
        Path rootPath = Paths.get(filePath);
        // The directory is created with owner rwx and group r-x; a failure is only logged, and the
        // file write below then fails and is logged as well.
        if (Files.notExists(rootPath)) {
            try {
                Set<PosixFilePermission> dirPerms = PosixFilePermissions.fromString("rwxr-x---");
                FileAttribute<Set<PosixFilePermission>> dirAttr = PosixFilePermissions.asFileAttribute(dirPerms);
                Files.createDirectories(rootPath, dirAttr);
            } catch (IOException ex) {
                AutoGenTool.error(ex);
            }
        }
        Path path = Paths.get(filePath, fileName);
        // CREATE with TRUNCATE_EXISTING replaces any earlier content fully, so shorter new content
        // leaves no stale tail behind.
        Set<OpenOption> options = new HashSet<>();
        options.add(StandardOpenOption.WRITE);
        options.add(StandardOpenOption.CREATE);
        options.add(StandardOpenOption.TRUNCATE_EXISTING);
        // The permission attribute applies only when the file is newly created; an existing file
        // keeps its mode. These attributes need a POSIX file system.
        Set<PosixFilePermission> perms = PosixFilePermissions.fromString("rw-r-----");
        FileAttribute<Set<PosixFilePermission>> attr = PosixFilePermissions.asFileAttribute(perms);
        try (SeekableByteChannel sbc = Files.newByteChannel(path, options, attr)) {
            // The content is always written as UTF-8, whatever the platform default is.
            ByteBuffer buffer = ByteBuffer.wrap(fileContent.getBytes(StandardCharsets.UTF_8));
            sbc.write(buffer);
        } catch (IOException ex) {
            AutoGenTool.error(ex);
        }
    }

    /**
     * node list to json string
     *
     * @param nodes a list of node
     * @return json string
     */
    public static String nodeListToJson(List<Node> nodes) {
        final Gson gson = new GsonBuilder().setPrettyPrinting().create();
        return gson.toJson(nodes);
    }

    /**
     * to get map of shortName of original file and fileName in fileArray
     *
     * @param fileArray the PersistencyFileArray object
     * @param fileProxyInterface the PersistencyFileProxyInterface object
     * @return a map of shortName of original file and fileName in fileArray
     */
    public static HashMap<String, String> getFiles(PersistencyFileArray fileArray,
                                                   PersistencyFileProxyInterface fileProxyInterface) {
        // A LinkedHashMap keeps the proxy order of the interface, so the generated output follows
        // the model order.
        HashMap<String, String> fileMap = new LinkedHashMap<>();
        if (fileArray == null || fileProxyInterface == null) {
            return fileMap;
        }
        for (PersistencyFileProxy fileProxy : fileProxyInterface.getFileProxies()) {
            // A proxy lacking either name cannot be matched against the deployment files and is
            // left out.
            if (!fileProxy.isSetShortName() || !fileProxy.isSetFileName()) {
                continue;
            }
            String shortName = fileProxy.getShortName();
            String fileName = fileProxy.getFileName();
            if (isArrayContainFile(fileArray, shortName, fileName)) {
                fileMap.put(shortName, fileName);
            }
        }
        return fileMap;
    }

    /**
     * to assert that the shortName and fileName is whether the fileArray contains
     *
     * @param fileArray the PersistencyFileArray object
     * @param shortName the shortName of original file of persistency deployment
     * @param fileName the fileName of persistency deployment
     * @return true if the fileArray already contains, other wise false
     */
    public static boolean isArrayContainFile(PersistencyFileArray fileArray, String shortName,
                                              String fileName) {
        if (fileArray == null || StringUtils.isEmpty(shortName) || StringUtils.isEmpty(fileName)) {
            return false;
        }
        for (PersistencyFile file : fileArray.getFiles()) {
            // Both short name and file name must match the same deployment file; a match on only
            // one of them does not count.
            if (file.isSetShortName() && file.isSetFileName()
                    && shortName.equals(file.getShortName())
                    && fileName.equals(file.getFileName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * to get the original file path from a persistency deployment
     *
     * @param perDeployment the persistency deployment
     * @return the original file path which is a string
     */
    public static Optional<String> getOriginalFilePath(PersistencyDeployment perDeployment) {
        // Yields empty when the SDG or its feature map is missing, or when the value is an empty
        // string.
        return ConfigGenUtil.getSdg(perDeployment, "PersistencyPath")
            .flatMap(ConfigGenUtil::getFeatureMap)
            .map(featureMap -> ConfigGenUtil.getSdValueFromFeatureMap(featureMap, "OriginalFilePath"))
            .filter(path -> !path.isEmpty());
    }

    /**
     * to get the redundant path of original file from a persistency deployment
     *
     * @param perDeployment the persistency deployment
     * @return the redundant path of original file which is a string
     */
    public static Optional<String> getRedundantPath(PersistencyDeployment perDeployment) {
        return ConfigGenUtil.getSdg(perDeployment, "RedundantPath")
            .flatMap(ConfigGenUtil::getFeatureMap)
            .map(featureMap -> ConfigGenUtil.getSdValueFromFeatureMap(featureMap, "Redundant"))
            .filter(path -> !path.isEmpty());
    }

    /**
     * to get the file name from the original file path
     *
     * @param originalFilePath the original file path
     * @return the file name
     */
    public static String getOriginalFileName(String originalFilePath) {
        // Only '/' is treated as a separator; a path without one gives "", and "a/b/c.json" gives
        // "c.json". A trailing slash also gives "".
        int lastSeparatorIndex = originalFilePath.lastIndexOf("/");
        if (lastSeparatorIndex == -1) {
            return "";
        }
        return originalFilePath.substring(lastSeparatorIndex + 1);
    }

    /**
     * to get the type of a array element
     *
     * @param type AbstractImplementationDataType
     * @return StdCppImplementationDataType of one anonymous CPPImplementationData
     */
    public static Optional<StdCppImplementationDataType> getArrayValueType(AbstractImplementationDataType type) {
        // The cast throws ClassCastException if type is not a StdCppImplementationDataType, so
        // callers must pass only that kind.
        StdCppImplementationDataType stdCppDataType = StdCppImplementationDataType.class.cast(type);
        if (!stdCppDataType.isSetCategory()) {
            return Optional.empty();
        }

        // VECTOR is accepted too, though the warning text names only ARRAY as the expected
        // category.
        if (!TYPE_ARRAY.equals(stdCppDataType.getCategory()) && !TYPE_VECTOR.equals(stdCppDataType.getCategory())) {
            AutoGenTool.warn(String.format(Locale.ROOT, VALUE_DATA_TYPE_DIFFERENT_EXPECTED_LOG, type.getShortName(),
                    TYPE_ARRAY));
            return Optional.empty();
        }

        EList<CppTemplateArgument> arguments = stdCppDataType.getTemplateArguments();
        // The element type is taken from a single template argument; any other count is
        // unsupported and yields empty.
        if (arguments.size() != 1) {
            return Optional.empty();
        }

        CppTemplateArgument argument = arguments.get(0);
        CppImplementationDataType cppDataType = argument.getTemplateType();
        if (cppDataType == null) {
            return Optional.empty();
        }

        return KeyValuePairParserUtil.getStdCppDataType(cppDataType);
    }

    /**
     * To obtain value elements of the vector structure and array types
     *
     * @param elements member of CPPImplementationDataTypeElement
     * @param specifications member of ValueSpecifications
     * @param result the valueSpecification and its value map object
     */
    public static void setSpecification(EList<CppImplementationDataTypeElement> elements, EList<ValueSpecification> specifications, LinkedHashMap<ValueSpecification, StdCppImplementationDataType> result) {
        for (ValueSpecification specification : specifications) {
            // An element is matched by the checksum when it is set, otherwise by the short label;
            // a null label would throw here.
            String specificationName = specification.isSetChecksum() ? specification.getChecksum() : specification.getShortLabel();
            for (CppImplementationDataTypeElement element : elements) {
                // All elements are scanned, so if several share a name, the last resolvable type
                // wins in the result.
                if (!element.isSetShortName() || !specificationName.equals(element.getShortName())) {
                    continue;
                }
                if (element.getTypeReference() == null || element.getTypeReference().getTypeReference() == null) {
                    continue;
                }
                KeyValuePairParserUtil.getStdCppDataType(element.getTypeReference().getTypeReference())
                        .ifPresent(stdCppDataType -> result.put(specification, stdCppDataType));
            }
        }
    }

    /**
     * To obtain elements with array valueSpecification type as bool type
     *
     * @param specification valueSpecification
     * @return element collection
     */
    public static List<Boolean> getBoolArraySpecification(ArrayValueSpecification specification) {
        List<Boolean> resultList = new ArrayList<>();
        for (ValueSpecification element : specification.getElements()) {
            // A single non-numerical element rejects the whole array and returns an empty list,
            // not a partial one.
            if (!(element instanceof NumericalValueSpecification)) {
                return Collections.emptyList();
            }
            // Elements with no value are skipped, so the result can be shorter than the array.
            // Boolean.valueOf maps any text other than "true" (ignoring case) to false.
            Optional.ofNullable(NumericalValueSpecification.class.cast(element).getValue())
                    .map(FormulaExpression::getMixedText)
                    .map(Boolean::valueOf)
                    .ifPresent(resultList::add);
        }
        return resultList;
    }

    /**
     * To obtain elements with array valueSpecification type as numeric type
     *
     * @param specification valueSpecification
     * @param cppDataType the StdCppImplementationDataType
     * @return element collection
     */
    public static List<Number> getNumberArraySpecification(ArrayValueSpecification specification, StdCppImplementationDataType cppDataType) {
        List<Number> resultList = new ArrayList<>();
        for (ValueSpecification element : specification.getElements()) {
            // As with booleans, any non-numerical element discards the whole array.
            if (!(element instanceof NumericalValueSpecification)) {
                return Collections.emptyList();
            }
            Optional.ofNullable(NumericalValueSpecification.class.cast(element).getValue())
                    .map(FormulaExpression::getMixedText)
                    .map(value -> BaseTypeSingleValueFactory.createValue(value, cppDataType.getShortName()))
                    .filter(Number.class::isInstance)
                    .map(Number.class::cast)
                    .ifPresent(resultList::add);
        }
        return resultList;
    }
}
