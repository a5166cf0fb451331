// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.networkmanagement;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;

public interface NmNode extends Identifiable {
    NmEcu getNmIfEcu();
    Integer getNmNodeId();
    boolean isSetNmNodeId();
}
