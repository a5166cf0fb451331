// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.components;

import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import org.eclipse.emf.common.util.EList;

public interface SwComponentType extends ARElement {
    EList<PortPrototype> getPorts();
}
