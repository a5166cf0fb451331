/*
 * Finds DDS service interface deployments that share a non-empty Service Interface Id and reports
 * every member of each such group. checkNode reads the per-class cache built from the given
 * resources and keeps only the DdsServiceInterfaceDeployment objects. It groups them by id and
 * turns each element of any group larger than one into an error builder that points at the id
 * feature. doValidate delegates to the shared RtfConstrUtil singleton along with a message
 * printer.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceinterfacedeploymentPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * RtfConstr0011 The value of Service Interface Id shall be unique.
 *
 */
@Validate
public class RtfConstr0011 extends AbstractValidatorDisabled implements ServiceinterfacedeploymentPackage.Literals {
    /**
     * The eObj argument is not read. The check runs over functionRes, which comes from the base
     * class, and the printer emits the uniqueness message for each reported object.
     */
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil
                .getInstance()
                .doValidate(functionRes, obj -> print("The value of the Service Interface Id "
                        + "attribute in the Dds Service Interface Deployment element shall be unique.", obj),
                        this.getClass());
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        Set<EObject> interfaceDeployments = resultMap.get(DDS_SERVICE_INTERFACE_DEPLOYMENT);
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // With no cached deployments of this class the result is an empty list, not null.
        if (interfaceDeployments == null) {
            return errorReporterBuilders;
        }
        // The instanceof filter keeps the cast from failing if the cached set holds objects of
        // another type.
        List<DdsServiceInterfaceDeployment> ddsList = interfaceDeployments.stream()
                .filter(ele -> ele instanceof DdsServiceInterfaceDeployment)
                .map(DdsServiceInterfaceDeployment.class::cast)
                .collect(Collectors.toList());
        // Null and empty ids are left out, so unset ids never count as duplicates. For ids "7",
        // "7" and "9", group "7" has two members and both get a builder, while "9" gets none.
        ddsList.stream()
                .filter(ele -> ele.getServiceInterfaceId() != null && !"".equals(ele.getServiceInterfaceId()))
                .collect(Collectors.groupingBy(ele -> ele.getServiceInterfaceId()))
                .entrySet()
                .forEach(entry -> {
                    // Every member of a duplicated group is reported, the first one included, so
                    // each clashing element is marked.
                    if (entry.getValue().size() > 1) {
                        entry.getValue().forEach(ele -> {
                            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().reportEObj(ele)
                                    .reportFailedEStructuralFeatures(DDS_SERVICE_INTERFACE_DEPLOYMENT__SERVICE_INTERFACE_ID);
                            errorReporterBuilders.add(errorReporterBuilder);
                        });
                    }
                });
        return errorReporterBuilders;
    }
}
