// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.impl;

import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticCommunicationControlInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticConditionInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticDTCInformationInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticDataElementInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticDataIdentifierInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticDownloadInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticEcuResetInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticEventInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticIndicatorInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticMonitorInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticOperationCycleInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticPortInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticRoutineInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticSecurityLevelInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticServiceValidationInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticportinterfacePackage;
import autosar40.swcomponent.portinterface.ClientServerOperation;
import autosar40.swcomponent.portinterface.PortInterface;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class DiagnosticportinterfacePackageImpl extends ArPackageImpl implements DiagnosticportinterfacePackage {
    public DiagnosticportinterfacePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(DiagnosticPortInterface.class).abstractClass().impl(DiagnosticPortInterfaceImpl.class).sup(PortInterface.class);
        type(DiagnosticCommunicationControlInterface.class).sup(DiagnosticPortInterface.class);
        type(DiagnosticConditionInterface.class).sup(DiagnosticPortInterface.class);
        type(DiagnosticDTCInformationInterface.class).sup(DiagnosticPortInterface.class);
        type(DiagnosticDataElementInterface.class).sup(DiagnosticPortInterface.class)
            .contain("read", ClientServerOperation.class);
        type(DiagnosticDataIdentifierInterface.class).sup(DiagnosticPortInterface.class)
            .contain("read", ClientServerOperation.class)
            .contain("write", ClientServerOperation.class);
        type(DiagnosticDownloadInterface.class).sup(DiagnosticPortInterface.class);
        type(DiagnosticEcuResetInterface.class).sup(DiagnosticPortInterface.class);
        type(DiagnosticEventInterface.class).sup(DiagnosticPortInterface.class);
        type(DiagnosticIndicatorInterface.class).sup(DiagnosticPortInterface.class);
        type(DiagnosticMonitorInterface.class).sup(DiagnosticPortInterface.class);
        type(DiagnosticOperationCycleInterface.class).sup(DiagnosticPortInterface.class);
        type(DiagnosticRoutineInterface.class).sup(DiagnosticPortInterface.class)
            .contain("requestResult", ClientServerOperation.class)
            .contain("start", ClientServerOperation.class)
            .contain("stop", ClientServerOperation.class);
        type(DiagnosticSecurityLevelInterface.class).sup(DiagnosticPortInterface.class);
        type(DiagnosticServiceValidationInterface.class).sup(DiagnosticPortInterface.class);
    }

    @Override
    public EClass getDiagnosticPortInterface() {
        return eclass("DiagnosticPortInterface");
    }

    @Override
    public EClass getDiagnosticCommunicationControlInterface() {
        return eclass("DiagnosticCommunicationControlInterface");
    }

    @Override
    public EClass getDiagnosticConditionInterface() {
        return eclass("DiagnosticConditionInterface");
    }

    @Override
    public EClass getDiagnosticDTCInformationInterface() {
        return eclass("DiagnosticDTCInformationInterface");
    }

    @Override
    public EClass getDiagnosticDataElementInterface() {
        return eclass("DiagnosticDataElementInterface");
    }

    @Override
    public EReference getDiagnosticDataElementInterface_Read() {
        return reference("DiagnosticDataElementInterface", "read");
    }

    @Override
    public EClass getDiagnosticDataIdentifierInterface() {
        return eclass("DiagnosticDataIdentifierInterface");
    }

    @Override
    public EReference getDiagnosticDataIdentifierInterface_Read() {
        return reference("DiagnosticDataIdentifierInterface", "read");
    }

    @Override
    public EReference getDiagnosticDataIdentifierInterface_Write() {
        return reference("DiagnosticDataIdentifierInterface", "write");
    }

    @Override
    public EClass getDiagnosticDownloadInterface() {
        return eclass("DiagnosticDownloadInterface");
    }

    @Override
    public EClass getDiagnosticEcuResetInterface() {
        return eclass("DiagnosticEcuResetInterface");
    }

    @Override
    public EClass getDiagnosticEventInterface() {
        return eclass("DiagnosticEventInterface");
    }

    @Override
    public EClass getDiagnosticIndicatorInterface() {
        return eclass("DiagnosticIndicatorInterface");
    }

    @Override
    public EClass getDiagnosticMonitorInterface() {
        return eclass("DiagnosticMonitorInterface");
    }

    @Override
    public EClass getDiagnosticOperationCycleInterface() {
        return eclass("DiagnosticOperationCycleInterface");
    }

    @Override
    public EClass getDiagnosticRoutineInterface() {
        return eclass("DiagnosticRoutineInterface");
    }

    @Override
    public EClass getDiagnosticSecurityLevelInterface() {
        return eclass("DiagnosticSecurityLevelInterface");
    }

    @Override
    public EClass getDiagnosticServiceValidationInterface() {
        return eclass("DiagnosticServiceValidationInterface");
    }
}
