// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.portinterface.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

import autosar40.genericstructure.generaltemplateclasses.arpackage.impl.ARElementImpl;
import autosar40.swcomponent.components.SymbolProps;
import autosar40.swcomponent.portinterface.PortInterface;
import autosar40.swcomponent.portinterface.PortinterfacePackage;

/** A port interface: its namespaces. */
public abstract class PortInterfaceImpl extends ARElementImpl implements PortInterface {
    @Override
    protected EClass eStaticClass() {
        return PortinterfacePackage.Literals.PORT_INTERFACE;
    }

    @SuppressWarnings("unchecked")
    @Override
    public EList<SymbolProps> getNamespaces() {
        return (EList<SymbolProps>) eGet(PortinterfacePackage.Literals.PORT_INTERFACE__NAMESPACES, true);
    }
}
