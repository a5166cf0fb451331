/*
 * Describes a type alias. When the referenced type is a StdCppImplementationDataType, its package
 * path becomes both the typedef and the definition of the message; generation runs in either case.
 */
package com.huawei.vrtf.generator.dfx.file;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;

import com.huawei.vrtf.generator.dfx.util.PathUtil;

public class TypeReferenceParser extends Parser{
    public TypeReferenceParser(StdCppImplementationDataType stdCppImplementationDataType) {
        super(stdCppImplementationDataType);
    }

    @Override
    public void parse(){
        CppImplementationDataType cppImplementationDataType = stdCppImplementationDataType.getTypeReference();
        // Any other referenced type leaves the typedef and the definition unset.
        if (cppImplementationDataType instanceof StdCppImplementationDataType) {
            StdCppImplementationDataType stdCppImplementationDataTypeRef = (StdCppImplementationDataType) cppImplementationDataType;
            msg.setTypeDef(PathUtil.getARPackagePath(stdCppImplementationDataTypeRef));
            msg.setDefinition(PathUtil.getARPackagePath(stdCppImplementationDataTypeRef));
        }
        super.generate();
    }
}
