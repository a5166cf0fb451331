// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.grantdesign;

import autosar40.adaptiveplatform.applicationdesign.processdesign.ProcessDesign;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;

public interface GrantDesign extends ARElement {
    ProcessDesign getProcessDesign();
    void setProcessDesign(ProcessDesign value);
}
