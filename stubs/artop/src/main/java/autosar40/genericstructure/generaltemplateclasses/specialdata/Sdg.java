// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.specialdata;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;

public interface Sdg extends ARObject {
    String getGid();
    boolean isSetGid();
    SdgContents getSdgContentsType();
}
