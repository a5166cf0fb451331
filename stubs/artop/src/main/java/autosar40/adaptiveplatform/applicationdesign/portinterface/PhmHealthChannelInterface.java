// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.portinterface;

import autosar40.swcomponent.portinterface.PortInterface;
import org.eclipse.emf.common.util.EList;

public interface PhmHealthChannelInterface extends PortInterface {
    EList<PhmHealthChannelStatus> getStatus();
}
