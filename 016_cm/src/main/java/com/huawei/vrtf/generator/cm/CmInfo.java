/*
 * Gathers an AUTOSAR adaptive communication model into lookup tables keyed by machine, executable,
 * process and service instance, then answers queries on those tables. parse is the main entry
 * point: for each service-instance-to-machine mapping it finds the machine design that holds the
 * mapping's connector, the machines that refer to that design, and the processes whose design the
 * port mappings name. From these it fills the process, connector and two mapping tables.
 * parseInstanceToISignalMapping reads the instance keys that parse left in the two mapping tables,
 * so it must run after parse. The other parse and setAll methods keep signal, PDU, security and
 * transformation elements handed in by the caller, and the getters expose these internal
 * collections directly. Missing lookups are logged as warnings and answered with an empty set or
 * null.
 */
package com.huawei.vrtf.generator.cm;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.AdaptiveApplicationSwComponentType;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.applicationdesign.processdesign.ProcessDesign;
import autosar40.adaptiveplatform.applicationdesign.serializationproperties.ApSomeipTransformationProps;
import autosar40.adaptiveplatform.applicationdesign.serializationproperties.SomeipDataPrototypeTransformationProps;
import autosar40.adaptiveplatform.executionmanifest.ExecutionmanifestPackage;
import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.machinemanifest.MachinemanifestPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecureComPropsSet;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.RequiredSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceInstanceToMachineMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceInstanceToPortPrototypeMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceinstancemappingPackage;
import autosar40.adaptiveplatform.signalbasedcommunication.ServiceInstanceToSignalMapping;
import autosar40.adaptiveplatform.systemdesign.MachineDesign;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;
import autosar40.swcomponent.components.PortPrototype;
import autosar40.swcomponent.components.SwComponentType;
import autosar40.swcomponent.composition.CompositionSwComponentType;
import autosar40.swcomponent.composition.SwComponentPrototype;
import autosar40.system.fibex.fibex4ethernet.serviceinstances.SoAdConfig;
import autosar40.system.fibex.fibexcore.corecommunication.ISignal;
import autosar40.system.fibex.fibexcore.corecommunication.ISignalIPdu;
import autosar40.system.fibex.fibexcore.corecommunication.ISignalToIPduMapping;
import autosar40.system.fibex.fibexcore.corecommunication.PduTriggering;
import autosar40.system.fibex.fibexcore.corecommunication.SecuredIPdu;
import autosar40.system.fibex.fibexcore.coretopology.CommunicationConnector;
import autosar40.system.transformer.TransformationProps;
import autosar40.system.transformer.TransformationPropsSet;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.Table;
import com.huawei.vrtf.common.EmfUtil;
import com.huawei.vrtf.generator.engine.AllElementMap;
import com.huawei.vrtf.generator.engine.data.CriticalPathDefinition;
import com.huawei.vrtf.generator.engine.data.CriticalPathGroupDefinition;
import com.huawei.vrtf.util.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * The object to manage cm
 *
 */
public class CmInfo
        implements ExecutionmanifestPackage.Literals, MachinemanifestPackage.Literals, ServiceinstancemappingPackage.Literals {
    /**
     * Named null that getConnector returns when no connector is recorded for the machine, instance
     * and process, so the not-found result reads as a constant.
     */
    private static final CommunicationConnector CONNECTOR_NULL = null;

    /**
     * Null returned by getISignalIPdu when no PDU mapping seen by parseISignalToIPduMap contains
     * the signal.
     */
    private static final ISignalIPdu IPDU_NULL = null;

    /**
     * Executables added through setExecutable, in insertion order. parse does not add to this set;
     * it records executables per machine in machineExecutableMap instead.
     */
    private LinkedHashSet<Executable> executableSet = new LinkedHashSet<>();

    /**
     * Every machine reached through a machine design during parse, in the order first seen. The
     * debug dump walks this set.
     */
    private LinkedHashSet<Machine> machineSet = new LinkedHashSet<>();

    /**
     * Executables whose processes were mapped on each machine. Only machines with at least one
     * such executable get an entry, so getExecutable(machine) warns for the others.
     */
    private LinkedHashMap<Machine, LinkedHashSet<Executable>> machineExecutableMap = new LinkedHashMap<>();

    /**
     * Row is the machine and column the executable. Each cell maps a process of that executable to
     * the service instances mapped onto it. parseProcessTable fills it, and getProcess and
     * getInstance read it.
     */
    private Table<Machine, Executable, LinkedHashMap<autosar40.adaptiveplatform.executionmanifest.Process,
            LinkedHashSet<AdaptivePlatformServiceInstance>>> processTable = HashBasedTable.create();

    /**
     * Row is the machine and column the service instance. Each cell maps a process to the
     * to-machine mappings that placed the instance there. Its column keys are one of the two
     * inputs that parseInstanceToISignalMapping intersects.
     */
    private Table<Machine, AdaptivePlatformServiceInstance,
            LinkedHashMap<autosar40.adaptiveplatform.executionmanifest.Process,
                    LinkedHashSet<ServiceInstanceToMachineMapping>>> instanceToMachineMapingTab =
            HashBasedTable.create();

    /**
     * Same keys as instanceToMachineMapingTab, but holding the to-port-prototype mappings. An
     * instance must also be a column here for its signal mappings to be gathered.
     */
    private Table<Machine, AdaptivePlatformServiceInstance,
            LinkedHashMap<autosar40.adaptiveplatform.executionmanifest.Process,
                    LinkedHashSet<ServiceInstanceToPortPrototypeMapping>>> instanceToPortMapingTab =
            HashBasedTable.create();

    /**
     * Same keys again, holding the communication connectors of the to-machine mappings.
     * getConnector hands out only the first connector of each cell.
     */
    private Table<Machine, AdaptivePlatformServiceInstance,
            LinkedHashMap<autosar40.adaptiveplatform.executionmanifest.Process, LinkedHashSet<CommunicationConnector>>>
            connectorTab = HashBasedTable.create();

    /**
     * Port prototypes per executable. Repeated setExecutable calls union their results into the
     * same set.
     */
    private LinkedHashMap<Executable, LinkedHashSet<PortPrototype>> executablePortPrototypeeMap = new LinkedHashMap<>();

    /**
     * Signal mappings per SOME/IP service instance. Only parseInstanceToISignalMapping fills it,
     * and getServiceInstanceToSignalMapping and its getter read it.
     */
    private LinkedHashMap<AdaptivePlatformServiceInstance, LinkedHashSet<ServiceInstanceToSignalMapping>>
            instanceToISignalMappings = new LinkedHashMap<>();

    /**
     * Maps each signal to the PDU that carries it. When two PDUs map the same signal, the one
     * visited last by parseISignalToIPduMap wins.
     */
    private LinkedHashMap<ISignal, ISignalIPdu> iSignalToIPduMap = new LinkedHashMap<>();

    /**
     * Holds whatever set setAllIPduMappings was given. parseISignalToIPduMap works on its own
     * argument and does not read this field.
     */
    private LinkedHashSet<ISignalIPdu> iSignalIPdus = new LinkedHashSet<>();

    /**
     * Replaced as a whole by parseSecureComPropsSet on each call.
     */
    private LinkedHashSet<SecureComPropsSet> secureComPropsSets = new LinkedHashSet<>();

    /**
     * Replaced as a whole by parseSecuredIPdus on each call.
     */
    private LinkedHashSet<SecuredIPdu> securedIPdus = new LinkedHashSet<>();

    /**
     * Only the SOME/IP kind of transformation props, extracted by parseTransformationPropsSet from
     * the props sets it is given.
     */
    private LinkedHashSet<ApSomeipTransformationProps> apSomeipTransformationPropsSet = new LinkedHashSet<>();

    /**
     * Replaced as a whole by parseSomeipDataPrototypeTransformationProps on each call.
     */
    private LinkedHashSet<SomeipDataPrototypeTransformationProps> someipDataPrototypeTransformationProps = new LinkedHashSet<>();

    /**
     * Holds the caller's set from setAllPduTriggerings.
     */
    private LinkedHashSet<PduTriggering> pduTriggerings = new LinkedHashSet<>();

    /**
     * Holds the caller's set from setAllSoAdConfigs.
     */
    private LinkedHashSet<SoAdConfig> soAdConfigs = new LinkedHashSet<>();

    /**
     * Set only through setAllServiceInstanceToSignalMappings and separate from
     * instanceToISignalMappings. Apart from its getter, nothing in this class fills or reads it.
     */
    private LinkedHashMap<AdaptivePlatformServiceInstance, LinkedHashSet<ServiceInstanceToSignalMapping>>
            serviceInstanceToSignalMappings = new LinkedHashMap<>();

    /**
     * get all Executable
     *
     * @return Executable set
     */
    public LinkedHashSet<Executable> getExecutable() {
        // Returns the live set, so a caller that changes it changes this object's state.
        return executableSet;
    }

    /**
     * get all Machine
     *
     * @return Machine set
     */
    public LinkedHashSet<Machine> getMachine() {
        return machineSet;
    }

    /**
     * get executables of machine
     *
     * @param machine machine
     * @return executables
     */
    public LinkedHashSet<Executable> getExecutable(Machine machine) {
        LinkedHashSet<Executable> executables = machineExecutableMap.get(machine);
        // When the machine has no entry, a fresh empty set is returned and not stored, so adding
        // executables to it registers nothing.
        if (executables == null) {
            LogUtil.getLogger().warn("There is no Executable of machine:" + EmfUtil.getARPackagePath(machine));
            executables = new LinkedHashSet<>();
        }
        return executables;
    }

    /**
     * get process
     *
     * @param machine machine
     * @param executable executable
     * @return process set
     */
    public LinkedHashSet<autosar40.adaptiveplatform.executionmanifest.Process> getProcess(Machine machine,
            Executable executable) {
        LinkedHashMap<autosar40.adaptiveplatform.executionmanifest.Process, LinkedHashSet<AdaptivePlatformServiceInstance>> map =
                processTable.get(machine, executable);
        if (map == null) {
            LogUtil.getLogger().warn("There is no Process of machine:" + EmfUtil.getARPackagePath(machine)
                    + " executable:" + EmfUtil.getARPackagePath(executable));
            return new LinkedHashSet<>();
        }
        // Returns a copy of the process keys, so changing the result leaves processTable
        // untouched, unlike getInstance.
        return new LinkedHashSet<>(map.keySet());
    }

    /**
     * get ServiceInstance
     *
     * @param machine machine
     * @param executable executable
     * @param process process
     * @return instance set
     */
    public LinkedHashSet<AdaptivePlatformServiceInstance> getInstance(Machine machine, Executable executable,
            autosar40.adaptiveplatform.executionmanifest.Process process) {
        LinkedHashMap<autosar40.adaptiveplatform.executionmanifest.Process,
                LinkedHashSet<AdaptivePlatformServiceInstance>> map =
                processTable.get(machine, executable);
        // A missing executable cell and a missing process both warn and give a fresh empty set;
        // otherwise the stored instance set itself is returned.
        if (map == null || map.get(process) == null) {
            LogUtil.getLogger()
                    .warn("There is no Process of instance:" + EmfUtil.getARPackagePath(machine) + " executable:"
                            + EmfUtil.getARPackagePath(executable) + " process:" + EmfUtil.getARPackagePath(process));
            return new LinkedHashSet<>();
        }
        return map.get(process);
    }

    /**
     * get communication connector
     *
     * @param machine machine
     * @param instance instance
     * @param process process
     * @return communication connector
     */
    public CommunicationConnector getConnector(Machine machine, AdaptivePlatformServiceInstance instance,
            autosar40.adaptiveplatform.executionmanifest.Process process) {
        LinkedHashMap<autosar40.adaptiveplatform.executionmanifest.Process, LinkedHashSet<CommunicationConnector>> map =
                connectorTab.get(machine, instance);
        // An empty stored set is treated the same as no entry, so callers get null rather than a
        // failed iterator call.
        if (map == null || map.get(process) == null || map.get(process).isEmpty()) {
            LogUtil.getLogger()
                    .warn("There is no valid CommunicationConnector of machine:" + EmfUtil.getARPackagePath(machine)
                            + " instance:" + EmfUtil.getARPackagePath(instance) + " process:"
                            + EmfUtil.getARPackagePath(process));
            return CONNECTOR_NULL;
        } else {
            // The set keeps insertion order, so with several connectors the one parse recorded
            // first is returned, and the others only cause this warning.
            if (map.get(process).size() > 1) {
                LogUtil.getLogger()
                        .warn("There are more than one CommunicationConnector of machine:" + EmfUtil.getARPackagePath(
                                machine) + " instance:" + EmfUtil.getARPackagePath(instance) + " process:"
                                + EmfUtil.getARPackagePath(process));
            }
            LinkedHashSet<CommunicationConnector> connectors = map.get(process);
            // For example, if two to-machine mappings with connectors C1 then C2 mapped the same
            // instance and process, C1 is returned.
            return connectors.iterator().next();
        }
    }

    /**
     * get service instance to machine mapping
     *
     * @param machine machine
     * @param instance instance
     * @param process process
     * @param clazz class
     * @param <T> protocol instance type
     * @return instance to machine mapping
     */
    public <T> T getServiceInstanceToMachineMapping(Machine machine, AdaptivePlatformServiceInstance instance,
            autosar40.adaptiveplatform.executionmanifest.Process process, Class<T> clazz) {
        // null is the not-found result, returned both when nothing is stored and when no stored
        // mapping matches clazz.
        T res = null;
        LinkedHashSet<T> toMachineMappings = new LinkedHashSet<>();
        LinkedHashMap<autosar40.adaptiveplatform.executionmanifest.Process,
                        LinkedHashSet<ServiceInstanceToMachineMapping>>
                map = instanceToMachineMapingTab.get(machine, instance);
        // With no row for the machine and instance, the filtered set stays empty and the code
        // falls to the warning below. With a row but no entry for the process, it returns null at
        // once without a warning.
        if (map != null) {
            LinkedHashSet<ServiceInstanceToMachineMapping> set = map.get(process);
            if (set == null) {
                return res;
            }
            for (ServiceInstanceToMachineMapping toMachineMapping : set) {
                // Keeps only mappings that are instances of clazz, cast to T. Passing
                // ServiceInstanceToMachineMapping.class keeps all of them, as the debug dump does.
                if (clazz.isInstance(toMachineMapping)) {
                    toMachineMappings.add(clazz.cast(toMachineMapping));
                }
            }
        }

        if (toMachineMappings.isEmpty()) {
            LogUtil.getLogger().warn("There is no valid ServiceInstanceToMachineMapping of machine:"
                    + EmfUtil.getARPackagePath(machine) + " instance:" + EmfUtil.getARPackagePath(instance)
                    + " process:" + EmfUtil.getARPackagePath(process));
            return res;
        } else {
            if (toMachineMappings.size() > 1) {
                LogUtil.getLogger().warn("There are more than one ServiceInstanceToMachineMapping of machine:"
                        + EmfUtil.getARPackagePath(machine) + " instance:" + EmfUtil.getARPackagePath(instance)
                        + " process:" + EmfUtil.getARPackagePath(process));
            }
            // The first match in parse order is returned. For example, with matches M1 then M2, M1
            // comes back and M2 only causes the warning above.
            return toMachineMappings.iterator().next();
        }
    }

    /**
     * get service instance to port protype mapping
     *
     * @param machine machine
     * @param instance instance
     * @param process process
     * @return instance to port protype mapping
     */
    public LinkedHashSet<ServiceInstanceToPortPrototypeMapping> getServiceInstanceToPortPrototypeMapping(Machine machine,
            AdaptivePlatformServiceInstance instance, autosar40.adaptiveplatform.executionmanifest.Process process) {
        LinkedHashMap<autosar40.adaptiveplatform.executionmanifest.Process,
                        LinkedHashSet<ServiceInstanceToPortPrototypeMapping>>
                map = instanceToPortMapingTab.get(machine, instance);
        // Missing or empty cells give a fresh empty set, and a found cell is returned live, so
        // changes by the caller reach instanceToPortMapingTab.
        if (map == null || map.get(process) == null || map.get(process).isEmpty()) {
            LogUtil.getLogger()
                    .warn("There is no valid ServiceInstanceToPortPrototypeMapping of machine:" + EmfUtil
                            .getARPackagePath(machine) + " instance:" + EmfUtil.getARPackagePath(instance) + " process:"
                            + EmfUtil.getARPackagePath(process));
            return new LinkedHashSet<>();
        }

        return map.get(process);
    }

    /**
     * get service instance to signal mapping
     *
     * @param machine machine
     * @param instance instance
     * @return instance to signal mapping
     */
    public LinkedHashSet<ServiceInstanceToSignalMapping> getServiceInstanceToSignalMapping(Machine machine,
            AdaptivePlatformServiceInstance instance) {
        // The lookup uses only the instance; the machine appears only in the warning text, so the
        // same set is returned for any machine.
        LinkedHashMap<AdaptivePlatformServiceInstance, LinkedHashSet<ServiceInstanceToSignalMapping>> map =
                this.instanceToISignalMappings;
        if (map.get(instance) == null || map.get(instance).isEmpty()) {
            LogUtil.getLogger()
                    .warn("There is no valid ServiceInstanceSignalMapping of machine:" + EmfUtil
                            .getARPackagePath(machine) + " instance:" + EmfUtil.getARPackagePath(instance));
            return new LinkedHashSet<>();
        }
        return map.get(instance);
    }

    /**
     * get the ISignalIPdu containing the ISignal
     *
     * @param iSignal ISignal
     * @return ISignalIPdu, or null if none contains the ISignal
     */
    public ISignalIPdu getISignalIPdu(ISignal iSignal) {
        // Only signals recorded by parseISignalToIPduMap are found; before that call every lookup
        // warns and returns null.
        if (!this.iSignalToIPduMap.containsKey(iSignal)) {
            LogUtil.getLogger().warn("There is no ISignalIPdu contains the ISignal");
            return IPDU_NULL;
        }
        return this.iSignalToIPduMap.get(iSignal);
    }

    /**
     * set executable
     *
     * @param executable executable
     */
    public void setExecutable(Executable executable) {
        // Re-adding an executable leaves the set unchanged, but its port prototypes below are
        // recomputed and merged each time.
        executableSet.add(executable);

        // set the cross ref portPrototype.
        LinkedHashSet<PortPrototype> portPrototypeSet = getPortPrototypesOfExecutable(executable);
        // The first call stores a copy of the computed set; later calls union into it, so ports
        // found earlier are never dropped.
        LinkedHashSet<PortPrototype> portPrototypes = executablePortPrototypeeMap.get(executable);
        if (portPrototypes == null) {
            LinkedHashSet<PortPrototype> portPrototypeTmp = new LinkedHashSet<>();
            portPrototypeTmp.addAll(portPrototypeSet);
            executablePortPrototypeeMap.put(executable, portPrototypeTmp);
        } else {
            portPrototypes.addAll(portPrototypeSet);
        }
    }

    /**
     * get port prototypes of executable
     *
     * @param executable executable
     * @return port prototypes
     */
    public LinkedHashSet<PortPrototype> getPortPrototype(Executable executable) {
        LinkedHashSet<PortPrototype> ports = executablePortPrototypeeMap.get(executable);
        if (ports == null) {
            LogUtil.getLogger()
                    .warn("There is not PortPrototype of executable:" + EmfUtil.getARPackagePath(executable));
            return new LinkedHashSet<>();
        }
        return ports;
    }

    /**
     * get port prototypes of executable
     *
     * @param executable executable
     * @return port prototypes
     */
    public LinkedHashSet<PortPrototype> getPortPrototypesOfExecutable(Executable executable) {
        LinkedHashSet<PortPrototype> portPrototypeSet = new LinkedHashSet<>();
        // Without a root component prototype there is nothing to walk, and an empty set is
        // returned.
        if (executable.getRootSwComponentPrototype() == null) {
            return portPrototypeSet;
        }
        SwComponentType swComponentType = executable.getRootSwComponentPrototype().getApplicationType();
        // An application component type adds its own ports directly.
        if (swComponentType instanceof AdaptiveApplicationSwComponentType) {
            AdaptiveApplicationSwComponentType type = (AdaptiveApplicationSwComponentType) swComponentType;
            EList<PortPrototype> portPrototypes = type.getPorts();
            portPrototypeSet.addAll(portPrototypes);
        }

        // A composition adds the ports of the application types nested anywhere inside it, but not
        // its own outer ports.
        if (swComponentType instanceof CompositionSwComponentType) {
            CompositionSwComponentType type = (CompositionSwComponentType) swComponentType;
            // Collects the short names of compositions already entered, so a composition that
            // refers back into itself ends the recursion.
            List<String> path = new ArrayList<>();
            getPortPrototype(type, portPrototypeSet, path);
        }

        return portPrototypeSet;
    }

    /**
     * Depth-first walk that adds the ports of each application-type component in the composition
     * and recurses into each nested composition, sharing portPrototypeSet and path across the
     * whole walk.
     */
    private void getPortPrototype(CompositionSwComponentType type, LinkedHashSet<PortPrototype> portPrototypeSet,
            List<String> path) {
        // Names stay in path after a branch returns. A composition already entered anywhere in
        // this walk, or one with the same short name, is therefore logged at debug level and not
        // entered again.
        if (path.contains(type.getShortName())) {
            LogUtil.getLogger()
                    .debug("There are cross ref CompositionSwComponentType:" + type.getShortName()
                            + ". The total path is:" + String.join("/", path));
            return;
        }
        // The name is added before the children are visited, so a composition that contains
        // itself, directly or through others, hits the check above.
        path.add(type.getShortName());
        List<SwComponentPrototype> swComponentPrototypes = type.getComponents();
        for (SwComponentPrototype swComponentPrototype : swComponentPrototypes) {
            SwComponentType subSwComponentType = swComponentPrototype.getType();
            // Component types that are neither application nor composition add nothing.
            if (subSwComponentType instanceof AdaptiveApplicationSwComponentType) {
                portPrototypeSet.addAll(subSwComponentType.getPorts());
            }
            if (subSwComponentType instanceof CompositionSwComponentType) {
                CompositionSwComponentType compositionSwComponentType = (CompositionSwComponentType) subSwComponentType;
                getPortPrototype(compositionSwComponentType, portPrototypeSet, path);
            }
        }
    }

    /**
     * parse cm configurations
     *
     * @param toMachineMappings ServiceInstanceToMachineMapping set
     * @param toPortMappings ServiceInstanceToPortPrototypeMapping set
     */
    public void parse(LinkedHashSet<ServiceInstanceToMachineMapping> toMachineMappings,
            LinkedHashSet<ServiceInstanceToPortPrototypeMapping> toPortMappings) {
        // Each mapping is handled on its own. A machine, instance and process reached through
        // several mappings collect all their connectors and mappings in the same table cells.
        for (ServiceInstanceToMachineMapping toMachineMapping : toMachineMappings) {
            CommunicationConnector communicationConnector = toMachineMapping.getCommunicationConnector();
            // The connector's container decides the machine design. A mapping whose connector sits
            // in anything other than a MachineDesign is skipped without a warning.
            EObject eObj = communicationConnector.eContainer();
            if (eObj instanceof MachineDesign) {
                MachineDesign machineDesign = (MachineDesign) eObj;
                toParse(machineDesign, toMachineMapping, communicationConnector, toPortMappings);
            }
        }
        // The dump runs only with debug logging enabled, after all mappings are parsed, so it
        // shows the complete tables.
        if (LogUtil.isEnableDebug()) {
            print();
        }
    }

    /**
     * parse instance to isignal mapping
     *
     * @param someipInstanceToiSignalMappings ServiceInstanceToSignalMapping set
     */
    public void parseInstanceToISignalMapping(
            LinkedHashSet<ServiceInstanceToSignalMapping> someipInstanceToiSignalMappings) {
        // Column keys of both tables are service instances, and only those present in both go on.
        // For example, if instance A is in both tables and B only in the to-machine table, only A
        // is considered.
        Set<AdaptivePlatformServiceInstance> toMachineInstances = instanceToMachineMapingTab.columnKeySet();
        Set<AdaptivePlatformServiceInstance> toPortInstances = instanceToPortMapingTab.columnKeySet();
        toMachineInstances.forEach(toMachineInstance -> {
            if (toPortInstances.contains(toMachineInstance)) {
                insertToSomeipInstanceToiSignalMappings(toMachineInstance, someipInstanceToiSignalMappings);
            }
        });
    }

    /**
     * parse isignal to ipdu map
     *
     * @param iSignalIPdus ISignalIPdu set
     */
    public void parseISignalToIPduMap(LinkedHashSet<ISignalIPdu> iSignalIPdus) {
        // The map is not cleared, so repeated calls add to earlier results and later PDUs
        // overwrite earlier ones for the same signal.
        for (ISignalIPdu iPdu : iSignalIPdus) {
            List<ISignalToIPduMapping> iSignalToPduMappings = iPdu.getISignalToPduMappings();
            for (ISignalToIPduMapping iSignalToIPduMapping : iSignalToPduMappings) {
                ISignal iSignal = iSignalToIPduMapping.getISignal();
                this.iSignalToIPduMap.put(iSignal, iPdu);
            }
        }
    }

    /**
     * parse secure compro sets
     *
     * @param secureComPropsSets SecureComPropsSet set
     */
    public void parseSecureComPropsSet(LinkedHashSet<SecureComPropsSet> secureComPropsSets) {
        // Clearing first makes each call replace the earlier contents rather than add to them. A
        // null argument leaves the set empty.
        this.secureComPropsSets.clear();
        Optional.ofNullable(secureComPropsSets).ifPresent(this.secureComPropsSets::addAll);
    }

    /**
     * parse secured ipdus
     *
     * @param securedIPdus SecuredIPdu set
     */
    public void parseSecuredIPdus(LinkedHashSet<SecuredIPdu> securedIPdus) {
        // Same replace-on-call rule as parseSecureComPropsSet; a null argument leaves the set
        // empty.
        this.securedIPdus.clear();
        Optional.ofNullable(securedIPdus).ifPresent(this.securedIPdus::addAll);
    }

    /**
     * parse transformation props set
     *
     * @param transformationPropsSets TransformationPropsSet set
     */
    public void parseTransformationPropsSet(LinkedHashSet<TransformationPropsSet> transformationPropsSets) {
        // Replaces the previous contents. Null props sets are skipped, and each remaining set is
        // searched for SOME/IP props.
        this.apSomeipTransformationPropsSet.clear();
        for (TransformationPropsSet transformationPropsSet : transformationPropsSets) {
            if (transformationPropsSet == null) {
                continue;
            }
            EList<TransformationProps> propses = transformationPropsSet.getTransformationProps();
            for (TransformationProps props : propses) {
                // Other kinds of TransformationProps are dropped.
                if (props instanceof ApSomeipTransformationProps) {
                    this.apSomeipTransformationPropsSet.add((ApSomeipTransformationProps) props);
                }
            }
        }
    }

    /**
     * parse someip data prototype transformation props
     *
     * @param props SomeipDataPrototypeTransformationProps set
     */
    public void parseSomeipDataPrototypeTransformationProps(
            LinkedHashSet<SomeipDataPrototypeTransformationProps> props) {
        // Replaces the previous contents; a null argument leaves the set empty.
        this.someipDataPrototypeTransformationProps.clear();
        Optional.ofNullable(props).ifPresent(this.someipDataPrototypeTransformationProps::addAll);
    }

    /**
     * Returns the live set filled by parseSomeipDataPrototypeTransformationProps.
     */
    public LinkedHashSet<SomeipDataPrototypeTransformationProps> getSomeipDataPrototypeTransformationProps() {
        return this.someipDataPrototypeTransformationProps;
    }

    /**
     * Returns the live map built by parseInstanceToISignalMapping, keyed by instance.
     */
    public LinkedHashMap<AdaptivePlatformServiceInstance, LinkedHashSet<ServiceInstanceToSignalMapping>>
            getInstanceToISignalMappings() {
        return this.instanceToISignalMappings;
    }

    public void setAllIPduMappings(LinkedHashSet<ISignalIPdu> iSignalIPdusIn) {
        // Keeps the caller's set by reference, so later changes the caller makes to it are seen
        // through getAllIPduMappings.
        this.iSignalIPdus = iSignalIPdusIn;
    }

    public void setAllPduTriggerings(LinkedHashSet<PduTriggering> pduTriggeringIn) {
        // Stored by reference, like the other setAll methods.
        this.pduTriggerings = pduTriggeringIn;
    }

    public void setAllSoAdConfigs(LinkedHashSet<SoAdConfig> soAdConfigIn) {
        // Stored by reference, like the other setAll methods.
        this.soAdConfigs = soAdConfigIn;
    }

    public void setAllServiceInstanceToSignalMappings(LinkedHashMap<AdaptivePlatformServiceInstance,
            LinkedHashSet<ServiceInstanceToSignalMapping>> serviceInstanceToSignalMappings2) {
        // Stored by reference; this map is separate from the one parseInstanceToISignalMapping
        // builds.
        serviceInstanceToSignalMappings = serviceInstanceToSignalMappings2;
    }

    public LinkedHashSet<ISignalIPdu> getAllIPduMappings() {
        return this.iSignalIPdus;
    }

    public LinkedHashSet<PduTriggering> getAllPduTriggerings() {
        return this.pduTriggerings;
    }

    public LinkedHashSet<SoAdConfig> getAllSoAdConfigs() {
        return this.soAdConfigs;
    }

    public LinkedHashMap<AdaptivePlatformServiceInstance, LinkedHashSet<ServiceInstanceToSignalMapping>>
            getAllServiceInstanceToSignalMappings() {
        return this.serviceInstanceToSignalMappings;
    }

    public LinkedHashSet<SecureComPropsSet> getSecureComPropsSets() {
        return this.secureComPropsSets;
    }

    public LinkedHashSet<SecuredIPdu> getSecuredIPdus() {
        return this.securedIPdus;
    }

    public LinkedHashSet<ApSomeipTransformationProps> getApSomeipTransformationProps() {
        return this.apSomeipTransformationPropsSet;
    }

    private void insertToSomeipInstanceToiSignalMappings(AdaptivePlatformServiceInstance instance,
            LinkedHashSet<ServiceInstanceToSignalMapping> someipInstanceToiSignalMappings) {
        // Only provided or required SOME/IP instances get signal mappings; other instance kinds
        // return without an entry.
        if (!(instance instanceof ProvidedSomeipServiceInstance) && !(instance
                instanceof RequiredSomeipServiceInstance)) {
            return;
        }

        // An instance already in the map is not scanned again, so calling
        // parseInstanceToISignalMapping twice neither duplicates nor extends its entry.
        if (this.instanceToISignalMappings.containsKey(instance)) {
            return;
        }

        // Every given mapping is scanned. An entry is created only when at least one mapping names
        // this instance, so instances without a match get no key and
        // getServiceInstanceToSignalMapping warns for them.
        for (ServiceInstanceToSignalMapping mapping : someipInstanceToiSignalMappings) {
            if (instance.equals(mapping.getServiceInstance())) {
                LinkedHashSet<ServiceInstanceToSignalMapping> signalMappings =
                        getOrCreateInstanceToSignalMappingsInMap(instance);
                signalMappings.add(mapping);
            }
        }

    }

    private LinkedHashSet<ServiceInstanceToSignalMapping> getOrCreateInstanceToSignalMappingsInMap(
            AdaptivePlatformServiceInstance instance) {
        // Get-or-create: the first matching mapping creates the set, and later matches add to it.
        LinkedHashSet<ServiceInstanceToSignalMapping> signalMappings = this.instanceToISignalMappings.get(instance);
        if (signalMappings == null) {
            signalMappings = new LinkedHashSet<>();
            this.instanceToISignalMappings.put(instance, signalMappings);
        }
        return signalMappings;
    }

    private void toParse(MachineDesign machineDesign, ServiceInstanceToMachineMapping toMachineMapping,
            CommunicationConnector communicationConnector,
            LinkedHashSet<ServiceInstanceToPortPrototypeMapping> toPortMappings) {
        // Machines that point to this design through their machine-design reference. One design
        // can yield several machines, and each is parsed with the same mapping and connector.
        LinkedHashSet<Machine> referedMachines =
                AllElementMap.getInstance().getReference(Machine.class, machineDesign, MACHINE__MACHINE_DESIGN);
        machineSet.addAll(referedMachines);
        for (Machine machine : referedMachines) {
            parseMappingsAndProcess(machine, toMachineMapping, toPortMappings, communicationConnector);
        }
    }

    /**
     * Fills every table for one machine and one to-machine mapping by pairing that mapping with
     * each port mapping whose instance it lists, then walking the processes of the port mapping's
     * process design.
     */
    private void parseMappingsAndProcess(Machine machine, ServiceInstanceToMachineMapping toMachineMapping,
            LinkedHashSet<ServiceInstanceToPortPrototypeMapping> toPortMappings,
            CommunicationConnector communicationConnector) {
        LinkedHashSet<Executable> executables = new LinkedHashSet<>();

        // The instances listed by this to-machine mapping; a port mapping counts only when its
        // instance is among them.
        EList<AdaptivePlatformServiceInstance> instances = toMachineMapping.getServiceInstances();

        for (ServiceInstanceToPortPrototypeMapping toPortMapping : toPortMappings) {
            AdaptivePlatformServiceInstance instance = toPortMapping.getServiceInstance();

            // A port mapping whose instance this to-machine mapping does not list is recorded as
            // invalid for the service-instances feature and skipped. The call is made again for
            // every to-machine mapping and machine that is parsed.
            if (!instances.contains(instance)) {
                AllElementMap.getInstance().insertIntoInvalidFeatureSet(toPortMapping,
                        SERVICE_INSTANCE_TO_MACHINE_MAPPING__SERVICE_INSTANCES);
                continue;
            }

            ProcessDesign processDesign = toPortMapping.getProcess();
            // Every process whose design is the port mapping's process design; when there are
            // none, the port mapping adds nothing.
            LinkedHashSet<autosar40.adaptiveplatform.executionmanifest.Process> processes =
                    AllElementMap.getInstance().getReference(autosar40.adaptiveplatform.executionmanifest.Process.class,
                            processDesign, PROCESS__DESIGN);

            for (autosar40.adaptiveplatform.executionmanifest.Process process : processes) {
                // The three tables are filled before the executable check, so a process without an
                // executable still gets connector and mapping entries but no processTable entry.
                parseInstanceConnectorMap(machine, instance, process, communicationConnector);
                parseInstanceToMachineMapping(machine, instance, process, toMachineMapping);
                parseinstanceToPortPrototypeMapping(machine, instance, process, toPortMapping);

                // A fresh set per process, so each critical-path group receives only this port
                // mapping, this to-machine mapping and this connector.
                LinkedHashSet<EObject> relatedElements = new LinkedHashSet<>();
                Executable executable = process.getExecutable();
                // A process without an executable is recorded as invalid for its executable
                // feature, and the rest of its handling is skipped.
                if (executable == null) {
                    AllElementMap.getInstance().insertIntoInvalidFeatureSet(process, PROCESS__EXECUTABLE);
                    continue;
                }
                executables.add(executable);
                parseProcessTable(machine, executable, process, instance);
                // Returns the critical-path group created for this instance under the machine,
                // executable and process path, or empty when none was made.
                Optional<CriticalPathGroupDefinition> pathDefinitionOpt =
                        insertElementToCriticalPath(machine, executable, process, instance);
                parseRelatedElements(toMachineMapping, communicationConnector, toPortMapping, relatedElements,
                        pathDefinitionOpt);
            }
        }
        // The executables are merged into machineExecutableMap only when at least one was found,
        // so a machine whose processes all lack executables gets no entry.
        if (!executables.isEmpty()) {
            LinkedHashSet<Executable> set = this.machineExecutableMap.get(machine);
            if (set == null) {
                LinkedHashSet<Executable> executableTmp = new LinkedHashSet<>();
                executableTmp.addAll(executables);
                this.machineExecutableMap.put(machine, executableTmp);
            } else {
                set.addAll(executables);
            }
        }
    }

    /**
     * Adds elements only when a group exists, in the order port mapping, to-machine mapping,
     * connector, and then hands the set to that group.
     */
    private void parseRelatedElements(ServiceInstanceToMachineMapping toMachineMapping,
            CommunicationConnector communicationConnector, ServiceInstanceToPortPrototypeMapping toPortMapping,
            LinkedHashSet<EObject> relatedElements, Optional<CriticalPathGroupDefinition> pathDefinitionOpt) {
        if (pathDefinitionOpt.isPresent()) {
            // instance to port
            // instance to machine
            // add con, toMachineMapping & toPortPrototypeMapping to relatedElements
            relatedElements.add(toPortMapping);
            relatedElements.add(toMachineMapping);
            relatedElements.add(communicationConnector);
            pathDefinitionOpt.get().insertRelatedElements(relatedElements);
        }
    }

    private Optional<CriticalPathGroupDefinition> insertElementToCriticalPath(Machine machine, Executable executable,
            autosar40.adaptiveplatform.executionmanifest.Process process, AdaptivePlatformServiceInstance instance) {
        // The key element is just instance.
        if (machine == null || executable == null || process == null) {
            // Any missing element of the machine, executable and process path means no group, and
            // callers then add no related elements.
            return Optional.empty();
        }
        // It contains Machine, Executables and Process.
        List<Referrable> pathElement = new ArrayList<>();
        // Order matters: the path is built as machine, executable, process, and the printed path
        // class string follows the same order.
        pathElement.add(machine);
        pathElement.add(executable);
        pathElement.add(process);
        // Generate path
        // Get Path--process, executables and machine
        Optional<CriticalPathDefinition> pathDefinitionOpt =
                AllElementMap.getInstance().insertPathToCriticalPathString(pathElement);
        // The path definition from AllElementMap is asked to create a group keyed by the service
        // instance, so each instance gets its own group under the shared path.
        return pathDefinitionOpt.get().createNewPathGroupDefinition(instance);
    }


    /**
     * Nested get-or-create: it creates the cell map and the process set as needed and then adds
     * the connector; a connector added twice is stored once.
     */
    private void parseInstanceConnectorMap(Machine machine, AdaptivePlatformServiceInstance instance,
            autosar40.adaptiveplatform.executionmanifest.Process process, CommunicationConnector connector) {
        LinkedHashMap<autosar40.adaptiveplatform.executionmanifest.Process, LinkedHashSet<CommunicationConnector>> map =
                connectorTab.get(machine, instance);
        if (map == null) {
            LinkedHashMap<autosar40.adaptiveplatform.executionmanifest.Process, LinkedHashSet<CommunicationConnector>>
                    mapTmp = new LinkedHashMap<>();
            LinkedHashSet<CommunicationConnector> set = new LinkedHashSet<>();
            set.add(connector);
            mapTmp.put(process, set);
            this.connectorTab.put(machine, instance, mapTmp);
        } else {
            LinkedHashSet<CommunicationConnector> set = map.get(process);
            if (set == null) {
                LinkedHashSet<CommunicationConnector> setTmp = new LinkedHashSet<>();
                setTmp.add(connector);
                map.put(process, setTmp);
            } else {
                set.add(connector);
            }
        }
    }

    /**
     * Same get-or-create pattern for processTable, adding the instance under machine, executable
     * and process; a repeated instance is stored once.
     */
    private void parseProcessTable(Machine machine, Executable executable,
            autosar40.adaptiveplatform.executionmanifest.Process process, AdaptivePlatformServiceInstance instance) {
        LinkedHashMap<autosar40.adaptiveplatform.executionmanifest.Process, LinkedHashSet<AdaptivePlatformServiceInstance>> map =
                processTable.get(machine, executable);
        if (map == null) {
            LinkedHashMap<autosar40.adaptiveplatform.executionmanifest.Process,
                    LinkedHashSet<AdaptivePlatformServiceInstance>> mapTmp = new LinkedHashMap<>();
            LinkedHashSet<AdaptivePlatformServiceInstance> instanceTmp = new LinkedHashSet<>();
            instanceTmp.add(instance);
            mapTmp.put(process, instanceTmp);
            processTable.put(machine, executable, mapTmp);
        } else {
            LinkedHashSet<AdaptivePlatformServiceInstance> instanceSet = map.get(process);
            if (instanceSet == null) {
                LinkedHashSet<AdaptivePlatformServiceInstance> instanceTmp = new LinkedHashSet<>();
                instanceTmp.add(instance);
                map.put(process, instanceTmp);
            } else {
                instanceSet.add(instance);
            }
        }
    }

    /**
     * Same get-or-create pattern for the to-machine mapping table, so one cell can collect several
     * mappings in parse order.
     */
    private void parseInstanceToMachineMapping(Machine machine, AdaptivePlatformServiceInstance instance,
            autosar40.adaptiveplatform.executionmanifest.Process process,
            ServiceInstanceToMachineMapping toMachineMapping) {
        LinkedHashMap<autosar40.adaptiveplatform.executionmanifest.Process, LinkedHashSet<ServiceInstanceToMachineMapping>> map =
                instanceToMachineMapingTab.get(machine, instance);
        if (map == null) {
            LinkedHashMap<autosar40.adaptiveplatform.executionmanifest.Process,
                    LinkedHashSet<ServiceInstanceToMachineMapping>> mapTmp = new LinkedHashMap<>();
            LinkedHashSet<ServiceInstanceToMachineMapping> set = new LinkedHashSet<>();
            set.add(toMachineMapping);
            mapTmp.put(process, set);
            this.instanceToMachineMapingTab.put(machine, instance, mapTmp);
        } else {
            LinkedHashSet<ServiceInstanceToMachineMapping> set = map.get(process);
            if (set == null) {
                LinkedHashSet<ServiceInstanceToMachineMapping> setTmp = new LinkedHashSet<>();
                setTmp.add(toMachineMapping);
                map.put(process, setTmp);
            } else {
                set.add(toMachineMapping);
            }
        }
    }

    /**
     * Same get-or-create pattern for the to-port-prototype mapping table.
     */
    private void parseinstanceToPortPrototypeMapping(Machine machine, AdaptivePlatformServiceInstance instance,
            autosar40.adaptiveplatform.executionmanifest.Process process,
            ServiceInstanceToPortPrototypeMapping toPortMapping) {
        LinkedHashMap<autosar40.adaptiveplatform.executionmanifest.Process,
                        LinkedHashSet<ServiceInstanceToPortPrototypeMapping>>
                map = instanceToPortMapingTab.get(machine, instance);
        if (map == null) {
            LinkedHashMap<autosar40.adaptiveplatform.executionmanifest.Process,
                    LinkedHashSet<ServiceInstanceToPortPrototypeMapping>> mapTmp = new LinkedHashMap<>();
            LinkedHashSet<ServiceInstanceToPortPrototypeMapping> set = new LinkedHashSet<>();
            set.add(toPortMapping);
            mapTmp.put(process, set);
            this.instanceToPortMapingTab.put(machine, instance, mapTmp);
        } else {
            LinkedHashSet<ServiceInstanceToPortPrototypeMapping> set = map.get(process);
            if (set == null) {
                LinkedHashSet<ServiceInstanceToPortPrototypeMapping> setTmp = new LinkedHashSet<>();
                setTmp.add(toPortMapping);
                map.put(process, setTmp);
            } else {
                set.add(toPortMapping);
            }
        }
    }

    /**
     * Writes a tree of machine, executable, process and instance at debug level. It uses the
     * public getters, so any gap in the tables also logs its warning during the dump.
     */
    private void print() {
        LogUtil.getLogger().debug("******************************* CM CFG TOTAL INFO ********************************");
        for (Machine machine : this.getMachine()) {
            LogUtil.getLogger().debug("|-Machine:" + EmfUtil.getARPackagePath(machine));
            LinkedHashSet<Executable> executables = this.getExecutable(machine);
            for (Executable executable : executables) {
                LogUtil.getLogger().debug("  |-Executable:" + EmfUtil.getARPackagePath(executable));
                LinkedHashSet<autosar40.adaptiveplatform.executionmanifest.Process> processes =
                        getProcess(machine, executable);
                for (autosar40.adaptiveplatform.executionmanifest.Process process : processes) {
                    LogUtil.getLogger().debug("    |-Process:" + EmfUtil.getARPackagePath(process));
                    printInstanceAndToPortMapping(machine, executable, process);
                }
            }
        }
        printCriticalPathDefinitionInfo();
        LogUtil.getLogger().debug("**********************************************************************************");
    }

    /**
     * Walks every critical path definition that AllElementMap holds, keyed by its path string, not
     * only those added by this object.
     */
    private void printCriticalPathDefinitionInfo() {
        LogUtil.getLogger()
                .debug("******************************* All Critical Path Definition ********************************");
        LinkedHashMap<String, LinkedHashSet<CriticalPathDefinition>> criticalPathDefinitionMap =
                AllElementMap.getInstance().getCriticalPathDefinition();
        Iterator<Map.Entry<String, LinkedHashSet<CriticalPathDefinition>>> criticalPathDefinitionIt =
                criticalPathDefinitionMap.entrySet().iterator();
        // criticalPathInfo ---- Total Path
        while (criticalPathDefinitionIt.hasNext()) {
            Map.Entry<String, LinkedHashSet<CriticalPathDefinition>> pathDef = criticalPathDefinitionIt.next();
            LogUtil.getLogger().debug("|-Path = " + pathDef.getKey() + ":");
            // pathDefinitionSet ---- Definition Path
            LinkedHashSet<CriticalPathDefinition> pathDefinitionSet = pathDef.getValue();
            parsePathDefintionSet(pathDefinitionSet);
        }
    }

    private void parsePathDefintionSet(LinkedHashSet<CriticalPathDefinition> pathDefinitionSet) {
        // An empty definition set prints a single note instead of definitions.
        if (pathDefinitionSet.isEmpty()) {
            LogUtil.getLogger().debug("The path contains no elements.");
            return;
        } else {
            /* Print Path */
            pathDefinitionSet.forEach(pathDefinition -> printPathElementSet(pathDefinition));
        }
    }

    /**
     * For one definition, prints the class path and then, for each node group, its key node and
     * related elements.
     */
    private void printPathElementSet(CriticalPathDefinition pathDefinitionSet) {
        if (pathDefinitionSet == null) {
            LogUtil.getLogger().debug("This group contains no elements.");
            return;
        }
        LogUtil.getLogger().debug("Path class is: " + printCriticalPath(pathDefinitionSet.getPathInfo()));
        LinkedHashMap<EClass, LinkedHashMap<EObject, CriticalPathGroupDefinition>> all =
                pathDefinitionSet.getAllCriticalPathByNode();
        Iterator<Map.Entry<EClass, LinkedHashMap<EObject, CriticalPathGroupDefinition>>> it =
                all.entrySet().iterator();
        while (it.hasNext()) {
            LinkedHashMap<EObject, CriticalPathGroupDefinition> defSet = it.next().getValue();
            defSet.forEach((key, value) -> {
                EObject keyNode = value.getKeyNode();
                // The node is described by its runtime class name, with "; shortName :" and its
                // short name appended when it is Referrable.
                String keyNodeInfo = keyNode.getClass().getName();
                keyNodeInfo = parseKeyNodeInfo(keyNode, keyNodeInfo);
                LogUtil.getLogger().debug("keyNode: " + keyNodeInfo);
                LogUtil.getLogger().debug("related: " + value.getRelatedElements());
            });
        }
    }

    private String parseKeyNodeInfo(EObject keyNode, String keyNodeInfo) {
        if (keyNode instanceof Referrable) {
            keyNodeInfo += "; shortName :" + ((Referrable) keyNode).getShortName();
        }
        return keyNodeInfo;
    }

    /**
     * Builds a string of simple class names, each followed by a slash, so a three-element path
     * gives three names and three slashes.
     */
    private String printCriticalPath(List<Referrable> pathInfo) {
        String printPathClassString = "";
        for (Referrable path : pathInfo) {
            printPathClassString += (path.getClass().getSimpleName() + "/");
        }
        return printPathClassString;
    }

    private void printInstanceAndToPortMapping(Machine machine, Executable executable,
            autosar40.adaptiveplatform.executionmanifest.Process process) {
        // For each instance, prints its connector, its first to-machine mapping of any kind, and
        // every port mapping. When nothing is found, the connector and machine mapping getters
        // return null, and that null is passed to getARPackagePath.
        for (AdaptivePlatformServiceInstance instance : getInstance(machine, executable, process)) {
            LogUtil.getLogger().debug("      |-Instance:" + EmfUtil.getARPackagePath(instance));
            LogUtil.getLogger().debug("        |-Connector:" + EmfUtil.getARPackagePath(
                    getConnector(machine, instance, process)));
            LogUtil.getLogger().debug("        |-ToMachineMapping:" + EmfUtil.getARPackagePath(
                    getServiceInstanceToMachineMapping(machine, instance, process, ServiceInstanceToMachineMapping.class)));

            LinkedHashSet<ServiceInstanceToPortPrototypeMapping> toPortPrototypeMappings =
                    getServiceInstanceToPortPrototypeMapping(machine, instance, process);
            for (ServiceInstanceToPortPrototypeMapping toPortPrototypeMapping : toPortPrototypeMappings) {
                LogUtil.getLogger()
                        .debug("        |-ToPortPrototypeMapping:" + EmfUtil.getARPackagePath(toPortPrototypeMapping));
            }
        }
    }
}
