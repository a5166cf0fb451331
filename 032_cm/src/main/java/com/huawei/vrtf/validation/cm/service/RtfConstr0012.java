/*
 * Checks that, within one DDS service interface deployment, no topic name is used twice across RPC
 * reply and request topics, event topics and field notifier topics. checkAllTopicname first
 * gathers every set topic name into one flat list. It then walks each source again and counts how
 * often that element's own name appears in the list. Because each name is in the list once for
 * itself, a count above one means another use. A builder is added against the exact feature
 * holding the clashing name, so every party to a clash is flagged.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsRpcServiceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceinterfacedeploymentPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * RtfConstr0012 校验规则的实现
 *
 */
@Validate
public class RtfConstr0012 extends AbstractValidatorDisabled implements ServiceinterfacedeploymentPackage.Literals {
    /**
     * Hands checkNode and a printer of the distinct-topic message to RtfConstrUtil.doValidate and
     * returns its boolean result.
     */
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, obj -> {
            return checkNode(obj);
        }, obj -> print("For the Reply Topic Name and Request Topic Name attributes of the RPC Service Deployment aggregation attribute,"
                        + " the Topic Name attribute of the Event Deployment aggregation attribute, and the Topic Name attribute of the"
                        + " Notifier sub-attribute of the Field Deployment aggregation attribute under the Dds Service Interface Deployment element,"
                        + " the values shall be different.", obj));
    }

    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // RtfConstrUtil.checkNode supplies the deployment nodes of this type and the builder list
        // that checkAllTopicname fills.
        return RtfConstrUtil.checkNode(eObj, DdsServiceInterfaceDeployment.class, (builders, node) -> {
            checkAllTopicname(node, builders);
        });
    }

    private static void checkAllTopicname(DdsServiceInterfaceDeployment deployment,
            List<ErrorReporter.ErrorReporterBuilder> builders) {
        // The list keeps duplicates, because the counting relies on each set name appearing once
        // per use.
        List<String> nameList = new ArrayList<>();
        EList<DdsRpcServiceDeployment> rpcDeployments = deployment.getDdsRpcServices();
        EList<ServiceEventDeployment> eventDeployments = deployment.getEventDeployments();
        EList<ServiceFieldDeployment> fieldDeployments = deployment.getFieldDeployments();
        // 把所有名字收集起来 便于校验
        addRpcName(rpcDeployments, nameList);
        addEventName(eventDeployments, nameList);
        addFieldName(fieldDeployments, nameList);
        // 对三个不同属性的校验 获取builder
        checkRpcName(rpcDeployments, nameList, builders);
        checkEventName(eventDeployments, nameList, builders);
        checkFieldname(fieldDeployments, nameList, builders);
    }

    // 对rpc属性校验
    private static void checkRpcName(EList<DdsRpcServiceDeployment> rpcDeployments, List<String> nameList,
            List<ErrorReporter.ErrorReporterBuilder> builders) {
        for (int i = 0; i < rpcDeployments.size(); i++) {
            DdsRpcServiceDeployment rpcname = (DdsRpcServiceDeployment) rpcDeployments.get(i);
            // response校验
            if (rpcname.isSetReplyTopicName()) {
                checkMapReply(rpcname, nameList, builders);
            }
            // 请求校验
            if (rpcname.isSetRequestTopicName()) {
                checkMapRequest(rpcname, nameList, builders);
            }
        }
    }

    // 对event校验
    private static void checkEventName(EList<ServiceEventDeployment> eventDeployments, List<String> nameList,
            List<ErrorReporter.ErrorReporterBuilder> builders) {
        for (int i = 0; i < eventDeployments.size(); i++) {
            // 对每一个名字用键值对存起来
            Map<String, Integer> sameElement = new HashMap<>();
            if (eventDeployments.get(i) instanceof DdsEventDeployment) {
                DdsEventDeployment eventName = (DdsEventDeployment) eventDeployments.get(i);
                if (eventName.isSetTopicName()) {
                    checkMapEvent(sameElement, eventName, nameList, builders);
                }
            }
        }
    }

    // 对field校验
    private static void checkFieldname(EList<ServiceFieldDeployment> fieldDeployments, List<String> nameList,
            List<ErrorReporter.ErrorReporterBuilder> builders) {
        for (int i = 0; i < fieldDeployments.size(); i++) {
            Map<String, Integer> sameElement = new HashMap<>();
            if (fieldDeployments.get(i) instanceof DdsFieldDeployment) {
                DdsFieldDeployment fieldName = (DdsFieldDeployment) fieldDeployments.get(i);
                // Fields without a notifier contribute no name and are skipped; whether the
                // notifier's topic is set is checked inside checkMapEventF.
                if (fieldName.getNotifier() != null) {
                    DdsEventDeployment fieldEName = fieldName.getNotifier();
                    checkMapEventF(sameElement, fieldEName, nameList, fieldName, builders);
                }
            }
        }
    }

    private static void checkMapReply(DdsRpcServiceDeployment rpcname, List<String> nameList,
            List<ErrorReporter.ErrorReporterBuilder> builders) {
        // Counts matches of this RPC's reply name only; the first match is the name's own entry.
        Map<String, Integer> sameElement = new HashMap<>();
        // rpc reply相同
        nameList.forEach(reply -> {
            // The return below leaves only the current lambda call and the scan goes on, so a name
            // used three times adds two builders for this reply feature.
            if (rpcname.getReplyTopicName().equals(reply)) {
                Integer sum = sameElement.get(reply);
                sameElement.put(reply, sum == null ? 1 : (sum + 1));
                if (sameElement.get(reply) > 1) {
                    builders.add(errorReporter(rpcname, DDS_RPC_SERVICE_DEPLOYMENT__REPLY_TOPIC_NAME));
                    return;
                }
            }
        });
    }

    private static void checkMapRequest(DdsRpcServiceDeployment rpcname, List<String> nameList,
            List<ErrorReporter.ErrorReporterBuilder> builders) {
        Map<String, Integer> sameElement = new HashMap<>();
        // rpc 请求相同
        nameList.forEach(ele -> {
            // An RPC whose request and reply share a name is caught too, since both were added to
            // the list; each of the two features then gets its own builder.
            if (rpcname.getRequestTopicName().equals(ele)) {
                Integer sum = sameElement.get(ele);
                sameElement.put(ele, sum == null ? 1 : (sum + 1));
                if (sameElement.get(ele) > 1) {
                    builders.add(errorReporter(rpcname, DDS_RPC_SERVICE_DEPLOYMENT__REQUEST_TOPIC_NAME));
                    return;
                }
            }
        });
    }

    private static void checkMapEventF(Map<String, Integer> sameElement, DdsEventDeployment eventName,
            List<String> nameList, DdsFieldDeployment fieldName, List<ErrorReporter.ErrorReporterBuilder> builders) {
        // A notifier whose topic is unset was also left out by addFieldName, so it has nothing to
        // compare.
        if (!eventName.isSetTopicName()) {
            return;
        }
        // field事件
        nameList.forEach(fieldE -> {
            if (eventName.getTopicName().equals(fieldE)) {
                Integer sum = sameElement.get(fieldE);
                sameElement.put(fieldE, sum == null ? 1 : (sum + 1));
                if (sameElement.get(fieldE) > 1) {
                    // The builder points at the notifier event object rather than the field, so
                    // the failing feature is the event deployment's topic name.
                    builders.add(errorReporter(fieldName.getNotifier(), DDS_EVENT_DEPLOYMENT__TOPIC_NAME));
                    return;
                }
            }
        });
    }

    private static void checkMapEvent(Map<String, Integer> sameElement, DdsEventDeployment eventName,
            List<String> nameList, List<ErrorReporter.ErrorReporterBuilder> builders) {
        // event自己的事件
        nameList.forEach(ele -> {
            // The caller has already checked that the topic name is set, so only names that were
            // collected reach this comparison.
            if (eventName.getTopicName().equals(ele)) {
                Integer sum = sameElement.get(ele);
                sameElement.put(ele, sum == null ? 1 : (sum + 1));
                if (sameElement.get(ele) > 1) {
                    builders.add(errorReporter(eventName, DDS_EVENT_DEPLOYMENT__TOPIC_NAME));
                    return;
                }
            }
        });
    }

    // 下面都是把所有相关属性取出来写入列表，便于后面校验
    private static void addRpcName(EList<DdsRpcServiceDeployment> rpcDeployments, List<String> nameList) {
        // 收集所有rpc属性
        for (DdsRpcServiceDeployment ddsDeployment : rpcDeployments) {
            if (ddsDeployment.isSetReplyTopicName()) {
                nameList.add(ddsDeployment.getReplyTopicName());
            }
            if (ddsDeployment.isSetRequestTopicName()) {
                nameList.add(ddsDeployment.getRequestTopicName());
            }
        }
    }

    private static void addEventName(EList<ServiceEventDeployment> eventDeployments, List<String> nameList) {
        // 收集所有event属性
        for (ServiceEventDeployment eventDeployment : eventDeployments) {
            // Event deployments of other kinds are skipped, as only the DDS kind carries a topic
            // name read here.
            if (eventDeployment instanceof DdsEventDeployment && ((DdsEventDeployment) eventDeployment).isSetTopicName()) {
                nameList.add(((DdsEventDeployment) eventDeployment).getTopicName());
            }
        }
    }

    private static void addFieldName(EList<ServiceFieldDeployment> fieldDeployments, List<String> nameList) {
        fieldDeployments.forEach(field -> {
            // Only DDS fields carry a notifier event whose topic name can clash.
            if (!(field instanceof DdsFieldDeployment)) {
                return;
            }
            DdsEventDeployment fieldEvent = ((DdsFieldDeployment) field).getNotifier();
            if (fieldEvent == null || !fieldEvent.isSetTopicName()) {
                return;
            }
            nameList.add(fieldEvent.getTopicName());
        });
    }
}
