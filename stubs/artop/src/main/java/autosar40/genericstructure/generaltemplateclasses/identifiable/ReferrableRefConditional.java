// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.identifiable;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;

public interface ReferrableRefConditional extends ARObject {
    Referrable getReferrable();
}
