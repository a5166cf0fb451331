/*
 * Writes the description of an application error domain. parseErrorCode copies the domain's
 * package path, namespace, id, name and error code list into the shared message, marks it ERROR
 * and hands it to generateErrorCode, which names the file after the id and name. ErrorDomain is a
 * holder the caller fills before the call; its list starts empty rather than null.
 */
package com.huawei.vrtf.generator.dfx.file;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.portinterface.ApApplicationErrorDomain;

import com.huawei.vrtf.generator.dfx.msg.Msg;
import com.huawei.vrtf.generator.dfx.util.PathUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class ErrorParser extends VectorParser {

    public ErrorParser(StdCppImplementationDataType obj) {
        super(obj);
    }

    /**
     * Writes the error code description of an error domain.
     *
     * @param obj errorDomain
     * @param errorDomainType id, name and error codes of the domain
     */
    public void parseErrorCode(ApApplicationErrorDomain obj, ErrorDomain errorDomainType) {
        // These overwrite any path, namespace and type the constructor took from its data type, so
        // the written file describes the error domain.
        msg.setShortName(PathUtil.getARPackagePath(obj));
        msg.setNamespace(PathUtil.getNamespace(obj));
        msg.setType("ERROR");
        msg.setErrorDomainId(errorDomainType.errorDomainId);
        msg.setErrorDomainName(errorDomainType.errorDomainName);
        msg.setErrorCode(errorDomainType.errorCodeList);
        generateErrorCode();
    }

    /**
     * A plain holder whose fields are read directly by parseErrorCode in the same class, so a
     * caller must set the id and name before the call or the file name gets null in their place.
     */
    public static class ErrorDomain {
        protected BigInteger errorDomainId;
        protected String errorDomainName;
        protected List<Msg.ErrorCode> errorCodeList;

        public ErrorDomain() {
            errorCodeList = new ArrayList<>();
        }

        public BigInteger getErrorDomainId() {
            return errorDomainId;
        }

        public void setErrorDomainId(BigInteger errorDomainId) {
            this.errorDomainId = errorDomainId;
        }

        public String getErrorDomainName() {
            return errorDomainName;
        }

        public void setErrorDomainName(String errorDomainName) {
            this.errorDomainName = errorDomainName;
        }

        public List<Msg.ErrorCode> getErrorCodeList() {
            return errorCodeList;
        }

        public void setErrorCodeList(List<Msg.ErrorCode> errorCodeList) {
            this.errorCodeList = errorCodeList;
        }
    }
}
