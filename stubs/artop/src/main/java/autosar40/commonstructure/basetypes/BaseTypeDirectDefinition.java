// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.basetypes;

import autosar40.genericstructure.generaltemplateclasses.primitivetypes.ByteOrderEnum;

public interface BaseTypeDirectDefinition extends BaseTypeDefinition {
    Long getBaseTypeSize();
    boolean isSetBaseTypeSize();
    String getBaseTypeEncoding();
    boolean isSetBaseTypeEncoding();
    ByteOrderEnum getByteOrder();
    boolean isSetByteOrder();
}
