/*
 * Writes a string type as VALUE, replacing the category the base constructor set, with the type's
 * own short name as its primitive.
 */
package com.huawei.vrtf.generator.dfx.file;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;

public class StringParser extends Parser{

    public StringParser(StdCppImplementationDataType obj) {
        super(obj);
    }
    @Override
    public void parse() {
        msg.setType("VALUE");
        msg.setPrimitive(stdCppImplementationDataType.getShortName());
        generate();
    }
}
