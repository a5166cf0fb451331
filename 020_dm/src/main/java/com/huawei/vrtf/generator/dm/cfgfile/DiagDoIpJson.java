/*
 * Describes the DoIP configuration as a tree of Gson-mapped objects. The top level holds general
 * settings, IPv4 server lists, function, child, tester and target address tables, a priority flag
 * and a statistics interval; nested static classes model each entry. Every JSON key comes from
 * @SerializedName, so renaming a Java field leaves the output unchanged while editing an
 * annotation changes the file format. Fields are package-private with no accessors, so only code
 * in this package fills them, and each toString serves logging and plays no part in the JSON.
 */
package com.huawei.vrtf.generator.dm.cfgfile;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 生成DoIP配置文件模型
 */
public class DiagDoIpJson {
    /**
     * Object-valued and boxed fields start null, and Gson's default serializer skips null fields,
     * so such keys are absent unless a value is assigned; the collection fields start empty and
     * are written as [].
     */
    @SerializedName("DoIPGeneralInfo")
    DoIPGeneralInfo doIPGeneralInfo;

    /**
     * Written as a JSON array in insertion order; adding an equal address twice leaves one entry.
     */
    @SerializedName("DoIPRestrictedTargetAddrList")
    LinkedHashSet<String> doIPRestrictedTargetAddrList = new LinkedHashSet<>();

    @SerializedName("DoIPIpV4PortInfo")
    DoIPIpV4PortInfo doIPIpV4PortInfo;

    @SerializedName("DoIPFunctionAddrInfo")
    List<DoIPFunctionAddrInfo> doIPFunctionAddrInfo = new ArrayList<>();

    @SerializedName("DoIPChildAddrInfo")
    List<DoIPChildAddrInfo> doIPChildAddrInfo = new ArrayList<>();

    @SerializedName("DoIPTesterInfo")
    List<DoIPTesterInfo> doIPTesterInfo = new ArrayList<>();

    @SerializedName("DoIPTargetInfo")
    List<DoIPTargetInfo> doIPTargetInfo = new ArrayList<>();

    /**
     * Boxed Boolean, not boolean, so an unset value stays null and is left out instead of being
     * written as false.
     */
    @SerializedName("DoIPDiagPriorityEnable")
    Boolean doIPDiagPriorityEnable;

    /**
     * The key says StatisticsLogInterval while the field is doIPStatisticsInterval; only the
     * annotation decides the key.
     */
    @SerializedName("DoIPStatisticsLogInterval")
    Integer doIPStatisticsInterval;

    /**
     * One entry per direct child address with the addresses listed under it, all kept as strings
     * so they are written exactly as given.
     */
    static class DoIPChildAddrInfo {
        @SerializedName("DoIPDirectChildAddr")
        String doIPDirectChildAddr;

        @SerializedName("DoIPChildrenList")
        List<String> doIPChildrenList = new ArrayList<>();

        @Override
        public String toString() {
            return "DoIPChildAddrInfo [DoIPDirectChildAddr=" + doIPDirectChildAddr + ", DoIPChildrenList="
                    + doIPChildrenList + "]";
        }
    }

    /**
     * Pairs one target address value with a list of reached targets, both as strings.
     */
    static class DoIPFunctionAddrInfo {
        @SerializedName("DoIPTargetAddressValue")
        String doIPTargetAddressValue;

        @SerializedName("DoIPFuncReachedTargetList")
        List<String> doIPFuncReachedTargetList = new ArrayList<>();

        @Override
        public String toString() {
            return "DoIPFunctionAddrInfo [DoIPTargetAddressValue=" + doIPTargetAddressValue
                    + ", DoIPFuncReachedTargetList=" + doIPFuncReachedTargetList + "]";
        }
    }

    /**
     * Groups IPv4 listeners by transport: three UDP server lists, a TCP server list, and a single
     * address and port pair held as udpVaIp and udpVaPort.
     */
    static class DoIPIpV4PortInfo {
        @SerializedName("UdpUnicastServers")
        List<UdpUnicastServer> udpUnicastServers = new ArrayList<>();

        @SerializedName("UdpMulticastServers")
        List<UdpMulticastServer> udpMulticastServers = new ArrayList<>();

        /**
         * The key is singular though the value is a list, so an array is written under
         * UdpBroadcastServer.
         */
        @SerializedName("UdpBroadcastServer")
        List<UdpBroadcastServer> udpBroadcastServer = new ArrayList<>();

        @SerializedName("TcpServers")
        List<TcpServer> tcpServers = new ArrayList<>();

        @SerializedName("UdpVaIp")
        String udpVaIp;

        /**
         * Long keeps the port nullable; nothing here checks its range, so any value set is written
         * unchanged.
         */
        @SerializedName("UdpVaPort")
        Long udpVaPort;

        @Override
        public String toString() {
            return "DoIPIpV4PortInfo [UdpUnicastServers=" + udpUnicastServers + ", UdpMulticastServers="
                    + udpMulticastServers + ", TcpServers=" + tcpServers + ", UdpVaIp=" + udpVaIp + ", UdpVaPort="
                    + udpVaPort + "]";
        }

        /**
         * The three UDP server classes share the same two keys, ServerIp and ServerPort, yet stay
         * separate types so each list has its own element class.
         */
        static class UdpUnicastServer {
            @SerializedName("ServerIp")
            String serverIp;

            @SerializedName("ServerPort")
            Long serverPort;

            @Override
            public String toString() {
                return "UdpUnicastServers [ServerIp=" + serverIp + ", ServerPort=" + serverPort + "]";
            }
        }

        static class UdpMulticastServer {
            @SerializedName("ServerIp")
            String serverIp;

            @SerializedName("ServerPort")
            Long serverPort;

            @Override
            public String toString() {
                return "UdpMulticastServers [ServerIp=" + serverIp + ", ServerPort=" + serverPort + "]";
            }
        }

        static class UdpBroadcastServer {
            @SerializedName("ServerIp")
            String serverIp;

            @SerializedName("ServerPort")
            Long serverPort;

            @Override
            public String toString() {
                return "UdpBroadcastServer [ServerIp=" + serverIp + ", ServerPort=" + serverPort + "]";
            }
        }

        /**
         * Same two keys as the UDP entries plus MaxTesterConnections.
         */
        static class TcpServer {
            @SerializedName("ServerIp")
            String serverIp;

            @SerializedName("ServerPort")
            Long serverPort;

            @SerializedName("MaxTesterConnections")
            Long maxTesterConnections;

            @Override
            public String toString() {
                return "TcpServers [ServerIp=" + serverIp + ", ServerPort=" + serverPort + ", MaxTesterConnections="
                        + maxTesterConnections + "]";
            }
        }
    }

    /**
     * General entity settings. Every scalar is boxed, so any one left unset is omitted from the
     * JSON, while EID and GID are string lists written as [] when empty.
     */
    static class DoIPGeneralInfo {
        @SerializedName("DoIPProtrocalVersion")
        Long doIPProtrocalVersion;

        @SerializedName("DoIPGIDInvalidityPattern")
        Long doIPGIDInvalidityPattern;

        @SerializedName("DoIPVINInvalidityPattern")
        Long doIPVINInvalidityPattern;

        @SerializedName("DoIPLogicalAddress")
        Long doIPLogicalAddress;

        @SerializedName("DoIPEid")
        List<String> doIPEid = new ArrayList<>();

        @SerializedName("DoIPGid")
        List<String> doIPGid = new ArrayList<>();

        @SerializedName("DoIPVehicleAnnouncementInterval")
        Long doIPVehicleAnnouncementInterval;

        @SerializedName("DoIPVehicleAnnouncementCount")
        Long doIPVehicleAnnouncementCount;

        @SerializedName("MaxInitialVehicleAnnouncementTime")
        Long maxInitialVehicleAnnouncementTime;

        @SerializedName("DoIPMaxRequestBytes")
        Long doIPMaxRequestBytes;

        /**
         * Keys without the is prefix map onto is-named fields: this writes
         * EntityStatusMaxByteFieldUse, and the same holds for VehicleIdentificationSyncStatus.
         */
        @SerializedName("EntityStatusMaxByteFieldUse")
        Boolean isEntityStatusMaxByteFieldUse;

        @SerializedName("DoIPMaxUDPRequestPerMessage")
        Long doIPMaxUDPRequestPerMessage;

        /**
         * Node type, like the function request ack type below, is a free string; nothing in this
         * class limits it to a set of values.
         */
        @SerializedName("DoIPNodeType")
        String doIPNodeType;

        @SerializedName("VehicleIdentificationSyncStatus")
        Boolean isVehicleIdentificationSyncStatus;

        @SerializedName("MaxTotalTesterConnections")
        Long maxTotalTesterConnections;

        @SerializedName("DoIPInitialInactivityTime")
        Long doIPInitialInactivityTime;

        @SerializedName("DoIPGeneralInactivityTime")
        Long doIPGeneralInactivityTime;

        @SerializedName("DoIPAliveCheckResponseTimeout")
        Long doIPAliveCheckResponseTimeout;

        @SerializedName("IsActivationLineDependent")
        Boolean isActivationLineDependent;

        @SerializedName("NetworkInterfaceId")
        Long networkInterfaceId;

        @SerializedName("DoIPRoutingActivationRetryCount")
        Long doIPRoutingActivationRetryCount;

        @SerializedName("DoIPDiagRoutingActivationRetryCount")
        Long doIPDiagRoutingActivationRetryCount;

        @SerializedName("DoIPFunctionRequestAckType")
        String doIPFunctionRequestAckType;

        @SerializedName("DoIPCheckTrustTesterSa")
        Boolean doIPCheckTrustTesterSa;

        @SerializedName("VehicleIdentificationSyncCheckEnable")
        Boolean vehicleIdentificationSyncCheckEnable;

        @SerializedName("UDPSourcePortCheckEnable")
        Boolean udpSourcePortCheckEnable;

        @Override
        public String toString() {
            return "DoIPGeneralInfo [doIPProtrocalVersion=" + doIPProtrocalVersion + ", doIPGIDInvalidityPattern="
                    + doIPGIDInvalidityPattern + ", doIPVINInvalidityPattern=" + doIPVINInvalidityPattern
                    + ", doIPLogicalAddress=" + doIPLogicalAddress + ", doIPEid=" + doIPEid + ", doIPGid=" + doIPGid
                    + ", doIPVehicleAnnouncementInterval=" + doIPVehicleAnnouncementInterval
                    + ", doIPVehicleAnnouncementCount=" + doIPVehicleAnnouncementCount
                    + ", maxInitialVehicleAnnouncementTime=" + maxInitialVehicleAnnouncementTime
                    + ", doIPMaxRequestBytes=" + doIPMaxRequestBytes + ", isEntityStatusMaxByteFieldUse="
                    + isEntityStatusMaxByteFieldUse + ", doIPMaxUDPRequestPerMessage=" + doIPMaxUDPRequestPerMessage
                    + ", doIPNodeType=" + doIPNodeType + ", isVehicleIdentificationSyncStatus="
                    + isVehicleIdentificationSyncStatus + ", maxTotalTesterConnections=" + maxTotalTesterConnections
                    + ", doIPInitialInactivityTime=" + doIPInitialInactivityTime + ", doIPGeneralInactivityTime="
                    + doIPGeneralInactivityTime + ", doIPAliveCheckResponseTimeout=" + doIPAliveCheckResponseTimeout
                    + ", isActivationLineDependent=" + isActivationLineDependent + ", networkInterfaceId="
                    + networkInterfaceId + ", doIPRoutingActivationRetryCount=" + doIPRoutingActivationRetryCount
                    + ", doIPDiagRoutingActivationRetryCount=" + doIPDiagRoutingActivationRetryCount
                    + ", doIPFunctionRequestAckType=" + doIPFunctionRequestAckType + ", doIPCheckTrustTesterSa="
                    + doIPCheckTrustTesterSa + ", vehicleIdentificationSyncCheckEnable="
                    + vehicleIdentificationSyncCheckEnable + ", udpSourcePortCheckEnable=" + udpSourcePortCheckEnable
                    + "]";
        }
    }

    /**
     * Used in this file only as the element type of DoIPTesterInfo's routing activation list; it
     * pairs an activation number with a list of target addresses, all as strings.
     */
    static class DoIPRoutingActivation {
        @SerializedName("DoIPRoutingActivationNumber")
        String doIPRoutingActivationNumber;

        @SerializedName("DoIPActiveTargetAddress")
        List<String> doIPActiveTargetAddress = new ArrayList<>();

        @Override
        public String toString() {
            return "DoIPRoutingActivation [doIPRoutingActivationNumber=" + doIPRoutingActivationNumber
                    + ", doIPActiveTargetAddress=" + doIPActiveTargetAddress + "]";
        }
    }

    /**
     * Per-tester entry. The scalar settings beside the address are boxed and may stay null, and
     * routing activations nest as an array of DoIPRoutingActivation objects.
     */
    static class DoIPTesterInfo {
        @SerializedName("TesterAddress")
        String testerAddress;

        @SerializedName("DoIPDiagPreviousBytes")
        Long previousBytes;

        @SerializedName("DiagProxyEnable")
        Boolean proxyEnable;

        @SerializedName("DoIPDiagPriority")
        Long diagPriority;

        @SerializedName("DoIPRoutingActivations")
        List<DoIPRoutingActivation> doIPRoutingActivations = new ArrayList<>();

        @Override
        public String toString() {
            return "DoIPTesterInfo [testerAddress=" + testerAddress + ", doIPRoutingActivations="
                    + doIPRoutingActivations + "]";
        }
    }

    /**
     * Pairs a sub-target address with an IP string; neither gets a format check here.
     */
    static class DoIPTargetInfo {
        @SerializedName("DoIPSubTargetAddress")
        String doIPSubTargetAddress;

        @SerializedName("Ip")
        String ip;

        @Override
        public String toString() {
            return "DoIPTargetInfo [doIPSubTargetAddress=" + doIPSubTargetAddress + ", ip=" + ip + "]";
        }
    }

    /**
     * Builds a log string from the nested objects' own toString methods; Gson does not call it.
     */
    @Override
    public String toString() {
        return "DiagDoIpJson [doIPGeneralInfo=" + doIPGeneralInfo + ", doIPRestrictedTargetAddrList="
                + doIPRestrictedTargetAddrList + ", doIPIpV4PortInfo=" + doIPIpV4PortInfo + ", doIPFunctionAddrInfo="
                + doIPFunctionAddrInfo + ", doIPChildAddrInfo=" + doIPChildAddrInfo + ", doIPTesterInfo="
                + doIPTesterInfo + ", doIPTargetInfo=" + doIPTargetInfo + "]";
    }
}
