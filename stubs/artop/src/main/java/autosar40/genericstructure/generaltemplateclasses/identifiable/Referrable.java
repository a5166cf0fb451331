// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.identifiable;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import gautosar.ggenericstructure.ginfrastructure.GReferrable;

public interface Referrable extends ARObject, GReferrable {
    String getShortName();
    void setShortName(String value);
    boolean isSetShortName();
    String gGetShortName();
}
