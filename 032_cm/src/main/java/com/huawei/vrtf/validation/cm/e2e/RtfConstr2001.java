package com.huawei.vrtf.validation.cm.e2e;

import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.E2ePackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceinstancemappingPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.resource.Resource;

/**
 * check DataId or DataIdList unique in a Communication System.
 *
 */
@Validate
public class RtfConstr2001 extends AbstractValidator
        implements E2ePackage.Literals, ServiceinstancemappingPackage.Literals {
    /**
     * check DataId or DataIdList unique in a Communication System.
     *
     * @param resources resources list
     * @return false or true
     */
    public boolean doValidate(Collection<Resource> resources) {
        // This check works on the whole resource collection at once, not per object. Each reported
        // element gets the same uniqueness message.
        List<ErrorReporter.ErrorReporterBuilder> checkNode = checkNode(resources);
        checkNode.forEach(error -> {
            print("The DataID and DataIDList shall be unique in a Communication System.", error.geteObj());
        });
        // The result is true only when no duplicates were reported.
        return checkNode.isEmpty();
    }

    /**
     * check DataId or DataIdList unique in a Communication System.
     *
     * @param resources resources
     * @return error reports
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        // The true flag is passed to CommunicationSystemValidation. It is the only input this
        // check adds to the shared routine.
        return CommunicationSystemValidation.checkNode(resources, true);
    }

}
