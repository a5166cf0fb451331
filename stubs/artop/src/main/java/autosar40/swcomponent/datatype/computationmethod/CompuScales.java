// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.datatype.computationmethod;

import org.eclipse.emf.common.util.EList;

public interface CompuScales extends CompuContent {
    EList<CompuScale> getCompuScales();
}
