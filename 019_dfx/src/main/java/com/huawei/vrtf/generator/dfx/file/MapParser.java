/*
 * Describes a map type in its own MapMsg rather than in the base message. parse records the map's
 * package path, namespace and category, then the package paths of the key and value types from the
 * first two template arguments, and writes the result under the DataType folder. The inherited msg
 * is built by the base constructor but never written by this class.
 */
package com.huawei.vrtf.generator.dfx.file;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppTemplateArgument;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;

import com.huawei.vrtf.generator.dfx.msg.MapMsg;
import com.huawei.vrtf.generator.dfx.util.PathUtil;

import org.eclipse.emf.common.util.EList;

public class MapParser extends Parser {
    private MapMsg mapMsg;

    public MapParser(StdCppImplementationDataType obj) {
        super(obj);
        mapMsg = new MapMsg();
    }

    @Override
    public void parse() {
        mapMsg.setShortName(PathUtil.getARPackagePath(stdCppImplementationDataType));
        mapMsg.setNamespace(PathUtil.getNamespace(stdCppImplementationDataType));
        mapMsg.setType(stdCppImplementationDataType.getCategory());

        EList<CppTemplateArgument> templateArguments = stdCppImplementationDataType.getTemplateArguments();

        // first template argument is the key type, second the value type
        if (templateArguments.size() > 1) {
            CppImplementationDataType keyCppImplementationDataType = templateArguments.get(0).getTemplateType();
            // Only std C++ types are recorded; any other implementation type, or none, leaves that
            // side unset while the other side may still be filled.
            if (keyCppImplementationDataType instanceof StdCppImplementationDataType) {
                StdCppImplementationDataType keyStdCppImplementationDataType = (StdCppImplementationDataType) keyCppImplementationDataType;
                mapMsg.setMapKey(PathUtil.getARPackagePath(keyStdCppImplementationDataType));
            }

            CppImplementationDataType valueCppImplementationDataType = templateArguments.get(1).getTemplateType();
            if (valueCppImplementationDataType instanceof StdCppImplementationDataType) {
                StdCppImplementationDataType valueStdCppImplementationDataType = (StdCppImplementationDataType) valueCppImplementationDataType;
                mapMsg.setMapValue(PathUtil.getARPackagePath(valueStdCppImplementationDataType));
            }
        }

        // Same path form as Parser.generate, written out here because generate writes msg, not
        // mapMsg.
        generateJson(mapMsg, "DataType/" + PathUtil.getFileName(stdCppImplementationDataType));
    }
}
