// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.impl;

import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticPortInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticportinterfacePackage;
import autosar40.swcomponent.portinterface.PortInterface;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class DiagnosticportinterfacePackageImpl extends ArPackageImpl implements DiagnosticportinterfacePackage {
    public DiagnosticportinterfacePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(DiagnosticPortInterface.class).abstractClass().impl(DiagnosticPortInterfaceImpl.class).sup(PortInterface.class);
    }

    @Override
    public EClass getDiagnosticPortInterface() {
        return eclass("DiagnosticPortInterface");
    }
}
