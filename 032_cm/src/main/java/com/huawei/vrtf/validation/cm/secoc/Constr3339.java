/*
 * Reports a secured IPdu whose secure communication props set both the freshness start position
 * and the freshness length while an inbound IPdu port of its payload triggering leaves
 * use-auth-data-freshness unset. checkNode hands RtfConstrUtil.checkNode the SecuredIPdu type and
 * a callback that receives the report list and the typed node. That callback appends any report
 * through buildList. doValidate passes checkNode to RtfConstrUtil.doValidate together with a
 * callback that prints the fixed message with the object it is given.
 */
package com.huawei.vrtf.validation.cm.secoc;

import autosar40.system.fibex.fibexcore.corecommunication.CommunicationDirectionType;
import autosar40.system.fibex.fibexcore.corecommunication.CorecommunicationPackage;
import autosar40.system.fibex.fibexcore.corecommunication.PduTriggering;
import autosar40.system.fibex.fibexcore.corecommunication.SecureCommunicationProps;
import autosar40.system.fibex.fibexcore.corecommunication.SecuredIPdu;

import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.eclipse.emf.ecore.EObject;

/**
 * Constr3339
 *
 */
public class Constr3339 extends AbstractValidatorDisabled implements CorecommunicationPackage.Literals {
    /**
     * 假如Secured IPdu的Secure Communication Props的Auth Data Freshness Start Position和Auth Data Freshness Length
     * 被配置，则被SecuredIPdu引用且Communication Direction为in的IPdUPort的use Auth Data Freshness 应被设置。
     *
     * @param obj EObject
     * @return boolean
     */
    public boolean doValidate(EObject obj) {
        return RtfConstrUtil.doValidate(obj, this::checkNode, eObj -> print("If the Auth Data Freshness "
                + "Start Position and Auth Data Freshness Length attributes of the Secure Communication Props "
                + "under a Secured IPdu are configured, the Use Auth Data Freshness attribute of the IPdu Port, "
                + "which is referenced by the Secured IPdu and whose Communication Direction is in, must be "
                + "configured.", eObj));
    }

    /**
     * 校验方法实现
     *
     * @param eObj EObject
     * @return List<ErrorReporter.ErrorReporterBuilder>
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, SecuredIPdu.class, (errorReport, node) -> {
            // 判断 Secured IPdu的Secure Communication Props存在
            SecureCommunicationProps secureCommunicationProps = node.getSecureCommunicationProps();
            // Without props there is no freshness configuration to compare against, so the node
            // passes.
            if (Objects.isNull(secureCommunicationProps)) {
                return;
            }
            boolean isSetAuthDataFreshnessStartPosition = secureCommunicationProps
                    .isSetAuthDataFreshnessStartPosition();
            boolean isSetAuthDataFreshnessLength = secureCommunicationProps.isSetAuthDataFreshnessLength();
            // 判断 Secure Communication Props中Auth Data Freshness Start Position和Auth Data Freshness Length都被配置
            if (!isSetAuthDataFreshnessStartPosition || !isSetAuthDataFreshnessLength) {
                return;
            }
            // 判断 是否存在被引用且Communication Direction为in的 IPdUPort的use Auth Data Freshness 没被配置
            Optional.of(node).map(SecuredIPdu::getPayload).map(PduTriggering::getIPduPorts).ifPresent(ipduPortList -> {
                // Null ports are dropped, and outbound ports are ignored whatever their flag
                // holds. One inbound port lacking the flag is enough to report, while an empty
                // port list gives false.
                boolean shouldReport = ipduPortList.stream().filter(Objects::nonNull)
                        .anyMatch(ipduPort -> ipduPort.getCommunicationDirection() == CommunicationDirectionType.IN
                                && !ipduPort.isSetUseAuthDataFreshness());
                buildList(errorReport, node, shouldReport);
            });
        });
    }

    /**
     * Adds at most one report per secured IPdu. It is tagged with the payload feature because the
     * failing ports are reached through that reference.
     */
    private static void buildList(List<ErrorReporter.ErrorReporterBuilder> errorReport,
                                  SecuredIPdu node, boolean shouldReport) {
        if (shouldReport) {
            errorReport.add(errorReporter(node, SECURED_IPDU__PAYLOAD));
        }
    }
}
