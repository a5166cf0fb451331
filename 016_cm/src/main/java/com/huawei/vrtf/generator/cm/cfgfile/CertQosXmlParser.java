package com.huawei.vrtf.generator.cm.cfgfile;

import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsEventQosProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsFieldQosProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsMethodQosProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsProvidedServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsQosProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsRequiredServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsMethodDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsRpcServiceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceMethodDeployment;

import com.huawei.vrtf.common.EmfUtil;
import com.huawei.vrtf.generator.cm.util.Adapter;
import com.huawei.vrtf.generator.engine.ObjectUtil;
import com.huawei.vrtf.generator.engine.data.ProjectInfo;
import com.huawei.vrtf.generator.engine.parser.DataParser;
import com.huawei.vrtf.util.LogUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashSet;
import java.util.Locale;

/**
 * Builds cert_qos.xml of a process that has DDS service instances: the names its DDS participants,
 * writers and readers carry, made as 023 IamJsonUtil makes the objects of its access strategies
 * (discovery "PDP_" + domain, participant node + "_" + domain, writer or reader node_service_instance_topic
 * _W or _R, each hashed by parseHash), and the QoS of each writer and reader: the history depth of
 * QosProperties, the reliability and the transport channel of its instance.
 */
public class CertQosXmlParser extends DataParser {
    private static final String FILE_NAME = "cert_qos.xml";
    private static final String WRITER = "W";
    private static final String READER = "R";
    private static final String RELIABILITY_SUFFIX = "_RELIABILITY_QOS";

    /**
     * Replaced at the start of each parse, so getCertQosXml gives the last process parsed.
     */
    protected CertQosXml certQosXml = new CertQosXml();
    /**
     * Set per parse before any entity is added; every origin and participant name starts with it.
     */
    private String node;

    public CertQosXml getCertQosXml() {
        return certQosXml;
    }

    /**
     * Writes output/cert_qos.xml; a process without DDS instances gets no file.
     */
    public void parse(LinkedHashSet<AdaptivePlatformServiceInstance> instances, Machine machine,
            autosar40.adaptiveplatform.executionmanifest.Process process, String output) {
        LogUtil.getLogger().debug("====================== In CertQosXmlParser:" + output + " ======================");
        // A fresh object per call: entities of an earlier process would otherwise end up in this
        // file and, by the origin check, hide entities with the same origin.
        certQosXml = new CertQosXml();
        node = getNodeName(process);
        certQosXml.node = node;
        LinkedHashSet<String> transports = new LinkedHashSet<>();
        LinkedHashSet<Integer> domainIds = new LinkedHashSet<>();
        boolean hasDds = false;
        for (AdaptivePlatformServiceInstance instance : instances) {
            // Only DDS instances count; others neither give entities nor set hasDds.
            if (!(instance instanceof DdsProvidedServiceInstance) && !(instance instanceof DdsRequiredServiceInstance)) {
                continue;
            }
            hasDds = true;
            // The instance's own transports choose its channel; their union over all instances
            // goes into Transport.
            LinkedHashSet<String> instanceTransports = Adapter.getValidTransportPlugins(instance);
            transports.addAll(instanceTransports);
            Integer domainId = ObjectUtil.getDomainId(instance);
            // An instance without a domain id adds no participant but still gives entities.
            if (domainId != null) {
                domainIds.add(domainId);
            }
            parseInstance(instance, instanceTransports);
        }
        // Checked after the loop; returning here leaves no cert_qos.xml for a process with only
        // non-DDS instances.
        if (!hasDds) {
            LogUtil.getLogger().debug("Process:" + EmfUtil.getARPackagePath(process) + " of machine:"
                + EmfUtil.getARPackagePath(machine) + " has no dds instance");
            return;
        }
        certQosXml.transport = Adapter.getTotalTransportStr(transports);
        for (Integer domainId : domainIds) {
            CertQosXml.Participant participant = new CertQosXml.Participant();
            participant.domainId = domainId;
            // Example: domain 5 gives pdp parseHash("PDP_5") and name parseHash(node + "_5").
            participant.pdp = parseHash("PDP_" + domainId);
            participant.name = parseHash(node + "_" + domainId);
            certQosXml.participants.add(participant);
        }
        generateXmlAndCrc(certQosXml, output + "/" + FILE_NAME);
    }

    /**
     * The SHA-256 of the text's UTF-8 bytes, as 64 lower-case hex digits.
     *
     * @param origin text
     * @return hash
     */
    public static String parseHash(String origin) {
        try {
            // The text is encoded as UTF-8 explicitly, so the hash does not depend on the platform
            // charset.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(origin.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte part : digest) {
                // %02x keeps leading zeros, so the 32 bytes always give 64 characters; Locale.ROOT
                // keeps the digits ASCII.
                builder.append(String.format(Locale.ROOT, "%02x", part));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide SHA-256, so this is not expected to
            // happen.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The application name of dds.json (package path of the application type + "/" + process short
     * name); the process's package path when its executable gives no application type.
     */
    private static String getNodeName(autosar40.adaptiveplatform.executionmanifest.Process process) {
        // Any link of the chain may be unset; a gap anywhere falls back to the package path of the
        // process.
        if (process.getExecutable() == null || process.getExecutable().getRootSwComponentPrototype() == null
            || process.getExecutable().getRootSwComponentPrototype().getApplicationType() == null) {
            return EmfUtil.getARPackagePath(process);
        }
        // Example: application type at /Apps/Foo and process P give "/Apps/Foo/P".
        return EmfUtil.getARPackagePath(process.getExecutable().getRootSwComponentPrototype().getApplicationType())
            + "/" + process.getShortName();
    }

    /**
     * A provided instance writes its events and field notifiers, reads requests and writes replies; a
     * required instance the other way round.
     */
    private void parseInstance(AdaptivePlatformServiceInstance instance, LinkedHashSet<String> transports) {
        if (!(instance.getServiceInterfaceDeployment() instanceof DdsServiceInterfaceDeployment)) {
            LogUtil.getLogger().warn("AdaptivePlatformServiceInstance:" + EmfUtil.getARPackagePath(instance)
                + " has no DdsServiceInterfaceDeployment");
            return;
        }
        DdsServiceInterfaceDeployment deployment = (DdsServiceInterfaceDeployment) instance.getServiceInterfaceDeployment();
        // Only required instances are clients; parse lets only provided and required DDS instances
        // through.
        boolean isClient = instance instanceof DdsRequiredServiceInstance;
        // Example: node N, interface id 12 and instance id 3 give prefix "N_12_3_"; topic T then
        // gives origin "N_12_3_T_W" for a writer.
        String prefix = node + "_" + ObjectUtil.getServiceInterfaceId(deployment) + "_"
            + ObjectUtil.getInstanceIdStr(instance) + "_";
        String channel = Adapter.getChannel(transports, isClient);
        // Both DDS instance kinds reach this cast; the instance profile is the fallback for every
        // entity below.
        String instanceProfile = ((DdsQosProps) instance).getQosProfile();
        for (ServiceEventDeployment eventDeployment : deployment.getEventDeployments()) {
            if (eventDeployment instanceof DdsEventDeployment) {
                DdsEventQosProps props = getEventQosProps(instance, eventDeployment);
                // The reliability kind comes only from the event's own props; without them the
                // default kind is used.
                addEvent((DdsEventDeployment) eventDeployment, prefix, channel, isClient,
                    getProfile(props, instanceProfile), props != null ? props.getReliabilityKind() : null);
            }
        }
        for (ServiceFieldDeployment fieldDeployment : deployment.getFieldDeployments()) {
            if (fieldDeployment instanceof DdsFieldDeployment) {
                DdsFieldDeployment ddsFieldDeployment = (DdsFieldDeployment) fieldDeployment;
                DdsFieldQosProps notifierProps = getFieldQosProps(Adapter.getFieldNotifierQosProps(instance), fieldDeployment);
                DdsFieldQosProps getSetProps = getFieldQosProps(Adapter.getFieldGetSetQosProps(instance), fieldDeployment);
                // A field notifier is written like an event, but never with a customized
                // reliability kind.
                addEvent(ddsFieldDeployment.getNotifier(), prefix, channel, isClient,
                    getProfile(notifierProps, instanceProfile), null);
                String getSetProfile = getProfile(getSetProps, instanceProfile);
                // Getter and setter share one profile; if they use the same RPC service, addEntity
                // writes its topics only once.
                addMethod(ddsFieldDeployment.getGet(), prefix, channel, isClient, getSetProfile);
                addMethod(ddsFieldDeployment.getSet(), prefix, channel, isClient, getSetProfile);
            }
        }
        for (ServiceMethodDeployment methodDeployment : deployment.getMethodDeployments()) {
            if (methodDeployment instanceof DdsMethodDeployment) {
                DdsMethodQosProps props = getMethodQosProps(instance, methodDeployment);
                addMethod((DdsMethodDeployment) methodDeployment, prefix, channel, isClient,
                    getProfile(props, instanceProfile));
            }
        }
    }

    private void addEvent(DdsEventDeployment eventDeployment, String prefix, String channel, boolean isClient,
            String profile, String reliabilityKind) {
        if (eventDeployment == null) {
            return;
        }
        // These are shared static objects, so a customized kind set below would carry over to
        // later entities unless reset.
        Properties properties = isClient ? QosProperties.Event.reader : QosProperties.Event.writer;
        // With customized QoS the event's own reliability kind (e.g. BEST_EFFORT) replaces the default
        // one for this entity only.
        if (ProjectInfo.isEnableCustomized() && reliabilityKind != null && !reliabilityKind.isEmpty()) {
            // A kind already ending in _RELIABILITY_QOS is kept as is; BEST_EFFORT becomes
            // BEST_EFFORT_RELIABILITY_QOS.
            properties.customizedReliabilityKind = reliabilityKind.endsWith(RELIABILITY_SUFFIX) ? reliabilityKind
                : reliabilityKind + RELIABILITY_SUFFIX;
        }
        addEntity(eventDeployment.getTopicName(), prefix, isClient ? READER : WRITER,
            isClient ? "EVENT_READER" : "EVENT_WRITER", channel, profile, properties);
        // Reset after the entity is added, so the next entity using the same properties gets the
        // default kind again.
        properties.resetCustomizedReliabilityKind();
    }

    /**
     * A method without a DdsRpcServiceDeployment has no topics and gives no entity.
     */
    private void addMethod(DdsMethodDeployment methodDeployment, String prefix, String channel, boolean isClient,
            String profile) {
        if (methodDeployment == null || methodDeployment.getDdsRpcService() == null) {
            return;
        }
        DdsRpcServiceDeployment rpcService = methodDeployment.getDdsRpcService();
        // A client writes requests and reads replies; a server reads requests and writes replies.
        if (isClient) {
            addEntity(rpcService.getRequestTopicName(), prefix, WRITER, "REQUEST_WRITER", channel, profile,
                QosProperties.Mehod.requestWriter);
            addEntity(rpcService.getReplyTopicName(), prefix, READER, "REPLY_READER", channel, profile,
                QosProperties.Mehod.replyReader);
        } else {
            addEntity(rpcService.getRequestTopicName(), prefix, READER, "REQUEST_READER", channel, profile,
                QosProperties.Mehod.requestReader);
            addEntity(rpcService.getReplyTopicName(), prefix, WRITER, "REPLY_WRITER", channel, profile,
                QosProperties.Mehod.replyWriter);
        }
    }

    /**
     * The profile chooses the history depth: "large" the large one, "small" the small one, any other
     * (or none) the default one. An entity already written (e.g. by a field whose getter and setter use
     * the same DDS RPC service) is written once.
     */
    private void addEntity(String topicName, String prefix, String type, String kind, String channel,
            String profile, Properties properties) {
        // Skipped with a warning before any origin is formed.
        if (topicName == null || topicName.isEmpty()) {
            LogUtil.getLogger().warn("A DDS " + kind + " of " + prefix + " has no topic name");
            return;
        }
        String origin = prefix + topicName + "_" + type;
        // Linear scan over the entities written so far; the first entity's profile and QoS are
        // kept.
        if (certQosXml.entities.stream().anyMatch(written -> written.origin.equals(origin))) {
            return;
        }
        CertQosXml.Entity entity = new CertQosXml.Entity();
        entity.origin = origin;
        entity.name = parseHash(entity.origin);
        entity.kind = kind;
        entity.channel = channel;
        entity.qosProfile = profile;
        // Case is ignored: "Large" and "LARGE" also pick the large depth.
        if ("large".equalsIgnoreCase(profile)) {
            entity.historyDepth = properties.largeDepth;
        } else if ("small".equalsIgnoreCase(profile)) {
            entity.historyDepth = properties.smallDepth;
        } else {
            entity.historyDepth = properties.depth;
        }
        // Null unless addEvent set a customized kind on these properties.
        entity.reliability = properties.customizedReliabilityKind;
        certQosXml.entities.add(entity);
    }

    private static String getProfile(DdsQosProps props, String instanceProfile) {
        // The props' own profile wins; null props or a null profile fall back to the instance
        // profile.
        return props != null && props.getQosProfile() != null ? props.getQosProfile() : instanceProfile;
    }

    private static DdsEventQosProps getEventQosProps(AdaptivePlatformServiceInstance instance,
            ServiceEventDeployment eventDeployment) {
        for (DdsEventQosProps props : Adapter.getEventQosProps(instance)) {
            // Matched by equals on the deployment; the first matching props is used, and null is
            // returned when none matches.
            if (eventDeployment.equals(props.getEvent())) {
                return props;
            }
        }
        return null;
    }

    /**
     * Notifier props and get/set props are separate sets, each searched with this method.
     */
    private static DdsFieldQosProps getFieldQosProps(LinkedHashSet<DdsFieldQosProps> propsSet,
            ServiceFieldDeployment fieldDeployment) {
        for (DdsFieldQosProps props : propsSet) {
            if (fieldDeployment.equals(props.getField())) {
                return props;
            }
        }
        return null;
    }

    private static DdsMethodQosProps getMethodQosProps(AdaptivePlatformServiceInstance instance,
            ServiceMethodDeployment methodDeployment) {
        for (DdsMethodQosProps props : Adapter.getMethodQosProps(instance)) {
            if (methodDeployment.equals(props.getMethod())) {
                return props;
            }
        }
        return null;
    }
}
