// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibex4ethernet.ethernettopology;

import autosar40.system.fibex.fibexcore.FibexElement;
import org.eclipse.emf.common.util.EList;

public interface EthernetCluster extends FibexElement {
    EList<EthernetClusterConditional> getEthernetClusterVariants();
}
