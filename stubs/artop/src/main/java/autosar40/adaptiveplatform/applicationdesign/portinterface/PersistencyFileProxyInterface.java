// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.portinterface;

import org.eclipse.emf.common.util.EList;

public interface PersistencyFileProxyInterface extends PersistencyInterface {
    EList<PersistencyFileProxy> getFileProxies();
}
