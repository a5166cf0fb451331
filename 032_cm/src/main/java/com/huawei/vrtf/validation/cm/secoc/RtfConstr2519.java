/*
 * Reports a PduTriggering whose IPdu ports belong to more than one EcuInstance. checkNode passes
 * each PduTriggering's port list to buildErrorList. That method collects the distinct owning ECU
 * instances and reports the ipduPorts reference when there are two or more.
 */
package com.huawei.vrtf.validation.cm.secoc;

import autosar40.system.fibex.fibexcore.corecommunication.CorecommunicationPackage;
import autosar40.system.fibex.fibexcore.corecommunication.IPduPort;
import autosar40.system.fibex.fibexcore.corecommunication.PduTriggering;
import autosar40.system.fibex.fibexcore.coretopology.EcuInstance;

import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

public class RtfConstr2519 extends AbstractValidatorDisabled implements CorecommunicationPackage.Literals {
    /**
     * The largest number of distinct EcuInstance owners allowed for one triggering.
     */
    private static final int SIZE_LIMIT = 1;

    @Override
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, objc -> {
            return this.checkNode(objc);
        }, objc -> {
            this.print("A Pdu Triggering can reference only IPdu Ports under the same Ecu Instance.", objc);
        });
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, PduTriggering.class, (builders, pduTriggering) -> {
            List<IPduPort> iPduPorts = pduTriggering.getIPduPorts();
            buildErrorList(builders, pduTriggering, iPduPorts);
        });
    }

    private static void buildErrorList(List<ErrorReporter.ErrorReporterBuilder> builders,
        PduTriggering pduTriggering, List<IPduPort> iPduPorts) {
        // With no ports, there are no owners to compare.
        if ((Objects.isNull(iPduPorts)) || iPduPorts.isEmpty()) {
            return;
        }
        Set<EcuInstance> set = new HashSet<>();
        // The owning ECU is taken as the port's container's container. A null port, or a port
        // whose grandparent is not an EcuInstance, adds nothing. Example: ports under ECUs A, A
        // and B give a set of size 2, which is above 1, so one report is added.
        iPduPorts.stream()
            .forEach(port -> Optional.ofNullable(port).map(EObject::eContainer).map(EObject::eContainer)
            .filter(EcuInstance.class::isInstance).map(EcuInstance.class::cast)
            .ifPresent(ecu -> set.add(ecu)));
        if (set.size() > SIZE_LIMIT) {
            builders.add(
                errorReporter(pduTriggering, PDU_TRIGGERING__IPDU_PORTS));
        }
    }
}
