// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.transformer;

import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import org.eclipse.emf.common.util.EList;

public interface TransformationPropsSet extends ARElement {
    EList<TransformationProps> getTransformationProps();
}
