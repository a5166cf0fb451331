/*
 * Checks that each diagnostic service instance has the class reference that its concrete service
 * type requires, such as readClass for read-by-identifier or ecuResetClass for ECU reset.
 * checkNode, checkControlServices and checkTransferServices run one after another over the same
 * builder, each testing a group of service types and recording the object and the failed feature
 * when that type's class is null. Objects that are not DiagnosticServiceInstance produce an empty
 * list. Every service instance yields exactly one builder, whether or not a class was found
 * missing.
 */
package com.huawei.vrtf.validation.dm.diagnostic40;

import autosar40.diagnosticextract.dcm.diagnosticservice.cleardiagnosticinfo.CleardiagnosticinfoPackage;
import autosar40.diagnosticextract.dcm.diagnosticservice.cleardiagnosticinfo.DiagnosticClearDiagnosticInformation;
import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceInstance;
import autosar40.diagnosticextract.dcm.diagnosticservice.communicationcontrol.CommunicationcontrolPackage;
import autosar40.diagnosticextract.dcm.diagnosticservice.communicationcontrol.DiagnosticComControl;
import autosar40.diagnosticextract.dcm.diagnosticservice.controldtcsetting.ControldtcsettingPackage;
import autosar40.diagnosticextract.dcm.diagnosticservice.controldtcsetting.DiagnosticControlDTCSetting;
import autosar40.diagnosticextract.dcm.diagnosticservice.databyidentifier.DatabyidentifierPackage;
import autosar40.diagnosticextract.dcm.diagnosticservice.databyidentifier.DiagnosticReadDataByIdentifier;
import autosar40.diagnosticextract.dcm.diagnosticservice.databyidentifier.DiagnosticWriteDataByIdentifier;
import autosar40.diagnosticextract.dcm.diagnosticservice.ecureset.DiagnosticEcuReset;
import autosar40.diagnosticextract.dcm.diagnosticservice.ecureset.EcuresetPackage;
import autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress.DiagnosticDataTransfer;
import autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress.DiagnosticRequestDownload;
import autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress.DiagnosticTransferExit;
import autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress.MemorybyaddressPackage;
import autosar40.diagnosticextract.dcm.diagnosticservice.readdtcinformation.DiagnosticReadDTCInformation;
import autosar40.diagnosticextract.dcm.diagnosticservice.readdtcinformation.ReaddtcinformationPackage;
import autosar40.diagnosticextract.dcm.diagnosticservice.routinecontrol.DiagnosticRoutineControl;
import autosar40.diagnosticextract.dcm.diagnosticservice.routinecontrol.RoutinecontrolPackage;
import autosar40.diagnosticextract.dcm.diagnosticservice.securityaccess.DiagnosticSecurityAccess;
import autosar40.diagnosticextract.dcm.diagnosticservice.securityaccess.SecurityaccessPackage;
import autosar40.diagnosticextract.dcm.diagnosticservice.sessioncontrol.DiagnosticSessionControl;
import autosar40.diagnosticextract.dcm.diagnosticservice.sessioncontrol.SessioncontrolPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.eclipse.emf.ecore.EObject;

/**
 * id:Constr_1798 desc:In the complete diagnostic configuration, the serviceClass label for each
 * DiagnosticServiceInstance should be configured.
 *
 */
@Validate
public class Constr1798 extends AbstractValidatorDisabled
        implements CommunicationcontrolPackage.Literals, DatabyidentifierPackage.Literals,
        ReaddtcinformationPackage.Literals, SessioncontrolPackage.Literals,
        CleardiagnosticinfoPackage.Literals, ControldtcsettingPackage.Literals,
        RoutinecontrolPackage.Literals, EcuresetPackage.Literals, SecurityaccessPackage.Literals,
        MemorybyaddressPackage.Literals {
    /**
     * Printed with each object the doValidate callback receives; the builder itself records only
     * the object and the feature.
     */
    private static final String WARN_STRING =
            "In the complete diagnostic configuration, the serviceClass label"
                    + " for each DiagnosticServiceInstance should be configured.";

    /**
     * doValidate function.
     *
     * @param eObj eObject
     * @return boolean
     */
    public boolean doValidate(EObject eObj) {
        // Per-object variant: eObj goes to DmValidator with the inherited function.
        return DmValidator.doValidate(eObj, functionEObj, objc -> print(WARN_STRING, objc));
    }

    /**
     * checkNode function.
     *
     * @param eObj eObject
     * @return List<ErrorReporterBuilder>
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // Returned empty for non-service objects, so callers can always iterate over the result.
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // Service types not named below still pass this test and reach the shared builder, but no
        // check records anything on it.
        if (!(eObj instanceof DiagnosticServiceInstance)) {
            return errorReporterBuilders;
        }
        // One builder is shared by this method and both helpers, so all class checks for an object
        // end up on the same report.
        ErrorReporter.ErrorReporterBuilder reporter = ErrorReporter.builder();
        // Example: a DiagnosticReadDataByIdentifier whose readClass is null gets the object and
        // DIAGNOSTIC_READ_DATA_BY_IDENTIFIER__READ_CLASS recorded; with readClass set, the builder
        // stays untouched.
        if (eObj instanceof DiagnosticReadDataByIdentifier) {
            DiagnosticReadDataByIdentifier read = (DiagnosticReadDataByIdentifier) eObj;
            if (Objects.isNull(read.getReadClass())) {
                reporter.reportEObj(read)
                .reportFailedEStructuralFeatures(DIAGNOSTIC_READ_DATA_BY_IDENTIFIER__READ_CLASS);
            }
        }
        if (eObj instanceof DiagnosticWriteDataByIdentifier) {
            DiagnosticWriteDataByIdentifier write = (DiagnosticWriteDataByIdentifier) eObj;
            if (Objects.isNull(write.getWriteClass())) {
                reporter.reportEObj(write).reportFailedEStructuralFeatures(
                        DIAGNOSTIC_WRITE_DATA_BY_IDENTIFIER__WRITE_CLASS);
            }
        }
        if (eObj instanceof DiagnosticReadDTCInformation) {
            DiagnosticReadDTCInformation readDTC = (DiagnosticReadDTCInformation) eObj;
            if (Objects.isNull(readDTC.getReadDTCInformationClass())) {
                reporter.reportEObj(readDTC).reportFailedEStructuralFeatures(
                        DIAGNOSTIC_READ_DTC_INFORMATION__READ_DTC_INFORMATION_CLASS);
            }
        }
        if (eObj instanceof DiagnosticSessionControl) {
            DiagnosticSessionControl session = (DiagnosticSessionControl) eObj;
            if (Objects.isNull(session.getSessionControlClass())) {
                reporter.reportEObj(session).reportFailedEStructuralFeatures(
                        DIAGNOSTIC_SESSION_CONTROL__SESSION_CONTROL_CLASS);
            }
        }
        if (eObj instanceof DiagnosticClearDiagnosticInformation) {
            DiagnosticClearDiagnosticInformation clear =
                    (DiagnosticClearDiagnosticInformation) eObj;
            if (Objects.isNull(clear.getClearDiagnosticInformationClass())) {
                reporter.reportEObj(clear)
                        .reportFailedEStructuralFeatures(DIAGNOSTIC_CLEAR_DIAGNOSTIC_INFORMATION__CLEAR_DIAGNOSTIC_INFORMATION_CLASS);
            }
        }
        // Control and transfer service types are checked in the helpers after the data, DTC,
        // session and clear checks, all against the same reporter.
        checkControlServices(eObj, reporter);
        // The builder is added for any service instance, so the list always has one entry here; it
        // carries a failed feature only when a check above matched.
        errorReporterBuilders.add(reporter);
        return errorReporterBuilders;
    }

    /**
     * Covers DTC setting, routine control, ECU reset, security access and communication control,
     * each with the same test: if the type matches and its class reference is null, the object and
     * that type's class feature are recorded on the shared reporter. Example: a DiagnosticEcuReset
     * with no ecuResetClass records DIAGNOSTIC_ECU_RESET__ECU_RESET_CLASS.
     */
    private static void checkControlServices(EObject eObj, ErrorReporter.ErrorReporterBuilder reporter) {
        if (eObj instanceof DiagnosticControlDTCSetting) {
            DiagnosticControlDTCSetting controlDTC = (DiagnosticControlDTCSetting) eObj;
            if (Objects.isNull(controlDTC.getDtcSettingClass())) {
                reporter.reportEObj(controlDTC).reportFailedEStructuralFeatures(
                        DIAGNOSTIC_CONTROL_DTC_SETTING__DTC_SETTING_CLASS);
            }
        }
        if (eObj instanceof DiagnosticRoutineControl) {
            DiagnosticRoutineControl routine = (DiagnosticRoutineControl) eObj;
            if (Objects.isNull(routine.getRoutineControlClass())) {
                reporter.reportEObj(routine).reportFailedEStructuralFeatures(
                        DIAGNOSTIC_ROUTINE_CONTROL__ROUTINE_CONTROL_CLASS);
            }
        }
        if (eObj instanceof DiagnosticEcuReset) {
            DiagnosticEcuReset ecuReset = (DiagnosticEcuReset) eObj;
            if (Objects.isNull(ecuReset.getEcuResetClass())) {
                reporter.reportEObj(ecuReset)
                        .reportFailedEStructuralFeatures(DIAGNOSTIC_ECU_RESET__ECU_RESET_CLASS);
            }
        }
        if (eObj instanceof DiagnosticSecurityAccess) {
            DiagnosticSecurityAccess security = (DiagnosticSecurityAccess) eObj;
            if (Objects.isNull(security.getSecurityAccessClass())) {
                reporter.reportEObj(security).reportFailedEStructuralFeatures(
                        DIAGNOSTIC_SECURITY_ACCESS__SECURITY_ACCESS_CLASS);
            }
        }
        if (eObj instanceof DiagnosticComControl) {
            DiagnosticComControl comControl = (DiagnosticComControl) eObj;
            if (Objects.isNull(comControl.getComControlClass())) {
                reporter.reportEObj(comControl)
                        .reportFailedEStructuralFeatures(DIAGNOSTIC_COM_CONTROL__COM_CONTROL_CLASS);
            }
        }
        // Chained here rather than from checkNode, so the transfer checks run after the control
        // checks for every object.
        checkTransferServices(eObj, reporter);
    }

    /**
     * Covers the memory-transfer services, request download, data transfer and transfer exit,
     * using the same null test on each type's class reference and the same shared reporter.
     */
    private static void checkTransferServices(EObject eObj, ErrorReporter.ErrorReporterBuilder reporter) {
        if (eObj instanceof DiagnosticRequestDownload) {
            DiagnosticRequestDownload request = (DiagnosticRequestDownload) eObj;
            if (Objects.isNull(request.getRequestDownloadClass())) {
                reporter.reportEObj(request).reportFailedEStructuralFeatures(
                        DIAGNOSTIC_REQUEST_DOWNLOAD__REQUEST_DOWNLOAD_CLASS);
            }
        }
        if (eObj instanceof DiagnosticDataTransfer) {
            DiagnosticDataTransfer dataTransfer = (DiagnosticDataTransfer) eObj;
            if (Objects.isNull(dataTransfer.getDataTransferClass())) {
                reporter.reportEObj(dataTransfer).reportFailedEStructuralFeatures(
                        DIAGNOSTIC_DATA_TRANSFER__DATA_TRANSFER_CLASS);
            }
        }
        // With no other check after this one, a transfer exit with its class set leaves the
        // reporter as the earlier checks left it.
        if (eObj instanceof DiagnosticTransferExit) {
            DiagnosticTransferExit exit = (DiagnosticTransferExit) eObj;
            if (Objects.isNull(exit.getTransferExitClass())) {
                reporter.reportEObj(exit).reportFailedEStructuralFeatures(
                        DIAGNOSTIC_TRANSFER_EXIT__TRANSFER_EXIT_CLASS);
            }
        }
    }
}
