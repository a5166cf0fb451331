/*
 * Builds DLT daemon configuration text for a machine and writes it to files. For each
 * log-and-trace instantiation it scans the mapped processes and gathers per-process log-storage
 * filter blocks, grouped by their trace file path. If any process uses logging, it then adds the
 * daemon settings: ECU id, storage limits and bind addresses. Daemon lines go to
 * machine/<instantiation name cut to four characters>/dlt.conf, and each storage group goes to a
 * dlt_logstorage.conf under a directory named by its path. The private methods share the
 * storageMap, filterNum and isLoggingBehavior fields, so they rely on the order in which parse
 * drives them.
 */
package com.huawei.vrtf.generator.log.cfgfile;

import autosar40.adaptiveplatform.executionmanifest.LogTraceLogModeEnum;
import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.machinemanifest.ProcessToMachineMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.EthernetNetworkConfiguration;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.LogAndTraceInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.NetworkConfiguration;
import autosar40.adaptiveplatform.systemdesign.MachineDesign;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;
import autosar40.genericstructure.generaltemplateclasses.specialdata.SdgContents;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetCommunicationConnector;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.Ipv4Configuration;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.Ipv6Configuration;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.NetworkEndpoint;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.NetworkEndpointAddress;
import autosar40.system.fibex.fibexcore.coretopology.CommunicationConnector;

import com.huawei.vrtf.common.EmfUtil;
import com.huawei.vrtf.generator.engine.data.ProjectInfo;
import com.huawei.vrtf.generator.log.LogInfo;
import com.huawei.vrtf.generator.log.LogParser;
import com.huawei.vrtf.util.FileUtil;
import com.huawei.vrtf.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * conf解析类
 *
 */
public class LogConfParser {
    /**
     * Replaced in parse by the instantiations LogInfo reports for the machine, then only iterated.
     */
    private LinkedHashSet<LogAndTraceInstantiation> logAndTraceInstantiations;
    /**
     * Maps each trace file path to the lines of its dlt_logstorage.conf, in first-seen order; it
     * is rebuilt for every instantiation, so groups never mix across instantiations.
     */
    private LinkedHashMap<String, List<String>> storageMap;
    /**
     * Number for the next [FILTERn] header; it is reset or recomputed per storage path, so each
     * storage file numbers its filters from 1.
     */
    private int filterNum = 1;
    /**
     * Set once any process uses logging and stays true for later processes of the same
     * instantiation; it is cleared at the start of each instantiation.
     */
    private boolean isLoggingBehavior = false;
    private static final String LOG_STORAGE_DIR_PATH_KEY = "storageDirPath";
    private static final String LOG_STORAGE_FILE_SIZE_KEY = "storageFileSize";
    private static final String LOG_STORAGE_NO_FILES_KEY = "storageFileNum";
    /**
     * Limit for cutting the instantiation name used as ECU id and directory name, and the process
     * trace id.
     */
    private static final int ECUID_MAX_LENGTH = 4;

    /**
     * Gives both collections fresh empty instances so a repeated parse starts without leftovers.
     */
    private void init() {
        logAndTraceInstantiations = new LinkedHashSet<>();
        storageMap = new LinkedHashMap<>();
    }

    /**
     * 解析
     *
     * @param machine machine节点
     */
    public void parse(Machine machine) {
        init();
        LogInfo machineInfo = LogParser.getLogInfo();
        logAndTraceInstantiations = machineInfo.getLogAndTraceInstantiation(machine);
        for (LogAndTraceInstantiation ins : logAndTraceInstantiations) {
            List<String> dltStrs = new ArrayList<String>();
            // A fresh map per instantiation; generateDltByEcu fills it through
            // generateDltLogStorage before the files below are written.
            storageMap = new LinkedHashMap<>();
            generateDltByEcu(dltStrs, machine, ins);
            String machineName = machine.getShortName();
            String insName = ins.getShortName();
            // Same cut as the ECU id written by generateDlt, e.g. a name ABCDEF gives the
            // directory ABCD.
            if (insName.length() > ECUID_MAX_LENGTH) {
                insName = insName.substring(0, ECUID_MAX_LENGTH);
            }
            String outputPath = machineName + "/" + insName;
            // dlt.conf is written only when some process used logging, since otherwise generateDlt
            // added no lines.
            if (dltStrs.size() > 0) {
                String outputPathDlt = outputPath + "/" + "dlt.conf";
                generateConf(dltStrs, outputPathDlt);
            }
            // One file per distinct storage path, e.g. two processes sharing a path give one file
            // holding [FILTER1] and [FILTER2].
            for (Map.Entry<String, List<String>> entry : storageMap.entrySet()) {
                List<String> storageStrs = entry.getValue();
                if (storageStrs.size() > 0) {
                    String outputPathStorage = outputPath + "/" + entry.getKey() + "/" + "dlt_logstorage.conf";
                    generateConf(storageStrs, outputPathStorage);
                }
            }
        }
    }

    /**
     * 提取信息，准备生成
     *
     * @param dlts dlt配置字符串
     * @param mac machine节点
     * @param ins LogAndTraceInstantiation节点
     */
    private void generateDltByEcu(List<String> dlts, Machine mac, LogAndTraceInstantiation ins) {
        LogInfo machineInfo = LogParser.getLogInfo();
        LinkedHashSet<ProcessToMachineMapping> processToMachineMappings =
                machineInfo.getProcessToMachineMapping(mac, ins);
        LinkedHashSet<String> storagePathSet = new LinkedHashSet<>();
        // Cleared before the processes are scanned; generateDltLogStorage sets it as soon as one
        // executable uses logging.
        isLoggingBehavior = false;
        for (ProcessToMachineMapping machineMapping : processToMachineMappings) {
            Process process = machineMapping.getProcess();
            generateDltLogStorage(process, storagePathSet);
        }
        // Daemon settings are produced only after the scan, and only if at least one mapped
        // process uses logging.
        if (isLoggingBehavior) {
            generateDlt(mac, dlts, storagePathSet, ins);
        }
    }

    /**
     * 生成dlt的log_storage部分
     *
     * @param process 待解析的进程
     * @param set 已处理的存储路径集合
     */
    private void generateDltLogStorage(Process process, LinkedHashSet<String> set) {
        // A missing executable or logging behavior only logs a warning; the storage part below
        // still runs with whatever the flag holds for this instantiation.
        String loggingBehaviorStr = "";
        if (process.getExecutable() != null) {
            if (process.getExecutable().getLoggingBehavior() != null) {
                loggingBehaviorStr = process.getExecutable().getLoggingBehavior().getName();
                if ("usesLogging".equals(loggingBehaviorStr)) {
                    isLoggingBehavior = true;
                }
            } else {
                LogUtil.getLogger().warn(
                        "Executable:" + EmfUtil.getARPackagePath(process.getExecutable())
                                +
                                " not set LoggingBehavior");
            }
        } else {
            LogUtil.getLogger().warn("Process:" + EmfUtil.getARPackagePath(process) +
                    " not set Executable");
        }
        // The mode names decide whether a storage block is made here and, in parseLoggingMode,
        // which LoggingMode line it carries.
        LinkedHashSet<String> logModeSet = new LinkedHashSet<>();
        for (LogTraceLogModeEnum logMode : process.getLogTraceLogModes()) {
            logModeSet.add(logMode.getName());
        }
        URI uri = process.getLogTraceFilePath();
        // A block is added only if logging is on for this or an earlier process of the
        // instantiation, the trace path is non-empty and not "/", and the modes include file.
        if (isLoggingBehavior && uri != null && uri.getPath() != null &&
                !"".equals(uri.getPath())) {
            String storagePath = uri.getPath();
            if (!"/".equals(storagePath) && logModeSet.contains("file")) {
                // The first process for a path starts a new group numbered from 1; later processes
                // continue that group's numbering.
                if (!set.contains(storagePath)) {
                    filterNum = 1;
                    set.add(storagePath);
                    storageMap.put(storagePath, generateDltLogStorageByProcess(process));
                } else {
                    // Counts the headers already in the group: with [FILTER1] present, filterNum
                    // becomes 2 and the appended block is headed [FILTER2].
                    filterNum = (int) storageMap.get(storagePath).stream()
                            .filter(s -> s.startsWith("[FILTER")).count() + 1;
                    storageMap.get(storagePath).addAll(generateDltLogStorageByProcess(process));
                }
            }
        }
    }

    /**
     * 生成dlt log_storage的每一个进程部分
     *
     * @param process 待解析的进程
     * @return 每一个进程的log_storage字符串集合
     */
    private List<String> generateDltLogStorageByProcess(Process process) {
        // Builds one filter block in fixed order: header, LogAppName when an id is set,
        // ContextName, LogLevel, File, LoggingMode, FileSize, NOFiles, then an empty line that
        // separates blocks in the file.
        List<String> strs = new ArrayList<>();
        // The post-increment uses the current number, so the next block in the same group gets the
        // following one.
        String title = "[FILTER" + filterNum++ + "]";
        strs.add(title);
        String logTraceProcessId = process.getLogTraceProcessId();
        if (logTraceProcessId == null || "".equals(logTraceProcessId)) {
            LogUtil.getLogger().warn("Process:" + EmfUtil.getARPackagePath(process) +
                    " not set LogTraceProcessId");
            // Without an id no LogAppName line is written, and the File line falls back to ALL.
            logTraceProcessId = "ALL";
        } else {
            if (logTraceProcessId.length() > ECUID_MAX_LENGTH) {
                LogUtil.getLogger().warn("process:" + EmfUtil.getARPackagePath(process) +
                        " LogTraceProcessId length greater than 4");
                // e.g. an id ABCDE becomes ABCD, which is used for both LogAppName and File.
                logTraceProcessId = logTraceProcessId.substring(0, ECUID_MAX_LENGTH);
            }
            String logAppName = "LogAppName=" + logTraceProcessId;
            strs.add(logAppName);
        }
        String contextName = "ContextName=.*";
        strs.add(contextName);
        if (process.getLogTraceDefaultLogLevel() != null) {
            // The root locale keeps upper-casing independent of the platform language; a level
            // named warn gives LogLevel=DLT_LOG_WARN.
            String logLevelName = process.getLogTraceDefaultLogLevel().getName().toUpperCase(Locale.ROOT);
            String logLevel = "LogLevel=DLT_LOG_" + logLevelName;
            strs.add(logLevel);
        } else {
            LogUtil.getLogger().warn("Process:" + EmfUtil.getARPackagePath(process) +
                    " not set LogTraceDefaultLogLevel");
        }
        String file = "File=" + logTraceProcessId;
        strs.add(file);
        parseLoggingMode(process, strs);
        // File size and file count are fixed values here, not taken from the model.
        String fileSize = "FileSize=1000000";
        strs.add(fileSize);
        String noFiles = "NOFiles=10";
        strs.add(noFiles);
        strs.add("");
        return strs;
    }

    /**
     * 解析LoggingMode
     *
     * @param process 待解析的进程
     * @param strs  待写入的dlt集合
     */
    private void parseLoggingMode(Process process, List<String> strs) {
        // Maps the set of mode names: file and network give BOTH, file alone gives INTERNAL,
        // network alone gives EXTERNAL, other names give OFF; with no modes no line is added.
        LinkedHashSet<String> logModeSet = new LinkedHashSet<>();
        for (LogTraceLogModeEnum logMode : process.getLogTraceLogModes()) {
            logModeSet.add(logMode.getName());
        }
        if (logModeSet.size() > 0) {
            String logMode = "";
            if (logModeSet.contains("file") && logModeSet.contains("network")) {
                logMode = "DLT_USER_MODE_BOTH";
            } else if (logModeSet.contains("file")) {
                logMode = "DLT_USER_MODE_INTERNAL";
            } else if (logModeSet.contains("network")) {
                logMode = "DLT_USER_MODE_EXTERNAL";
            } else {
                logMode = "DLT_USER_MODE_OFF";
            }
            String logModeAll = "LoggingMode=" + logMode;
            strs.add(logModeAll);
        } else {
            LogUtil.getLogger().warn("Process:" + EmfUtil.getARPackagePath(process) +
                    " not set LogTraceLogMode");
        }
    }

    /**
     * 生成dlt的除log_storage以外的部分
     *
     * @param mac Machine节点
     * @param strs 待写入的dlt集合
     * @param ins LogAndTraceInstantiation节点
     */
    private void generateDlt(Machine mac, List<String> strs, LinkedHashSet<String> storagePathSet,
                             LogAndTraceInstantiation ins) {
        // Lines are appended in the order ECUId, storage settings, SendContextRegistration,
        // BindAddress; each optional line is skipped when its source is absent.
        String insName = ins.getShortName();
        if (insName != null && !"".equals(insName)) {
            if (insName.length() > ECUID_MAX_LENGTH) {
                LogUtil.getLogger().warn("LogAndTraceInstantiation:" +
                        EmfUtil.getARPackagePath(ins) +
                        " Short Name length greater than 4");
                insName = insName.substring(0, ECUID_MAX_LENGTH);
            }
            String dltEcuId = "ECUId = " + insName;
            strs.add(dltEcuId);
        }
        // Storage settings come from the instantiation's special data, not from the processes.
        Map<String, String> logStorageMap = getLogStorages(ins);
        if (logStorageMap.get(LOG_STORAGE_DIR_PATH_KEY) != null) {
            try {
                // Only the path part of the URI is written; a value that does not parse as a URI
                // drops this line and logs an error.
                URI logStorageDirPath = new URI(logStorageMap.get(LOG_STORAGE_DIR_PATH_KEY));
                strs.add("LogStorageDirPath = " + logStorageDirPath.getPath());
            } catch (URISyntaxException e) {
                LogUtil.error("generateDlt error:" + logStorageMap.get(LOG_STORAGE_DIR_PATH_KEY));
                LogUtil.getLogger().error("generateDlt error:", e);
            }

        }
        if (logStorageMap.get(LOG_STORAGE_FILE_SIZE_KEY) != null) {
            String logStorageFileSize = "LogStorageFileSize = " + logStorageMap.get(LOG_STORAGE_FILE_SIZE_KEY);
            strs.add(logStorageFileSize);
        }
        if (logStorageMap.get(LOG_STORAGE_NO_FILES_KEY) != null) {
            String logStorageNOFiles = "LogStorageNOFiles = " + logStorageMap.get(LOG_STORAGE_NO_FILES_KEY);
            strs.add(logStorageNOFiles);
        }
        strs.add("SendContextRegistration = 1");
        String addressStr = parseBindAddress(mac, ins);
        if (!"".equals(addressStr)) {
            String bindAddress = "BindAddress = " + addressStr;
            // Strips every slash from the joined addresses, then drops the last character, which
            // is the comma that follows each address; e.g. addresses A and B give "A,B," and end
            // as "BindAddress = A,B".
            bindAddress = bindAddress.replaceAll("/", "");
            bindAddress = bindAddress.substring(0, bindAddress.length() - 1);
            strs.add(bindAddress);
        }
    }

    private Map<String, String> getLogStorages(LogAndTraceInstantiation ins) {
        // Holds only the three storage keys; empty values are ignored, and a later entry with the
        // same gid overwrites an earlier one.
        Map<String, String> map = new HashMap<>();
        if (ins.getAdminData() == null) {
            return map;
        }
        // Only special-data groups whose gid is networkModeStorage are read.
        List<Sdg> sdgs = ins.getAdminData().getSdgs();
        sdgs.stream().filter(ele -> "networkModeStorage".equals(ele.getGid()))
                .flatMap(sdg -> {
                    SdgContents sdgContentsType = sdg.getSdgContentsType();
                    if (sdgContentsType == null) {
                        // flatMap treats a null stream as empty, so a group without contents adds
                        // nothing.
                        return null;
                    }
                    return sdgContentsType.getSds().stream();
                }).forEach(sd -> {
            if (LOG_STORAGE_DIR_PATH_KEY.equals(sd.getGid()) && !"".equals(sd.getValue())) {
                map.put(LOG_STORAGE_DIR_PATH_KEY, sd.getValue());
            }
            if (LOG_STORAGE_FILE_SIZE_KEY.equals(sd.getGid()) && !"".equals(sd.getValue())) {
                map.put(LOG_STORAGE_FILE_SIZE_KEY, sd.getValue());
            }
            if (LOG_STORAGE_NO_FILES_KEY.equals(sd.getGid()) && !"".equals(sd.getValue())) {
                map.put(LOG_STORAGE_NO_FILES_KEY, sd.getValue());
            }
        });
        return map;
    }

    /**
     * 解析BindAddress
     *
     * @param mac Machine节点
     * @param ins LogAndTraceInstantiation节点
     * @return 逗号分隔的地址字符串
     */
    private String parseBindAddress(Machine mac, LogAndTraceInstantiation ins) {
        // Returns an empty string when there is no machine design or no usable address, which
        // makes generateDlt omit BindAddress.
        MachineDesign machineDesign = mac.getMachineDesign();
        String addressStr = "";
        if (machineDesign == null) {
            LogUtil.getLogger().warn("Machine:" + EmfUtil.getARPackagePath(mac) +
                    " not set MachineDesign");
            return addressStr;
        }
        LinkedHashSet<String> set = new LinkedHashSet<>();
        // Every connector of the machine design is tried against every network configuration of
        // the instantiation, and the shared set drops an address met again on another endpoint.
        for (CommunicationConnector connector : machineDesign.getCommunicationConnectors()) {
            for (NetworkConfiguration netConf : ins.getNetworkConfigurations()) {
                NetworkEndpoint endpoint = parseEndpoint(connector, netConf);
                if (endpoint != null) {
                    // An endpoint's IPv4 addresses are appended before its IPv6 ones; each call
                    // returns the grown string with a comma after every address.
                    addressStr = parseIpv4Configuration(addressStr, set, endpoint);
                    addressStr = parseIpv6Configuration(addressStr, set, endpoint);
                }
            }
        }
        return addressStr;
    }

    private NetworkEndpoint parseEndpoint(CommunicationConnector connector,
                                          NetworkConfiguration netConf) {
        // Returns the connector's unicast endpoint only when the configuration is an Ethernet one
        // pointing to this connector and the connector is an Ethernet connector; otherwise null.
        EthernetNetworkConfiguration ethNetConf = null;
        if (netConf instanceof EthernetNetworkConfiguration) {
            ethNetConf = (EthernetNetworkConfiguration) netConf;
        }
        NetworkEndpoint endpoint = null;
        if (ethNetConf != null && connector.equals(ethNetConf.getCommunicationConnector())) {
            EthernetCommunicationConnector ethConnector = null;
            if (connector instanceof EthernetCommunicationConnector) {
                ethConnector = (EthernetCommunicationConnector) connector;
                endpoint = ethConnector.getUnicastNetworkEndpoint();
            }
        }
        return endpoint;
    }

    private String parseIpv4Configuration(String addressStr, LinkedHashSet<String> set,
                                          NetworkEndpoint endpoint) {
        StringBuilder addressStrTmp = new StringBuilder(addressStr);
        for (NetworkEndpointAddress address : endpoint.getNetworkEndpointAddress()) {
            Ipv4Configuration ipv4Conf = null;
            if (address instanceof Ipv4Configuration) {
                ipv4Conf = (Ipv4Configuration) address;
            }
            if (ipv4Conf != null && ipv4Conf.getIpv4Address() != null) {
                String ipv4Address = ipv4Conf.getIpv4Address().toString();
                // The duplicate check runs before the multicast check, and an address enters the
                // set only when it is appended.
                if (set.contains(ipv4Address)) {
                    LogUtil.getLogger().warn("duplicate address:" + ipv4Address + ", will be deleted");
                    continue;
                }
                if (ipv4Conf.getIpv4Address().isMulticastAddress()) {
                    LogUtil.getLogger().warn("multicast address:" + ipv4Address +
                            " is unsupported, will be deleted");
                    continue;
                }
                set.add(ipv4Address);
                addressStrTmp = addressStrTmp.append(ipv4Conf.getIpv4Address()).append(",");
            }
        }
        return addressStrTmp.toString();
    }

    private String parseIpv6Configuration(String addressStr, LinkedHashSet<String> set,
                                          NetworkEndpoint endpoint) {
        // Same filtering as the IPv4 pass, applied to the endpoint's IPv6 entries.
        StringBuilder addressStrTmp = new StringBuilder(addressStr);
        for (NetworkEndpointAddress address : endpoint.getNetworkEndpointAddress()) {
            Ipv6Configuration ipv6Conf = null;
            if (address instanceof Ipv6Configuration) {
                ipv6Conf = (Ipv6Configuration) address;
            }
            if (ipv6Conf != null && ipv6Conf.getIpv6Address() != null) {
                String ipv6Address = ipv6Conf.getIpv6Address().toString();
                if (set.contains(ipv6Address)) {
                    LogUtil.getLogger().warn("duplicate address:" + ipv6Address + ", will be deleted");
                    continue;
                }
                if (ipv6Conf.getIpv6Address().isMulticastAddress()) {
                    LogUtil.getLogger().warn("multicast address:" + ipv6Address +
                            " is unsupported, will be deleted");
                    continue;
                }
                set.add(ipv6Address);
                addressStrTmp = addressStrTmp.append(ipv6Conf.getIpv6Address()).append(",");
            }
        }
        return addressStrTmp.toString();
    }

    /**
     * 生成配置文件
     *
     * @param strs dlt字符串集合
     */
    private void generateConf(List<String> strs, String outputPath) {
        // The path is relative to ProjectInfo's output directory; an IOException is logged and not
        // rethrown, so later files are still generated.
        String filePath = "";
        try {
            filePath = ProjectInfo.getOutputJsonPath() + "/"
                    + outputPath;
            FileUtil.writeStrtoFile(strs, filePath);
            LogUtil.gen(new File(filePath).getCanonicalPath() + " is generated");
        } catch (IOException e) {
            LogUtil.error("generateConf error:" + filePath);
            LogUtil.getLogger().error("generateConf error:", e);
        }
    }
}
