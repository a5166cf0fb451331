/*
 * Reports each PduTriggering whose referenced IPdu ports contain more than one port with direction
 * IN, or more than one port with any other set direction. doValidate hands checkNode and a message
 * printer to RtfConstrUtil.doValidate. checkNode uses RtfConstrUtil.checkNode to reach
 * PduTriggering nodes and passes each node's port list to buildErrorList. buildErrorList adds at
 * most one error reporter per triggering to the shared builder list.
 */
package com.huawei.vrtf.validation.cm.secoc;

import autosar40.system.fibex.fibexcore.corecommunication.CommunicationDirectionType;
import autosar40.system.fibex.fibexcore.corecommunication.CorecommunicationPackage;
import autosar40.system.fibex.fibexcore.corecommunication.IPduPort;
import autosar40.system.fibex.fibexcore.corecommunication.PduTriggering;
import autosar40.system.fibex.fibexcore.coretopology.CommConnectorPort;

import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.eclipse.emf.ecore.EObject;

/**
 * RTF常量校验
 */
public class RtfConstr2520 extends AbstractValidatorDisabled implements CorecommunicationPackage.Literals {

    // 每个方向允许的IPdu Port最大数量
    private static final int SIZE_LIMIT = 1;

    /**
     * doValidate
     *
     * @param eObj EObject
     * @return boolean
     */
    public boolean doValidate(EObject eObj) {
        // The first lambda is the check and the second prints the fixed message for a given
        // object; RtfConstrUtil.doValidate decides how the two are combined and what the boolean
        // means.
        return RtfConstrUtil.doValidate(eObj, objc -> checkNode(objc),
                objc -> print("Among IPdu Ports referenced by a Pdu Triggering, only one IPdu Port whose "
                        + "Communication Direction is in or out can exist.", objc));
    }

    /**
     * checkNode
     *
     * @param eObj EObject
     * @return List<ErrorReporter.ErrorReporterBuilder>
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, PduTriggering.class, (builders, pduTriggering) -> {
            List<IPduPort> iPduPorts = pduTriggering.getIPduPorts();
            buildErrorList(builders, pduTriggering, iPduPorts);
        });
    }

    private static void buildErrorList(List<ErrorReporter.ErrorReporterBuilder> builders, PduTriggering pduTriggering,
            List<IPduPort> iPduPorts) {
        // A null or empty port list yields no error for this triggering.
        if (Objects.isNull(iPduPorts) || iPduPorts.isEmpty()) {
            return;
        }
        int inCount = 0;
        int outCount = 0;
        for (IPduPort port : iPduPorts) {
            // Null ports and ports without a direction are skipped, so they count toward neither
            // total.
            Optional<CommunicationDirectionType> communicationDirectionOpt = Optional.ofNullable(port)
                    .map(CommConnectorPort::getCommunicationDirection);
            if (!communicationDirectionOpt.isPresent()) {
                continue;
            }
            // Every present direction other than IN is counted in outCount.
            if (communicationDirectionOpt.get() == CommunicationDirectionType.IN) {
                inCount = inCount + 1;
            } else {
                outCount = outCount + 1;
            }

            // The limit is tested after each increment, so the first port that pushes either count
            // to 2 triggers the error. For example, ports IN, OUT, IN give counts (1,0), (1,1),
            // (2,1), and the error fires at the third port; the break keeps it to one reporter per
            // triggering.
            if (inCount > SIZE_LIMIT || outCount > SIZE_LIMIT) {
                builders.add(errorReporter(pduTriggering, PDU_TRIGGERING__IPDU_PORTS));
                break;
            }
        }
    }

}
