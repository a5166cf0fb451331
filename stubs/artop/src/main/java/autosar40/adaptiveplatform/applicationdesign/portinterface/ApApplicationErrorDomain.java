// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.portinterface;

import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.swcomponent.components.SymbolProps;
import java.math.BigInteger;
import org.eclipse.emf.common.util.EList;

public interface ApApplicationErrorDomain extends ARElement {
    EList<SymbolProps> getNamespaces();
    BigInteger getValue();
    void setValue(BigInteger value);
    boolean isSetValue();
    void unsetValue();
}
