/*
 * Reports port prototypes typed by a ServiceInterface whose container is neither an
 * AdaptiveApplicationSwComponentType nor a CompositionSwComponentType. checkNode gets a per-EClass
 * cache of model objects from ResourceCacheUtil. It then runs checkPort three times, for provided,
 * required and provided-required ports, each with the reference that holds that port kind's
 * interface, and collects the results into one error list. doValidate delegates to the shared
 * RtfConstrUtil instance with the message printer.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.AdaptiveApplicationSwComponentType;
import autosar40.adaptiveplatform.applicationdesign.portinterface.ServiceInterface;
import autosar40.swcomponent.components.ComponentsPackage;
import autosar40.swcomponent.composition.CompositionSwComponentType;

import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * 提示启用约束信息，属于RTF校验项
 */
public class Constr1483 extends AbstractValidatorDisabled implements ComponentsPackage.Literals {

    /**
     * Delegates to the shared RtfConstrUtil instance, passing the fixed message printer and this
     * validator's class.
     */
    public boolean doValidate(Collection<Resource> resources) {
        return RtfConstrUtil.getInstance()
                .doValidate(functionRes, objc -> print("The Service Interface element can only be used to configure "
                        + "the Adaptive Application SwComponentType or Composition SwComponentType element.", objc),
                        this.getClass());
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        // Groups the resources' model objects by EClass, so each port kind below is fetched by its
        // metaclass key.
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources, true);
        // 用来存放错误信息
        List<ErrorReporter.ErrorReporterBuilder> errorList = new ArrayList<>();

        // 检查PPORT_PROTOTYPE__PROVIDED_INTERFACE情况
        Set<EObject> pPorts = resultMap.get(PPORT_PROTOTYPE);
        checkPort(errorList, pPorts, PPORT_PROTOTYPE__PROVIDED_INTERFACE);

        // 检查RPORT_PROTOTYPE__REQUIRED_INTERFACE情况
        Set<EObject> rPorts = resultMap.get(RPORT_PROTOTYPE);
        checkPort(errorList, rPorts, RPORT_PROTOTYPE__REQUIRED_INTERFACE);

        // 检查PR_PORT_PROTOTYPE__PROVIDED_REQUIRED_INTERFACE情况
        Set<EObject> prPorts = resultMap.get(PR_PORT_PROTOTYPE);
        checkPort(errorList, prPorts, PR_PORT_PROTOTYPE__PROVIDED_REQUIRED_INTERFACE);

        // Errors from all three port kinds end up in this one list, in the order provided,
        // required, provided-required.
        return errorList;
    }

    /**
     * A null set means no object of that port class was cached, and it yields no error. A port is
     * reported only when its container is neither allowed type and the given reference points to a
     * ServiceInterface. Ports inside the allowed types are never reported, whatever interface they
     * use.
     */
    private static void checkPort(List<ErrorReporter.ErrorReporterBuilder> errorList, Set<EObject> pPorts,
            EReference pPortPrototypeProvidedInterface) {
        if (pPorts == null) {
            return;
        }
        pPorts.stream().filter(port -> {
            EObject eContainer = port.eContainer();
            if (!(eContainer instanceof AdaptiveApplicationSwComponentType)
                    && !(eContainer instanceof CompositionSwComponentType)) {
                // eGet with the passed reference lets one filter serve all three port kinds; a
                // null or non-ServiceInterface value fails instanceof.
                return port.eGet(pPortPrototypeProvidedInterface) instanceof ServiceInterface;
            }
            return false;
        }).forEach(pPort -> errorList.add(errorReporter(pPort, pPortPrototypeProvidedInterface)));
    }
}
