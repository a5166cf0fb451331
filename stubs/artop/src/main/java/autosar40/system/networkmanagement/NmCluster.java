// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.networkmanagement;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import org.eclipse.emf.common.util.EList;

public interface NmCluster extends Identifiable {
    Long getNmChannelId();
    boolean isSetNmChannelId();
    EList<NmNode> getNmNodes();
    Boolean getNmNodeIdEnabled();
    boolean isSetNmNodeIdEnabled();
    Boolean getNmPncParticipation();
    boolean isSetNmPncParticipation();
}
