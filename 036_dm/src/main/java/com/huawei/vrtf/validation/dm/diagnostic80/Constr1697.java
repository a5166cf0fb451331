/*
 * Checks the read and write ClientServerOperations of diagnostic data interfaces. Each argument's
 * direction must fit its operation's role. For a DiagnosticDataIdentifierInterface, both
 * operations must also have the same argument count and the same argument type at each position.
 * checkNode clears the shared static errorMap and then runs one of two checks: a single
 * ArgumentDataPrototype's direction, or, for an identifier interface, the direction, count and
 * type checks. Findings go through reportError, and buildReporters turns them into one
 * ErrorReporter builder per offending element, so calls must not interleave.
 */
package com.huawei.vrtf.validation.dm.diagnostic80;

import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticDataElementInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticDataIdentifierInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticportinterfacePackage;
import autosar40.genericstructure.generaltemplateclasses.primitivetypes.ArgumentDirectionEnum;
import autosar40.swcomponent.datatype.dataprototypes.DataprototypesPackage;
import autosar40.swcomponent.portinterface.ArgumentDataPrototype;
import autosar40.swcomponent.portinterface.ClientServerOperation;
import autosar40.swcomponent.portinterface.PortinterfacePackage;

import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 *
 * 上下文：
 * 在元素中 {"AUTOSAR" "DiagnosticDataIdentifierInterface"} 和 {"AUTOSAR" "DiagnosticDataElementInterface"} 中，如果存在两个 ClientServerOperation,
 * 则两个 ClientServerOperation 的参数需要满足以下要求：
 *
 * 1、参数数量相同；
 * 2、相同下标位置的参数属性相同，但是不关注 direction 属性
 *
 * 除此之外，还需要对 read 和 write 的 ClientServerOperation 的参数 direction 做限制：
 * 1、所属 read ClientServerOperation 的参数，direction 属性为 OUT；
 * 2、所属 write ClientServerOperation 的参数，direction 属性为 IN
 *
 * 检查警告:
 * 如果没有满足以上限制，则报警告
 **/
public class Constr1697 extends AbstractValidatorDisabled {
    private static String warnString = "If DiagnosticDataIdentifierInterface or DiagnosticDataElementInterface aggregate two ClientServerOperations, "
        + "then The two ClientServerOperations shall have the same number of arguments. And the arguments on the nth position in the collection shall have identical properties, except the direction. "
        + "In particular, the following conditions shall be fulfilled with respect to attribute direction: "
        + "Any ArgumentDataPrototype aggregated by a ClientServerOperation that is itself aggregated in either the role DiagnosticDataIdentifierInterface.read "
        + "or DiagnosticDataElementInterface.read shall set attribute direction to out. "
        + "Any ArgumentDataPrototype aggregated by a ClientServerOperation that is itself aggregated in either the role "
        + "DiagnosticDataIdentifierInterface.write or DiagnosticDataElementInterface.write shall set attribute direction to in.";

    /**
     * Maps each offending element to the features that failed on it; the set keeps a feature once
     * even when several checks flag it. Being static, the map is shared by every instance and
     * call.
     */
    private static Map<EObject, Set<EStructuralFeature>> errorMap = new HashMap<>();

    @Override
    public boolean doValidate(EObject eObj) {
        // Delegates to DmValidator with the inherited functionEObj and a callback that prints
        // warnString for the object it is given.
        return DmValidator.doValidate(eObj, functionEObj, objc -> print(warnString, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // Drops the previous node's findings; without this a clean node would be reported with the
        // last node's errors.
        errorMap.clear();
        // An argument is checked on its own only when its operation sits directly under a
        // DiagnosticDataIdentifierInterface or DiagnosticDataElementInterface; then only its
        // direction is checked, never the pairing with the other operation.
        if (eObj instanceof ArgumentDataPrototype
                && (eObj.eContainer().eContainer() instanceof DiagnosticDataIdentifierInterface
                || eObj.eContainer().eContainer() instanceof DiagnosticDataElementInterface)) {
            checkArgumentDierection((ArgumentDataPrototype) eObj);
            return buildReporters();
        }

        // Any other element, including a DiagnosticDataElementInterface itself, yields no
        // findings; such interfaces are covered only through their arguments.
        if (!(eObj instanceof DiagnosticDataIdentifierInterface)) {
            return Collections.emptyList();
        }

        DiagnosticDataIdentifierInterface father = (DiagnosticDataIdentifierInterface) eObj;
        ClientServerOperation read = father.getRead();
        ClientServerOperation write = father.getWrite();

        // Direction checks run before the null test, so an interface with only one operation still
        // has that operation's arguments checked.
        checkClientServerOperations(read, write);
        if (read == null || write == null) {
            return buildReporters();
        }

        // A count mismatch flags the arguments feature on both operations, so both appear as
        // offending elements.
        if (read.getArguments().size() != write.getArguments().size()) {
            reportError(read, PortinterfacePackage.Literals.CLIENT_SERVER_OPERATION__ARGUMENTS);
            reportError(write, PortinterfacePackage.Literals.CLIENT_SERVER_OPERATION__ARGUMENTS);
        }

        // Only the common prefix is paired: with 3 read and 2 write arguments, positions 0 and 1
        // are compared and the third read argument is covered only by the count finding.
        int index = Math.min(read.getArguments().size(), write.getArguments().size());
        for (int i = 0; i < index; i++) {
            ArgumentDataPrototype readArgument = read.getArguments().get(i);
            ArgumentDataPrototype writeArgument = write.getArguments().get(i);
            checkArgument(readArgument, writeArgument);
        }

        return buildReporters();
    }

    /**
     * The role is taken from the containment feature that holds the argument's operation. A read
     * role of either interface needs OUT, and DiagnosticDataIdentifierInterface.write needs IN.
     * Any other role produces nothing.
     */
    private static void checkArgumentDierection(ArgumentDataPrototype argument) {
        EReference feature = argument.eContainer().eContainmentFeature();

        boolean hasError = false;
        if (DiagnosticportinterfacePackage.Literals.DIAGNOSTIC_DATA_IDENTIFIER_INTERFACE__READ.equals(feature)
                || DiagnosticportinterfacePackage.Literals.DIAGNOSTIC_DATA_ELEMENT_INTERFACE__READ.equals(feature)) {
            // An unset direction is never flagged; only an explicitly set value other than OUT
            // counts.
            if (argument.isSetDirection() && argument.getDirection() != ArgumentDirectionEnum.OUT) {
                hasError = true;
            }
        }

        if (DiagnosticportinterfacePackage.Literals.DIAGNOSTIC_DATA_IDENTIFIER_INTERFACE__WRITE.equals(feature)) {
            if (argument.isSetDirection() && argument.getDirection() != ArgumentDirectionEnum.IN) {
                hasError = true;
            }
        }

        if (hasError) {
            reportError(argument, PortinterfacePackage.Literals.ARGUMENT_DATA_PROTOTYPE__DIRECTION);
        }
    }

    /**
     * Compares only the two types, using equals. Both null counts as a match. Exactly one null, or
     * unequal types, flags the type feature on both arguments: read typed A with write typed B
     * gives two findings.
     */
    private static void checkArgument(ArgumentDataPrototype readArgument, ArgumentDataPrototype writeArgument) {
        if (readArgument.getType() == null && writeArgument.getType() == null) {
            return;
        }

        if (readArgument.getType() == null
                || writeArgument.getType() == null
                || !readArgument.getType().equals(writeArgument.getType())) {
            reportError(readArgument, DataprototypesPackage.Literals.AUTOSAR_DATA_PROTOTYPE__TYPE);
            reportError(writeArgument, DataprototypesPackage.Literals.AUTOSAR_DATA_PROTOTYPE__TYPE);
        }
    }

    private static void checkClientServerOperations(ClientServerOperation read, ClientServerOperation write) {
        if (read == null && write == null) {
            return;
        }

        if (read == null) {
            write.getArguments().forEach(arg -> checkArgumentDierection(arg));
        } else if (write == null) {
            read.getArguments().forEach(arg -> checkArgumentDierection(arg));
        } else {
            read.getArguments().forEach(arg -> checkArgumentDierection(arg));
            write.getArguments().forEach(arg -> checkArgumentDierection(arg));
        }
    }

    /**
     * putIfAbsent creates an element's feature set on its first finding; later findings for that
     * element add to the same set.
     */
    private static void reportError(EObject obj, EStructuralFeature feature) {
        errorMap.putIfAbsent(obj, new HashSet<>());
        errorMap.get(obj).add(feature);
    }

    /**
     * Builds one reporter per element with its features copied into a list. Order follows HashMap
     * iteration and is not fixed, and an empty map gives an empty list.
     */
    private static List<ErrorReporter.ErrorReporterBuilder> buildReporters() {
        List<ErrorReporter.ErrorReporterBuilder> reporters = new ArrayList<>();
        errorMap.forEach((obj, features) -> {
            LinkedList<EStructuralFeature> errorFeatures = new LinkedList<>();
            errorFeatures.addAll(features);
            ErrorReporter.ErrorReporterBuilder reporter =
                    ErrorReporter.builder()
                            .reportEObj(obj)
                            .reportFailedEStructuralFeatures(errorFeatures);
            reporters.add(reporter);
        });
        return reporters;
    }

}
