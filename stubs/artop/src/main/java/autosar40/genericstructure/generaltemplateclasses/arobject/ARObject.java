// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.arobject;

import gautosar.ggenericstructure.ginfrastructure.GARObject;

public interface ARObject extends GARObject {
    String getChecksum();
    void setChecksum(String value);
    boolean isSetChecksum();
}
