/*
 * Writes a raw buffer type with only the package path, namespace and category that the base
 * constructor sets.
 */
package com.huawei.vrtf.generator.dfx.file;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;

public class RawBufferParser extends Parser{

    public RawBufferParser(StdCppImplementationDataType obj) {
        super(obj);
    }
    @Override
    public void parse() {
        generate();
    }
}
