/*
 * Reports a secured IPdu whose payload carries a dynamic-length signal placed before the
 * authentication freshness field. The check runs only once the props give both a start position
 * and a non-zero freshness length. It then collects the ISignals of the payload ISignalIPdu's
 * mappings that start earlier, and asks validateSignal whether any of their system signals is
 * dynamic. buildErrorList records the outcome. checkNode runs this through RtfConstrUtil.checkNode
 * for SecuredIPdu nodes, and doValidate pairs it with a printing callback in
 * RtfConstrUtil.doValidate.
 */
package com.huawei.vrtf.validation.cm.secoc;

import autosar40.system.fibex.fibexcore.corecommunication.CorecommunicationPackage;
import autosar40.system.fibex.fibexcore.corecommunication.ISignal;
import autosar40.system.fibex.fibexcore.corecommunication.ISignalIPdu;
import autosar40.system.fibex.fibexcore.corecommunication.ISignalToIPduMapping;
import autosar40.system.fibex.fibexcore.corecommunication.PduTriggering;
import autosar40.system.fibex.fibexcore.corecommunication.SecureCommunicationProps;
import autosar40.system.fibex.fibexcore.corecommunication.SecuredIPdu;
import autosar40.system.fibex.fibexcore.corecommunication.SystemSignal;

import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Constr3406
 *
 */
public class Constr3406 extends AbstractValidatorDisabled implements CorecommunicationPackage.Literals {
    /**
     * 如果<Auth Data Freshness Start Position>存在，则所有Start Position小于< Auth Data Freshness Start Position>
     * 的信号的静态长度都必须有效。
     *
     * @param obj EObject
     * @return boolean
     */
    public boolean doValidate(EObject obj) {
        return RtfConstrUtil.doValidate(obj, this::checkNode, eObj -> print("The ISignal before "
                + "Auth Data Freshness Start Position must have a static length.", eObj));
    }

    /**
     * 校验方法实现
     *
     * @param eObj EObject
     * @return List<ErrorReporter.ErrorReporterBuilder>
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, SecuredIPdu.class, (errorReport, securedIPdu) -> {
            // 判断 Secured IPdu的Secure Communication Props存在
            SecureCommunicationProps secureCommunicationProps = securedIPdu.getSecureCommunicationProps();
            // Without props there is no freshness field to measure against, so the node passes.
            if (Objects.isNull(secureCommunicationProps)) {
                return;
            }
            boolean isSetStartPosition = secureCommunicationProps.isSetAuthDataFreshnessStartPosition();
            boolean isSetFreshnessLength = secureCommunicationProps.isSetAuthDataFreshnessLength();
            // 判断 Secure Communication Props中Auth Data Freshness Start Position和Auth Data Freshness Length都被配置
            if (!isSetStartPosition || !isSetFreshnessLength) {
                return;
            }
            // 如果Auth Data Freshness Length为0，则此约束不成立
            if (secureCommunicationProps.getAuthDataFreshnessLength() == 0) {
                return;
            }
            // 获取secured ipdu中Auth Data Freshness Start Position
            Long authDataFreshnessStartPosition = secureCommunicationProps.getAuthDataFreshnessStartPosition();
            // The chain ends the check without a report if any link is missing: a null payload
            // triggering, a null IPdu, an IPdu that is not an ISignalIPdu, or a null mapping list.
            Optional<EList<ISignalToIPduMapping>> mappingsOpt = Optional.of(securedIPdu)
                    .map(SecuredIPdu::getPayload)
                    .map(PduTriggering::getIPdu)
                    .filter(ISignalIPdu.class::isInstance)
                    .map(ISignalIPdu.class::cast)
                    .map(ISignalIPdu::getISignalToPduMappings);
            if (!mappingsOpt.isPresent()) {
                return;
            }
            // 找出secured IPdu下Position小于< Auth Data Freshness Start Position>的所有信号
            Set<ISignal> set = new HashSet<>();
            EList<ISignalToIPduMapping> mappings = mappingsOpt.get();
            // Collecting into a HashSet means a signal mapped more than once is checked only once.
            for (ISignalToIPduMapping mapping : mappings) {
                ISignal signal = mapping.getISignal();
                // These mappings cannot be placed relative to the freshness field and are left
                // out: a mapping with no signal, a signal whose length is not set, or a mapping
                // with no start position.
                if (signal == null || !signal.isSetLength() || !mapping.isSetStartPosition()) {
                    continue;
                }
                // A signal counts as before the freshness field when its start position is less than
                // the freshness start position; e.g. start 10 counts for a freshness start of 16,
                // while start 16 does not.
                if (mapping.getStartPosition() >= authDataFreshnessStartPosition) {
                    continue;
                }
                set.add(signal);
            }

            // 校验小于状态<Auth Data Freshness Start Position>的信号，判断DynamicLength
            boolean hasErr = set.stream()
                    .filter(Objects::nonNull)
                    .anyMatch(signal -> {
                        // validateSignal treats a signal without a system signal as not dynamic.
                        SystemSignal systemSignal = signal.getSystemSignal();
                        return validateSignal(systemSignal);
                    });
            buildErrorList(errorReport, securedIPdu, hasErr);
        });
    }


    /**
     * Returns true, which means a violation, only when the system signal exists and its
     * dynamic-length flag is TRUE. A null system signal or a null flag counts as static.
     */
    private static boolean validateSignal(SystemSignal systemSignal) {
        if (Objects.isNull(systemSignal)) {
            return false;
        }
        return systemSignal.getDynamicLength() == null ? false : systemSignal.getDynamicLength();
    }

    /**
     * Adds at most one report per secured IPdu, on its payload feature, however many earlier
     * signals are dynamic.
     */
    private static void buildErrorList(List<ErrorReporter.ErrorReporterBuilder> errorReport,
                                       SecuredIPdu securedIPdu, boolean hasErr) {
        if (hasErr) {
            errorReport.add(errorReporter(securedIPdu, SECURED_IPDU__PAYLOAD));
        }
    }
}
