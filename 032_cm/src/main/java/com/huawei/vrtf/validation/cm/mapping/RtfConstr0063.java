/*
 * Checks the target data type of event element mappings whose ISignal is an ARRAY-typed signal
 * with a system signal. The target data prototype is either an implementation data type element,
 * whose referenced type is checked, or a StdCppImplementationDataType, which is checked directly.
 * TYPE_REFERENCE chains are followed to their last category, and the result is kept in the static
 * category field that checkNode and checkCppDataType share. A signal with dynamic length needs a
 * VECTOR type or one named RawMemory, while a fixed-length signal needs an ARRAY type. Each
 * failure adds one builder built by reportError.
 */
package com.huawei.vrtf.validation.cm.mapping;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeContextTarget;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeElement;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.adaptiveplatform.signalbasedcommunication.ServiceInstanceToSignalMapping;
import autosar40.adaptiveplatform.signalbasedcommunication.SignalBasedEventElementToISignalTriggeringMapping;
import autosar40.system.fibex.fibexcore.corecommunication.ISignal;
import autosar40.system.fibex.fibexcore.corecommunication.ISignalTriggering;
import autosar40.system.fibex.fibexcore.corecommunication.ISignalTypeEnum;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

/**
 * Checks that the target data type of an array signal's event element mapping matches the signal's dynamic length.
 */
@Validate
public class RtfConstr0063 extends AbstractValidatorDisabled {
    private static final String ARRAY = "ARRAY";
    private static final String VECTOR = "VECTOR";
    private static final String RAW_MEMORY = "RawMemory";
    private static final String TYPE_REFERENCE = "TYPE_REFERENCE";
    /**
     * Category reached at the end of a TYPE_REFERENCE chain, held as the string "null" when none
     * was resolved. It is static and shared across calls, so checkNode resets it before each check
     * that reaches a target data prototype, and a previous mapping's result is never reused.
     */
    private static String category = "null";

    /**
     * Hands checkNode and a message-printing callback to RtfConstrUtil, which decides which
     * objects are checked.
     */
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, this::checkNode, obj ->
            print("The Target Data Prototype attribute of an Event Element Mapping under the \"%s\" is set incorrectly.",
                obj));
    }

    /**
     * Accepts any EObject and returns an empty list for anything that is not an event element
     * mapping, or whose chain to the target type is incomplete.
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        SignalBasedEventElementToISignalTriggeringMapping eventElementMapping = null;
        if (eObj instanceof SignalBasedEventElementToISignalTriggeringMapping) {
            eventElementMapping = (SignalBasedEventElementToISignalTriggeringMapping) eObj;
        }
        if (eventElementMapping == null) {
            return errorReporterBuilders;
        }
        ISignalTriggering iSignalTriggering = eventElementMapping.getISignalTriggering();
        if (iSignalTriggering == null) {
            return errorReporterBuilders;
        }
        ISignal iSignal = iSignalTriggering.getISignal();
        // Only ARRAY-typed signals that have a system signal are checked, because the dynamic
        // length flag read later comes from the system signal.
        if (iSignal == null || iSignal.getSystemSignal() == null || iSignal.getISignalType() == null
            || iSignal.getISignalType() != ISignalTypeEnum.ARRAY) {
            return errorReporterBuilders;
        }
        if (eventElementMapping.getDataPrototypeInServiceInterfaceRef() == null
            || eventElementMapping.getDataPrototypeInServiceInterfaceRef().getElementInImplDatatype() == null) {
            return errorReporterBuilders;
        }
        // Target data prototypes of any other kind than the two handled below fall through to the
        // empty list at the end.
        CppImplementationDataTypeContextTarget dataType = eventElementMapping.getDataPrototypeInServiceInterfaceRef()
            .getElementInImplDatatype().getTargetDataPrototype();
        // Resets the shared category here because later comparisons read it even when no
        // TYPE_REFERENCE chain is followed.
        category = "null";
        if (dataType instanceof CppImplementationDataTypeElement) {
            CppImplementationDataTypeElement dataTypeElement = (CppImplementationDataTypeElement) dataType;
            return checkCppDataType(dataTypeElement, eventElementMapping, iSignal);
        } else if (dataType instanceof StdCppImplementationDataType) {
            StdCppImplementationDataType dataTypeElement = (StdCppImplementationDataType) dataType;
            // The category test for TYPE_REFERENCE is case-sensitive. The set is seeded with the
            // starting type, so a chain that loops back to it stops.
            if (TYPE_REFERENCE.equals(dataTypeElement.getCategory())) {
                HashSet<StdCppImplementationDataType> set = new HashSet<>();
                set.add(dataTypeElement);
                category = checkTypeReference(dataTypeElement, set);
            }
            // Example: with dynamic length true, a TYPE_REFERENCE type resolving to VECTOR passes,
            // and an ARRAY type fails unless its short name is RawMemory in any letter case.
            if (iSignal.getSystemSignal().getDynamicLength()) {
                if (!VECTOR.equalsIgnoreCase(dataTypeElement.getCategory()) && !VECTOR.equalsIgnoreCase(category)
                    && !RAW_MEMORY.equalsIgnoreCase(dataTypeElement.getShortName())) {
                    return reportError(eventElementMapping, errorReporterBuilders);
                }
            } else {
                // With a fixed length, either the type's own category or the end of its reference
                // chain must be ARRAY, compared ignoring case.
                if (!ARRAY.equalsIgnoreCase(dataTypeElement.getCategory()) && !ARRAY.equalsIgnoreCase(category)) {
                    return reportError(eventElementMapping, errorReporterBuilders);
                }
            }
            return errorReporterBuilders;
        }
        return errorReporterBuilders;
    }

    /**
     * Applies the same rules to the type referenced by an implementation data type element. An
     * element with no referenced type is reported at once instead of being skipped.
     */
    private static List<ErrorReporter.ErrorReporterBuilder> checkCppDataType(
        CppImplementationDataTypeElement dataTypeElement,
        SignalBasedEventElementToISignalTriggeringMapping eventElementMapping, ISignal iSignal) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (dataTypeElement.getTypeReference() == null || dataTypeElement.getTypeReference().getTypeReference()
            == null) {
            return reportError(eventElementMapping, errorReporterBuilders);
        }
        // category changes only when the referenced type is a std type of category TYPE_REFERENCE;
        // otherwise it keeps the "null" value set in checkNode, which matches neither VECTOR nor
        // ARRAY.
        if (TYPE_REFERENCE.equals(
            dataTypeElement.getTypeReference().getTypeReference().getCategory())) {
            CppImplementationDataType cpp = dataTypeElement.getTypeReference().getTypeReference();
            if (cpp instanceof StdCppImplementationDataType) {
                HashSet<StdCppImplementationDataType> set = new HashSet<>();
                set.add((StdCppImplementationDataType) cpp);
                category = checkTypeReference((StdCppImplementationDataType) cpp, set);
            }
        }
        // Unlike the std-type branch of checkNode, the RawMemory short name here must match
        // exactly, including letter case.
        if (iSignal.getSystemSignal().getDynamicLength()) {
            if (!VECTOR.equalsIgnoreCase(
                dataTypeElement.getTypeReference().getTypeReference().getCategory())
                && !VECTOR.equalsIgnoreCase(category)
                && !RAW_MEMORY.equals(
                dataTypeElement.getTypeReference().getTypeReference().getShortName())) {
                return reportError(eventElementMapping, errorReporterBuilders);
            }
        } else {
            if (!ARRAY.equalsIgnoreCase(
                dataTypeElement.getTypeReference().getTypeReference().getCategory())
                && !ARRAY.equalsIgnoreCase(category)) {
                return reportError(eventElementMapping, errorReporterBuilders);
            }
        }
        return errorReporterBuilders;
    }

    // Follows TYPE_REFERENCE chains to the final category; the set stops on reference cycles.
    private static String checkTypeReference(StdCppImplementationDataType std,
        Set<StdCppImplementationDataType> set) {
        // Example: A (TYPE_REFERENCE) to B (TYPE_REFERENCE) to C (VECTOR) returns "VECTOR". A to B
        // to A returns TYPE_REFERENCE, which fails both checks. A reference to a non-std type, or
        // no reference, returns the string "null".
        if (TYPE_REFERENCE.equals(std.getCategory())) {
            CppImplementationDataType cpp = std.getTypeReference();
            if (cpp instanceof StdCppImplementationDataType) {
                if (set.contains(cpp)) {
                    return TYPE_REFERENCE;
                } else {
                    set.add((StdCppImplementationDataType) cpp);
                    return checkTypeReference((StdCppImplementationDataType) cpp, set);
                }
            } else {
                return "null";
            }
        } else {
            return std.getCategory();
        }
    }

    /**
     * Adds one builder to the given list and returns that same list, so callers can return its
     * result directly. The builder is attached to the mapping's data prototype reference.
     */
    private static List<ErrorReporter.ErrorReporterBuilder> reportError(
        SignalBasedEventElementToISignalTriggeringMapping eventElementMapping,
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        String signalMappingShortname = "";
        // The container's short name appears in both texts, and it is empty when the container is
        // not a service instance mapping.
        if (eventElementMapping.eContainer() instanceof ServiceInstanceToSignalMapping) {
            signalMappingShortname =
                ((ServiceInstanceToSignalMapping) eventElementMapping.eContainer()).getShortName();
        }
        String errorMessage = String.format(Locale.ROOT,
            "The Target Data Prototype attribute of an Event Element Mapping under the \"%s\" is set incorrectly.",
            signalMappingShortname);
        String errorSuggestion = String.format(Locale.ROOT,
            "Set the Target Data Prototype attribute of the Event Element Mapping under the \"%s\" to the Std Cpp Impl "
                + "Data Type whose Category is VECTOR or RawMemory when the Dynamic Length attribute is set to True or"
                + " to the Std Cpp Impl Data Type whose Category is ARRAY when the Dynamic Length attribute is set to "
                + "False.", signalMappingShortname);
        errorReporterBuilders.add(RtfConstrUtil.reportHasError(
            eventElementMapping.getDataPrototypeInServiceInterfaceRef(), "Target Data Prototype", errorSuggestion,
            errorMessage));
        return errorReporterBuilders;
    }
}
