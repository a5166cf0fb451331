// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibex4ethernet.serviceinstances;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;

public interface InitialSdDelayConfig extends ARObject {
    Double getInitialDelayMaxValue();
    boolean isSetInitialDelayMaxValue();
    Double getInitialDelayMinValue();
    boolean isSetInitialDelayMinValue();
    Double getInitialRepetitionsBaseDelay();
    boolean isSetInitialRepetitionsBaseDelay();
    Long getInitialRepetitionsMax();
    boolean isSetInitialRepetitionsMax();
}
