// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.networkmanagement;

import org.eclipse.emf.common.util.EList;

public interface UdpNmClusterCoupling extends NmClusterCoupling {
    EList<UdpNmCluster> getCoupledClusters();
}
