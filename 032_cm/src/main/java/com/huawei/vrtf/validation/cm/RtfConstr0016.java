/*
 * Fails a SOME/IP service interface deployment unless every event, method and field of its service
 * interface is matched by a deployment entry, printing one message if not. validate runs the
 * event, method and field checks in that order, stops at the first failure and picks the message
 * wording by deployment type. The protected checks and validate are reused by a subclass for DDS
 * deployments. Entries that deploy something absent from the interface are not examined here.
 */
package com.huawei.vrtf.validation.cm;

import autosar40.adaptiveplatform.applicationdesign.portinterface.Field;
import autosar40.adaptiveplatform.applicationdesign.portinterface.ServiceInterface;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceMethodDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipServiceInterfaceDeployment;
import autosar40.swcomponent.datatype.dataprototypes.VariableDataPrototype;
import autosar40.swcomponent.portinterface.ClientServerOperation;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * 校验%Deployment中event、method、field接口必须都配置
 *
 */
@Validate
public class RtfConstr0016 extends AbstractValidator {
    /**
     * Returns false as soon as one interface event has no event deployment pointing to that same
     * object; matching is by reference, and an interface with no events passes.
     */
    protected boolean checkEventValidate(ServiceInterfaceDeployment deployment, ServiceInterface serviceInterface) {
        boolean isValid = true;
        EList<VariableDataPrototype> eventInterfaceList = serviceInterface.getEvents();
        EList<ServiceEventDeployment> eventDeploymentList = deployment.getEventDeployments();
        for (VariableDataPrototype eventInterface : eventInterfaceList) {
            boolean isFind = false;
            for (ServiceEventDeployment eventDeployment : eventDeploymentList) {
                if (eventDeployment.getEvent() == eventInterface) {
                    isFind = true;
                    break;
                }
            }

            if (!isFind) {
                isValid = false;
                break;
            }
        }

        return isValid;
    }

    /**
     * Same walk for methods: each interface operation needs a method deployment whose method is
     * that very object; for example, two operations and one deployment covering only the first
     * give false when the second is reached.
     */
    protected boolean checkMethodValidate(ServiceInterfaceDeployment deployment, ServiceInterface serviceInterface) {
        boolean isValid = true;
        EList<ClientServerOperation> methodInterfaceList = serviceInterface.getMethods();
        EList<ServiceMethodDeployment> methodDeploymentList = deployment.getMethodDeployments();
        for (ClientServerOperation methodInterface : methodInterfaceList) {
            boolean isFind = false;
            for (ServiceMethodDeployment methodDeployment : methodDeploymentList) {
                if (methodDeployment.getMethod() == methodInterface) {
                    isFind = true;
                    break;
                }
            }

            if (!isFind) {
                isValid = false;
                break;
            }
        }

        return isValid;
    }

    /**
     * Same walk for fields; each interface field needs a field deployment referencing it, and the
     * loop stops at the first field without one.
     */
    protected boolean checkFieldValidate(ServiceInterfaceDeployment deployment, ServiceInterface serviceInterface) {
        boolean isValid = true;
        EList<Field> fieldInterfaceList = serviceInterface.getFields();
        EList<ServiceFieldDeployment> fieldDeploymentList = deployment.getFieldDeployments();
        for (Field fieldInterface : fieldInterfaceList) {
            boolean isFind = false;
            for (ServiceFieldDeployment fieldDeployment : fieldDeploymentList) {
                if (fieldDeployment.getField() == fieldInterface) {
                    isFind = true;
                    break;
                }
            }

            if (!isFind) {
                isValid = false;
                break;
            }
        }

        return isValid;
    }

    /**
     * 校验入口
     *
     * @param eObj 需要校验的元素
     * @return 校验结果，true：通过，false：不通过
     */
    public boolean doValidate(EObject eObj) {
        // Only SOME/IP deployments are handled here; everything else, including DDS deployments,
        // passes and is left to the subclass.
        if (eObj instanceof SomeipServiceInterfaceDeployment) {
            return validate((SomeipServiceInterfaceDeployment) eObj);
        }
        return true;
    }

    protected boolean validate(ServiceInterfaceDeployment serviceInterfaceDeployment) {
        boolean isValid = true;
        ServiceInterface serviceInterface = serviceInterfaceDeployment.getServiceInterface();
        // A deployment without a service interface has nothing to compare against and passes.
        if (serviceInterface == null) {
            return isValid;
        }

        isValid = checkEventValidate(serviceInterfaceDeployment, serviceInterface);
        // Each later check runs only if the earlier ones passed, so a single message is printed
        // whichever category fails first.
        if (isValid) {
            isValid = checkMethodValidate(serviceInterfaceDeployment, serviceInterface);
        }

        if (isValid) {
            isValid = checkFieldValidate(serviceInterfaceDeployment, serviceInterface);
        }

        if (!isValid) {
            // Any deployment that is not SOME/IP gets the DDS wording, which covers the DDS
            // deployments the subclass routes here.
            if (serviceInterfaceDeployment instanceof SomeipServiceInterfaceDeployment) {
                print("SomeipServiceInterfaceDeployment must deploy all events, methods and fields which are configured"
                        + " in ServiceInterface.", serviceInterfaceDeployment);
            } else {
                print("DdsServiceInterfaceDeployment must deploy all events, methods and fields which are configured "
                        + "in ServiceInterface.", serviceInterfaceDeployment);
            }
        }

        return isValid;
    }
}
