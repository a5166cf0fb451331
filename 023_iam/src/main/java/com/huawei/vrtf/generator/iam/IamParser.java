/*
 * Builds the IamInfo read by the IAM generator, kept in a static field so GeneratorIAM can reach
 * it through getIamInfo. Work runs in two phases: parseAllEObject(EObject) is called per element
 * and keeps grants, then parseAllEObject() groups those grants by process design and walks every
 * ProcessToMachineMappingSet from AllElementMap. That walk records machine, executable and process
 * links and pools the grants of each mapped machine's IAM module instantiations. It finishes by
 * adding every AdaptivePlatformServiceInstance in the model.
 */
package com.huawei.vrtf.generator.iam;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.applicationdesign.grantdesign.GrantDesign;
import autosar40.adaptiveplatform.applicationdesign.processdesign.ProcessDesign;
import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.machinemanifest.ProcessToMachineMapping;
import autosar40.adaptiveplatform.machinemanifest.ProcessToMachineMappingSet;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptiveModuleInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.ComEventGrant;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.ComFieldGrant;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.ComFindServiceGrant;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.ComMethodGrant;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.ComOfferServiceGrant;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.Grant;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.IamModuleInstantiation;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;

import com.huawei.vrtf.generator.engine.AllElementMap;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * 解析获取对象
 */
public class IamParser {
    /**
     * Every constructor call replaces this instance, so data gathered by an earlier parser is lost
     * once a new one is created.
     */
    private static IamInfo iamInfo = new IamInfo();

    IamParser() {
        iamInfo = new IamInfo();
    }

    public void parseAllEObject() {
        parseIamInfo();
    }

    public void parseAllEObject(EObject eObj) {
        iamInfo.parseIamInfo(eObj);
    }

    public static IamInfo getIamInfo() {
        return iamInfo;
    }

    private void parseIamInfo() {
        // parseGrant reads the grants gathered by the per-element calls, so those must come first;
        // with none gathered the map is empty and the generator writes no files.
        iamInfo.setProcessToGrantMap(parseGrant());
        // 获取processToMachineMapping
        LinkedHashSet<ProcessToMachineMappingSet> processToMachineSets =
                AllElementMap.getInstance().getPackageableElements(ProcessToMachineMappingSet.class);
        for (ProcessToMachineMappingSet processToMachineMappingSet : processToMachineSets) {
            EList<ProcessToMachineMapping> processToMachineMappings =
                    processToMachineMappingSet.getProcessToMachineMappings();
            for (ProcessToMachineMapping processToMachineMapping : processToMachineMappings) {
                autosar40.adaptiveplatform.executionmanifest.Process process =
                        processToMachineMapping.getProcess();
                Machine machine = processToMachineMapping.getMachine();
                // A mapping missing either its process or its machine is dropped entirely.
                if (process == null) {
                    continue;
                }
                if (machine == null) {
                    continue;
                }
                // Recorded before the executable check so that Someipd lookups also see processes
                // without an executable.
                iamInfo.setMachineToProcess(machine, process);
                Executable executable = process.getExecutable();
                // Without an executable the process stays out of the table, and this mapping
                // contributes no machine grants.
                if (executable == null) {
                    continue;
                }
                iamInfo.setIamInfo(machine, executable, process);
                // Grants are collected once per mapping, so a machine with several mappings adds
                // the same grants again; the set removes duplicates, and grants of all machines
                // end up in one pool.
                EList<AdaptiveModuleInstantiation> moduleInstantiations = machine.getModuleInstantiations();
                for (AdaptiveModuleInstantiation moduleInstantiation : moduleInstantiations) {
                    if (moduleInstantiation instanceof IamModuleInstantiation) {
                        IamModuleInstantiation iamModuleInstantiation = (IamModuleInstantiation) moduleInstantiation;
                        EList<Grant> grants = iamModuleInstantiation.getGrants();
                        iamInfo.getMachineGrants().addAll(grants);
                    }
                }
            }
        }
        // 获取ServiceInstance
        LinkedHashSet<AdaptivePlatformServiceInstance> packageableElements =
                AllElementMap.getInstance().getPackageableElements(AdaptivePlatformServiceInstance.class);
        // All service instances in the model are added, not only those tied to mapped machines.
        iamInfo.setServiceInstances(packageableElements);
    }

    /**
     * grant的权限集合
     */
    private LinkedHashMap<ProcessDesign, LinkedHashSet<Grant>> parseGrant() {
        LinkedHashMap<ProcessDesign, LinkedHashSet<Grant>> grantToProcessDesign = new LinkedHashMap<>();
        // Five grant types are handled, each cast so getDesign can be called; any other Grant
        // subtype is ignored.
        for (Grant grant : iamInfo.getGantSet()) {
            if (grant instanceof ComEventGrant) {
                GrantDesign grantDesign = ((ComEventGrant) grant).getDesign();
                parseGrantDesign(grantToProcessDesign, grantDesign, grant);
            } else if (grant instanceof ComFieldGrant) {
                GrantDesign grantDesign = ((ComFieldGrant) grant).getDesign();
                parseGrantDesign(grantToProcessDesign, grantDesign, grant);
            } else if (grant instanceof ComMethodGrant) {
                GrantDesign grantDesign = ((ComMethodGrant) grant).getDesign();
                parseGrantDesign(grantToProcessDesign, grantDesign, grant);
            } else if (grant instanceof ComOfferServiceGrant) {
                GrantDesign grantDesign = ((ComOfferServiceGrant) grant).getDesign();
                parseGrantDesign(grantToProcessDesign, grantDesign, grant);
            } else if (grant instanceof ComFindServiceGrant) {
                GrantDesign grantDesign = ((ComFindServiceGrant) grant).getDesign();
                parseGrantDesign(grantToProcessDesign, grantDesign, grant);
            }
        }
        return grantToProcessDesign;
    }

    private void parseGrantDesign(
            LinkedHashMap<ProcessDesign, LinkedHashSet<Grant>> grantToProcessDesign,
            GrantDesign grantDesign,
            Grant grant) {
        // A grant without a design, or whose design has no process design, is skipped silently.
        if (grantDesign == null) {
            return;
        }
        ProcessDesign processDesign = grantDesign.getProcessDesign();
        if (processDesign == null) {
            return;
        }
        // Get-or-create grouping: grants g1 and g2 sharing process design PD give {PD: [g1, g2]},
        // and a null value already stored under a key is replaced by a new set.
        if (grantToProcessDesign.containsKey(processDesign) && (grantToProcessDesign.get(processDesign) != null)) {
            LinkedHashSet<Grant> list = grantToProcessDesign.get(processDesign);
            list.add(grant);
        } else {
            LinkedHashSet<Grant> list = new LinkedHashSet<>();
            list.add(grant);
            grantToProcessDesign.put(processDesign, list);
        }
    }
}
