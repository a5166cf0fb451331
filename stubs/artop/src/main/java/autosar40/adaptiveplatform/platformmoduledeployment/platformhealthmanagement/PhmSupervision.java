// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;

public interface PhmSupervision extends Identifiable {
}
