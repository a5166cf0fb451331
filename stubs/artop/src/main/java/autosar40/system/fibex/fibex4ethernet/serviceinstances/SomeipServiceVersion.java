// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibex4ethernet.serviceinstances;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;

public interface SomeipServiceVersion extends ARObject {
    Long getMajorVersion();
    boolean isSetMajorVersion();
    Long getMinorVersion();
    boolean isSetMinorVersion();
}
