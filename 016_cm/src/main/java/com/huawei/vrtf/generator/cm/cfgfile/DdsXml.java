/*
 * Holds the dds.xml document that JAXB writes under the root element RT_DDS. Field access maps
 * each annotated field to a child element. The constructor creates the General and Tracing
 * sections, so a new instance already carries the default multicast and tracing settings.
 */
package com.huawei.vrtf.generator.cm.cfgfile;

import com.huawei.vrtf.crc.CRCType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "RT_DDS")
@XmlAccessorType(XmlAccessType.FIELD)
public class DdsXml extends CRCType {
    @XmlElement(name = "DomainId")
    String domainId = "any";
    @XmlElement(name = "General")
    General general;
    @XmlElement(name = "Tracing")
    Tracing tracing;

    /**
     * JAXB needs a no-argument constructor. This one also fills both sections, so neither child
     * element is missing.
     */
    DdsXml() {
        this.general = new General();
        this.tracing = new Tracing();
    }

    @Override
    public String toString() {
        return "DdsXml [domainId=" + domainId + ", general=" + general + ", tracing=" + tracing + "]";
    }

    /**
     * The message and fragment sizes have no initializer and stay null unless assigned. JAXB
     * writes no element for a null field.
     */
    static class General {
        @XmlElement(name = "AllowMulticast")
        Boolean isAllowMulticast = true;
        @XmlElement(name = "MaxMessageSize")
        Long maxMessageSize;
        @XmlElement(name = "FragmentSize")
        Long fragmentSize;

        @Override
        public String toString() {
            return "General [isAllowMulticast=" + isAllowMulticast + ", maxMessageSize=" + maxMessageSize
                + ", fragmentSize=" + fragmentSize + "]";
        }
    }

    /**
     * Tracing defaults: INFO verbosity, separate debug and log file names, and appending to the
     * files enabled.
     */
    static class Tracing {
        @XmlElement(name = "Verbosity")
        String verbosity = "INFO";
        @XmlElement(name = "DebugOutputFile")
        String debugOutputFile = "rt_dds_debug.log";
        @XmlElement(name = "LogOutputFile")
        String logOutputFile = "rt_dds.log";
        @XmlElement(name = "AppendToFile")
        Boolean isAppendToFile = true;

        @Override
        public String toString() {
            return "Tracing [verbosity=" + verbosity + ", debugOutputFile=" + debugOutputFile + ", logOutputFile="
                + logOutputFile + ", isAppendToFile=" + isAppendToFile + "]";
        }
    }
}
