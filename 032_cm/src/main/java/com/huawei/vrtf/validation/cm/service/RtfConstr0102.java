/*
 * Reports each SOME/IP service interface deployment whose business id, as returned by
 * RtfTrustRingUtil.getBusinessId, is longer than 28 characters. checkNode reads the deployments
 * from the resource cache and collects offenders in the errorSet field. It turns each offender
 * into an error on the "Business Id" field, and doValidate prints a fixed message for each one.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceinterfacedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipServiceInterfaceDeployment;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * 业务编号的长度约束
 */
@Validate
public class RtfConstr0102 extends AbstractValidatorDisabled implements
        ServiceinterfacedeploymentPackage.Literals {
    /**
     * Kept between calls but cleared at the start of checkNode, so results from an earlier run
     * never leak into the next. Being a set, it also fixes the error order to hash order.
     */
    private Set<SomeipServiceInterfaceDeployment> errorSet = new HashSet<>();

    @Override
    public boolean doValidate(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = checkNode(resources);
        errorReporterBuilders.forEach(error -> print(
                "The Business Id of the %s contains more than 28 characters.", error.geteObj()));
        return errorReporterBuilders.isEmpty();
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        errorSet.clear();
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        final Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        // Implementing the Literals interface allows the bare constant name; the result is null
        // when no such deployment exists in the resources.
        final Set<EObject> serviceDeployment = resultMap.get(SOMEIP_SERVICE_INTERFACE_DEPLOYMENT);
        if (serviceDeployment == null) {
            return errorReporterBuilders;
        }
        List<SomeipServiceInterfaceDeployment> someipServiceInterfaceDeployment =
                serviceDeployment.stream()
                        .filter(ele -> ele instanceof SomeipServiceInterfaceDeployment)
                        .map(SomeipServiceInterfaceDeployment.class::cast).collect(Collectors.toList());
        someipServiceInterfaceDeployment.stream().forEach(deployment -> {
            // The limit is exclusive: a 28-character id passes and a 29-character id is reported.
            if (RtfTrustRingUtil.getBusinessId(deployment).length() > 28) {
                errorSet.add(deployment);
            }
        });
        errorSet.forEach(deployment -> {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder =
                    ErrorReporter.builder().reportEObj(deployment).reportFields("Business Id");
            errorReporterBuilders.add(errorReporterBuilder);
        });
        return errorReporterBuilders;
    }
}
