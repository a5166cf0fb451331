/*
 * Builds the serialize.json configuration. For every service interface in the model, it records
 * each event, method and field with a GenHashUtil id, its short name and the AR package paths of
 * its data types, and passes each entry to someipCmJsonParser. It then adds the SOME/IP
 * transformation properties. Next it gives the SOME/IP provided and required service instances,
 * with their signal mappings, to signalCmJsonParser, whose per-PDU entries are attached only when
 * there are any. Finally the whole SomeipCmJson object is written out with its CRC as one file.
 */
package com.huawei.vrtf.generator.cm.cfgfile;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.ApplicationstructurePackage;
import autosar40.adaptiveplatform.applicationdesign.portinterface.Field;
import autosar40.adaptiveplatform.applicationdesign.portinterface.ServiceInterface;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.RequiredSomeipServiceInstance;
import autosar40.genericstructure.generaltemplateclasses.primitivetypes.ArgumentDirectionEnum;
import autosar40.swcomponent.datatype.dataprototypes.VariableDataPrototype;
import autosar40.swcomponent.datatype.datatypes.AutosarDataType;
import autosar40.swcomponent.portinterface.ArgumentDataPrototype;
import autosar40.swcomponent.portinterface.ClientServerOperation;

import com.huawei.vrtf.common.EmfUtil;
import com.huawei.vrtf.generator.cm.CmParser;
import com.huawei.vrtf.generator.engine.AllElementMap;
import com.huawei.vrtf.generator.engine.GenHashUtil;
import com.huawei.vrtf.util.LogUtil;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * Parser generating serialize.json
 */
public class SerializeJsonParser extends BaseDataParser implements ApplicationstructurePackage.Literals {
    /**
     * A single output file for the whole model, written once per parse call, not one per machine.
     */
    private static final String FILE_NAME = "serialize.json";

    /**
     * Filled in by parseDeployment, the transformation call and the signal list, then serialized;
     * it is never cleared, so calling parse twice appends every service a second time.
     */
    protected SomeipCmJson serializeJson = new SomeipCmJson();

    SomeipCmJsonParser someipCmJsonParser = new SomeipCmJsonParser();
    /**
     * The I-PDU mappings are read from CmParser's shared info when this object is created, so that
     * info has to be populated before the parser is constructed.
     */
    SignalCmJsonParser signalCmJsonParser = new SignalCmJsonParser(CmParser.getCmInfo().getAllIPduMappings());

    /**
     * Constructor method
     */
    public SerializeJsonParser() {
        // Runs once here, so the helper is set up before parse hands it any entries.
        someipCmJsonParser.init();
    }

    /**
     * for serialize.json generation
     */
    public void parse() {
        // for deployment
        parseDeployment();

        // Runs after parseDeployment, so serializeJson already holds all services when the helper
        // receives it.
        someipCmJsonParser.parseApSomeipTransformationProps(serializeJson);

        // Parse signalCmJsons here
        LinkedHashSet<AdaptivePlatformServiceInstance> instancesSet = new LinkedHashSet<>();
        // Only SOME/IP provided and required instances are kept, so DDS instances never reach the
        // signal parser; the LinkedHashSet keeps model order and drops duplicates.
        AllElementMap.getInstance().getPackageableElements(AdaptivePlatformServiceInstance.class).forEach(ele -> {
            if (ele instanceof ProvidedSomeipServiceInstance || ele instanceof RequiredSomeipServiceInstance) {
                instancesSet.add(ele);
            }
        });

        // The output path is null because SignalCmJsonParser.parse ignores it; the results are
        // read back from its list instead.
        signalCmJsonParser.parse(instancesSet, CmParser.getCmInfo().getAllServiceInstanceToSignalMappings(), null);

        // With no matching PDU the signal list is left untouched on serializeJson.
        if (!signalCmJsonParser.getSignalCmJsonList().isEmpty()) {
            serializeJson.setSignalCmJsonList(signalCmJsonParser.getSignalCmJsonList());
        }

        // generate json and crc
        generateJsonAndCrc(serializeJson, FILE_NAME);
    }

    private void parseDeployment() {
        LinkedHashSet<ServiceInterface> serviceInterfaces =
                AllElementMap.getInstance().getAllElementOf(ServiceInterface.class);
        // With no service interfaces, no services are added.
        if (serviceInterfaces.isEmpty()) {
            return;
        }

        for (ServiceInterface serviceInterface : serviceInterfaces) {
            SomeipCmJson.Service service = new SomeipCmJson.Service();
            // A service is identified by the AR package path of its interface.
            service.serviceRe = EmfUtil.getARPackagePath(serviceInterface);

            // events
            service.events.addAll(parseDeploymentEvent(serviceInterface));

            // methods
            service.methods.addAll(parseDeploymentMethod(serviceInterface));

            // fields
            service.fields.addAll(parseDeploymentField(serviceInterface));

            serializeJson.services.add(service);
        }
    }

    private List<SomeipCmJson.Service.Event> parseDeploymentEvent(ServiceInterface serviceInterface) {
        EList<VariableDataPrototype> events = serviceInterface.getEvents();
        List<SomeipCmJson.Service.Event> serializeJsonEvents = new ArrayList<>();

        for (VariableDataPrototype element : events) {
            SomeipCmJson.Service.Event event = new SomeipCmJson.Service.Event();
            event.id = GenHashUtil.generateId(element);

            event.eventRe = element.getShortName();
            AutosarDataType autosarDataType = element.getType();
            event.dataType = EmfUtil.getARPackagePath(autosarDataType);

            // Called after the id, name and data type are set, so the helper receives a filled
            // entry.
            someipCmJsonParser.parseTlvConfigOfEvent(element, event);

            serializeJsonEvents.add(event);
        }

        return serializeJsonEvents;
    }

    private List<SomeipCmJson.Service.Field> parseDeploymentField(ServiceInterface serviceInterface) {
        EList<Field> fields = serviceInterface.getFields();
        List<SomeipCmJson.Service.Field> serializeJsonField = new ArrayList<>();

        for (Field element : fields) {
            SomeipCmJson.Service.Field field = new SomeipCmJson.Service.Field();

            field.fieldRe = element.getShortName();
            AutosarDataType autosarDataType = element.getType();
            field.dataType = EmfUtil.getARPackagePath(autosarDataType);

            someipCmJsonParser.parseTlvConfigOfField(element, field);

            // For fields the id is assigned after the helper call, whereas events get theirs
            // before it.
            field.id = GenHashUtil.generateId(element);

            serializeJsonField.add(field);
        }

        return serializeJsonField;
    }

    private List<SomeipCmJson.Service.Method> parseDeploymentMethod(ServiceInterface serviceInterface) {
        EList<ClientServerOperation> methods = serviceInterface.getMethods();
        List<SomeipCmJson.Service.Method> serializeJsonMethod = new ArrayList<>();

        for (ClientServerOperation element : methods) {
            SomeipCmJson.Service.Method method = new SomeipCmJson.Service.Method();
            method.methodRe = element.getShortName();
            method.id = GenHashUtil.generateId(element);

            EList<ArgumentDataPrototype> arguementList = element.getArguments();
            // Request and reply type lists keep the order of the operation's arguments.
            parseMethod(arguementList, method, element);

            serializeJsonMethod.add(method);
        }

        return serializeJsonMethod;
    }

    private void parseMethod(EList<ArgumentDataPrototype> arguementList, SomeipCmJson.Service.Method method,
                             ClientServerOperation element) {
        for (ArgumentDataPrototype arguement : arguementList) {
            // An argument without a type or a direction is skipped completely, including the
            // helper call.
            if (arguement.getType() == null || arguement.getDirection() == null) {
                continue;
            }
            // IN goes to the request types. INOUT only logs a warning and adds no type, though the
            // helper still runs for it. Any other direction, such as OUT, goes to the reply types.
            if (arguement.getDirection() == ArgumentDirectionEnum.IN) {
                method.requestDataType.add(EmfUtil.getARPackagePath(arguement.getType()));
            } else if (arguement.getDirection() == ArgumentDirectionEnum.INOUT) {
                LogUtil.getLogger().warn("Method argument doesn't support INOUT config");
            } else {
                method.replyDataType.add(EmfUtil.getARPackagePath(arguement.getType()));
            }
            someipCmJsonParser.parseTlvConfigOfMethod(element, arguement, method);
        }
    }
}
