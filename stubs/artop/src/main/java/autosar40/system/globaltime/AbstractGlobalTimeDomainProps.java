// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.globaltime;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;

public interface AbstractGlobalTimeDomainProps extends ARObject {
    String getChecksum();
}
