// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.documentationonm1;

import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;

public interface Documentation extends ARElement {
}
