// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system;

import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.system.fibex.fibexcore.FibexElementRefConditional;
import org.eclipse.emf.common.util.EList;

public interface System extends ARElement {
    EList<FibexElementRefConditional> getFibexElements();
    Long getPncVectorLength();
    boolean isSetPncVectorLength();
    Long getPncVectorOffset();
    boolean isSetPncVectorOffset();
}
