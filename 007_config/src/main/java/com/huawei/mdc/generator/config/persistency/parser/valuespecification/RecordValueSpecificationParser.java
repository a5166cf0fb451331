/*
 * Turns a record (structure) value specification into one named Node holding a CompositeValue of
 * child nodes. createValue hands the stored type and specification to createRecordValue. That
 * method checks that the type is a STRUCTURE std C++ type and pairs each field with a sub-element
 * type through PersistencyParserUtil.setSpecification. createRecordChildValue then sends each pair
 * to the text, numerical, array or associative-map parser, or back into createRecordValue for
 * nested records. Fields that produce nothing are dropped, and a record with no surviving fields
 * yields an empty result.
 */
package com.huawei.mdc.generator.config.persistency.parser.valuespecification;

import autosar40.adaptiveplatform.applicationdesign.applicationdatatype.ApplicationAssocMapValueSpecification;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeElement;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.commonstructure.constants.ArrayValueSpecification;
import autosar40.commonstructure.constants.NumericalValueSpecification;
import autosar40.commonstructure.constants.RecordValueSpecification;
import autosar40.commonstructure.constants.TextValueSpecification;
import autosar40.commonstructure.constants.ValueSpecification;
import autosar40.commonstructure.implementationdatatypes.AbstractImplementationDataType;

import com.huawei.mdc.generator.config.AutoGenTool;
import com.huawei.mdc.generator.config.persistency.parser.PersistencyParserUtil;
import com.huawei.mdc.generator.util.kvc.CompositeValue;
import com.huawei.mdc.generator.util.kvc.Node;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

import org.eclipse.emf.common.util.EList;

public class RecordValueSpecificationParser implements ValueSpecificationParser {
    /**
     * Used as the name of the outer Node only; nested records take their names from their own
     * specifications.
     */
    private String key;
    private StdCppImplementationDataType recordDataType;
    private RecordValueSpecification recordValueSpecification;
    public RecordValueSpecificationParser(String key, StdCppImplementationDataType dataType,
            RecordValueSpecification specification) {
        this.key = key;
        this.recordDataType = dataType;
        this.recordValueSpecification = specification;
    }

    /**
     * No check is made here; the type check happens inside createRecordValue, so a wrong type
     * shows up as an empty result from createValue.
     */
    @Override
    public boolean validateDataType() {
        return true;
    }

    @Override
    public Optional<Node> createValue() {
        // flatMap with Optional.of acts as a map, so an empty record value gives an empty Optional
        // and no Node.
        return createRecordValue(recordDataType, recordValueSpecification).flatMap(value -> Optional.of(new Node(key, value)));
    }

    private Optional<CompositeValue> createRecordValue(AbstractImplementationDataType dataType,
            RecordValueSpecification recordSpecification) {

        // Any other implementation type, including null, gives no value and no warning.
        if (!(dataType instanceof StdCppImplementationDataType)) {
            return Optional.empty();
        }

        StdCppImplementationDataType type = StdCppImplementationDataType.class.cast(dataType);
        // The category string must match "STRUCTURE" exactly; any other category is warned about
        // and gives no value.
        if (!"STRUCTURE".equals(type.getCategory())) {
            AutoGenTool.warn(String.format(Locale.ROOT, "The Category of Value Data Type <%s> expected %s",
                type.getShortName(), "STRUCTURE"));
            return Optional.empty();
        }
        // The LinkedHashMap keeps the order in which setSpecification inserts the pairs, so the
        // child nodes keep that order.
        LinkedHashMap<ValueSpecification, StdCppImplementationDataType> checksumToDataTypeMap = getRecordValueType(type,
                recordSpecification);

        List<Node> resultList = new ArrayList<>();
        for (Map.Entry<ValueSpecification, StdCppImplementationDataType> entry : checksumToDataTypeMap.entrySet()) {
            // A child that cannot be parsed is skipped silently, so the other fields still appear.
            createRecordChildValue(entry.getValue(), entry.getKey()).ifPresent(resultList::add);
        }

        // An all-failed or field-less record returns empty, and at the nested level this removes
        // the whole sub-record from its parent.
        return resultList.isEmpty() ? Optional.empty() : Optional.of(new CompositeValue(resultList));
    }

    private LinkedHashMap<ValueSpecification, StdCppImplementationDataType> getRecordValueType(
            StdCppImplementationDataType type, RecordValueSpecification recordSpecification) {
        EList<CppImplementationDataTypeElement> elements = type.getSubElements();
        EList<ValueSpecification> specifications = recordSpecification.getFields();
        LinkedHashMap<ValueSpecification, StdCppImplementationDataType> result = new LinkedHashMap<>();
        PersistencyParserUtil.setSpecification(elements, specifications, result);

        return result;
    }

    private Optional<Node> createRecordChildValue(StdCppImplementationDataType type, ValueSpecification specification) {
        // The checksum wins over the short label when it is set, so a field with checksum "c1" and
        // label "speed" becomes a node named "c1".
        String name = specification.isSetChecksum() ? specification.getChecksum() : specification.getShortLabel();
        if (specification instanceof TextValueSpecification) {
            TextValueSpecificationParser textParser = new TextValueSpecificationParser(name, type,
                    (TextValueSpecification) specification);
            return textParser.createValue();
        }

        if (specification instanceof NumericalValueSpecification) {
            NumericalValueSpecificationParser numberParser = new NumericalValueSpecificationParser(name, type,
                    (NumericalValueSpecification) specification);
            return numberParser.createValue();
        }

        if (specification instanceof ArrayValueSpecification) {
            ArrayValueSpecificationParser arrayParser = new ArrayValueSpecificationParser(name, type,
                    (ArrayValueSpecification) specification);
            return arrayParser.createValue();
        }

        // Nested records recurse with the paired sub-element type and wrap the result in a Node
        // under the child's own name.
        if (specification instanceof RecordValueSpecification) {
            Optional<CompositeValue> recordValue = createRecordValue(type,
                    (RecordValueSpecification) specification);
            // An empty nested record falls through to the later checks and, if none match, to the
            // empty return.
            if (recordValue.isPresent()) {
                return Optional.of(new Node(name, recordValue.get()));
            }
        }

        if (specification instanceof ApplicationAssocMapValueSpecification) {
            ApplicationAssocMapValueSpecificationParser parser = new ApplicationAssocMapValueSpecificationParser(name,
                    type, (ApplicationAssocMapValueSpecification) specification);
            return parser.createValue();
        }
        // Specification kinds with no branch above give no child node.
        return Optional.empty();
    }

}
