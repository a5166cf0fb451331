// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibexcore.corecommunication;

import autosar40.system.fibex.fibexcore.FibexElement;
import org.eclipse.emf.common.util.EList;

public interface SecureCommunicationPropsSet extends FibexElement {
    EList<SecureCommunicationAuthenticationProps> getAuthenticationProps();
    EList<SecureCommunicationFreshnessProps> getFreshnessProps();
}
