/*
 * Requires the service interface id to differ across all SomeipServiceInterfaceDeployment elements
 * in the cached resources. checkNode gathers those deployments, groups the ones that set an id by
 * that id, and reports each deployment in a group of more than one against its service interface
 * id feature.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceinterfacedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipServiceInterfaceDeployment;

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

@Validate
public class RtfConstr0010 extends AbstractValidatorDisabled implements ServiceinterfacedeploymentPackage.Literals {
    /**
     * Delegates to the shared RtfConstrUtil instance, which receives a callback that prints the
     * fixed message for each object.
     */
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.getInstance().doValidate(functionRes,
            objc -> print("The value of the Service Interface Id attribute in the Someip Service Interface Deployment"
                + " element shall be unique.", objc),
            this.getClass());
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        Map<EClass, Set<EObject>> singleResourceCache = ResourceCacheUtil.getSingleResourceCache(resources);
        Set<EObject> someipContribution = singleResourceCache.get(SOMEIP_SERVICE_INTERFACE_DEPLOYMENT);
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (someipContribution == null) {
            return errorReporterBuilders;
        }
        // Keeps only SomeipServiceInterfaceDeployment instances from the cached set.
        List<SomeipServiceInterfaceDeployment> someipList = someipContribution.stream()
            .filter(e -> e instanceof SomeipServiceInterfaceDeployment)
            .map(e -> (SomeipServiceInterfaceDeployment) e)
            .collect(Collectors.toList());
        // Deployments with no id set are never compared. Ids are grouped by equality, so ids 5, 5
        // and 7 form groups {5, 5} and {7}.
        someipList.stream()
            .filter(e -> e.isSetServiceInterfaceId())
            .collect(Collectors.groupingBy(e -> e.getServiceInterfaceId()))
            .entrySet()
            .forEach(entryNum -> {
                // In that example, each of the two deployments with id 5 gets a report, and the
                // one with id 7 gets none.
                if (entryNum.getValue().size() > 1) {
                    entryNum.getValue().forEach(someip -> {
                        // The report names only the offending object and its id feature, with no
                        // message text.
                        ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                            .reportEObj(someip)
                            .reportFailedEStructuralFeatures(SOMEIP_SERVICE_INTERFACE_DEPLOYMENT__SERVICE_INTERFACE_ID);
                        errorReporterBuilders.add(errorReporterBuilder);
                    });
                }
            });
        return errorReporterBuilders;
    }
}
