/*
 * Base of the data-type writers. The constructor seeds a shared message with the type's package
 * path, namespace and category, subclasses add their own fields in parse, and the generate methods
 * hand msg with a relative path under DataType to the inherited generateJson.
 */
package com.huawei.vrtf.generator.dfx.file;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.swcomponent.portinterface.ClientServerOperation;

import com.huawei.vrtf.common.EmfUtil;
import com.huawei.vrtf.generator.dfx.msg.Msg;
import com.huawei.vrtf.generator.dfx.util.PathUtil;
import com.huawei.vrtf.generator.engine.parser.DataParser;

public abstract class Parser extends DataParser {
    protected Msg msg;
    private String sep;
    protected StdCppImplementationDataType stdCppImplementationDataType;

    protected abstract void parse();

    /**
     * The no-argument form leaves the type and the seeded fields unset; generateMethod and
     * generateErrorCode build their paths without the type.
     */
    public Parser() {
        this(null);
    }

    public Parser(StdCppImplementationDataType obj) {
        msg = new Msg();
        sep = "/";

        if (obj != null) {
            stdCppImplementationDataType = obj;
            msg.setShortName(PathUtil.getARPackagePath(obj));
            msg.setNamespace(PathUtil.getNamespace(obj));
            msg.setType(obj.getCategory());
        }
    }

    protected void generate() {
        generateJson(msg, "DataType" + sep + PathUtil.getFileName(stdCppImplementationDataType));
    }

    protected void generateMethod(ClientServerOperation clientServerOperation, boolean isReply) {
        String metodNamePath = EmfUtil.getARPackagePath(clientServerOperation);
        if (isReply) {
            // Flattens the operation's package path into a file name: /pkg/Svc/op becomes
            // -pkg-Svc-op, the first character is cut to give pkg-Svc-op, and the suffix marks
            // reply or request, as in DataType/pkg-Svc-opOutput.msg.
            generateJson(msg, "DataType" + sep + metodNamePath.replace(sep.charAt(0), '-').substring(1,metodNamePath.length()) + "Output.msg");
        } else {
            generateJson(msg, "DataType" + sep + metodNamePath.replace(sep.charAt(0), '-').substring(1,metodNamePath.length()) + "Input.msg");
        }
    }

    protected void generateErrorCode() {
        // Error files go in an errors subfolder, so id 5 and name Foo give
        // DataType/errors/error_domain-5-Foo.msg.
        generateJson(msg, "DataType" + sep + "errors" + sep + "error_domain-" + msg.getErrorDomainId() +
                "-" + msg.getErrorDomainName() + ".msg");
    }
}
