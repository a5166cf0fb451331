package com.huawei.vrtf.generator.cm.cfgfile;

import autosar40.adaptiveplatform.applicationdesign.portinterface.ApApplicationError;
import autosar40.adaptiveplatform.applicationdesign.portinterface.ApApplicationErrorDomain;
import autosar40.swcomponent.portinterface.ClientServerOperation;

import com.huawei.vrtf.generator.engine.parser.DataParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Parent of the CM parsers that write method entries: the file writing (generateJsonAndCrc …) comes
 * from DataParser, this class adds the error domains of a method.
 */
public abstract class BaseDataParser extends DataParser {
    /**
     * Sets the method's errors from the possible errors of the operation.
     *
     * @param method    method entry of dds.json
     * @param operation operation of the method
     */
    protected void addMethodErrorList(DdsJson.Service.Method method, ClientServerOperation operation) {
        // All three method entries take the same DdsJson ErrorDomain list.
        method.errors = getErrorDomains(operation);
    }

    /**
     * Sets the method's errors from the possible errors of the operation.
     *
     * @param method    method entry of proloc.json
     * @param operation operation of the method
     */
    protected void addMethodErrorList(ProlocJson.Service.Method method, ClientServerOperation operation) {
        method.errors = getErrorDomains(operation);
    }

    /**
     * Sets the method's errors from the possible errors of the operation.
     *
     * @param method    method entry of vsomeip_cm.json and serialize.json
     * @param operation operation of the method
     */
    protected void addMethodErrorList(SomeipCmJson.Service.Method method, ClientServerOperation operation) {
        method.errors = getErrorDomains(operation);
    }

    /**
     * One entry per error domain of the operation's possible errors (name: the domain's short name, id:
     * its value), each domain once, in the order of the errors. Errors without a domain are left out.
     * Null when there is no entry, so the key is not written.
     */
    private static List<DdsJson.Service.Method.ErrorDomain> getErrorDomains(ClientServerOperation operation) {
        List<DdsJson.Service.Method.ErrorDomain> errors = new ArrayList<>();
        // The order of the possible errors sets the order of the entries.
        for (ApApplicationError error : operation.getPossibleApErrors()) {
            ApApplicationErrorDomain domain = error.getErrorDomain();
            // An error without a domain has no name or id to write.
            if (domain == null) {
                continue;
            }
            DdsJson.Service.Method.ErrorDomain errorDomain = new DdsJson.Service.Method.ErrorDomain();
            errorDomain.errorDomainName = domain.getShortName();
            errorDomain.errorDomainId = domain.getValue();
            // contains compares with ErrorDomain.equals; writing each domain only once depends on
            // it.
            if (!errors.contains(errorDomain)) {
                errors.add(errorDomain);
            }
        }
        // An empty list would still be written as a key, so null is returned instead.
        return errors.isEmpty() ? null : errors;
    }
}
