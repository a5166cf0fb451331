// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.ecucparameterdef;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;

public interface EcucAbstractReferenceDef extends Identifiable {
}
