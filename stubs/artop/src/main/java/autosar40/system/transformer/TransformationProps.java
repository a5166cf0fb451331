// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.transformer;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;

public interface TransformationProps extends Identifiable {
}
