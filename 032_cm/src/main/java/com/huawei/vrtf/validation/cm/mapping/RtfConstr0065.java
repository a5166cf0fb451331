/*
 * Validates each ServiceInstanceToSignalMapping that has a method mapping. It follows the mapped
 * service instance to its interface deployment and then to its service interface, and checks that
 * the mapped method is one of that interface's methods. A mismatch yields one error builder on the
 * method mapping's method feature, whose identifier comes from the implemented
 * SignalbasedcommunicationPackage.Literals. Any missing link in the chain, or an interface with no
 * methods, produces no error.
 */
package com.huawei.vrtf.validation.cm.mapping;

import autosar40.adaptiveplatform.applicationdesign.portinterface.ServiceInterface;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceInterfaceDeployment;
import autosar40.adaptiveplatform.signalbasedcommunication.ServiceInstanceToSignalMapping;
import autosar40.adaptiveplatform.signalbasedcommunication.SignalBasedMethodToISignalTriggeringMapping;
import autosar40.adaptiveplatform.signalbasedcommunication.SignalbasedcommunicationPackage;
import autosar40.swcomponent.portinterface.ClientServerOperation;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Checks that the method of a method mapping belongs to the service interface of the mapped service instance.
 */
@Validate
public class RtfConstr0065 extends AbstractValidatorDisabled implements SignalbasedcommunicationPackage.Literals {
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, this::checkNode, obj ->
            print("The event referenced by a Method of an Method Mapping under the {0} does not belong to the Method " +
                    "element configured for a Service Interface of the Service Interface Deployment corresponding to " +
                    "the Service Instance associated with the Method.",
                obj));
    }

    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, ServiceInstanceToSignalMapping.class,
            (builders, node) -> {
                // A service instance mapping holds at most one method mapping here, and without
                // one there is nothing to check.
                SignalBasedMethodToISignalTriggeringMapping methodElementMappings = node.getMethodMapping();
                if (methodElementMappings == null) {
                    return;
                }
                // The list holds at most the single method mapping, so at most one builder is
                // added per node.
                List<SignalBasedMethodToISignalTriggeringMapping> errorEventElementMappings = new ArrayList<>();
                boolean isError = checkMethodElementMapping(methodElementMappings, node);
                if (isError) {
                    errorEventElementMappings.add(methodElementMappings);
                }
                errorEventElementMappings.forEach(ele -> builders.add(errorReporter(ele,
                    SIGNAL_BASED_METHOD_TO_ISIGNAL_TRIGGERING_MAPPING__METHOD)));
            });
    }

    /**
     * Returns true only when the method, service instance, deployment and service interface are
     * all present and the method is absent from the interface's methods. Each null link returns
     * false.
     */
    private static boolean checkMethodElementMapping(SignalBasedMethodToISignalTriggeringMapping methodElementMapping,
                                                     ServiceInstanceToSignalMapping serviceInstanceToSignalMapping) {
        ClientServerOperation operation = methodElementMapping.getMethod();
        if (operation == null) {
            return false;
        }
        AdaptivePlatformServiceInstance serviceInstance = serviceInstanceToSignalMapping.getServiceInstance();
        if (serviceInstance == null) {
            return false;
        }
        ServiceInterfaceDeployment deployment = serviceInstance.getServiceInterfaceDeployment();
        if (deployment == null) {
            return false;
        }
        ServiceInterface serviceInterface = deployment.getServiceInterface();
        if (serviceInterface == null) {
            return false;
        }
        List<ClientServerOperation> operations = serviceInterface.getMethods();
        // An empty method list counts as no error. Example: an interface with no methods and a
        // mapping whose method is set gives false.
        if (!operations.contains(operation) && !operations.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }
}
