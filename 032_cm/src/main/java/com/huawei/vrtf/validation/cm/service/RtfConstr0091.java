/*
 * Checks SOME/IP service interface deployments: each SomeipEventDeployment and each
 * SomeipFieldDeployment notifier must appear among the events of some event group. checkNode first
 * gathers the events of every event group from every SOME/IP interface deployment into one shared
 * set. It then passes that set to checkDeployments for each deployment. Because the set is pooled
 * across deployments, an event grouped in any deployment counts as covered. reportError adds an
 * error for each uncovered event, and doValidate prints one message per error.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceinterfacedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipServiceInterfaceDeployment;
import autosar40.genericstructure.generaltemplateclasses.identifiable.IdentifiablePackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.constant.Messages;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Every SomeipEventDeployment and the notifier of every SomeipFieldDeployment in a someip
 * serviceInterfaceDeployment must be contained in the events of some eventGroup.
 */
@Validate
public class RtfConstr0091 extends AbstractValidatorDisabled {
    /**
     * 校验入口方法
     * @param resources 工程内的resource集合
     */
    @Override
    public boolean doValidate(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errors = checkNode(resources);
        // Each error is printed against the element it was built for: the event deployment itself,
        // or the field deployment that owns the notifier.
        errors.forEach(error -> print(Messages.RTF_CONSTR_0091, error.geteObj()));
        return errors.isEmpty();
    }

    /**
     * 错误构造方法
     * @param resources 工程内的resource集合
     * @return 错误集合，空集合表示工程内不存在错误
     */
    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        Set<SomeipServiceInterfaceDeployment> someipServiceInterfaceDeployments =
                ResourceCacheUtil.getElementsOfResources(
                        resources, ServiceinterfacedeploymentPackage.Literals.SOMEIP_SERVICE_INTERFACE_DEPLOYMENT,
                        SomeipServiceInterfaceDeployment.class);
        ArrayList<ErrorReporter.ErrorReporterBuilder> errors = new ArrayList<>();
        HashSet<EObject> associatedSomeipEventDeployments = new HashSet<>();
        // 增加一个无意义元素解决当someipEventDeployment无东西时候null向集合无法添加需要对null进行特殊处理的问题
        associatedSomeipEventDeployments.add(null);
        for (SomeipServiceInterfaceDeployment someipServiceInterfaceDeployment : someipServiceInterfaceDeployments) {
            // All event groups must be read before any deployment is checked, because an event may
            // be grouped in a deployment visited later in the loop.
            someipServiceInterfaceDeployment.getEventGroups()
              .forEach(ele -> associatedSomeipEventDeployments.addAll(
                  ele.getEvents()));
        }
        // 对someipServiceInterfaceDeployment中的eventDeployments和fieldDeployments的eventDeployment
        // 在eventGroups的events中都存在
        for (SomeipServiceInterfaceDeployment someipServiceInterfaceDeployment : someipServiceInterfaceDeployments) {
            // errors is filled in place by the static helper, so its order follows the set's
            // iteration order, not the model order.
            checkDeployments(errors, associatedSomeipEventDeployments, someipServiceInterfaceDeployment);
        }
        return errors;
    }

    /**
     * 对eventDeployments和fieldDeployments的eventDeployment在eventGroups的events中都存在
     *
     * @param errors 错误集合
     * @param associatedSomeipEventDeployments 存在于eventGroups中的someipEventDeployments的集合
     * @param serviceInterfaceDeployment 待校验的服务接口部署
     */
    public static void checkDeployments(List<ErrorReporter.ErrorReporterBuilder> errors,
            HashSet<EObject> associatedSomeipEventDeployments,
            ServiceInterfaceDeployment serviceInterfaceDeployment) {
        // Only SOME/IP event deployments are checked; an uncovered one is reported on its own
        // shortName.
        serviceInterfaceDeployment.getEventDeployments().stream().filter(SomeipEventDeployment.class::isInstance)
          .forEach(ele -> reportError(associatedSomeipEventDeployments,
              ele, ele, IdentifiablePackage.Literals.REFERRABLE__SHORT_NAME,
              errors));
        // For SOME/IP field deployments the notifier's membership is checked, but the error is
        // placed on the field deployment's notifier feature so the user sees which field is at
        // fault.
        serviceInterfaceDeployment.getFieldDeployments().stream().filter(SomeipFieldDeployment.class::isInstance)
          .forEach(ele -> reportError(associatedSomeipEventDeployments,
              ((SomeipFieldDeployment) ele).getNotifier(),
              ele, ServiceinterfacedeploymentPackage.Literals.SOMEIP_FIELD_DEPLOYMENT__NOTIFIER,
              errors));
    }


    private static void reportError(HashSet<EObject> associatedSomeipEventDeployments,
            ServiceEventDeployment someipEventDeployment, EObject errorEObject,
            EStructuralFeature eStructuralFeature, List<ErrorReporter.ErrorReporterBuilder> errors) {
        // Membership uses the set's equals and hashCode, so a deployment counts as covered only if
        // that same model object appears in some event group's events.
        if (!associatedSomeipEventDeployments.contains(someipEventDeployment)) {
            errors.add(ErrorReporter.builder().reportEObj(errorEObject)
              .reportFailedEStructuralFeatures(eStructuralFeature));
        }
    }
}
