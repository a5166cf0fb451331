/*
 * Flags DDS service interface deployments whose events, methods or fields use a C++ implementation
 * type that is FIXED_STRING or directly contains one. checkNode accepts only a
 * DdsServiceInterfaceDeployment and runs the event, method and field checks in that order, all
 * appending to one shared error list. Each check narrows a data type to CppImplementationDataType
 * and passes it to isRefFixedString. That method picks a helper by category, and each helper looks
 * only one level below the given type. Each finding names the deployment and its failing reference
 * feature, and doValidate prints the fixed warning for it.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeElement;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeElementQualifier;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppTemplateArgument;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceMethodDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceinterfacedeploymentPackage;
import autosar40.swcomponent.datatype.datatypes.AutosarDataType;
import autosar40.swcomponent.portinterface.ArgumentDataPrototype;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;

/**
 * MetaClass: DdsEventDeployment.Event AND DdsMethodDeployment.Method AND DdsFieldDeployment.Field
 * Rule Content: The FIXED_STRING data type is not referenced.
 */
@Validate
public class RtfConstr0119 extends AbstractValidatorDisabled implements ServiceinterfacedeploymentPackage.Literals {
    /**
     * One message is shared by every finding, whether it comes from an event, a method or a field,
     * so the printed text does not say which of the three failed.
     */
    private static final String WARN_STRING = "DdsEventDeployment.Event, DdsMethodDeployment.Method, and DdsFieldDeployment.Field are not allowed to reference the "
        + "FIXED_STRING data type.";

    /**
     * Passes only when checkNode found nothing, so any object that is not a DDS deployment also
     * counts as passing.
     */
    public boolean doValidate(EObject eObj) {
        List<ErrorReporter.ErrorReporterBuilder> errors = checkNode(eObj);
        errors.forEach(error ->
            print(WARN_STRING, error.geteObj()));
        return errors.isEmpty();
    }

    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        List<ErrorReporter.ErrorReporterBuilder> errorList = new ArrayList<>();
        // The instanceof test alone already rejects null; any other kind of object yields an empty
        // list, not an error.
        if (eObj == null || !(eObj instanceof DdsServiceInterfaceDeployment)) {
            return errorList;
        }
        DdsServiceInterfaceDeployment ddsDeployment = (DdsServiceInterfaceDeployment) eObj;
        List<ServiceEventDeployment> eventDeployments = ddsDeployment.getEventDeployments();
        checkEventDeployment(eventDeployments, errorList);
        List<ServiceMethodDeployment> methodDeployments = ddsDeployment.getMethodDeployments();
        checkMethodDeployment(methodDeployments, errorList);

        List<ServiceFieldDeployment> fieldDeployments = ddsDeployment.getFieldDeployments();
        checkFieldDeployment(fieldDeployments, errorList);

        return errorList;
    }

    private void checkEventDeployment(List<ServiceEventDeployment> eventDeployments,
        List<ErrorReporter.ErrorReporterBuilder> errorList) {
        // Dropping deployments without an event lets the loop call item.getEvent() without a null
        // check. The stream builds a new list, so the caller's list is left unchanged.
        eventDeployments = eventDeployments.stream()
            .filter(item -> item.getEvent() != null)
            .collect(Collectors.toList());
        for (ServiceEventDeployment item : eventDeployments) {
            AutosarDataType eventType = item.getEvent().getType();
            if (eventType == null) {
                continue;
            }
            // Only C++ implementation types expose the category and nested references that
            // isRefFixedString reads, so every other AutosarDataType is treated as compliant.
            if (!(eventType instanceof CppImplementationDataType)) {
                continue;
            }
            if (!isRefFixedString((CppImplementationDataType) eventType)) {
                continue;
            }
            // The finding is attached to the deployment itself, with its event reference marked as
            // the failing feature.
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                .reportEObj(item).reportFailedEStructuralFeatures(SERVICE_EVENT_DEPLOYMENT__EVENT);
            errorList.add(errorReporterBuilder);
        }
    }

    private void checkMethodDeployment(List<ServiceMethodDeployment> methodDeployments,
        List<ErrorReporter.ErrorReporterBuilder> errorList) {
        methodDeployments = methodDeployments.stream()
            .filter(item -> item.getMethod() != null)
            .collect(Collectors.toList());
        for (ServiceMethodDeployment item : methodDeployments) {
            // Set by the first argument that refers to a fixed string, then the scan stops. For
            // arguments (uint32, FIXED_STRING, FIXED_STRING), one report is made for the method,
            // not two. A method with no arguments is never reported.
            boolean isContainFixedString = false;
            List<ArgumentDataPrototype> arguments = item.getMethod().getArguments();
            for (ArgumentDataPrototype argument : arguments) {
                AutosarDataType argumentType = argument.getType();
                if (argumentType == null) {
                    continue;
                }
                if (!(argumentType instanceof CppImplementationDataType)) {
                    continue;
                }
                if (isRefFixedString((CppImplementationDataType) argumentType)) {
                    isContainFixedString = true;
                    break;
                }
            }
            if (!isContainFixedString) {
                continue;
            }
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                .reportEObj(item).reportFailedEStructuralFeatures(SERVICE_METHOD_DEPLOYMENT__METHOD);
            errorList.add(errorReporterBuilder);
        }
    }

    private void checkFieldDeployment(List<ServiceFieldDeployment> fieldDeployments,
        List<ErrorReporter.ErrorReporterBuilder> errorList) {
        // Same filtering as for events: fields that are not set are skipped before the type is
        // read.
        fieldDeployments = fieldDeployments.stream().filter(item -> item.getField() != null)
            .collect(Collectors.toList());
        for (ServiceFieldDeployment item : fieldDeployments) {
            AutosarDataType fieldType = item.getField().getType();
            if (fieldType == null) {
                continue;
            }
            if (!(fieldType instanceof CppImplementationDataType)) {
                continue;
            }
            if (!isRefFixedString((CppImplementationDataType) fieldType)) {
                continue;
            }
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                .reportEObj(item).reportFailedEStructuralFeatures(SERVICE_FIELD_DEPLOYMENT__FIELD);
            errorList.add(errorReporterBuilder);
        }
    }

    /**
     * Returns true for a FIXED_STRING type itself, or when one level below it is FIXED_STRING. For
     * TYPE_REFERENCE that is the referenced type, for the four container categories the template
     * argument types, and for STRUCTURE the member types. Any other category, including null,
     * gives false, because equals is called on the literal.
     */
    private boolean isRefFixedString(CppImplementationDataType datatype) {
        String category = datatype.getCategory();
        if ("TYPE_REFERENCE".equals(category)) {
            return checkTypeReference(datatype);
        } else if ("FIXED_STRING".equals(category)) {
            return true;
        } else if ("ARRAY".equals(category) || "VECTOR".equals(category) || "ASSOCIATIVE_MAP".equals(category)
            || "VARIANT".equals(category)) {
            return checkTemplateArguments(datatype);
        } else if ("STRUCTURE".equals(category)) {
            return checkStructure(datatype);
        } else {
            return false;
        }
    }

    private boolean checkTypeReference(CppImplementationDataType datatype) {
        // A type reference that points nowhere is treated as not referencing a fixed string.
        CppImplementationDataType typeReference = datatype.getTypeReference();
        if (typeReference == null) {
            return false;
        }
        if ("FIXED_STRING".equals(typeReference.getCategory())) {
            return true;
        }
        return false;
    }

    /**
     * True as soon as any template argument's type has category FIXED_STRING. For example, a
     * VECTOR whose only argument is a FIXED_STRING type returns true. Arguments without a template
     * type are skipped.
     */
    private boolean checkTemplateArguments(CppImplementationDataType datatype) {
        List<CppTemplateArgument> templateArguments = datatype.getTemplateArguments();
        if (templateArguments.isEmpty()) {
            return false;
        }
        for (CppTemplateArgument item : templateArguments) {
            CppImplementationDataType templateType = item.getTemplateType();
            if (templateType == null) {
                continue;
            }
            if ("FIXED_STRING".equals(templateType.getCategory())) {
                return true;
            }
        }
        return false;
    }

    private boolean checkStructure(CppImplementationDataType datatype) {
        List<CppImplementationDataTypeElement> subElements = datatype.getSubElements();
        if (subElements.isEmpty()) {
            return false;
        }
        for (CppImplementationDataTypeElement item : subElements) {
            // Follows member → qualifier → referenced type. A null at any step yields an empty
            // Optional, so such a member is treated as not a fixed string rather than causing an
            // exception.
            Optional<CppImplementationDataType> datatypeOpt = Optional.ofNullable(item)
                .map(CppImplementationDataTypeElement::getTypeReference)
                .map(CppImplementationDataTypeElementQualifier::getTypeReference);
            if (datatypeOpt.isPresent() && "FIXED_STRING".equals(datatypeOpt.get().getCategory())) {
                return true;
            }
        }
        return false;
    }
}
