/*
 * Records a base type's own short name as its primitive and writes the message; the category set
 * by the base constructor stays as the type.
 */
package com.huawei.vrtf.generator.dfx.file;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;

public class BaseTypeParser extends Parser{

    public BaseTypeParser(StdCppImplementationDataType obj) {
        super(obj);
    }

    @Override
    public void parse() {
        msg.setPrimitive(stdCppImplementationDataType.getShortName());
        generate();
    }
}
