/*
 * Lists the alternatives of a variant type. Each template argument whose template type is a
 * StdCppImplementationDataType becomes a sub-message that carries only its package path, kept in
 * declaration order. Other arguments are skipped, and the inherited generate then writes the
 * message.
 */
package com.huawei.vrtf.generator.dfx.file;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppTemplateArgument;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;

import com.huawei.vrtf.generator.dfx.msg.Msg;
import com.huawei.vrtf.generator.dfx.util.PathUtil;

import java.util.ArrayList;

import org.eclipse.emf.common.util.EList;

public class VariantParser extends Parser{
    public VariantParser(StdCppImplementationDataType stdCppImplementationDataType) {
        super(stdCppImplementationDataType);
    }

    @Override
    public void parse(){
        msg.setSubelements(new ArrayList<>());
        EList<CppTemplateArgument> cppTemplateArguments = stdCppImplementationDataType.getTemplateArguments();
        for (CppTemplateArgument cppTemplateArgument : cppTemplateArguments) {
            CppImplementationDataType qualifier = cppTemplateArgument.getTemplateType();
            if (qualifier instanceof StdCppImplementationDataType) {
                Msg subMsg = new Msg();
                // No name is set, so each alternative is told apart only by its type path and its
                // position in the list.
                subMsg.setType(PathUtil.getARPackagePath(qualifier));
                msg.getSubelements().add(subMsg);
            }
        }
        super.generate();
    }
}
