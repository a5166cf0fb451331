/*
 * Records the element type of a vector: the first template argument's type path is stored as the
 * message template when that argument's type is a StdCppImplementationDataType. Any further
 * arguments are ignored, and the inherited generate then writes the message.
 */
package com.huawei.vrtf.generator.dfx.file;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppTemplateArgument;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;

import com.huawei.vrtf.generator.dfx.util.PathUtil;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;

public class VectorParser extends Parser{
    public VectorParser(StdCppImplementationDataType stdCppImplementationDataType) {
        super(stdCppImplementationDataType);
    }

    @Override
    public void parse(){
        EList<CppTemplateArgument> cppTemplateArguments = stdCppImplementationDataType.getTemplateArguments();
        // Only the first template argument describes the element type
        Iterator<CppTemplateArgument> iterator = cppTemplateArguments.iterator();
        // With no template arguments, or with a first argument of another kind, the template stays
        // unset, but generation still runs.
        if (iterator.hasNext()) {
            CppTemplateArgument cppTemplateArgument = iterator.next();
            CppImplementationDataType qualifier = cppTemplateArgument.getTemplateType();
            if (qualifier instanceof StdCppImplementationDataType) {
                StdCppImplementationDataType subType = (StdCppImplementationDataType) qualifier;
                msg.setTemplate(PathUtil.getARPackagePath(subType));
            }
        }
        super.generate();
    }
}
