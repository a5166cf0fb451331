package com.huawei.vrtf.generator.cm.cfgfile;

import com.huawei.vrtf.crc.CRCType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Root element RT_DDS_CERT_QOS of cert_qos.xml: the names a process's DDS participants, writers and
 * readers carry (as hashes, see CertQosXmlParser.parseHash) and the QoS of each writer and reader.
 */
@XmlRootElement(name = "RT_DDS_CERT_QOS")
@XmlAccessorType(XmlAccessType.FIELD)
public class CertQosXml extends CRCType {
    /**
     * The node the names are made of: the application name of dds.json.
     */
    @XmlElement(name = "Node")
    String node;
    /**
     * All valid transport plugins of the process's DDS instances, joined into one string.
     */
    @XmlElement(name = "Transport")
    String transport;
    /**
     * One participant per distinct domain id, in the order the domains are first seen.
     */
    @XmlElement(name = "Participant")
    List<Participant> participants = new ArrayList<>();
    /**
     * Unique by origin: the parser skips an origin already present.
     */
    @XmlElement(name = "Entity")
    List<Entity> entities = new ArrayList<>();

    @Override
    public String toString() {
        return "CertQosXml [node=" + node + ", transport=" + transport + ", participants=" + participants
            + ", entities=" + entities + "]";
    }

    /**
     * One participant a domain: pdp is the name of the domain's discovery, name the participant's.
     */
    static class Participant {
        /**
         * Boxed types: with JAXB a null field writes no element.
         */
        @XmlElement(name = "DomainId")
        Integer domainId;
        @XmlElement(name = "Pdp")
        String pdp;
        @XmlElement(name = "Name")
        String name;

        @Override
        public String toString() {
            return "Participant [domainId=" + domainId + ", pdp=" + pdp + ", name=" + name + "]";
        }
    }

    /**
     * One writer or reader of a topic; name is the hash of origin.
     */
    static class Entity {
        @XmlElement(name = "Name")
        String name;
        @XmlElement(name = "Origin")
        String origin;
        @XmlElement(name = "Kind")
        String kind;
        @XmlElement(name = "Channel")
        String channel;
        @XmlElement(name = "QosProfile")
        String qosProfile;
        /**
         * Picked by the QoS profile: large, small or the default depth.
         */
        @XmlElement(name = "HistoryDepth")
        Long historyDepth;
        /**
         * Null unless customized QoS set a reliability kind for this entity, so the element is
         * then left out.
         */
        @XmlElement(name = "Reliability")
        String reliability;

        @Override
        public String toString() {
            return "Entity [name=" + name + ", origin=" + origin + ", kind=" + kind + ", channel=" + channel
                + ", qosProfile=" + qosProfile + ", historyDepth=" + historyDepth + ", reliability=" + reliability
                + "]";
        }
    }
}
