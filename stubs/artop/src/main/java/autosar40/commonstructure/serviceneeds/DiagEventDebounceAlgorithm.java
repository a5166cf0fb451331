// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.serviceneeds;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;

public interface DiagEventDebounceAlgorithm extends Identifiable {
}
