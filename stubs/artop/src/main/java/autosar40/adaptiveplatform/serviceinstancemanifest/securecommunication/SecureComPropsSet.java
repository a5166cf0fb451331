// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication;

import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import org.eclipse.emf.common.util.EList;

public interface SecureComPropsSet extends ARElement {
    EList<SecureComProps> getSecureComProps();
}
