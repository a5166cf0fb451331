// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.impl;

import org.eclipse.emf.ecore.EClass;

import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticPortInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticportinterfacePackage;
import autosar40.swcomponent.portinterface.impl.PortInterfaceImpl;

/** A port interface of the diagnostic services. */
public abstract class DiagnosticPortInterfaceImpl extends PortInterfaceImpl implements DiagnosticPortInterface {
    @Override
    protected EClass eStaticClass() {
        return DiagnosticportinterfacePackage.Literals.DIAGNOSTIC_PORT_INTERFACE;
    }
}
