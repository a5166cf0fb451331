// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;

public interface SecureComProps extends Identifiable {
}
