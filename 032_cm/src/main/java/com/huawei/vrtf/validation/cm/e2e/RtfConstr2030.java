/*
 * Checks sourceId uniqueness across a whole collection of resources rather than one object at a
 * time. The search itself is delegated to CommunicationSystemValidation.checkNode, called with
 * false as its flag.
 */
package com.huawei.vrtf.validation.cm.e2e;

import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.E2ePackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceinstancemappingPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.resource.Resource;

/**
 * sourceId 唯一性校验；
 * "The value of sourceId must be globally unique in the same communication network."
 */
@Validate
public class RtfConstr2030
    extends AbstractValidatorDisabled
    implements E2ePackage.Literals, ServiceinstancemappingPackage.Literals {

    /**
     * Prints the uniqueness message once per returned builder, against that builder's object, and
     * returns true only when the list is empty.
     */
    public boolean doValidate(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> list = checkNode(resources);
        list.forEach(error -> print(
            "The value of sourceId must be globally unique in the same communication network.", error.geteObj()));
        return list.isEmpty();
    }

    /**
     * Overrides the resource-collection form of checkNode, so this validator works on all
     * resources together.
     */
    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        return CommunicationSystemValidation.checkNode(resources, false);
    }
}
