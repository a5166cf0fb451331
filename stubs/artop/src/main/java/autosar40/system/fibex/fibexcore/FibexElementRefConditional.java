// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibexcore;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;

public interface FibexElementRefConditional extends ARObject {
    FibexElement getFibexElement();
}
