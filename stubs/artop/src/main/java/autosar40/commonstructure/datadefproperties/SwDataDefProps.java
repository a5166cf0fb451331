// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.datadefproperties;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import org.eclipse.emf.common.util.EList;

public interface SwDataDefProps extends ARObject {
    EList<SwDataDefPropsConditional> getSwDataDefPropsVariants();
}
