// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.identifiable;

public interface MultilanguageReferrable extends Referrable {
}
