// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.swcinternalbehavior;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.swcomponent.datatype.dataprototypes.VariableDataPrototype;
import org.eclipse.emf.common.util.EList;

/**
 * This extends Identifiable directly, whereas Artop's extends InternalBehavior.
 */
public interface SwcInternalBehavior extends Identifiable {
    EList<VariableDataPrototype> getImplicitInterRunnableVariables();
}
