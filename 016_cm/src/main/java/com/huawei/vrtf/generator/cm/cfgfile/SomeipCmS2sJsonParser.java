/*
 * Builds the s2s.json description of ISignalIPdus and the signals packed into them, for service
 * instances with a SOME/IP deployment that are mapped to signals. parse first resets the
 * collection state. It then walks each instance's signal mappings to record which events own which
 * ISignals, and under which data-type target. Next it gathers the ISignalPorts of every
 * ISignalTriggering and groups each PDU's signals by their ISignalToIPduMapping. Each PDU's
 * signals are then reordered to follow the layout of their event's data type, PDU timeouts are
 * folded from the ports, and the resulting SomeipCmS2sJson is handed to generateJsonAndCrc.
 */
package com.huawei.vrtf.generator.cm.cfgfile;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeContextTarget;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeElement;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeElementQualifier;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.portinterface.Field;
import autosar40.adaptiveplatform.general.PortInterfaceElementInImplementationDatatypeRef;
import autosar40.adaptiveplatform.general.somethinginportinterfaceinstanceref.DataPrototypeInServiceInterfaceRef;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipServiceInterfaceDeployment;
import autosar40.adaptiveplatform.signalbasedcommunication.ServiceInstanceToSignalMapping;
import autosar40.adaptiveplatform.signalbasedcommunication.SignalBasedEventElementToISignalTriggeringMapping;
import autosar40.adaptiveplatform.signalbasedcommunication.SignalBasedFieldToISignalTriggeringMapping;
import autosar40.adaptiveplatform.signalbasedcommunication.SignalBasedMethodToISignalTriggeringMapping;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sd;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;
import autosar40.swcomponent.datatype.dataprototypes.AutosarDataPrototype;
import autosar40.swcomponent.datatype.dataprototypes.VariableDataPrototype;
import autosar40.swcomponent.datatype.datatypes.AutosarDataType;
import autosar40.system.fibex.fibexcore.corecommunication.ISignal;
import autosar40.system.fibex.fibexcore.corecommunication.ISignalIPdu;
import autosar40.system.fibex.fibexcore.corecommunication.ISignalPort;
import autosar40.system.fibex.fibexcore.corecommunication.ISignalToIPduMapping;
import autosar40.system.fibex.fibexcore.corecommunication.ISignalTriggering;
import autosar40.system.fibex.fibexcore.corecommunication.SystemSignal;

import com.huawei.vrtf.common.EmfUtil;
import com.huawei.vrtf.generator.cm.CmParser;
import com.huawei.vrtf.generator.engine.AllElementMap;
import com.huawei.vrtf.generator.engine.parser.DataParser;
import com.huawei.vrtf.util.LogUtil;
import org.apache.commons.lang.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.eclipse.emf.common.util.EList;

/**
 * SomeipCmS2sJsonParser, generates s2s.json from the ISignalIPdus and their signal mappings
 *
 */
public class SomeipCmS2sJsonParser extends DataParser {
    private static final String FILE_NAME = "s2s.json";

    /**
     * Gid of the Sdg that holds the truncation settings read by initMyIPdu; the two constants
     * below are the gids of the Sd entries inside it.
     */
    private static final String LENGTH_TRUNCATION_GID = "lengthTruncation";

    private static final String ENABLE_TRUNCATION_GID = "enableTruncation";

    private static final String LENGTH_DEVIATION_GID = "lengthDeviation";

    /**
     * Output model; init replaces it, so each parse writes only the PDUs collected in that run.
     */
    private SomeipCmS2sJson someipCmS2sJson;

    /**
     * 所有ISignalIPdu
     */
    protected LinkedHashSet<ISignalIPdu> allIPdus;

    //KEY为event，value为目标数据类型与ISignal的映射
    private LinkedHashMap<VariableDataPrototype, LinkedHashMap<CppImplementationDataTypeContextTarget,
            LinkedHashSet<ISignal>>> basedEventElements;

    /**
     * ISignals referenced by method call and return triggerings and by field getter and setter
     * triggerings; the set absorbs duplicates.
     */
    private LinkedHashSet<ISignal> basedMethodElements;

    /**
     * Reverse of basedEventElements: each ISignal maps to every event it was filed under;
     * getSelectedISignalEvents uses it to find the events that touch a PDU.
     */
    private LinkedHashMap<ISignal, LinkedHashSet<VariableDataPrototype>> isignalToEventMap;

    /**
     * Maps each ISignal to the ISignalPorts of all triggerings that carry it. It is created with
     * the object, init does not recreate it, and getAllISingalPort fills it during parse.
     */
    private Map<ISignal, List<ISignalPort>> singalPortMap = new HashMap<>();

    // KEY为ISignalIPdu,value为Pdu中该类型的DataType
    protected HashMap<ISignalIPdu, StdCppImplementationDataType> dataTypeToPduMap;

    /**
     * Per-PDU JSON entry prefilled with timeouts in getISignalIPdus and reused by generateS2SJson,
     * so the timeouts reach the output.
     */
    private Map<ISignalIPdu,SomeipCmS2sJson.IsignalIpdu> singalIpduMap;

    /**
     * Constructor of SomeipCmS2sJsonParser
     *
     * @param allIPduMappings all ISignalIPdus
     */
    public SomeipCmS2sJsonParser(LinkedHashSet<ISignalIPdu> allIPduMappings) {
        // init replaces a null set with an empty one, so later loops over allIPdus need no null
        // check.
        this.allIPdus = allIPduMappings;
        init();
    }

    /**
     * Recreates the output model and the per-run maps except singalPortMap, and substitutes an
     * empty PDU set for null; the constructor and parse both call it.
     */
    private void init() {
        someipCmS2sJson = new SomeipCmS2sJson();
        basedEventElements = new LinkedHashMap<>();
        basedMethodElements = new LinkedHashSet<>();
        isignalToEventMap = new LinkedHashMap<>();
        dataTypeToPduMap = new HashMap<>();
        if (allIPdus == null) {
            allIPdus = new LinkedHashSet<>();
        }
        singalIpduMap = new HashMap<>();
    }

    /**
     * parse
     *
     * @param instances            AdaptivePlatformServiceInstance 集合
     * @param instanceToISignalMappings           ISignal
     * @param output               输出路径
     */
    public void parse(LinkedHashSet<AdaptivePlatformServiceInstance> instances,
                      LinkedHashMap<AdaptivePlatformServiceInstance,
                              LinkedHashSet<ServiceInstanceToSignalMapping>> instanceToISignalMappings, String output) {
        // The steps share instance maps: the event and signal relations from step 2 and the ports
        // from step 3 must exist before parseS2s reads them.
        LogUtil.getLogger().debug("====================== In SomeipCmS2sJsonParser:" + output + " ======================");
        // 1. 初始化字段
        init();

        //2.从实例信息收集ISIGNALMAPPING
        getAllISignalsSets(instances, instanceToISignalMappings);

        //3.遍历ISignalTriggering，找到对应ISignals的ISignalPort
        getAllISingalPort();

        //4. 获取fibex中的FIbexElements,信号与Ipdu的映射关系
        parseS2s();

        //5. 生成json
        generateJsonAndCrc(someipCmS2sJson, output + '/' + FILE_NAME);
    }

    /**
     * Builds singalPortMap from every ISignalTriggering in the global element map and skips
     * triggerings without an ISignal. Port lists of triggerings that carry the same signal are
     * concatenated: T1 with ports P1, P2 and T2 with P3, both for signal S, give S -> [P1, P2,
     * P3].
     */
    private void getAllISingalPort() {
        // 获取所有ISignalTriggering
        LinkedHashSet<ISignalTriggering> singalTriggerings = AllElementMap.getInstance()
                .getAllElementOf(ISignalTriggering.class);
        if (singalTriggerings.isEmpty()) {
            return;
        }
        singalTriggerings.stream().filter(trigger -> trigger.getISignal() != null)
                .forEach(trigger -> {
                    // getOrDefault followed by put creates the list the first time a signal is
                    // seen and keeps appending to it afterwards.
                    List<ISignalPort> iSignalPorts = singalPortMap.getOrDefault(trigger.getISignal(), new ArrayList<>());
                    iSignalPorts.addAll(trigger.getISignalPorts());
                    singalPortMap.put(trigger.getISignal(), iSignalPorts);
                });
    }

    /**
     * getAllISignalsSets
     *
     * @param instances            AdaptivePlatformServiceInstance 集合
     * @param instanceToISignalMappings           ISignal
     */
    protected void getAllISignalsSets(LinkedHashSet<AdaptivePlatformServiceInstance> instances,
                                      LinkedHashMap<AdaptivePlatformServiceInstance,
                                              LinkedHashSet<ServiceInstanceToSignalMapping>>
                                              instanceToISignalMappings) {
        // 先读取实例
        for (AdaptivePlatformServiceInstance adaptivePlatformServiceInstance : instances) {
            // Instances without an entry in the mapping table add nothing to the event or method
            // collections.
            if (!instanceToISignalMappings.containsKey(adaptivePlatformServiceInstance)) {
                continue;
            }
            ServiceInterfaceDeployment deployment =
                    adaptivePlatformServiceInstance.getServiceInterfaceDeployment();
            // Only SOME/IP deployments are processed; other deployment kinds are skipped silently,
            // and a SOME/IP deployment with no ServiceInterface is skipped with a warning.
            if ((deployment instanceof SomeipServiceInterfaceDeployment)) {
                if (deployment.getServiceInterface() == null) {
                    LogUtil.getLogger().warn(EmfUtil.getARPackagePath(deployment) + " do not set ServiceInterface");
                    continue;
                }
                getEventMethodISignalFromMappings((SomeipServiceInterfaceDeployment) deployment,
                        instanceToISignalMappings.get(adaptivePlatformServiceInstance));
            }
        }
    }

    /**
     * Each mapping may carry event element mappings, field mappings and one method mapping; all
     * three are collected for the instance.
     */
    private void getEventMethodISignalFromMappings(SomeipServiceInterfaceDeployment deployment,
            LinkedHashSet<ServiceInstanceToSignalMapping> instanceToSignalMappings) {
        instanceToSignalMappings.forEach(mapping -> {
            insertIntoEventMap(deployment, mapping.getEventElementMappings());
            insertIntoEventOrMetheodMap(deployment, mapping.getFieldMappings());
            insertIntoMetheodMap(mapping.getMethodMapping());
        });
    }

    /**
     * Both the return and call signals of a method go into basedMethodElements; a null mapping
     * means the instance maps no method.
     */
    private void insertIntoMetheodMap(SignalBasedMethodToISignalTriggeringMapping methodMapping) {
        if (methodMapping == null) {
            return;
        }
        insertISignalIntoMetheodMap(methodMapping.getReturnSignalTriggering());
        insertISignalIntoMetheodMap(methodMapping.getCallSignalTriggering());
    }

    /**
     * A field's notifier signal is handled like an event signal, while its getter and setter call
     * and return signals are handled like method signals.
     */
    private void insertIntoEventOrMetheodMap(SomeipServiceInterfaceDeployment deployment,
            EList<SignalBasedFieldToISignalTriggeringMapping> fieldMappings) {
        fieldMappings.forEach(basedField -> {
            insertEventMappingIntoISignalMap(deployment, basedField.getNotifierSignalTriggering(),
                    basedField.getDataPrototypeInServiceInterfaceRef());
            insertISignalIntoMetheodMap(basedField.getGetterCallSignal());
            insertISignalIntoMetheodMap(basedField.getGetterReturnSignal());
            insertISignalIntoMetheodMap(basedField.getSetterCallSignal());
            insertISignalIntoMetheodMap(basedField.getSetterReturnSignal());
        });
    }

    /**
     * Null triggerings and triggerings without an ISignal are ignored, so optional getter and
     * setter signals may be absent.
     */
    private void insertISignalIntoMetheodMap(ISignalTriggering iSignalTriggering) {
        if (iSignalTriggering == null) {
            return;
        }
        ISignal iSignal = iSignalTriggering.getISignal();
        if (iSignal != null) {
            basedMethodElements.add(iSignal);
        }
    }

    private void insertIntoEventMap(SomeipServiceInterfaceDeployment deployment,
            EList<SignalBasedEventElementToISignalTriggeringMapping> eventElementMappings) {
        eventElementMappings.forEach(basedEvent -> insertEventMappingIntoISignalMap(deployment, basedEvent.getISignalTriggering(),
                basedEvent.getDataPrototypeInServiceInterfaceRef()));
    }

    /**
     * Records one event-to-signal relation. It needs a triggering, a
     * DataPrototypeInServiceInterfaceRef, an ISignal and an element-in-implementation-datatype
     * ref; if any is missing it logs at debug level and returns. The root data prototype decides
     * the event, either directly or through a field's notifier. The target data prototype is the
     * key the signal is filed under, later matched against the event type or its sub-elements.
     */
    private void insertEventMappingIntoISignalMap(SomeipServiceInterfaceDeployment deployment, ISignalTriggering isignalTriggering,
            DataPrototypeInServiceInterfaceRef dataInServiceInterface) {
        if (isignalTriggering == null || dataInServiceInterface == null) {
            LogUtil.getLogger().debug(
                    "SignalBasedEventMapping do not config ISignalTriggering or DataPrototypeInServiceInterfaceRef");
            return;
        }
        ISignal isignal = isignalTriggering.getISignal();
        if (isignal == null) {
            LogUtil.getLogger().debug("ISignalTriggering do not config isignal!");
            return;
        }
        PortInterfaceElementInImplementationDatatypeRef portInterface = dataInServiceInterface
                .getElementInImplDatatype();
        if (portInterface == null) {
            LogUtil.getLogger().debug(
                    "DataPrototypeInServiceInterfaceRef do not config PortInterfaceElementInImplementationDatatypeRef!");
            return;
        }
        AutosarDataPrototype rootDataPrototype = portInterface.getRootDataPrototype();
        Optional<VariableDataPrototype> eventOpt = getEventFromRootDataPrototype(deployment, rootDataPrototype);

        //插入dataType
        if (rootDataPrototype != null) {
            // Whether or not an event was found, the PDU carrying this signal is linked to the
            // root prototype's type when that type is a StdCppImplementationDataType; a later
            // mapping into the same PDU overwrites it.
            AutosarDataType rooDataType = rootDataPrototype.getType();
            ISignalIPdu currentPdu = getISignalIPdu(isignalTriggering);
            if (rooDataType instanceof StdCppImplementationDataType && currentPdu != null) {
                dataTypeToPduMap.put(currentPdu, (StdCppImplementationDataType) rooDataType);
            }
        }

        // The target is the part of the event data that this signal carries;
        // sortISignalsByDatatype looks it up while walking the event type.
        CppImplementationDataTypeContextTarget targetType = portInterface.getTargetDataPrototype();

        // Both maps are written together, so basedEventElements and isignalToEventMap always
        // describe the same relations.
        if (targetType != null && eventOpt.isPresent()) {
            VariableDataPrototype event = eventOpt.get();
            insertIntoBasedEventElements(event, isignal, targetType);
            insertIntoIsignalToEventMap(event, isignal);
        }
    }

    /**
     * Resolves the PDU through the shared CmParser info using the triggering's ISignal; returns
     * null for a null triggering.
     */
    private ISignalIPdu getISignalIPdu(ISignalTriggering signalTriggering) {
        ISignalIPdu iPdu = null;
        if (signalTriggering != null) {
            ISignal signal = signalTriggering.getISignal();
            return CmParser.getCmInfo().getISignalIPdu(signal);
        }
        return iPdu;
    }

    /**
     * Adds the event to the signal's event set, creating the set on first use; a repeated pair is
     * absorbed by the set.
     */
    private void insertIntoIsignalToEventMap(VariableDataPrototype event, ISignal isignal) {
        LinkedHashSet<VariableDataPrototype> eventSet = isignalToEventMap.get(isignal);
        if (eventSet == null) {
            eventSet = new LinkedHashSet<>();
            isignalToEventMap.put(isignal, eventSet);
        }
        eventSet.add(event);
    }

    /**
     * Two-level insert event -> target -> signals, creating inner containers lazily. Insertion
     * order is kept, and insertIntoNewIPduMap later tries the signals in that order.
     */
    private void insertIntoBasedEventElements(VariableDataPrototype event, ISignal isignal,
            CppImplementationDataTypeContextTarget targetType) {
        LinkedHashMap<CppImplementationDataTypeContextTarget, LinkedHashSet<ISignal>> isignalToPortMapping =
                basedEventElements.get(event);
        if (isignalToPortMapping == null) {
            isignalToPortMapping = new LinkedHashMap<>();
            basedEventElements.put(event, isignalToPortMapping);
        }
        LinkedHashSet<ISignal> iSignalSet = isignalToPortMapping.get(targetType);
        if (iSignalSet == null) {
            iSignalSet = new LinkedHashSet<>();
            isignalToPortMapping.put(targetType, iSignalSet);
        }
        iSignalSet.add(isignal);
    }

    /**
     * A VariableDataPrototype root is itself the event. A Field root yields its notifier's event
     * only when the field has a notifier. Any other root, including null, gives no event, so no
     * relation is recorded.
     */
    private Optional<VariableDataPrototype> getEventFromRootDataPrototype(SomeipServiceInterfaceDeployment deployment,
            AutosarDataPrototype rootDataPrototype) {
        if (rootDataPrototype instanceof VariableDataPrototype) {
            return Optional.of((VariableDataPrototype) rootDataPrototype);
        }
        if (rootDataPrototype instanceof Field) {
            Field field = (Field) rootDataPrototype;
            if (field.getHasNotifier()) {
                return getNotifierFromFieldDeployments(field, deployment.getFieldDeployments());
            }
        }
        return Optional.empty();
    }

    /**
     * The first SomeipFieldDeployment of this field decides the result: its notifier's event, or
     * empty when the notifier or its event is unset. Deployments of other fields or of other kinds
     * are passed over.
     */
    private Optional<VariableDataPrototype> getNotifierFromFieldDeployments(Field field,
            EList<ServiceFieldDeployment> fieldDeployments) {
        for (ServiceFieldDeployment fieldDeployment : fieldDeployments) {
            if (field.equals(fieldDeployment.getField()) && (fieldDeployment instanceof SomeipFieldDeployment)) {
                SomeipEventDeployment notifier = ((SomeipFieldDeployment) fieldDeployment).getNotifier();
                return notifier == null ? Optional.empty() : Optional.ofNullable(notifier.getEvent());
            }
        }
        return Optional.empty();
    }

    /**
     * parseS2s
     */
    protected void parseS2s() {
        // Three passes over one PDU-to-signals map: collect, reorder through the entry values,
        // then serialize. The reorder reads the event maps filled by getAllISignalsSets.
        LinkedHashMap<ISignalIPdu, LinkedHashMap<ISignal, ISignalToIPduMapping>> iPdusSignals = new
                LinkedHashMap<>();
        // 获取Isginal与IPdu的映射关系
        getISignalIPdus(iPdusSignals);
        // 按事件数据类型对信号排序
        sortIPdusISignalsByEventType(iPdusSignals);
        // 生成Pdu与信号关系json
        generateS2SJson(iPdusSignals);
    }

    /**
     * 根据事件类型对信号排序
     *
     * @param iPdusSignals Map
     */
    protected void sortIPdusISignalsByEventType(
            LinkedHashMap<ISignalIPdu, LinkedHashMap<ISignal, ISignalToIPduMapping>> iPdusSignals) {
        // Each PDU's signal map is replaced by a reordered copy; setValue on the entry leaves the
        // PDU order of the outer map unchanged.
        for (Iterator<Map.Entry<ISignalIPdu, LinkedHashMap<ISignal, ISignalToIPduMapping>>> it
                = iPdusSignals.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<ISignalIPdu, LinkedHashMap<ISignal, ISignalToIPduMapping>> value = it.next();
            LinkedHashMap<ISignal, ISignalToIPduMapping> isignalToIPduMappings = value.getValue();
            LinkedHashSet<VariableDataPrototype> events = getSelectedISignalEvents(isignalToIPduMappings);

            value.setValue(updateISignalToIPduMappingSet(events, isignalToIPduMappings));
        }
    }

    /**
     * Walks each related event's data type and moves matching signals to the front in type order;
     * unmatched signals keep their relative order after them. Example: PDU order S3, S1, S2 with
     * event type STRUCTURE {a, b}, a -> {S1} and b -> {S2} gives S1, S2, S3. Events whose type is
     * not a StdCppImplementationDataType move nothing.
     */
    private LinkedHashMap<ISignal, ISignalToIPduMapping> updateISignalToIPduMappingSet(
            LinkedHashSet<VariableDataPrototype> events,
            LinkedHashMap<ISignal, ISignalToIPduMapping> iPduISignals) {
        LinkedHashMap<ISignal, ISignalToIPduMapping> newIpduIsignals = new LinkedHashMap<>();
        for (VariableDataPrototype event : events) {
            LinkedHashMap<CppImplementationDataTypeContextTarget,
                    LinkedHashSet<ISignal>> isignalsTypes = basedEventElements.get(event);
            if (isignalsTypes == null) {
                LogUtil.getLogger().debug("{} do not has relation isignal", event);
                continue;
            }
            AutosarDataType type = event.getType();
            if (type instanceof StdCppImplementationDataType) {
                sortISignalsByDatatype((StdCppImplementationDataType) type, isignalsTypes, newIpduIsignals, iPduISignals);
            }
        }
        // Signals that were not moved are still in iPduISignals, because insertIntoNewIPduMap
        // removes the moved ones, and are appended in their original order.
        newIpduIsignals.putAll(iPduISignals);
        return newIpduIsignals;
    }

    /**
     * Depth-first walk of the event type. If the whole type is a target, one of its signals is
     * moved and the walk stops. Otherwise, for a STRUCTURE, each sub-element is either a target
     * itself or its referenced StdCpp type is walked recursively.
     */
    private void sortISignalsByDatatype(StdCppImplementationDataType type,
            LinkedHashMap<CppImplementationDataTypeContextTarget, LinkedHashSet<ISignal>> isignalsTypes,
            LinkedHashMap<ISignal, ISignalToIPduMapping> newIpduIsignals,
            LinkedHashMap<ISignal, ISignalToIPduMapping> iPduISignals) {
        LinkedHashSet<ISignal> iSignals = isignalsTypes.get(type);
        if (iSignals != null) {
            insertIntoNewIPduMap(iSignals, newIpduIsignals, iPduISignals);
            return;
        }
        // Only STRUCTURE categories are descended into; any other type with no direct target ends
        // the walk.
        if (!"STRUCTURE".equals(type.getCategory())) {
            return;
        }
        EList<CppImplementationDataTypeElement> subElements = type.getSubElements();
        for (CppImplementationDataTypeElement subElement : subElements) {
            iSignals = isignalsTypes.get(subElement);
            if (iSignals != null) {
                insertIntoNewIPduMap(iSignals, newIpduIsignals, iPduISignals);
                continue;
            }
            CppImplementationDataTypeElementQualifier typeQualifier = subElement.getTypeReference();
            if (typeQualifier == null) {
                continue;
            }
            CppImplementationDataType typeRef = typeQualifier.getTypeReference();
            if (typeRef instanceof StdCppImplementationDataType) {
                sortISignalsByDatatype((StdCppImplementationDataType) typeRef, isignalsTypes, newIpduIsignals,
                        iPduISignals);
            }
        }
    }

    /**
     * Moves only the first signal of the target's set that is still in the old PDU map; signals of
     * the set absent from this PDU are skipped. Because the moved signal is removed, a target
     * visited twice, such as one type referenced by two sub-elements, moves the next signal of its
     * set on the second visit.
     */
    private void insertIntoNewIPduMap(LinkedHashSet<ISignal> iSignals,
            LinkedHashMap<ISignal, ISignalToIPduMapping> newIpduIsignals,
            LinkedHashMap<ISignal, ISignalToIPduMapping> oldIPduiSignals) {
        // 只移动第一个在Pdu中存在映射的信号
        for (ISignal iSignal : iSignals) {
            ISignalToIPduMapping iSignalToIPduMapping = oldIPduiSignals.get(iSignal);
            if (iSignalToIPduMapping != null) {
                oldIPduiSignals.remove(iSignal);
                newIpduIsignals.put(iSignal, iSignalToIPduMapping);
                return;
            }
        }
    }

    /**
     * Collects, in signal order, every event related to any signal of the PDU; an event shared by
     * several signals is kept once.
     */
    private LinkedHashSet<VariableDataPrototype> getSelectedISignalEvents(
            LinkedHashMap<ISignal, ISignalToIPduMapping> iSignalMaps) {
        LinkedHashSet<VariableDataPrototype> events = new LinkedHashSet<>();
        for (Iterator<Map.Entry<ISignal, ISignalToIPduMapping>> it
                = iSignalMaps.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<ISignal, ISignalToIPduMapping> iSignalEntry = it.next();
            LinkedHashSet<VariableDataPrototype> event = isignalToEventMap.get(iSignalEntry.getKey());
            if (event != null) {
                events.addAll(event);
            }
        }
        return events;
    }

    /**
     * 生成s2sJson内容
     *
     * @param iPdusSignals Map
     */
    protected void generateS2SJson(
            LinkedHashMap<ISignalIPdu, LinkedHashMap<ISignal, ISignalToIPduMapping>> iPdusSignals) {
        // Iterating allIPdus rather than the map keeps the output in the input set's PDU order;
        // PDUs without any mapped non-null ISignal have no map entry and are left out.
        for (Iterator<ISignalIPdu> it = allIPdus.iterator(); it.hasNext(); ) {
            ISignalIPdu value = it.next();
            if (iPdusSignals.containsKey(value)) {
                // Reusing the entry built in getISignalIPdus carries the timeouts over; a PDU
                // without ports gets a fresh entry.
                SomeipCmS2sJson.IsignalIpdu myIPdu =singalIpduMap.getOrDefault(value,
                        new SomeipCmS2sJson.IsignalIpdu());
                initMyIPdu(value, myIPdu);

                // 组装SignalIPdu的内容
                insertMyISignals(iPdusSignals.get(value), myIPdu.iSignals);
                someipCmS2sJson.pdus.add(myIPdu);
            }
        }
    }

    /**
     * insertMyISignals
     *
     * @param isignalWithMappings Map
     * @param myIsignals ArrayList
     */
    protected void insertMyISignals(LinkedHashMap<ISignal, ISignalToIPduMapping> isignalWithMappings,
                                    List<SomeipCmS2sJson.IsignalIpdu.Isignal> myIsignals) {
        // Signals are written in map order, which is the order left by
        // sortIPdusISignalsByEventType.
        for (Iterator<Map.Entry<ISignal, ISignalToIPduMapping>> iterator = isignalWithMappings.entrySet().iterator();
             iterator.hasNext(); ) {
            Map.Entry<ISignal, ISignalToIPduMapping> entry = iterator.next();
            SomeipCmS2sJson.IsignalIpdu.Isignal mySignal = new SomeipCmS2sJson.IsignalIpdu.Isignal();
            initSomeipCmS2sISignal(entry.getKey(), entry.getValue(), mySignal);
            myIsignals.add(mySignal);
        }
    }

    /**
     * initMyIPdu
     *
     * @param ipdu isignalIpdu
     * @param myIPdu the pdu to fill
     */
    protected void initMyIPdu(ISignalIPdu ipdu, SomeipCmS2sJson.IsignalIpdu myIPdu) {
        // Only attributes that are set in the model are copied, so unset ones keep the entry's
        // defaults.
        if (ipdu.isSetHasDynamicLength()) {
            myIPdu.isDynamic = ipdu.getHasDynamicLength();
        }
        if (ipdu.isSetShortName()) {
            myIPdu.pdu = ipdu.getShortName();
        }
        if (ipdu.isSetLength()) {
            myIPdu.length = ipdu.getLength();
        }

        // Truncation settings live in special data: the first Sdg with gid lengthTruncation is
        // used and its Sd entries are read.
        if (ipdu.getAdminData() == null || ipdu.getAdminData().getSdgs().isEmpty()) {
            return;
        }
        EList<Sdg> sdgs = ipdu.getAdminData().getSdgs();
        Sdg aimSdg = null;
        for (Sdg sdg : sdgs) {
            if (LENGTH_TRUNCATION_GID.equals(sdg.getGid())) {
                aimSdg = sdg;
                break;
            }
        }
        if (aimSdg == null || aimSdg.getSdgContentsType() == null) {
            return;
        }
        EList<Sd> sds = aimSdg.getSdgContentsType().getSds();
        for (Sd sd : sds) {
            // Boolean.valueOf yields true only for "true", ignoring case, and false for any other
            // non-empty value; a later Sd with the same gid overwrites an earlier one.
            if (ENABLE_TRUNCATION_GID.equals(sd.getGid()) && !StringUtils.isEmpty(sd.getValue())) {
                myIPdu.enableTruncation = Boolean.valueOf(sd.getValue());
            }
            if (LENGTH_DEVIATION_GID.equals(sd.getGid()) && !StringUtils.isEmpty(sd.getValue())) {
                // A value that is not an integer, such as "4.5", is logged and leaves
                // lengthDeviation unchanged.
                try {
                    myIPdu.lengthDeviation = Integer.valueOf(sd.getValue());
                } catch (NumberFormatException e) {
                    LogUtil.getLogger().debug("The lengthDeviation's value(" + sd.getValue() + ") is error.");
                }
            }
        }
    }

    /**
     * init mySignal according to the ISignal and its mapping
     *
     * @param pduSignal the signal
     * @param iSignalToIPduMapping the origin mapping
     * @param mySignal seri mySignal
     */
    private void initSomeipCmS2sISignal(ISignal pduSignal, ISignalToIPduMapping iSignalToIPduMapping,
            SomeipCmS2sJson.IsignalIpdu.Isignal mySignal) {
        // Copies the set attributes of the ISignal and of its mapping; the system signal's dynamic
        // flag is read only when the ISignalType is set.
        if (pduSignal.isSetShortName()) {
            mySignal.iSignal = pduSignal.getShortName();
        }
        if (pduSignal.isSetISignalType()) {
            mySignal.type = pduSignal.getISignalType().getName();
            mySignal.isDynamic = getSystemSignalIsDynamic(pduSignal.getSystemSignal());
        }
        if (pduSignal.isSetLength()) {
            mySignal.length = pduSignal.getLength();
        }
        if (iSignalToIPduMapping.isSetPackingByteOrder()) {
            mySignal.byteOrder = iSignalToIPduMapping.getPackingByteOrder().getName();
        }
        if (iSignalToIPduMapping.isSetStartPosition()) {
            mySignal.startPos = iSignalToIPduMapping.getStartPosition();
        }
    }

    /**
     * Returns null unless the system signal exists and has its dynamic-length attribute set.
     */
    private Boolean getSystemSignalIsDynamic(SystemSignal systemSignal) {
        Boolean isDynamicLength = null;
        if (systemSignal != null && systemSignal.isSetDynamicLength()) {
            isDynamicLength = systemSignal.getDynamicLength();
        }
        return isDynamicLength;
    }

    /**
     * 获取所有的ISignal与IPdu信息
     *
     * @param iPdusSignals Map
     */
    protected void getISignalIPdus(
            LinkedHashMap<ISignalIPdu, LinkedHashMap<ISignal, ISignalToIPduMapping>> iPdusSignals) {
        // For each PDU, records every mapped ISignal and, when the signal has ports, folds their
        // first timeout and timeout into the PDU's JSON entry.
        for (ISignalIPdu ipdu : allIPdus) {
            EList<ISignalToIPduMapping> iSignalMappings = ipdu.getISignalToPduMappings();
            SomeipCmS2sJson.IsignalIpdu singalPdu = singalIpduMap.get(ipdu);
            for (ISignalToIPduMapping iSignalMapping : iSignalMappings) {
                // Mappings without an ISignal are not recorded; the port lookup below finds
                // nothing for them because getAllISingalPort never stores a null key.
                ISignal iSignal = iSignalMapping.getISignal();
                if (iSignal != null) {
                    insertISignalToIPduMapping(ipdu, iSignal, iSignalMapping, iPdusSignals);
                }
                // Signals without triggering ports add no timeout information.
                if (!singalPortMap.containsKey(iSignal)) {
                    continue;
                }
                // The entry is created lazily, so a PDU whose signals have no ports gets no
                // singalIpduMap entry.
                if (singalPdu == null) {
                    singalPdu = new SomeipCmS2sJson.IsignalIpdu();
                }
                // Across all ports of all signals in the PDU, the smallest non-zero value wins for
                // each timeout.
                for (ISignalPort singalPort : singalPortMap.get(iSignal)) {
                    if (singalPort.isSetFirstTimeout()) {
                        singalPdu.firstTimeOut = getMinDataRemZero(singalPdu.firstTimeOut, singalPort.getFirstTimeout());
                    }
                    if (singalPort.isSetTimeout()) {
                        singalPdu.timeOut = getMinDataRemZero(singalPdu.timeOut, singalPort.getTimeout());
                    }
                }
            }
            if (singalPdu != null) {
                singalIpduMap.put(ipdu,singalPdu);
            }
        }
    }

    /**
     * Combines two timeouts and treats zero (magnitude under 1e-6) as unset. With both present it
     * returns the smaller value; if that is zero, the larger; if that is also zero, the current
     * value. Examples: (0.2, 0.5) -> 0.2, (0.0, 0.5) -> 0.5, (0.0, 0.0) -> 0.0. With one null, the
     * other is returned.
     */
    private Double getMinDataRemZero(Double singalIpduData, Double singalPortData) {
        if (singalIpduData != null && singalPortData != null) {
            double res = Math.min(singalIpduData, singalPortData);
            if (Math.abs(res) < 0.000001F) {
                res = Math.max(singalIpduData, singalPortData);
                return Math.abs(res) < 0.000001F ? singalIpduData : res;
            } else {
                return res;
            }
        } else {
            return singalIpduData == null ? singalPortData : singalIpduData;
        }
    }

    /**
     * Keeps the first mapping seen for a signal within a PDU and ignores later mappings of the
     * same ISignal into it. The PDU entry is created with its first signal, so a PDU with no
     * non-null ISignal never gets one.
     */
    private void insertISignalToIPduMapping(ISignalIPdu iPdu, ISignal iSignal,
            ISignalToIPduMapping mapping, LinkedHashMap<ISignalIPdu,
            LinkedHashMap<ISignal, ISignalToIPduMapping>> iPdusSignals) {
        LinkedHashMap<ISignal, ISignalToIPduMapping> pduISignals = iPdusSignals.get(iPdu);
        if (pduISignals == null) {
            pduISignals = new LinkedHashMap<>();
            iPdusSignals.put(iPdu, pduISignals);
        }
        if (pduISignals.containsKey(iSignal)) {
            return;
        }
        pduISignals.put(iSignal, mapping);
    }

}
