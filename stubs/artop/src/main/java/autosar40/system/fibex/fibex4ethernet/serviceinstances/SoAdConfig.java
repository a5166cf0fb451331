// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibex4ethernet.serviceinstances;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.system.fibex.fibex4ethernet.obsoletemodel.SocketConnectionBundle;
import org.eclipse.emf.common.util.EList;

/**
 * Unlike Artop's SoAdConfig, this stub has no getSocketAddresses(), though its package declares
 * that feature.
 */
public interface SoAdConfig extends ARObject {
    EList<SocketConnectionBundle> getConnectionBundles();
}
