/*
 * Finds SOME/IP and DDS field deployments whose get, set or notifier is configured while the
 * referenced Field lacks the getter, setter or notifier. checkNode builds one class-to-objects
 * cache from the resources. checkSomeipDeployment and checkDdsDeployment each gather the field
 * deployments of every interface deployment of their kind and pass them to checkFieldDeployment.
 * That method sends each entry to reportSomeipError or reportDdsError, and each offending field
 * deployment yields one builder listing all its failing features. doValidate prints the shared
 * warning per builder and returns true only when the list is empty.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.applicationdesign.portinterface.Field;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsMethodDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceinterfacedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipMethodDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipServiceInterfaceDeployment;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Warning message if the get, set or notifier of a field deployment is configured although the referenced field
 * has no getter, setter or notifier.
 */
@Validate
public class RtfConstr0125 extends AbstractValidatorDisabled implements ServiceinterfacedeploymentPackage.Literals {
    /**
     * One warning text is printed for every reported field deployment, whichever of get, set or
     * notifier failed.
     */
    private static final String WARN_STRING = "The settings of ServiceFieldDeployment.Notifier, ServiceFieldDeployment.Get,"
        + " and ServiceFieldDeployment.Set depend on the settings of the Field.HasNotifier, Field.HasGetter, and"
        + " Field.HasSetter configured for the ServiceFieldDeployment.Field. For example, if Field.HasGetter is set to"
        + " True and Field.HasSetter and Field.HasNotifier are set to Null, then ServiceFieldDeployment.Get can be"
        + " configured but ServiceFieldDeployment.Set and ServiceFieldDeployment.Notifier cannot be configured.";

    /**
     * Works over the whole resource collection rather than a single EObject, printing once per
     * builder that checkNode returns.
     */
    public boolean doValidate(Collection<Resource> resource) {
        List<ErrorReporter.ErrorReporterBuilder> errors = checkNode(resource);
        errors.forEach( error -> print(WARN_STRING, error.geteObj()));
        return errors.isEmpty();
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorList = new ArrayList<>();
        // The cache is keyed by EClass, and the two check methods look up the interface deployment
        // EClass constants in it.
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        // SOMEIP
        checkSomeipDeployment(resultMap, errorList);
        // DDS
        checkDdsDeployment(resultMap, errorList);
        return errorList;
    }

    private void checkSomeipDeployment(Map<EClass, Set<EObject>> resultMap, List<ErrorReporter.ErrorReporterBuilder> errorList) {
        // A null set means the cache has no entry for this class, so there is nothing to check.
        Set<EObject> someipDeployments = resultMap.get(SOMEIP_SERVICE_INTERFACE_DEPLOYMENT);
        if (someipDeployments == null) {
            return;
        }

        List<ServiceFieldDeployment> fieldDeployments = new ArrayList<>();
        // The instanceof filter guards the cast, and the field deployments of all matching
        // interface deployments are merged into one list before checking.
        someipDeployments.stream().filter(ele -> ele instanceof SomeipServiceInterfaceDeployment)
            .map(SomeipServiceInterfaceDeployment.class::cast)
            .forEach(item -> fieldDeployments.addAll(item.getFieldDeployments()));
        checkFieldDeployment(fieldDeployments, errorList);
    }

    private void checkDdsDeployment(Map<EClass, Set<EObject>> resultMap, List<ErrorReporter.ErrorReporterBuilder> errorList) {
        // Same gathering as the SOME/IP path, keyed by the DDS interface deployment class.
        Set<EObject> ddsDeployments = resultMap.get(DDS_SERVICE_INTERFACE_DEPLOYMENT);
        if (ddsDeployments == null) {
            return;
        }

        List<ServiceFieldDeployment> fieldDeployments = new ArrayList<>();
        ddsDeployments.stream().filter(ele -> ele instanceof DdsServiceInterfaceDeployment)
            .map(DdsServiceInterfaceDeployment.class::cast)
            .forEach(item -> fieldDeployments.addAll(item.getFieldDeployments()));
        checkFieldDeployment(fieldDeployments, errorList);
    }

    private void checkFieldDeployment(List<ServiceFieldDeployment> fieldDeployments, List<ErrorReporter.ErrorReporterBuilder> errorList) {
        // An empty list means no interface deployment of this kind has field deployments.
        if (fieldDeployments.isEmpty()) {
            return;
        }
        for (ServiceFieldDeployment item : fieldDeployments) {
            Field field = item.getField();
            // A field deployment without a Field has nothing to compare against, so it is skipped
            // and never reported.
            if (field == null) {
                continue;
            }
            // The two type checks are independent ifs; an item of neither type is ignored.
            if (item instanceof SomeipFieldDeployment) {
                // SOMEIP
                reportSomeipError((SomeipFieldDeployment) item, errorList);
            }
            if (item instanceof DdsFieldDeployment) {
                // DDS
                reportDdsError((DdsFieldDeployment) item, errorList);
            }
        }
    }

    /**
     * Collects every feature that is configured without support on the Field into one list, so
     * wrongly set get and set together produce one builder with two features, not two builders.
     */
    private void reportSomeipError(SomeipFieldDeployment someipFieldDeployment, List<ErrorReporter.ErrorReporterBuilder> errorList) {
        LinkedList<EStructuralFeature> failedEStructuralFeatures = new LinkedList<>();
        Field field = someipFieldDeployment.getField();
        SomeipMethodDeployment someipGet = someipFieldDeployment.getGet();
        SomeipMethodDeployment someipSet = someipFieldDeployment.getSet();
        SomeipEventDeployment someipNotifier = someipFieldDeployment.getNotifier();
        // Example: with HasGetter true, HasSetter false and a set present, only the SET feature is
        // added and the get is accepted.
        if (!field.getHasGetter() && someipGet != null) {
            failedEStructuralFeatures.add(SOMEIP_FIELD_DEPLOYMENT__GET);
        }
        if (!field.getHasSetter() && someipSet != null) {
            failedEStructuralFeatures.add(SOMEIP_FIELD_DEPLOYMENT__SET);
        }
        if (!field.getHasNotifier() && someipNotifier != null) {
            failedEStructuralFeatures.add(SOMEIP_FIELD_DEPLOYMENT__NOTIFIER);
        }
        // A deployment whose configuration matches its Field adds nothing to the error list.
        if (!failedEStructuralFeatures.isEmpty()) {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder =
                ErrorReporter.builder().reportEObj(someipFieldDeployment)
                    .reportFailedEStructuralFeatures(failedEStructuralFeatures);
            errorList.add(errorReporterBuilder);
        }
    }

    /**
     * Mirrors reportSomeipError, using the DDS get, set and notifier types and the DDS feature
     * constants.
     */
    private void reportDdsError(DdsFieldDeployment ddsFieldDeployment, List<ErrorReporter.ErrorReporterBuilder> errorList) {
        LinkedList<EStructuralFeature> failedEStructuralFeatures = new LinkedList<>();
        Field field = ddsFieldDeployment.getField();
        DdsMethodDeployment ddsGet = ddsFieldDeployment.getGet();
        DdsMethodDeployment ddsSet = ddsFieldDeployment.getSet();
        DdsEventDeployment ddsNotifier = ddsFieldDeployment.getNotifier();
        if (!field.getHasGetter() && ddsGet != null) {
            failedEStructuralFeatures.add(DDS_FIELD_DEPLOYMENT__GET);
        }
        if (!field.getHasSetter() && ddsSet != null) {
            failedEStructuralFeatures.add(DDS_FIELD_DEPLOYMENT__SET);
        }
        if (!field.getHasNotifier() && ddsNotifier != null) {
            failedEStructuralFeatures.add(DDS_FIELD_DEPLOYMENT__NOTIFIER);
        }
        if (!failedEStructuralFeatures.isEmpty()) {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder =
                ErrorReporter.builder().reportEObj(ddsFieldDeployment)
                    .reportFailedEStructuralFeatures(failedEStructuralFeatures);
            errorList.add(errorReporterBuilder);
        }
    }
}
