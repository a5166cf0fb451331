// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibexcore.corecommunication;

import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;

public interface SystemSignal extends ARElement {
    Boolean getDynamicLength();
    boolean isSetDynamicLength();
}
