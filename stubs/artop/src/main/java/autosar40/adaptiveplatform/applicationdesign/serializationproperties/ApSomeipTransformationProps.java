// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.serializationproperties;

import autosar40.genericstructure.generaltemplateclasses.primitivetypes.ByteOrderEnum;
import autosar40.system.transformer.TransformationProps;

public interface ApSomeipTransformationProps extends TransformationProps {
    Long getAlignment();
    boolean isSetAlignment();
    ByteOrderEnum getByteOrder();
    boolean isSetByteOrder();
    Boolean getImplementsLegacyStringSerialization();
    boolean isSetImplementsLegacyStringSerialization();
    Boolean getIsDynamicLengthFieldSize();
    boolean isSetIsDynamicLengthFieldSize();
    Long getSizeOfArrayLengthField();
    boolean isSetSizeOfArrayLengthField();
    Long getSizeOfStringLengthField();
    boolean isSetSizeOfStringLengthField();
    Long getSizeOfStructLengthField();
    boolean isSetSizeOfStructLengthField();
    Long getSizeOfUnionLengthField();
    boolean isSetSizeOfUnionLengthField();
    Long getSizeOfUnionTypeSelectorField();
    boolean isSetSizeOfUnionTypeSelectorField();
    String getStringEncoding();
    boolean isSetStringEncoding();
}
