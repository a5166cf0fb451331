// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.processdesign;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;

public interface ProcessDesign extends ARElement {
    Executable getExecutable();
    void setExecutable(Executable value);
}
