// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.grantdesign.comgrant;

import autosar40.adaptiveplatform.applicationdesign.grantdesign.GrantDesign;
import autosar40.adaptiveplatform.general.somethinginexecutableinstanceref.RPortPrototypeInExecutableInstanceRef;

public interface ComFindServiceGrantDesign extends GrantDesign {
    RPortPrototypeInExecutableInstanceRef getRequiredServicePort();
}
