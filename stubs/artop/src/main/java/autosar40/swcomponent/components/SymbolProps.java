// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.components;

import autosar40.commonstructure.implementation.ImplementationProps;

public interface SymbolProps extends ImplementationProps {
}
