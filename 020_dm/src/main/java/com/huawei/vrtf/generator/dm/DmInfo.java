/*
 * Holds the diagnostic model data gathered for generation. parseDmInfo is fed model objects one at
 * a time and sorts machines, component ports, diagnostic mappings and process-to-machine mapping
 * sets into insertion-ordered sets. The remaining fields are filled only through their setters.
 * Getters hand out the live fields rather than copies, so a caller that adds to a returned set
 * changes this object's state.
 */
package com.huawei.vrtf.generator.dm;

import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.machinemanifest.ProcessToMachineMappingSet;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.DoIpInstantiation;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareCluster;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElementRefConditional;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticDataIdentifier;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticMapping;
import autosar40.diagnosticextract.diagnosticcommonprops.DiagnosticCommonPropsConditional;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticContributionSet;
import autosar40.swcomponent.components.PortPrototype;
import autosar40.swcomponent.components.SwComponentType;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * 用于保存需要解析的DM信息
 */
public class DmInfo {
    /**
     * Plain int that stays 0 until setMachineId is called; parseDmInfo never touches it.
     */
    private int machineId;
    private DiagnosticCommonElement commonElement;

    private DoIpInstantiation doIpInstantiation;
    private String defaultEndianness;
    private DiagnosticContributionSet contributionSet;
    private DiagnosticCommonPropsConditional commonPropsConditional;
    private List<DiagnosticCommonElementRefConditional> commonElementRefConditionals = new ArrayList<>();
    /**
     * LinkedHashSet keeps first-insertion order and ignores a second add of an equal element.
     * GeneratorDM walks this set in that order to number machines, so the order in which model
     * objects reach parseDmInfo fixes each machine's id.
     */
    private LinkedHashSet<Machine> machineSet = new LinkedHashSet<>();
    /**
     * Gets every port of each SwComponentType seen, so a port reached twice is stored once; each
     * entry later drives one code generation call.
     */
    private LinkedHashSet<PortPrototype> portSet = new LinkedHashSet<>();
    private LinkedHashSet<ProcessToMachineMappingSet> processToMachineSets = new LinkedHashSet<>();
    private LinkedHashSet<DiagnosticMapping> diaMappings = new LinkedHashSet<>();
    private LinkedHashSet<SoftwareCluster> softwareClusters = new LinkedHashSet<>();
    private LinkedHashSet<DiagnosticDataIdentifier> didSet = new LinkedHashSet<>();
    private LinkedHashSet<DiagnosticDataIdentifier> readDids = new LinkedHashSet<>();

    public int getMachineId() {
        return machineId;
    }

    public void setMachineId(int id) {
        this.machineId = id;
    }

    /**
     * Declared after the machineId accessors but initialized with the other fields before any
     * constructor body runs, so it starts as an empty set, not null.
     */
    private LinkedHashSet<DiagnosticDataIdentifier> writeDids = new LinkedHashSet<>();

    public DiagnosticCommonElement getCommonElement() {
        return this.commonElement;
    }

    public void setCommonElement(DiagnosticCommonElement commonElement) {
        this.commonElement = commonElement;
    }

    public DoIpInstantiation getDoIpInstantiation() {
        return this.doIpInstantiation;
    }

    public void setDoIpInstantiation(DoIpInstantiation ipInstantiation) {
        this.doIpInstantiation = ipInstantiation;
    }

    public String getDefaultEndianness() {
        return this.defaultEndianness;
    }

    public void setDefaultEndianness(String defaultEndianness) {
        this.defaultEndianness = defaultEndianness;
    }

    public DiagnosticContributionSet getContributionSet() {
        return this.contributionSet;
    }

    public void setContributionSet(DiagnosticContributionSet contributionSet) {
        this.contributionSet = contributionSet;
    }

    /**
     * 获取诊断配置信息
     *
     * @return 诊断配置信息
     */
    public DiagnosticCommonPropsConditional getCommonPropsConditional() {
        return this.commonPropsConditional;
    }

    public void setCommonPropsConditional(DiagnosticCommonPropsConditional commonPropsConditional) {
        this.commonPropsConditional = commonPropsConditional;
    }

    /**
     * 获取 DiagnosticCommonElements 信息
     * @return DiagnosticCommonElements list
     */
    public List<DiagnosticCommonElementRefConditional> getCommonElementRefConditionals() {
        // Returns the list itself, so adding to it changes this object; the setter swaps in the
        // caller's list, and passing null makes this return null.
        return this.commonElementRefConditionals;
    }

    public void setCommonElementRefConditionals(List<DiagnosticCommonElementRefConditional> commonElements) {
        this.commonElementRefConditionals = commonElements;
    }

    public LinkedHashSet<DiagnosticDataIdentifier> getDidSet() {
        return this.didSet;
    }

    public LinkedHashSet<DiagnosticDataIdentifier> getReadDids() {
        return this.readDids;
    }

    /**
     * Each set setter replaces the whole reference, so a set a caller obtained earlier keeps
     * pointing at the old contents.
     */
    public void setReadDids(LinkedHashSet<DiagnosticDataIdentifier> readDids) {
        this.readDids = readDids;
    }

    public LinkedHashSet<DiagnosticDataIdentifier> getWriteDids() {
        return this.writeDids;
    }

    public void setWriteDids(LinkedHashSet<DiagnosticDataIdentifier> writeDids) {
        this.writeDids = writeDids;
    }

    public void setDidSet(LinkedHashSet<DiagnosticDataIdentifier> didSet) {
        this.didSet = didSet;
    }

    public LinkedHashSet<ProcessToMachineMappingSet> getProcessToMachineSets() {
        return this.processToMachineSets;
    }

    public void setSoftwareClusters(LinkedHashSet<SoftwareCluster> clusters) {
        this.softwareClusters = clusters;
    }

    public LinkedHashSet<SoftwareCluster> getSoftwareClusters() {
        return this.softwareClusters;
    }

    public LinkedHashSet<DiagnosticMapping> getDiaMappings() {
        return this.diaMappings;
    }

    public LinkedHashSet<Machine> getMachine() {
        return machineSet;
    }

    public LinkedHashSet<PortPrototype> getPortPrototype() {
        return portSet;
    }

    /**
     * 从Model中获取解析信息.
     *
     * @param eObj model element
     */
    public void parseDmInfo(EObject eObj) {
        // The checks are independent rather than else-if, so an object matching several types
        // would be recorded in each; a null argument fails every instanceof and is ignored.
        if (eObj instanceof Machine) {
            machineSet.add((Machine) eObj);
        }
        if (eObj instanceof SwComponentType) {
            // Ports are added one by one into portSet, so later changes to the component's own
            // port list do not reach this set.
            for (PortPrototype port : ((SwComponentType)eObj).getPorts()) {
                portSet.add(port);
            }
        }
        if (eObj instanceof DiagnosticMapping) {
            diaMappings.add((DiagnosticMapping) eObj);
        }
        if (eObj instanceof ProcessToMachineMappingSet) {
            processToMachineSets.add((ProcessToMachineMappingSet) eObj);
        }
    }
}
