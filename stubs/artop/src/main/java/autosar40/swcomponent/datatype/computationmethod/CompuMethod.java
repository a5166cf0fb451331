// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.datatype.computationmethod;

import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;

public interface CompuMethod extends ARElement {
    Compu getCompuInternalToPhys();
}
