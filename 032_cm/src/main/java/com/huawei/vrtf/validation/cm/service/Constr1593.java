/*
 * For each TransformationPropsToServiceInterfaceElementMapping, gathers the IN and OUT arguments
 * referenced by its TLV data id definitions. For each referenced argument, it checks that every
 * same-direction argument of that argument's ClientServerOperation is referenced too. checkNode
 * builds the two lists. checkINArgument and checkOUTArgument each return false when a sibling is
 * missing. The result is a single error reporter whose message is "IN", "OUT" or "IN and OUT".
 * doValidate passes checkNode and a message template to RtfConstrUtil.doValidate.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.ApplicationstructurePackage;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.TransformationPropsToServiceInterfaceElementMapping;
import autosar40.adaptiveplatform.applicationdesign.serializationproperties.TlvDataIdDefinitionSet;
import autosar40.genericstructure.generaltemplateclasses.primitivetypes.ArgumentDirectionEnum;
import autosar40.swcomponent.portinterface.ArgumentDataPrototype;
import autosar40.swcomponent.portinterface.ClientServerOperation;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Method中IN或OUT方向的Argument必须被Tlv Data Id Definition引用
 */
@Validate
public class Constr1593 extends AbstractValidatorDisabled implements ApplicationstructurePackage.Literals {

    /**
     * doValidate
     *
     * @param eObj EObject
     * @return boolean
     */
    public boolean doValidate(EObject eObj) {
        // The message keeps a %s placeholder; filling it is left to print.
        return RtfConstrUtil.doValidate(eObj, objc -> checkNode(objc),
                objc -> print("All the Arguments whose Direction is IN or OUT referenced in the Method attribute"
                        + " of %s must be referenced by Tlv Data Id Definition.", objc));
    }

    /**
     * checkNode
     *
     * @param eObj EObject
     * @return List<ErrorReporter.ErrorReporterBuilder>
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, TransformationPropsToServiceInterfaceElementMapping.class,
                (builders, node) -> {
                    // Each TlvDataIdDefinitionSet holds several definitions, so both lists below
                    // flatten the sets before reading each definition's argument.
                    EList<TlvDataIdDefinitionSet> tlvDataIdDefinitions = node.getTlvDataIdDefinitions();
                    // Definitions without an argument are dropped, and INOUT arguments fall into
                    // neither list. An operation with no referenced IN argument therefore never
                    // becomes a starting point for the IN check.
                    List<ArgumentDataPrototype> refINArguments = tlvDataIdDefinitions.stream()
                            .flatMap(dataIdDefinitions -> dataIdDefinitions.getTlvDataIdDefinitions().stream())
                            .map(dataIdDefinition -> dataIdDefinition.getTlvArgument())
                            .filter(argument -> argument != null
                                    && argument.getDirection() == ArgumentDirectionEnum.IN)
                            .collect(Collectors.toList());
                    List<ArgumentDataPrototype> refOUTArguments = tlvDataIdDefinitions.stream()
                            .flatMap(dataIdDefinitions -> dataIdDefinitions.getTlvDataIdDefinitions().stream())
                            .map(dataIdDefinition -> dataIdDefinition.getTlvArgument())
                            .filter(argument -> argument != null
                                    && argument.getDirection() == ArgumentDirectionEnum.OUT)
                            .collect(Collectors.toList());

                    // An empty string means no error; any other value is both the signal and the
                    // reported text.
                    String errorMessage = "";
                    boolean isINError = checkINArgument(refINArguments);
                    boolean isOUTError = checkOUTArgument(refOUTArguments);
                    // The order matters because later assignments overwrite earlier ones. If only
                    // IN fails the result is "IN"; if both fail, the third branch replaces "OUT"
                    // with "IN and OUT".
                    if (!isINError) {
                        errorMessage = "IN";
                    }
                    if (!isOUTError) {
                        errorMessage = "OUT";
                    }
                    if (!isINError && !isOUTError) {
                        errorMessage = "IN and OUT";
                    }
                    if (!"".equals(errorMessage)) {
                        // The reporter is built directly rather than through errorReporter, so the
                        // failing direction text becomes the reported message.
                        ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                                .reportEObj(node).reportFailedEStructuralFeatures(
                                        TRANSFORMATION_PROPS_TO_SERVICE_INTERFACE_ELEMENT_MAPPING__TLV_DATA_ID_DEFINITIONS)
                                .reportMessages(errorMessage);
                        builders.add(errorReporterBuilder);
                    }

                });
    }

    /**
     * Takes each referenced argument's operation and checks that all of that operation's IN
     * arguments are in the referenced list. For example, an operation with IN arguments a and b,
     * where only a is referenced, gives checkArguments [a, b]; containsAll is false, so the method
     * returns false. An empty list returns true. References from different operations are pooled
     * in one list, so any of them can satisfy the containment.
     */
    private static boolean checkINArgument(List<ArgumentDataPrototype> refINArguments) {
        // 获取所有的IN类型的arguments
        for (ArgumentDataPrototype argumentDataPrototype : refINArguments) {
            ClientServerOperation clientServerOperation = argumentDataPrototype.getClientServerOperation();
            List<ArgumentDataPrototype> checkArguments = clientServerOperation.getArguments().stream()
                    .filter(argument -> argument.getDirection() == ArgumentDirectionEnum.IN)
                    .collect(Collectors.toList());
            if (!refINArguments.containsAll(checkArguments)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Mirrors checkINArgument for OUT arguments, with the same pooling and the same empty-list
     * result of true.
     */
    private static boolean checkOUTArgument(List<ArgumentDataPrototype> refOUTArguments) {
        // 获取所有的OUT类型的arguments
        for (ArgumentDataPrototype argumentDataPrototype : refOUTArguments) {
            ClientServerOperation clientServerOperation = argumentDataPrototype.getClientServerOperation();
            List<ArgumentDataPrototype> checkArguments = clientServerOperation.getArguments().stream()
                    .filter(argument -> argument.getDirection() == ArgumentDirectionEnum.OUT)
                    .collect(Collectors.toList());
            if (!refOUTArguments.containsAll(checkArguments)) {
                return false;
            }
        }
        return true;
    }
}
