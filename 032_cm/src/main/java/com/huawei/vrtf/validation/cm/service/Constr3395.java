/*
 * Checks that every event, method and field referenced by one
 * TransformationPropsToServiceInterfaceElementMapping has the same ServiceInterface as its
 * container. The interface is taken from the first referenced element: events are tried first,
 * then methods, then fields. Each group is compared against that interface in the same order, and
 * checking stops at the first group that adds a report. That report names every reference list
 * that is not empty on the mapping.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.ApplicationstructurePackage;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.TransformationPropsToServiceInterfaceElementMapping;
import autosar40.adaptiveplatform.applicationdesign.portinterface.Field;
import autosar40.adaptiveplatform.applicationdesign.portinterface.ServiceInterface;
import autosar40.swcomponent.datatype.dataprototypes.VariableDataPrototype;
import autosar40.swcomponent.portinterface.ClientServerOperation;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

@Validate
public class Constr3395 extends AbstractValidator implements ApplicationstructurePackage.Literals {
    /**
     * Hands checkNode and a callback that prints the fixed message to RtfConstrUtil.doValidate,
     * which gets the result.
     */
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, this::checkNode,
            (objc) -> print("The event, method, and field referenced by TransformationPropsToServiceInterfaceElementMapping"
                + " must come from the same ServiceInterface.", objc));
    }

    /**
     * A mapping with no events, methods or fields returns without a report. For example, take two
     * events contained in interface A and one method contained in interface B. The owner is A, so
     * the events pass and the method fails, giving one report that names EVENTS and METHODS.
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, TransformationPropsToServiceInterfaceElementMapping.class, (builders, mapping) -> {
            // Taken from the first referenced element: the first event, or else the first method,
            // or else the first field.
            EObject owner = null;
            if (!mapping.getEvents().isEmpty()) {
                owner = ((VariableDataPrototype) mapping.getEvents().get(0)).eContainer();
            } else if (!mapping.getMethods().isEmpty()) {
                owner = ((ClientServerOperation) mapping.getMethods().get(0)).eContainer();
            } else if (!mapping.getFields().isEmpty()) {
                owner = ((Field) mapping.getFields().get(0)).eContainer();
            } else {
                return;
            }
            // Once a group has added a report, the later groups are not checked, so a mapping gets
            // at most one report here.
            if (!mapping.getEvents().isEmpty()) {
                checkEvents(mapping, builders, owner);
                if (!builders.isEmpty()) {
                    return;
                }
            }
            if (!mapping.getMethods().isEmpty()) {
                checkMethods(mapping, builders, owner);
                if (!builders.isEmpty()) {
                    return;
                }
            }
            if (!mapping.getFields().isEmpty()) {
                checkFields(mapping, builders, owner);
                if (!builders.isEmpty()) {
                    return;
                }
            }
        });
    }

    /**
     * Compares each event's container by identity with owner. If owner is not a ServiceInterface,
     * the first event fails as well.
     */
    private static void checkEvents(TransformationPropsToServiceInterfaceElementMapping mapping,
                                    List<ErrorReporter.ErrorReporterBuilder> builders, EObject owner) {
        for (VariableDataPrototype event : mapping.getEvents()) {
            if (!(owner instanceof ServiceInterface) || !(event.eContainer() instanceof ServiceInterface)
                || ((ServiceInterface) event.eContainer()) != ((ServiceInterface) owner)) {
                builders.add(errorReporter(mapping, getFailed(mapping)));
                // One report per group is enough, so the loop stops at the first mismatch.
                break;
            }
        }
    }

    /**
     * Same identity test as checkEvents, applied to the mapping's methods.
     */
    private static void checkMethods(TransformationPropsToServiceInterfaceElementMapping mapping,
                                     List<ErrorReporter.ErrorReporterBuilder> builders, EObject owner) {
        for (ClientServerOperation method : mapping.getMethods()) {
            if (!(owner instanceof ServiceInterface) || !(method.eContainer() instanceof ServiceInterface)
                || ((ServiceInterface) method.eContainer()) != ((ServiceInterface) owner)) {
                builders.add(errorReporter(mapping, getFailed(mapping)));
                break;
            }
        }
    }

    /**
     * Same identity test, applied to the fields. The two instanceof tests are in the other order,
     * which gives the same outcome.
     */
    private static void checkFields(TransformationPropsToServiceInterfaceElementMapping mapping,
                                    List<ErrorReporter.ErrorReporterBuilder> builders, EObject owner) {
        for (Field field : mapping.getFields()) {
            if (!(field.eContainer() instanceof ServiceInterface) || !(owner instanceof ServiceInterface)
                || ((ServiceInterface) field.eContainer()) != ((ServiceInterface) owner)) {
                builders.add(errorReporter(mapping, getFailed(mapping)));
                break;
            }
        }
    }

    /**
     * Lists the feature of every reference list that is not empty, not just the list that failed,
     * so all populated references are highlighted together.
     */
    private static LinkedList<EStructuralFeature> getFailed(TransformationPropsToServiceInterfaceElementMapping mapping) {
        LinkedList<EStructuralFeature> failed = new LinkedList<>();
        if (!mapping.getEvents().isEmpty()) {
            failed.add(TRANSFORMATION_PROPS_TO_SERVICE_INTERFACE_ELEMENT_MAPPING__EVENTS);
        }
        if (!mapping.getMethods().isEmpty()) {
            failed.add(TRANSFORMATION_PROPS_TO_SERVICE_INTERFACE_ELEMENT_MAPPING__METHODS);
        }
        if (!mapping.getFields().isEmpty()) {
            failed.add(TRANSFORMATION_PROPS_TO_SERVICE_INTERFACE_ELEMENT_MAPPING__FIELDS);
        }
        return failed;
    }
}
