/*
 * Fills a Version from the model: first the executable's own version, then the version of a
 * software cluster reached through a process that runs the executable. Both links are found by
 * AllElementMap reverse-reference lookups. Missing or ambiguous links are logged rather than
 * raised, so the caller gets a partly filled or untouched Version.
 */
package com.huawei.vrtf.generator.per.cfgfile;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.executionmanifest.ExecutionmanifestPackage;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareCluster;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.UploadablesoftwarepackagePackage;

import com.huawei.vrtf.generator.engine.AllElementMap;
import com.huawei.vrtf.util.LogUtil;

import java.util.Iterator;
import java.util.LinkedHashSet;

public class PerUtil {
    /**
     * Parses the version of the executable and of its software cluster.
     *
     * @param executable   executable.
     * @param version      version to fill.
     */
    public static void parseVersion(Executable executable, Version version) {
        // The value is read before the isSet check but used only when the version is explicitly
        // set; otherwise version.executable keeps what it held.
        String tmpString = executable.getVersion();
        if (executable.isSetVersion()) {
            version.executable = tmpString;
        } else {
            LogUtil.getLogger().error("Version of the " + executable.getShortName() + " is not set");
        }
        // Runs even when the executable version is missing, so the cluster version can still be
        // found.
        parseSoftwareClusterVersion(executable, version);
    }

    private static void parseSoftwareClusterVersion(Executable executable, Version version) {
        // Reverse lookup of every Process whose executable reference points at this executable;
        // the LinkedHashSet order decides which process is tried first.
        LinkedHashSet<autosar40.adaptiveplatform.executionmanifest.Process> processes = AllElementMap.getInstance()
                .getReference(autosar40.adaptiveplatform.executionmanifest.Process.class, executable,
                ExecutionmanifestPackage.Literals.PROCESS__EXECUTABLE);
        SoftwareCluster softwareCluster;
        String tmpString;
        // With no process the loop below does nothing and version.softwareCluster stays unchanged.
        if (processes.isEmpty()) {
            LogUtil.getLogger().warn("There is no process connecting to " + executable.getShortName() + ".");
        }
        for (autosar40.adaptiveplatform.executionmanifest.Process tmpProcess : processes) {
            // Checked inside the loop, so with several processes these warnings repeat once for
            // each process visited.
            if(processes.size() > 1) {
                LogUtil.getLogger().warn("More than one process connect to " + executable.getShortName() + ".");
                LogUtil.getLogger().warn("There might be more than one softwareCluster connect to " + executable.getShortName() + ".");
            }  
            // Reverse lookup of the software clusters whose contained-process reference includes
            // this process.
            LinkedHashSet<SoftwareCluster> softwareClusters = AllElementMap.getInstance().getReference(SoftwareCluster.class, tmpProcess,
                UploadablesoftwarepackagePackage.Literals.SOFTWARE_CLUSTER__CONTAINED_PROCESS);
            if(softwareClusters.isEmpty()) {
                LogUtil.getLogger().warn("There is no softwareCluster connecting to " + tmpProcess.getShortName() + ".");
            }
            Iterator<SoftwareCluster> clusterIterator = softwareClusters.iterator();
            // A process without a cluster is skipped. Example: with processes P1 (no cluster) and
            // P2 (clusters C1, C2), the multi-process warning is logged twice, P1 is skipped, C1
            // is taken from P2 and the method returns, so a third process would never be visited.
            if (!clusterIterator.hasNext()) {
                continue;
            }
            // Only the first software cluster of the first process that has one is used.
            softwareCluster = clusterIterator.next();
            if(softwareClusters.size() > 1) {
                LogUtil.getLogger().warn("More than one softwareCluster connect to " + tmpProcess.getShortName() + ".");
                LogUtil.getLogger().warn("There might be more than one softwareCluster connect to " + executable.getShortName() + ".");
            }
            tmpString = softwareCluster.getVersion();
            if (softwareCluster.isSetVersion()) {
                version.softwareCluster = tmpString;
            } else {
                LogUtil.getLogger().error("Version of the " + softwareCluster.getShortName() + " is not set");
            }
            // Returns after the first cluster found whether or not its version was set, so later
            // processes are not tried as a fallback.
            return;
        }
    }
}
