// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.networkmanagement;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.system.fibex.fibexcore.coretopology.EcuInstance;

public interface NmEcu extends Identifiable {
    EcuInstance getEcuInstance();
    Boolean getNmRemoteSleepIndEnabled();
    boolean isSetNmRemoteSleepIndEnabled();
    Boolean getNmUserDataEnabled();
    boolean isSetNmUserDataEnabled();
}
