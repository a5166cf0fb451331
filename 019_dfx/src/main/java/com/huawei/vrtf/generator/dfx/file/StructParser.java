/*
 * Builds the message description for a structure data type, or for the input or output argument
 * group of a client-server operation, and then hands it to the inherited generate methods. Each
 * member becomes a sub-message that carries its name, its type path and, where known, an optional
 * flag. When every member is plain, as AutosarUtil reports it, the code computes byte sizes for
 * the members and picks an alignment capped at eight. It then records the padding after each
 * member, keyed by one-based member position, and copies it onto the matching sub-message. Sizes
 * come from a recursive walk over type categories, and the size, alignment and padding maps are
 * instance fields that parse and parseMethodput fill and then read.
 */
package com.huawei.vrtf.generator.dfx.file;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeElement;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeElementQualifier;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.swcomponent.portinterface.ClientServerOperation;

import com.huawei.vrtf.common.AutosarUtil;
import com.huawei.vrtf.common.EmfUtil;
import com.huawei.vrtf.generator.dfx.msg.AlignNum;
import com.huawei.vrtf.generator.dfx.msg.Msg;
import com.huawei.vrtf.generator.dfx.util.PathUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

public class StructParser extends Parser{
    public static final String TYPE_ARRAY = "ARRAY";
    public static final String TYPE_STRING = "STRING";
    public static final String TYPE_VECTOR = "VECTOR";
    public static final String TYPE_MAP = "ASSOCIATIVE_MAP";
    public static final String TYPE_REFERENCE = "TYPE_REFERENCE";
    public static final String TYPE_STRUCTURE = "STRUCTURE";
    public static final String TYPE_VALUE = "VALUE";
    public static final String TYPE_RAWBUFFER = "RAWBUFFER";
    /**
     * Caps the overall alignment: any largest member alignment of 8 or more is treated as 8.
     */
    public static final Integer PADDING_VALUE = 8;
    /**
     * Size given to every raw buffer member, regardless of its contents.
     */
    public static final Integer RAWBUFFER_SIZE = 8;

    /**
     * Byte sizes of primitive value types, keyed by lower-case name; getValueSize looks up a
     * lower-cased short name here.
     */
    LinkedHashMap<String,Integer> datatypeMap = new LinkedHashMap<>();
    /**
     * Size of each member, keyed by its one-based position among the members whose type resolves
     * to a StdCppImplementationDataType.
     */
    LinkedHashMap<Integer,Integer> datatypeSize = new LinkedHashMap<Integer,Integer>();
    /**
     * Padding bytes placed after the member at a position; only positions that need padding get an
     * entry.
     */
    LinkedHashMap<Integer,Integer> datatypePandding = new LinkedHashMap<Integer,Integer>();
    /**
     * Inner alignment of a member whose size came from a structure, keyed by position; members
     * absent here align to their own size.
     */
    LinkedHashMap<Integer,Integer> datatypeMaxLengthTemp = new LinkedHashMap<Integer,Integer>();

    public StructParser(StdCppImplementationDataType stdCppImplementationDataType) {
        super(stdCppImplementationDataType);
        datatypeMap.put("bool", 1);
        datatypeMap.put("float", 4);
        datatypeMap.put("double", 8);
        datatypeMap.put("int8_t", 1);
        datatypeMap.put("int16_t", 2);
        datatypeMap.put("int32_t", 4);
        datatypeMap.put("int64_t", 8);
        datatypeMap.put("uint8_t", 1);
        datatypeMap.put("uint16_t", 2);
        datatypeMap.put("uint32_t", 4);
        datatypeMap.put("uint64_t", 8);
    }

    @Override
    public void parse(){
        // A fresh list, so that the sub-elements hold only this type's members and their indices
        // line up with the one-based size positions.
        msg.setSubelements(new ArrayList<>());
        EList<CppImplementationDataTypeElement> cppImplementationDataTypeElements = stdCppImplementationDataType.getSubElements();
        for (CppImplementationDataTypeElement cppImplementationDataTypeElement : cppImplementationDataTypeElements) {
            CppImplementationDataTypeElementQualifier qualifier = cppImplementationDataTypeElement.getTypeReference();
            // The same two filters (no qualifier, and a non-Std type) are applied in putAlignNum,
            // so sub-element index k-1 and size position k refer to the same member.
            if (qualifier == null) {
                continue;
            }
            CppImplementationDataType cppImplementationDataType = qualifier.getTypeReference();
            if (cppImplementationDataType instanceof StdCppImplementationDataType) {
                StdCppImplementationDataType subType = (StdCppImplementationDataType) cppImplementationDataType;
                Msg subMsg = new Msg();
                Boolean isOptional = cppImplementationDataTypeElement.getIsOptional();
                // The flag is copied only when it is both non-null and explicitly set, so an unset
                // flag leaves the sub-message's field untouched.
                if (isOptional != null &&
                        cppImplementationDataTypeElement.isSetIsOptional()) {
                    subMsg.setIsOptional(isOptional.toString());
                }
                subMsg.setName(cppImplementationDataTypeElement.getShortName());
                subMsg.setType(PathUtil.getARPackagePath(subType));
                msg.getSubelements().add(subMsg);
            }
        }
        msg.setIsPlane(String.valueOf(AutosarUtil.isCppImplementationDataTypePlane(stdCppImplementationDataType)));
        if (AutosarUtil.isCppImplementationDataTypePlane(stdCppImplementationDataType)) {
            getSize();
            for (Map.Entry<Integer, Integer> entry : datatypePandding.entrySet()) {
                // Padding keys are one-based, so padding after member 1 goes to sub-element index
                // 0.
                Msg subMsg = msg.getSubelements().get(entry.getKey() - 1);
                subMsg.setPandding(datatypePandding.get(entry.getKey()).toString());
                msg.getSubelements().set(entry.getKey() - 1, subMsg);
            }
        }
        super.generate();
    }

    /**
     * Describes a method's argument group as a structure named after the operation, with an Output
     * or Input suffix chosen by isOut; the arguments are given directly rather than through
     * element qualifiers.
     */
    public void parseMethodput(List<StdCppImplementationDataType> memberList, ClientServerOperation method, List<String> argumentOptionalList,
            boolean isOut) {
        if (isOut) {
            msg.setShortName(EmfUtil.getARPackagePath(method) + "Output");
        } else {
            msg.setShortName(EmfUtil.getARPackagePath(method) + "Input");
        }
        msg.setNamespace("::");
        msg.setType(TYPE_STRUCTURE);
        msg.setSubelements(new ArrayList<>());
        List<StdCppImplementationDataType> cppImplementationDataTypeElements = memberList;
        // Null members are skipped here and in getMethodSize, so positions match the subelements.
        // argumentOptionalList must have at least as many entries as memberList.
        for (int i=0;i<cppImplementationDataTypeElements.size();i++){
            StdCppImplementationDataType cppImplementationDataTypeElement = cppImplementationDataTypeElements.get(i);
            if (cppImplementationDataTypeElement != null) {
                StdCppImplementationDataType subType = cppImplementationDataTypeElement;
                Msg subMsg = new Msg();
                subMsg.setName(cppImplementationDataTypeElement.getShortName());
                subMsg.setType(PathUtil.getARPackagePath(subType));
                // The index i counts null entries too, so each optional flag stays tied to its
                // argument's position in memberList even when earlier entries were skipped.
                subMsg.setIsOptional(argumentOptionalList.get(i));
                msg.getSubelements().add(subMsg);
            }
        }
        // The group counts as plain only if every non-null member is plain; an empty or all-null
        // list stays plain.
        Boolean isPlane = true;
        for (StdCppImplementationDataType cppImplementationDataTypeElement : cppImplementationDataTypeElements) {
            if (cppImplementationDataTypeElement != null) {
                StdCppImplementationDataType subType = cppImplementationDataTypeElement;
                if (!AutosarUtil.isCppImplementationDataTypePlane(subType)) {
                    isPlane = false;
                }
            }
        }
        msg.setIsPlane(String.valueOf(isPlane));
        if (isPlane) {
            // getMethodSize numbers arguments with null entries skipped, matching the sub-element
            // indices used below.
            getMethodSize(memberList);
            for (Map.Entry<Integer, Integer> entry : datatypePandding.entrySet()) {
                Msg subMsg = msg.getSubelements().get(entry.getKey() - 1);
                subMsg.setPandding(datatypePandding.get(entry.getKey()).toString());
                msg.getSubelements().set(entry.getKey() - 1, subMsg);
            }
        }
        super.generateMethod(method, isOut);
    }

    /**
     * Fills the shared size and alignment maps from this type's own members and then derives the
     * padding; the overall alignment written into length is not used afterwards.
     */
    private void getSize(){
        EList<CppImplementationDataTypeElement> cppImplementationDataTypeElements = stdCppImplementationDataType.getSubElements();
        putAlignNum(cppImplementationDataTypeElements, datatypeSize, datatypeMaxLengthTemp);
        AlignNum length = new AlignNum();
        getPaddingSize(datatypeSize, datatypePandding, datatypeMaxLengthTemp, length);
    }

    /**
     * Mirrors putAlignNum for a plain argument list: nulls are skipped without using up a
     * position, and each argument is sized directly.
     */
    private void getMethodSize(List<StdCppImplementationDataType> memberList){
        int num = 1;
        for (StdCppImplementationDataType cppImplementationDataTypeElement : memberList) {
            if (cppImplementationDataTypeElement == null) {
                continue;
            }
            AlignNum alignNum = new AlignNum();
            alignNum.setAlignNum(0);
            Integer size = getDataTypeSize(cppImplementationDataTypeElement, alignNum);
            datatypeSize.put(num, size);
            if (alignNum.getAlignNum() != 0) {
                // A nonzero value appears only when the argument resolved, directly or through a
                // type reference, to a structure whose members set an alignment.
                datatypeMaxLengthTemp.put(num, alignNum.getAlignNum());
            }
            num = num + 1;
        }
        AlignNum length = new AlignNum();
        getPaddingSize(datatypeSize, datatypePandding, datatypeMaxLengthTemp, length);
    }

    /**
     * Picks the overall alignment as the largest member alignment, taking a structure member's
     * inner alignment when one is recorded and otherwise the member's size, and caps it at 8. For
     * example, sizes {1:1, 2:4, 3:2} with no structures give 4. The result is written to maxLength
     * for callers such as getStructSize; an alignment of 0 (no members, or all sizes 0) skips the
     * padding step.
     */
    private void getPaddingSize(LinkedHashMap<Integer, Integer> datatype, LinkedHashMap<Integer, Integer> panddingMap,
            LinkedHashMap<Integer, Integer> maxLengthMap, AlignNum maxLength) {
        Integer alignLength = 0;
        Iterator<Map.Entry<Integer, Integer>> iteratorInit = datatype.entrySet().iterator();
        while (iteratorInit.hasNext()) {
            Map.Entry<Integer, Integer> entry = iteratorInit.next();
            if (maxLengthMap.get(entry.getKey()) != null && maxLengthMap.get(entry.getKey()) > alignLength) {
                alignLength = maxLengthMap.get(entry.getKey());
            }
            if (maxLengthMap.get(entry.getKey()) == null && datatype.get(entry.getKey()) > alignLength) {
                alignLength = datatype.get(entry.getKey());
            }
        }
        if (alignLength >= PADDING_VALUE) {
            alignLength = PADDING_VALUE;
        }
        maxLength.setAlignNum(alignLength);
        if (alignLength > 0) {
            getPaddingValue(datatype, panddingMap, maxLengthMap, alignLength);
        }
    }

    // Records the padding needed after each member so the next member (or the struct end) is aligned
    private void getPaddingValue(LinkedHashMap<Integer, Integer> datatype, LinkedHashMap<Integer, Integer> panddingMap,
            LinkedHashMap<Integer, Integer> maxLengthMap, Integer alignLength) {
        Integer size = 0;
        Iterator<Map.Entry<Integer, Integer>> iteratorDatatype = datatype.entrySet().iterator();
        LinkedHashMap<Integer, Integer> dateTypeTemp = new LinkedHashMap<Integer, Integer>();
        // Zero sizes, such as those of unsized categories, count as one byte, so a zero never
        // becomes the divisor when it is the next member's alignment.
        datatype.forEach((k, v) -> dateTypeTemp.put(k, v > 0 ? v : 1));
        datatype = dateTypeTemp;
        while (iteratorDatatype.hasNext()) {
            Map.Entry<Integer, Integer> entry = iteratorDatatype.next();
            size += datatype.get(entry.getKey());
            // When the offset is already a multiple of the overall alignment, no padding follows
            // this member.
            if ((size % alignLength == 0)) {
                continue;
            } else if (datatype.get(entry.getKey() + 1) == null) {
                Integer padding = alignLength - size % alignLength;
                panddingMap.put(entry.getKey(), padding);
                continue;
            } else if (maxLengthMap.get(entry.getKey() + 1) != null) {
                if (size % maxLengthMap.get(entry.getKey() + 1) != 0) {
                    Integer padding = maxLengthMap.get(entry.getKey() + 1) - size % maxLengthMap.get(entry.getKey() + 1);
                    panddingMap.put(entry.getKey(), padding);
                    size = size + padding;
                }
            } else if (size % datatype.get(entry.getKey() + 1) != 0) {
                Integer padding = datatype.get(entry.getKey() + 1) - size % datatype.get(entry.getKey() + 1);
                panddingMap.put(entry.getKey(), padding);
                size = size + padding;
            }
        }
    }

    /**
     * Dispatches on category; categories not listed here, such as ARRAY, STRING, VECTOR and
     * ASSOCIATIVE_MAP, yield 0. maxLength is changed only on the structure branch or through the
     * recursive reference branch.
     */
    private Integer getDataTypeSize(StdCppImplementationDataType stdCppImplementationDataType, AlignNum maxLength){
        String category = stdCppImplementationDataType.getCategory();
        if (TYPE_STRUCTURE.equals(category)) {
            return getStructSize(stdCppImplementationDataType, maxLength);
        }
        if (TYPE_VALUE.equals(category)) {
            return getValueSize(stdCppImplementationDataType.getShortName());
        }
        if (TYPE_RAWBUFFER.equals(category)) {
            return RAWBUFFER_SIZE;
        }
        if (TYPE_REFERENCE.equals(category)) {
            // A reference with at least one SwDataDefProps variant is sized through getEnumSize,
            // which uses its own AlignNum, so the caller's alignment stays unchanged.
            if (stdCppImplementationDataType.getSwDataDefProps() != null &&
                    !stdCppImplementationDataType.getSwDataDefProps().getSwDataDefPropsVariants().isEmpty()) {
                return getEnumSize(stdCppImplementationDataType);
            } else {
                CppImplementationDataType referenced = stdCppImplementationDataType.getTypeReference();
                if (referenced instanceof StdCppImplementationDataType) {
                    // A plain type reference takes the size of the referenced type and passes
                    // maxLength through, so an alias of a structure still reports the structure's
                    // alignment.
                    return getDataTypeSize((StdCppImplementationDataType) referenced, maxLength);
                }
                return getTypeReferenceSize(stdCppImplementationDataType);
            }
        }
        return 0;
    }

    /**
     * Returns the member sizes plus all inner and end padding; for example, members 1, 4, 2 give 7
     * + 3 + 2 = 12, and maxLength receives 4.
     */
    private Integer getStructSize(StdCppImplementationDataType stdCppImplementationDataType, AlignNum maxLength) {
        LinkedHashMap<Integer,Integer> datatypeSizeTemp = new LinkedHashMap<Integer,Integer>();
        LinkedHashMap<Integer,Integer> maxLengthTemp = new LinkedHashMap<Integer,Integer>();
        EList<CppImplementationDataTypeElement> cppImplementationDataTypeElements = stdCppImplementationDataType.getSubElements();
        putAlignNum(cppImplementationDataTypeElements, datatypeSizeTemp, maxLengthTemp);
        LinkedHashMap<Integer,Integer> datatypePanddingTemp = new LinkedHashMap<Integer,Integer>();
        getPaddingSize(datatypeSizeTemp, datatypePanddingTemp, maxLengthTemp, maxLength);
        Integer finalSize = 0;
        for (Map.Entry<Integer, Integer> entry : datatypeSizeTemp.entrySet()) {
            finalSize = finalSize + datatypeSizeTemp.get(entry.getKey());
        }
        for (Map.Entry<Integer, Integer> entry : datatypePanddingTemp.entrySet()) {
            finalSize = finalSize + datatypePanddingTemp.get(entry.getKey());
        }
        return finalSize;
    }

    /**
     * Numbers positions from 1 and counts only elements whose qualifier resolves to a
     * StdCppImplementationDataType, matching the sub-elements built in parse.
     */
    private void putAlignNum(EList<CppImplementationDataTypeElement> cppImplementationDataTypeElements,
            LinkedHashMap<Integer,Integer> datatypeSizeTemp, LinkedHashMap<Integer,Integer> maxLengthTemp) {
        int num = 1;
        for (CppImplementationDataTypeElement cppImplementationDataTypeElement : cppImplementationDataTypeElements) {
            CppImplementationDataTypeElementQualifier qualifier = cppImplementationDataTypeElement.getTypeReference();
            if (qualifier == null) {
                continue;
            }
            CppImplementationDataType cppImplementationDataType = qualifier.getTypeReference();
            if (cppImplementationDataType instanceof StdCppImplementationDataType) {
                StdCppImplementationDataType subType = (StdCppImplementationDataType) cppImplementationDataType;
                AlignNum length = new AlignNum();
                length.setAlignNum(0);
                Integer size = getDataTypeSize(subType, length);
                datatypeSizeTemp.put(num, size);
                if (length.getAlignNum() != 0) {
                    maxLengthTemp.put(num, length.getAlignNum());
                }
                num++;
            }
        }
    }

    private Integer getValueSize(String type) {
        // Lower-casing with Locale.ENGLISH makes the lookup case-insensitive and independent of
        // the default locale, so "UINT32_T" maps to 4.
        if (datatypeMap.get(type.toLowerCase(Locale.ENGLISH)) != null) {
            return datatypeMap.get(type.toLowerCase(Locale.ENGLISH));
        } else {
            return 123;
        }
    }

    /**
     * An enumeration is sized as its referenced underlying type.
     */
    private Integer getEnumSize(StdCppImplementationDataType stdCppImplementationDataType) {
        CppImplementationDataType cppImplementationDataType = stdCppImplementationDataType.getTypeReference();
        if (cppImplementationDataType instanceof StdCppImplementationDataType) {
            StdCppImplementationDataType stdCppImplementationDataTypeRef = (StdCppImplementationDataType) cppImplementationDataType;
            AlignNum maxLength = new AlignNum();
            maxLength.setAlignNum(0);
            return getDataTypeSize(stdCppImplementationDataTypeRef, maxLength);
        } else {
            return 123;
        }
    }

    private Integer getTypeReferenceSize(StdCppImplementationDataType stdCppImplementationDataType) {
        AlignNum maxLength = new AlignNum();
        maxLength.setAlignNum(0);
        CppImplementationDataType cppImplementationDataType = stdCppImplementationDataType.getTypeReference();
        if (cppImplementationDataType instanceof StdCppImplementationDataType) {
            StdCppImplementationDataType stdCppImplementationDataTypeRef = (StdCppImplementationDataType) cppImplementationDataType;
            return getDataTypeSize(stdCppImplementationDataTypeRef, maxLength);
        } else {
            return 123;
        }
    }
}
