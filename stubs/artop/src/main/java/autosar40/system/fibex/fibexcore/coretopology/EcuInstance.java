// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibexcore.coretopology;

import autosar40.system.fibex.fibexcore.FibexElement;
import org.eclipse.emf.common.util.EList;

public interface EcuInstance extends FibexElement {
    EList<CommunicationConnector> getConnectors();
    Double getPnResetTime();
    boolean isSetPnResetTime();
}
