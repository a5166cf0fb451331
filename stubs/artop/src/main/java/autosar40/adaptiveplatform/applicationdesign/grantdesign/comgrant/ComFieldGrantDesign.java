// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.grantdesign.comgrant;

import autosar40.adaptiveplatform.applicationdesign.grantdesign.GrantDesign;

public interface ComFieldGrantDesign extends GrantDesign {
    FieldAccessEnum getRole();
    boolean isSetRole();
}
