// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.implementation;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;

public interface ImplementationProps extends Referrable {
    String getSymbol();
    boolean isSetSymbol();
}
