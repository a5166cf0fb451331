// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.portinterface;

import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.standardization.abstractblueprintstructure.AtpBlueprint;
import autosar40.swcomponent.components.SymbolProps;
import org.eclipse.emf.common.util.EList;

public interface PortInterface extends ARElement, AtpBlueprint {
    EList<SymbolProps> getNamespaces();
}
