// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.networkmanagement;

import autosar40.system.fibex.fibexcore.FibexElement;
import org.eclipse.emf.common.util.EList;

public interface NmConfig extends FibexElement {
    EList<NmCluster> getNmClusters();
    EList<NmClusterCoupling> getNmClusterCouplings();
    EList<NmEcu> getNmIfEcus();
}
