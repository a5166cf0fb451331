// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.portinterface.impl;

import org.eclipse.emf.ecore.EClass;

import autosar40.genericstructure.generaltemplateclasses.identifiable.impl.IdentifiableImpl;
import autosar40.swcomponent.portinterface.PortInterface;
import autosar40.swcomponent.portinterface.PortinterfacePackage;

/** A port interface. */
public abstract class PortInterfaceImpl extends IdentifiableImpl implements PortInterface {
    @Override
    protected EClass eStaticClass() {
        return PortinterfacePackage.Literals.PORT_INTERFACE;
    }
}
