/*
 * Writes a fixed-length string type, taking its length from the first mixed entry of the array
 * size; with no size element, or an empty one, the length stays unset.
 */
package com.huawei.vrtf.generator.dfx.file;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;

public class FixedStringParser extends Parser{

    public FixedStringParser(StdCppImplementationDataType obj) {
        super(obj);
    }
    @Override
    public void parse() {
        if (stdCppImplementationDataType.getArraySize() != null) {
            if (!stdCppImplementationDataType.getArraySize().getMixed().isEmpty()) {
                msg.setLength(stdCppImplementationDataType.getArraySize().getMixed().getValue(0).toString());
            }
        }
        generate();
    }
}
