/*
 * Builds an ScfiInfo describing one executable: its type, the component tree under its root
 * prototype, each component's ports and the executable's behavior. createScfiInfo creates the
 * Properties object first, because building ports and behavior switches its entries to "enable".
 * setComponents needs that object to exist, so createScfiInfo must have run before it is called on
 * its own. Ports on service interfaces are kept only when they are in the cmPorts set given at
 * construction. Ports on other interfaces are always kept.
 */
package com.huawei.mdc.generator.config.scfi;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.AdaptiveApplicationSwComponentType;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.ExecutionStateReportingBehaviorEnum;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.LoggingBehaviorEnum;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.cryptodesign.CryptoKeySlotInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.Field;
import autosar40.adaptiveplatform.applicationdesign.portinterface.PersistencyInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.ServiceInterface;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;
import autosar40.swcomponent.components.PortPrototype;
import autosar40.swcomponent.components.SwComponentType;
import autosar40.swcomponent.composition.CompositionSwComponentType;
import autosar40.swcomponent.composition.SwComponentPrototype;
import autosar40.swcomponent.datatype.dataprototypes.VariableDataPrototype;
import autosar40.swcomponent.portinterface.ArgumentDataPrototype;
import autosar40.swcomponent.portinterface.ClientServerOperation;
import autosar40.swcomponent.portinterface.PortInterface;

import com.huawei.mdc.generator.config.persistency.parser.PersistencyParserUtil;
import com.huawei.mdc.generator.config.scfi.util.ScfiHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class ScfiParser {
    /**
     * Only service-interface ports found in this set become ports; it does not affect other
     * interface kinds.
     */
    private Set<PortPrototype> cmPorts;
    /**
     * One ScfiInfo per parser; each createScfiInfo call refills and returns this same object.
     */
    private ScfiInfo scfiInfo;
    private Executable executable;

    public ScfiParser(Executable executable, Set<PortPrototype> cmPorts) {
        this.executable = executable;
        this.cmPorts = cmPorts;
        scfiInfo = new ScfiInfo();
    }

    public ScfiInfo createScfiInfo() {
        // Must be created before setComponents and createBehavior, which both write into it.
        scfiInfo.properties = new Properties();
        scfiInfo.executable = executable.getShortName();
        scfiInfo.componentList = new LinkedHashSet<>();
        // Without a root prototype or application type, componentList stays empty and type stays
        // unset.
        if (executable.getRootSwComponentPrototype() != null
                && executable.getRootSwComponentPrototype().getApplicationType() != null) {
            SwComponentType swComponentType = executable.getRootSwComponentPrototype().getApplicationType();
            // An empty library name means a plain executable; any other value marks a shared
            // library.
            if (ScfiHelper.getLibComponentName(swComponentType).isEmpty()) {
                scfiInfo.type = "executable";
            } else {
                scfiInfo.type = "shared_library";
            }
            setComponents(scfiInfo.componentList, swComponentType, true);
        }
        scfiInfo.behavior = createBehavior();
        return scfiInfo;
    }

    /**
     * The component is built first, so its port side effects on the properties happen even when it
     * is a duplicate. Set.add returns false for an equal component already present, and its
     * subtree is then skipped.
     */
    public void setComponents(Set<Component> components, SwComponentType swComponentType, boolean isRoot) {
        if (!components.add(createComponent(swComponentType, isRoot))) {
            return;
        }
        // Only compositions have children; prototypes with no type are skipped, and every child is
        // added with isRoot false.
        if (swComponentType instanceof CompositionSwComponentType) {
            CompositionSwComponentType compositionSwComponentType
                    = CompositionSwComponentType.class.cast(swComponentType);
            compositionSwComponentType.getComponents()
                    .stream().filter(swComponentPrototype -> swComponentPrototype.getType() != null)
                    .map(SwComponentPrototype::getType)
                    .forEach(type -> setComponents(components, type, false));
        }
    }

    private Component createComponent(SwComponentType swComponentType, boolean isRoot) {
        Component component = new Component();
        String libName = ScfiHelper.getLibComponentName(swComponentType);
        // libName is assigned only when non-empty and otherwise keeps its default.
        if (!libName.isEmpty()) {
            component.libName = libName;
        }
        component.component = swComponentType.getShortName();
        component.type = getComponentType(swComponentType);
        component.isRoot = isRoot;
        component.ports = new ArrayList<>();
        // The LinkedHashMap keeps interfaces in the order their first port appears.
        Map<PortInterface, List<PortPrototype>> interfaceToPortPrototypes =  new LinkedHashMap<>();
        for (PortPrototype portPrototype : swComponentType.getPorts()) {
            PersistencyParserUtil.getInterfaceFromPortPrototype(portPrototype)
                    .filter(portInterface -> {
                        // Ports whose interface lookup is empty never reach this filter and are
                        // dropped.
                        if (portInterface instanceof ServiceInterface) {
                            return cmPorts.contains(portPrototype);
                        }
                        return true;
                    })
                    .ifPresent(portInterface ->
                interfaceToPortPrototypes
                        .computeIfAbsent(portInterface, portPrototyps -> new ArrayList<>()).add(portPrototype));
        }

        for (Map.Entry<PortInterface, List<PortPrototype>> entry : interfaceToPortPrototypes.entrySet()) {
            // Ports of different concrete classes on one interface become separate Port entries.
            // For example, two ports of one class and one of another class give two entries.
            // groupingBy does not promise an order for these groups.
            Map<Class<? extends PortPrototype>, List<PortPrototype>> group = entry.getValue().stream()
                    .collect(Collectors.groupingBy(PortPrototype::getClass));
            group.values().forEach(portPrototypes -> component.ports.add(createPort(portPrototypes, entry.getKey())));
        }
        return component;
    }

    private Behavior createBehavior() {
        Behavior behavior = new Behavior();
        // Unset behaviors stay as empty strings rather than null in the output.
        behavior.loggingBehavior = "";
        behavior.reportingBehavior = "";
        if (executable.isSetLoggingBehavior()) {
            behavior.loggingBehavior = executable.getLoggingBehavior().getLiteral();
            // Only USES_LOGGING enables log; any other set literal is recorded but leaves log
            // disabled.
            if (LoggingBehaviorEnum.USES_LOGGING.equals(executable.getLoggingBehavior())) {
                scfiInfo.properties.log = "enable";
            }
        }
        if (executable.isSetReportingBehavior()) {
            behavior.reportingBehavior = executable.getReportingBehavior().getLiteral();
            // Only REPORTS_EXECUTION_STATE enables em; other literals are recorded only.
            if (ExecutionStateReportingBehaviorEnum.REPORTS_EXECUTION_STATE
                    .equals(executable.getReportingBehavior())) {
                scfiInfo.properties.em = "enable";
            }
        }
        return behavior;
    }

    private Port createPort(List<PortPrototype> portPrototypes, PortInterface portInterface) {
        // Service interfaces get a CmPort with events, methods and fields; all other interfaces
        // get a plain Port.
        if (portInterface instanceof ServiceInterface) {
            return createCmPort(portPrototypes, ServiceInterface.class.cast(portInterface));
        }
        Port port = new Port();
        setPortBasicInfo(port, portPrototypes, portInterface);
        return port;
    }

    private void setPortBasicInfo(Port port, List<PortPrototype> portPrototypes, PortInterface portInterface) {
        // Every list passed here comes from one class group, so it has at least one element and
        // the first one stands for all.
        port.portType = portPrototypes.get(0).eClass().getName();
        port.portNames = portPrototypes.stream().map(Referrable::getShortName).collect(Collectors.toList());
        port.interfaceName = portInterface.getShortName();
        port.interfaceType = portInterface.eClass().getName();
        port.namespace = ScfiHelper.getNamespace(portInterface.getNamespaces());
        // Every port built switches on the property that matches its interface kind.
        setPropertiesByPortInterface(portInterface);
    }

    private Port createCmPort(List<PortPrototype> portPrototypes, ServiceInterface serviceInterface) {
        CmPort port = new CmPort();
        setPortBasicInfo(port, portPrototypes, serviceInterface);
        serviceInterface.getEvents().forEach(variableDataPrototype
                -> port.events.add(createEvent(variableDataPrototype)));
        serviceInterface.getMethods().forEach(clientServerOperation
                -> port.methods.add(createMethod(clientServerOperation)));
        serviceInterface.getFields().forEach(field -> port.fields.add(createField(field)));
        return port;
    }

    private CmPort.Event createEvent(VariableDataPrototype variableDataPrototype) {
        CmPort.Event event = new CmPort.Event();
        event.name = variableDataPrototype.getShortName();
        // Events whose type is not a std C++ implementation type keep a null type.
        if (!ScfiHelper.isStdCppDataType(variableDataPrototype)) {
            return event;
        }
        StdCppImplementationDataType dataType = StdCppImplementationDataType.class.cast(variableDataPrototype
                .getType());
        event.type = ScfiHelper.getDataTypeIdentifier(dataType);
        return event;
    }

    private CmPort.Method createMethod(ClientServerOperation clientServerOperation) {
        CmPort.Method method = new CmPort.Method();
        method.name = clientServerOperation.getShortName();
        for (ArgumentDataPrototype argumentDataPrototype : clientServerOperation.getArguments()) {
            // Arguments without a std C++ type are left out of the method entirely.
            if (!ScfiHelper.isStdCppDataType(argumentDataPrototype)) {
                continue;
            }
            StdCppImplementationDataType dataType = StdCppImplementationDataType.class
                    .cast(argumentDataPrototype.getType());
            // A null direction is skipped here because switching on a null enum would throw.
            if (argumentDataPrototype.getDirection() == null) {
                continue;
            }
            switch (argumentDataPrototype.getDirection()) {
                case IN:
                    CmPort.Method.TypeIn typeIn = new CmPort.Method.TypeIn(argumentDataPrototype
                            .getShortName(), dataType);
                    method.typeIns.add(typeIn);
                    break;
                case OUT:
                    CmPort.Method.TypeOut typeOut = new CmPort.Method.TypeOut(argumentDataPrototype
                            .getShortName(), dataType);
                    method.typeOuts.add(typeOut);
                    break;
                // Any direction other than IN or OUT is dropped.
                default:
                    continue;
            }
        }
        return method;
    }

    private CmPort.Field createField(Field field) {
        CmPort.Field portField = new CmPort.Field();
        portField.name = field.getShortName();
        // An unset flag becomes an empty string, and a set one becomes "true" or "false".
        portField.hasGetter = field.isSetHasGetter() ? field.getHasGetter().toString() : "";
        portField.hasSetter = field.isSetHasSetter() ? field.getHasSetter().toString() : "";
        portField.hasNotifier = field.isSetHasNotifier() ? field.getHasNotifier().toString() : "";
        if (!ScfiHelper.isStdCppDataType(field)) {
            return portField;
        }
        StdCppImplementationDataType dataType = StdCppImplementationDataType.class.cast(field.getType());
        portField.type = ScfiHelper.getDataTypeIdentifier(dataType);
        return portField;
    }

    private String getComponentType(SwComponentType swComponentType) {
        // A library name takes priority, so a composition with a library name is reported as
        // "shared_library".
        if (ScfiHelper.getLibComponentName(swComponentType).isEmpty()) {
            if (swComponentType instanceof AdaptiveApplicationSwComponentType) {
                return "adaptive";
            } else if (swComponentType instanceof CompositionSwComponentType) {
                return "composition";
            }
        } else {
            return "shared_library";
        }
        // Reached only for types that are neither adaptive nor composition and have no library
        // name.
        return "";
    }

    /**
     * Switches only ever move to "enable"; other interface kinds change nothing.
     */
    private void setPropertiesByPortInterface(PortInterface portInterface) {
        if (portInterface instanceof ServiceInterface) {
            scfiInfo.properties.cm = "enable";
        } else if (portInterface instanceof PersistencyInterface) {
            scfiInfo.properties.per = "enable";
        } else if (portInterface instanceof CryptoKeySlotInterface) {
            scfiInfo.properties.crypto = "enable";
        }
    }
}
