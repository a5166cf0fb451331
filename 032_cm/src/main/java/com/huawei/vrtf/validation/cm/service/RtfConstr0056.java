/*
 * Cross-checks service interface IDs between Someip and DDS service interface deployments. A pair
 * that references the same service interface must carry the same ID, and a pair that references
 * different interfaces must carry different IDs. Only deployments whose ID is set take part, and
 * nothing is checked unless both kinds are in the cache. checkNode builds the two filtered lists,
 * then validateSingleType and checkDeployId walk every Someip and DDS pair and pass it to
 * checkError. On a mismatch, checkError adds a report for each side, marking its ID attribute.
 * Deployments of the same kind are never compared with each other.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.applicationdesign.portinterface.ServiceInterface;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceinterfacedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipServiceInterfaceDeployment;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

@Validate
public class RtfConstr0056 extends AbstractValidatorDisabled implements ServiceinterfacedeploymentPackage.Literals {
    /**
     * doValidate
     * @param eObj EObject
     * @return boolean
     */
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.getInstance().doValidate(functionRes, objc -> {
            print("For the Dds Service Interface Deployment and the Someip Service Interface Deployment elements, when"
                    + " the same Service Interface attribute value is input, their Service Interface Id attribute"
                    + " values shall be the same. For the Dds Service Interface Deployment and the Someip Service"
                    + " Interface Deployment elements, when different Service Interface attribute values are input,"
                    + " the Service Interface Id attribute values shall be different.", objc);
        }, this.getClass());
    }

    @Override
    public List<ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        Set<EObject> ddsContribution = resultMap.get(DDS_SERVICE_INTERFACE_DEPLOYMENT);
        // With no DDS deployments no pair can exist, so an empty list is returned before the
        // Someip lookup.
        if (ddsContribution == null) {
            return errorReporterBuilders;
        }
        // isSetServiceInterfaceId keeps only deployments whose ID was set. A missing service
        // interface is not filtered here; it is handled per pair in checkError.
        List<DdsServiceInterfaceDeployment> ddsList = ddsContribution.stream().
                filter(ele -> ele instanceof DdsServiceInterfaceDeployment).
                map(DdsServiceInterfaceDeployment.class::cast).
                filter(element -> element.isSetServiceInterfaceId()).collect(Collectors.toList());

        Set<EObject> someipContribution = resultMap.get(SOMEIP_SERVICE_INTERFACE_DEPLOYMENT);
        // Likewise, with no Someip deployments the result is empty.
        if (someipContribution == null) {
            return errorReporterBuilders;
        }
        List<SomeipServiceInterfaceDeployment> someipList = someipContribution.stream().
                filter(ele -> ele instanceof SomeipServiceInterfaceDeployment).
                map(SomeipServiceInterfaceDeployment.class::cast).
                filter(element -> element.isSetServiceInterfaceId()).collect(Collectors.toList());
        validateSingleType(someipList, ddsList, errorReporterBuilders);
        return errorReporterBuilders;
    }

    private static void validateSingleType(List<SomeipServiceInterfaceDeployment> someipList,
            List<DdsServiceInterfaceDeployment> ddsList, List<ErrorReporterBuilder> errorReporterBuilders) {
        // Nested iteration: n Someip and m DDS deployments give n times m calls to checkError. A
        // deployment that conflicts with several partners therefore collects one pair of reports
        // per partner.
        someipList.forEach(ele -> checkDeployId(ddsList, ele, errorReporterBuilders));
    }

    private static void checkDeployId(List<DdsServiceInterfaceDeployment> ddsList,
            SomeipServiceInterfaceDeployment someip, List<ErrorReporterBuilder> errorReporterBuilders) {
        ddsList.forEach(dds -> checkError(someip, dds, errorReporterBuilders));
    }

    private static void checkError(SomeipServiceInterfaceDeployment someipDeployment,
            DdsServiceInterfaceDeployment ddsDeployment, List<ErrorReporterBuilder> errorReporterBuilders) {
        // Without a Someip-side interface neither rule can be decided, so the pair is skipped. A
        // null DDS-side interface instead counts as a different interface, since equals with null
        // is false.
        ServiceInterface someipService = someipDeployment.getServiceInterface();
        if (someipService == null) {
            return;
        }
        // The Long ID is compared through its decimal toString with the DDS ID, so the two match
        // only if the DDS value equals that text. For example, Someip 4660 matches DDS "4660" but
        // not "04660".
        Long someipId = someipDeployment.getServiceInterfaceId();
        // Different interfaces that share an ID: both deployments are reported on their ID
        // attribute.
        if (!someipService.equals(ddsDeployment.getServiceInterface()) &&
                someipId.toString().equals(ddsDeployment.getServiceInterfaceId())) {
            printServiceDeploy(ddsDeployment, errorReporterBuilders,
                    DDS_SERVICE_INTERFACE_DEPLOYMENT__SERVICE_INTERFACE_ID);
            printServiceDeploy(someipDeployment, errorReporterBuilders,
                    SOMEIP_SERVICE_INTERFACE_DEPLOYMENT__SERVICE_INTERFACE_ID);
        }
        // Same interface with differing IDs: both are reported. The two conditions exclude each
        // other, so each pair yields either zero or two builders.
        if (someipService.equals(ddsDeployment.getServiceInterface()) &&
                !someipId.toString().equals(ddsDeployment.getServiceInterfaceId())) {
            printServiceDeploy(ddsDeployment, errorReporterBuilders,
                    DDS_SERVICE_INTERFACE_DEPLOYMENT__SERVICE_INTERFACE_ID);
            printServiceDeploy(someipDeployment, errorReporterBuilders,
                    SOMEIP_SERVICE_INTERFACE_DEPLOYMENT__SERVICE_INTERFACE_ID);
        }
    }

    /**
     * Takes the common ServiceInterfaceDeployment supertype so one method can report either side;
     * the attribute names the ID feature that failed.
     */
    private static void printServiceDeploy(ServiceInterfaceDeployment deploymentd,
            List<ErrorReporterBuilder> errorReporterBuilders, EAttribute attributeStr) {
        ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().reportEObj(deploymentd)
                .reportFailedEStructuralFeatures(attributeStr);
        errorReporterBuilders.add(errorReporterBuilder);
    }
}
