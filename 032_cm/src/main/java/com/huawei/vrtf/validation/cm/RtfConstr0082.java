/*
 * Checks that the root data prototype named by a DataPrototypeInServiceInterfaceRef really lies in
 * the port interface that the same reference points to. The check applies only when the reference
 * is complete. Variables and fields must sit directly in that interface. Operation arguments must
 * sit in an operation that sits in that interface. Any mismatch is reported against the
 * PortInterfaceElementInImplementationDatatypeRef on its root-data-prototype feature.
 */
package com.huawei.vrtf.validation.cm;

import autosar40.adaptiveplatform.applicationdesign.portinterface.Field;
import autosar40.adaptiveplatform.general.GeneralPackage;
import autosar40.adaptiveplatform.general.somethinginportinterfaceinstanceref.DataPrototypeInServiceInterfaceRef;
import autosar40.swcomponent.datatype.dataprototypes.VariableDataPrototype;
import autosar40.swcomponent.portinterface.ArgumentDataPrototype;
import autosar40.swcomponent.portinterface.PortInterface;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Checks that the root data prototype of a DataPrototypeInServiceInterfaceRef
 * belongs to the referenced PortInterface.
 */
@Validate
public class RtfConstr0082 extends AbstractValidator implements GeneralPackage.Literals {
    /**
     * <p>
     * Validator for <em>rtf_constr_82</em>.
     * <p>
     *
     * @param eObj object to validate
     * @return true if no error was found
     */
    public boolean doValidate(EObject eObj) {
        // RtfConstrUtil receives checkNode as the check and a callback that prints the fixed
        // message against the given object.
        return RtfConstrUtil.doValidate(eObj, objc -> this.checkNode(objc), objc -> print(
                "RootDataPrototype under PortInterfaceElementInImplementationDatatypeRef under "
                        + "DataPrototypeInServiceInterfaceRef of SomeipDataPrototypeTransformationProps should be a member "
                        + "of PortInterface.", objc));

    }

    /**
     * <p>
     * Validator for <em>rtf_constr_82</em>.
     * <p>
     */
    public List<ErrorReporterBuilder> checkNode(EObject eObject) {
        // Any object of another type yields an empty list, so this validator can be handed
        // arbitrary model objects.
        DataPrototypeInServiceInterfaceRef dataPrototype = null;
        if (eObject instanceof DataPrototypeInServiceInterfaceRef) {
            dataPrototype = (DataPrototypeInServiceInterfaceRef) eObject;
        }

        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (dataPrototype == null) {
            return errorReporterBuilders;
        }

        // An incomplete reference (no element ref, no interface or no root) is not judged here and
        // gives no error.
        if (dataPrototype.getElementInImplDatatype() == null
                || dataPrototype.getElementInImplDatatype().getPortInterface() == null) {
            return errorReporterBuilders;
        }

        if (dataPrototype.getElementInImplDatatype().getRootDataPrototype() == null) {
            return errorReporterBuilders;
        }

        // The container is compared by identity with the referenced interface. For example, a
        // field contained in interface X but paired with interface Y is reported.
        if ((dataPrototype.getElementInImplDatatype().getRootDataPrototype() instanceof VariableDataPrototype
        || dataPrototype.getElementInImplDatatype().getRootDataPrototype() instanceof Field)
                && dataPrototype.getElementInImplDatatype().getRootDataPrototype().eContainer() != dataPrototype
                .getElementInImplDatatype().getPortInterface()) {
            ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().reportEObj(
                    dataPrototype.getElementInImplDatatype())
                    .reportFailedEStructuralFeatures(
                            PORT_INTERFACE_ELEMENT_IN_IMPLEMENTATION_DATATYPE_REF__ROOT_DATA_PROTOTYPE);
            errorReporterBuilders.add(errorReporterBuilder);
        }

        // An argument is two levels below the interface: its container is expected to be an
        // operation, and the operation's container the interface.
        if (dataPrototype.getElementInImplDatatype().getRootDataPrototype() instanceof ArgumentDataPrototype) {
            EObject operation = dataPrototype.getElementInImplDatatype().getRootDataPrototype().eContainer();
            // A detached argument with no container gives null here. The interface is known to be
            // non-null at this point, so the comparison then reports an error.
            EObject eObj = operation == null ? null : operation.eContainer();
            PortInterface inter = dataPrototype.getElementInImplDatatype().getPortInterface();
            validateAutoSar(dataPrototype, errorReporterBuilders, eObj, inter);
        }

        return errorReporterBuilders;
    }

    /**
     * Adds one error on the root-data-prototype feature when the object found above the argument's
     * operation is not the same instance as the referenced interface.
     */
    private static void validateAutoSar(DataPrototypeInServiceInterfaceRef dataPrototype,
                                        List<ErrorReporterBuilder> errorReporterBuilders,
                                                                     EObject eObj,
                                                                     PortInterface inter) {
        if (eObj != inter) {
            ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().reportEObj(
                    dataPrototype.getElementInImplDatatype())
                    .reportFailedEStructuralFeatures(
                            PORT_INTERFACE_ELEMENT_IN_IMPLEMENTATION_DATATYPE_REF__ROOT_DATA_PROTOTYPE);
            errorReporterBuilders.add(errorReporterBuilder);
        }
    }
}
