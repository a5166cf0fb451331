/*
 * Turns an AUTOSAR associative-map constant into a key-value tree. The result is a node named by
 * the given key, holding one "PairN" node per map element, and each pair holds a "key" node and a
 * "value" node. createValue first runs validateDataType, which checks the map type and resolves
 * its two template argument types into the keyDataType and valueDataType fields. The pair builders
 * read those fields, so validation must run before any pair is built. Keys go to the numerical or
 * text parser; values go to the numerical, text, array, record or map parser, so a nested map
 * recurses through a fresh instance of this class. A pair that cannot be parsed is dropped instead
 * of failing the whole map.
 */
package com.huawei.mdc.generator.config.persistency.parser.valuespecification;

import autosar40.adaptiveplatform.applicationdesign.applicationdatatype.ApplicationAssocMapElementValueSpecification;
import autosar40.adaptiveplatform.applicationdesign.applicationdatatype.ApplicationAssocMapValueSpecification;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppTemplateArgument;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.commonstructure.constants.ArrayValueSpecification;
import autosar40.commonstructure.constants.NumericalValueSpecification;
import autosar40.commonstructure.constants.RecordValueSpecification;
import autosar40.commonstructure.constants.TextValueSpecification;
import autosar40.commonstructure.constants.ValueSpecification;

import com.huawei.mdc.generator.config.AutoGenTool;
import com.huawei.mdc.generator.util.kvc.CompositeValue;
import com.huawei.mdc.generator.util.kvc.Node;
import com.huawei.mdc.generator.util.kvc.Value;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import org.eclipse.emf.common.util.EList;

public class ApplicationAssocMapValueSpecificationParser implements ValueSpecificationParser {
    /**
     * Node names for the two halves of every pair, so a consumer of the composite can tell the key
     * from the value.
     */
    private static final String KEY = "key";

    private static final String VALUE = "value";

    /**
     * A map type must carry exactly this many template arguments: the first is read as the key
     * type and the second as the value type.
     */
    private static final int MAP_KEY_VALUE_NUM = 2;

    /**
     * Name given to the node that createValue returns.
     */
    private String key;

    private StdCppImplementationDataType mapDataType;

    private ApplicationAssocMapValueSpecification mapValueSpecification;

    /**
     * Resolved key type, set only by a successful validateDataType and null before it;
     * valueDataType below follows the same rule.
     */
    private StdCppImplementationDataType keyDataType;

    private StdCppImplementationDataType valueDataType;

    /**
     * create ApplicationAssocMapValueSpecificationParser to parse map
     *
     * @param key       key value record name
     * @param dataType  map data type
     * @param specification SW map value specification
     */
    public ApplicationAssocMapValueSpecificationParser(String key, StdCppImplementationDataType dataType,
        ApplicationAssocMapValueSpecification specification) {
        this.key = key;
        this.mapDataType = dataType;
        this.mapValueSpecification = specification;
    }

    @Override
    public boolean validateDataType() {
        // Rejects a type whose category is unset or differs from ASSOCIATIVE_MAP, and logs a
        // warning; the later rejections in this method return false without logging.
        if (!mapDataType.isSetCategory() || !KeyValuePairParserUtil.TYPE_MAP
                .equals(mapDataType.getCategory())) {
            AutoGenTool
                .warn(String.format(Locale.ROOT, "The Category of Value Data Type <%s> expected %s",
                    mapDataType.getShortName(), KeyValuePairParserUtil.TYPE_MAP));
            return false;
        }

        if (mapDataType.getTemplateArguments().size() != MAP_KEY_VALUE_NUM) {
            return false;
        }

        EList<CppTemplateArgument> arguments = mapDataType.getTemplateArguments();
        // Index 0 is the key type and index 1 the value type; an argument with no template type
        // fails the check.
        CppImplementationDataType keyCppDataType = arguments.get(0).getTemplateType();
        CppImplementationDataType valueCppDataType = arguments.get(1).getTemplateType();
        if (keyCppDataType == null || valueCppDataType == null) {
            return false;
        }

        // Resolution follows TYPE_REFERENCE chains to the underlying std C++ type, so a key
        // declared through a reference is checked against its target.
        Optional<StdCppImplementationDataType> keyDataTypeOptional = KeyValuePairParserUtil
            .getStdCppDataType(keyCppDataType);
        Optional<StdCppImplementationDataType> valueDataTypeOptional = KeyValuePairParserUtil
            .getStdCppDataType(valueCppDataType);

        if (!keyDataTypeOptional.isPresent() || !valueDataTypeOptional.isPresent()) {
            return false;
        }

        // Kept in fields because createMapPair reads them for every element instead of taking them
        // as arguments.
        keyDataType = keyDataTypeOptional.get();
        valueDataType = valueDataTypeOptional.get();

        return true;
    }

    @Override
    public Optional<Node> createValue() {
        // Validation runs on every call, so keyDataType and valueDataType are refreshed before any
        // pair is built.
        if (!validateDataType()) {
            return Optional.empty();
        }
        // An empty map, or one where no pair parses, yields no node at all, which the caller sees
        // the same way as an invalid type.
        return createMapPairs(mapValueSpecification).flatMap(value -> Optional.of(new Node(key, value)));
    }

    private Optional<Value> createMapPairs(ApplicationAssocMapValueSpecification mapSpecification) {
        List<Node> pairsNodes = new ArrayList<>();
        // Pairs are numbered from 1 by their position in the model, and index advances even when a
        // pair is dropped: for three tuples whose second fails, the nodes are Pair1 and Pair3.
        int index = 1;
        for (ApplicationAssocMapElementValueSpecification specification : mapSpecification.getMapElementTuples()) {
            int finalIndex = index;
            createMapPair(specification)
                .ifPresent(value -> pairsNodes.add(new Node("Pair" + finalIndex, value)));
            index++;
        }
        return pairsNodes.isEmpty() ? Optional.empty() : Optional.of(new CompositeValue(pairsNodes));
    }

    private Optional<Value> createMapPair(ApplicationAssocMapElementValueSpecification specification) {
        List<Node> pairNodes = new ArrayList<>();
        ValueSpecification keySpecification = specification.getKey();
        ValueSpecification valueSpecification = specification.getValue();
        // A tuple that lacks either side is skipped instead of producing half a pair.
        if (keySpecification == null || valueSpecification == null) {
            return Optional.empty();
        }
        Optional<Node> keyNode = createKeyNode(keySpecification, keyDataType);
        Optional<Node> valueNode = createValueNode(valueSpecification, valueDataType);
        // Both halves must parse; if either sub-parser returns empty, the whole pair is dropped.
        if (!keyNode.isPresent() || !valueNode.isPresent()) {
            return Optional.empty();
        }
        // The key is added before the value, so every pair's composite lists them in that order.
        pairNodes.add(keyNode.get());
        pairNodes.add(valueNode.get());
        return Optional.of(new CompositeValue(pairNodes));
    }

    private Optional<Node> createKeyNode(ValueSpecification keySpecification, StdCppImplementationDataType dataType) {
        // Only numerical and text constants are accepted as keys; any other kind, such as an array
        // or a record, makes the pair unparseable.
        if (keySpecification instanceof NumericalValueSpecification) {
            NumericalValueSpecificationParser numberParser = new NumericalValueSpecificationParser(KEY, keyDataType,
                (NumericalValueSpecification) keySpecification);
            return numberParser.createValue();
        } else if (keySpecification instanceof TextValueSpecification) {
            TextValueSpecificationParser textParser = new TextValueSpecificationParser(KEY,
                keyDataType, (TextValueSpecification) keySpecification);
            return textParser.createValue();
        }
        return Optional.empty();
    }

    private Optional<Node> createValueNode(ValueSpecification valueSpecification, StdCppImplementationDataType dataType) {
        // Dispatches on the runtime kind of the constant. Each sub-parser checks valueDataType
        // against what it expects, for example the numerical parser requires the VALUE category,
        // so a constant whose kind does not match the declared type yields empty.
        if (valueSpecification instanceof NumericalValueSpecification) {
            NumericalValueSpecificationParser numberParser = new NumericalValueSpecificationParser(VALUE, valueDataType, 
                (NumericalValueSpecification) valueSpecification);
            return numberParser.createValue();
        } else if (valueSpecification instanceof TextValueSpecification) {
            TextValueSpecificationParser textParser = new TextValueSpecificationParser(VALUE, valueDataType,
                (TextValueSpecification) valueSpecification);
            return textParser.createValue();
        } else if (valueSpecification instanceof ArrayValueSpecification) {
            ArrayValueSpecificationParser arrayParser = new ArrayValueSpecificationParser(VALUE, valueDataType,
                (ArrayValueSpecification) valueSpecification);
            return arrayParser.createValue();
        } else if (valueSpecification instanceof RecordValueSpecification) {
            RecordValueSpecificationParser recordParser = new RecordValueSpecificationParser(VALUE, valueDataType,
                (RecordValueSpecification) valueSpecification);
            return recordParser.createValue();
        } else if (valueSpecification instanceof ApplicationAssocMapValueSpecification) {
            // A map nested as the value is parsed by a new instance of this class, with
            // valueDataType as its map type; its node is named "value" like the others.
            ApplicationAssocMapValueSpecificationParser mapParser = new ApplicationAssocMapValueSpecificationParser(
                VALUE, valueDataType, (ApplicationAssocMapValueSpecification) valueSpecification);
            return mapParser.createValue();
        }
        return Optional.empty();
    }
}
