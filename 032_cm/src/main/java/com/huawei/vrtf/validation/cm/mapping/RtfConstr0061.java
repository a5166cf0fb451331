/*
 * Validates each ServiceInstanceToSignalMappingSet by checking the event element and field
 * mappings of its service instance mappings. An event element mapping must resolve to a
 * VariableDataPrototype as root data prototype, and a field mapping must resolve to a Field.
 * doValidate passes checkNode and a printing callback to RtfConstrUtil. checkNode passes the set
 * type and dealWithCheckNode to RtfConstrUtil.checkNode, and dealWithCheckNode appends one error
 * builder per offending mapping to the builders list. Both check methods walk the same reference
 * chain and treat a missing link as no error, so incomplete mappings are not reported by this
 * rule.
 */
package com.huawei.vrtf.validation.cm.mapping;

import autosar40.adaptiveplatform.applicationdesign.portinterface.Field;
import autosar40.adaptiveplatform.general.PortInterfaceElementInImplementationDatatypeRef;
import autosar40.adaptiveplatform.general.somethinginportinterfaceinstanceref.DataPrototypeInServiceInterfaceRef;
import autosar40.adaptiveplatform.signalbasedcommunication.ServiceInstanceToSignalMapping;
import autosar40.adaptiveplatform.signalbasedcommunication.ServiceInstanceToSignalMappingSet;
import autosar40.adaptiveplatform.signalbasedcommunication.SignalBasedEventElementToISignalTriggeringMapping;
import autosar40.adaptiveplatform.signalbasedcommunication.SignalBasedFieldToISignalTriggeringMapping;
import autosar40.swcomponent.datatype.dataprototypes.AutosarDataPrototype;
import autosar40.swcomponent.datatype.dataprototypes.VariableDataPrototype;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.eclipse.emf.ecore.EObject;

/**
 * Checks that event element mappings use an event and field mappings use a field as root data prototype.
 */
@Validate
public class RtfConstr0061 extends AbstractValidatorDisabled {
    /**
     * Delegates to RtfConstrUtil with checkNode as the check; the lambda formats the given object
     * into a fixed message through print.
     */
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, this::checkNode, obj ->
            print("The Target Data Prototype attribute of an Event Element Mapping under the \"%s\" is set incorrectly.",
                obj));
    }

    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, ServiceInstanceToSignalMappingSet.class,
            RtfConstr0061::dealWithCheckNode);
    }

    /**
     * Collects every event element mapping and field mapping from all service instance mappings of
     * the set first, then checks each one. Each error builder is attached to the mapping's data
     * prototype reference, and its message names the enclosing service instance mapping.
     */
    private static void dealWithCheckNode(List<ErrorReporter.ErrorReporterBuilder> builders,
        ServiceInstanceToSignalMappingSet node) {
        List<SignalBasedEventElementToISignalTriggeringMapping> eventElementMappings = new ArrayList<>();
        List<SignalBasedFieldToISignalTriggeringMapping> fieldMappings = new ArrayList<>();
        List<ServiceInstanceToSignalMapping> serviceInstanceToSignalMappings = node.getServiceInstanceToSignalMappings();
        serviceInstanceToSignalMappings.forEach(ele -> {
            eventElementMappings.addAll(ele.getEventElementMappings());
            fieldMappings.addAll(ele.getFieldMappings());
        });
        // Each event mapping whose root data prototype is not a VariableDataPrototype is reported.
        // The message text always says the wrong root is a Field.
        eventElementMappings.forEach(eventElementMapping -> {
            boolean isError = checkEventMapping(eventElementMapping);
            if (isError) {
                // The mapping's container supplies the name; a container of any other type yields
                // an empty name, so the message shows empty quotes.
                String signalMappingShortname = getSignalMappingShortname(eventElementMapping.eContainer());
                String eventErrorMessage = String.format(Locale.ROOT, "The Root Data Prototype attribute of an Event " +
                    "Element Mapping under the \"%s\" is set to a Field.", signalMappingShortname);
                builders.add(
                    RtfConstrUtil.reportHasError(eventElementMapping.getDataPrototypeInServiceInterfaceRef(),
                        "Root Data Prototype", "Set the Root Data Prototype attribute of the Event Element " +
                          "Mapping to an Event.", eventErrorMessage));
            }
        });
        // Same pattern for field mappings. A root that is not a Field is reported with a message
        // that says it is an Event.
        fieldMappings.forEach(fieldMapping -> {
            boolean isError = checkFieldMapping(fieldMapping);
            if (isError) {
                String signalMappingShortname = getSignalMappingShortname(fieldMapping.eContainer());
                String fieldErrorMessage = String.format(Locale.ROOT, "The Root Data Prototype attribute of a Field " +
                    "Mapping under the \"%s\" is set to an Event.", signalMappingShortname);
                builders.add(
                    RtfConstrUtil.reportHasError(fieldMapping.getDataPrototypeInServiceInterfaceRef(),
                        "Root Data Prototype", "Set the Root Data Prototype attribute of the Field " +
                          "Mapping to a Field.", fieldErrorMessage));
            }
        });
    }

    /**
     * instanceof is false for a null container, so a detached mapping also gets the empty string
     * instead of an exception.
     */
    private static String getSignalMappingShortname(EObject eObj) {
        if (eObj instanceof ServiceInstanceToSignalMapping) {
            return ((ServiceInstanceToSignalMapping) eObj).getShortName();
        } else {
            return "";
        }
    }

    /**
     * Returns true only when the reference, its element in implementation data type and the root
     * data prototype are all present and the root is not a VariableDataPrototype; a null at any
     * link returns false.
     */
    private static boolean checkEventMapping(SignalBasedEventElementToISignalTriggeringMapping eventMapping) {
        DataPrototypeInServiceInterfaceRef dataPrototypeInServiceInterfaceRef =
            eventMapping.getDataPrototypeInServiceInterfaceRef();
        if (dataPrototypeInServiceInterfaceRef == null) {
            return false;
        }
        PortInterfaceElementInImplementationDatatypeRef elementInImplDatatype =
            dataPrototypeInServiceInterfaceRef.getElementInImplDatatype();
        if (elementInImplDatatype == null) {
            return false;
        }
        AutosarDataPrototype prototype = elementInImplDatatype.getRootDataPrototype();
        if (prototype == null) {
            return false;
        }
        // Example: a root that is a Field gives true and is reported; a root that is a
        // VariableDataPrototype falls through to false.
        if (!(prototype instanceof VariableDataPrototype)) {
            return true;
        }
        return false;
    }

    /**
     * Mirror of checkEventMapping: the same null chain yields false, and true means the root
     * exists but is not a Field.
     */
    private static boolean checkFieldMapping(SignalBasedFieldToISignalTriggeringMapping fieldMapping) {
        DataPrototypeInServiceInterfaceRef dataPrototypeInServiceInterfaceRef =
            fieldMapping.getDataPrototypeInServiceInterfaceRef();
        if (dataPrototypeInServiceInterfaceRef == null) {
            return false;
        }
        PortInterfaceElementInImplementationDatatypeRef elementInImplDatatype =
            dataPrototypeInServiceInterfaceRef.getElementInImplDatatype();
        if (elementInImplDatatype == null) {
            return false;
        }
        AutosarDataPrototype prototype = elementInImplDatatype.getRootDataPrototype();
        if (prototype == null) {
            return false;
        }
        if (!(prototype instanceof Field)) {
            return true;
        }
        return false;
    }
}
