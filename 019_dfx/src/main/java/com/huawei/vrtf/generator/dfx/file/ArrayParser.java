/*
 * Fills the shared message of an array type with the package path of its element type and its
 * declared size, then writes it through the base class's generate step.
 */
package com.huawei.vrtf.generator.dfx.file;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppTemplateArgument;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;

import com.huawei.vrtf.generator.dfx.util.PathUtil;

import org.eclipse.emf.common.util.EList;

public class ArrayParser extends Parser{

    public ArrayParser(StdCppImplementationDataType obj) {
        super(obj);
    }
    @Override
    public void parse() {
        EList<CppTemplateArgument> templateArguments = stdCppImplementationDataType.getTemplateArguments();
        // only the first template argument describes the element type
        for (CppTemplateArgument cppTemplateArgument : templateArguments) {
            CppImplementationDataType template = cppTemplateArgument.getTemplateType();
            // An argument without a template type leaves the template unset, and the loop still
            // stops after that argument.
            if(template != null) {
                msg.setTemplate(PathUtil.getARPackagePath(template));
            }
            break;
        }
        // Both the size element and its mixed content are checked, so an array with no size, or an
        // empty one, is written with no length; otherwise the text of the first mixed entry
        // becomes the length.
        if (stdCppImplementationDataType.getArraySize() != null) {
            if (!stdCppImplementationDataType.getArraySize().getMixed().isEmpty()) {
                msg.setLength(stdCppImplementationDataType.getArraySize().getMixed().getValue(0).toString());
            }
        }
        generate();
    }
}
