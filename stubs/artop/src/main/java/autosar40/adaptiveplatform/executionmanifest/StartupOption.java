// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.executionmanifest;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;

public interface StartupOption extends ARObject {
    String getOptionArgument();
    boolean isSetOptionArgument();
    CommandLineOptionKindEnum getOptionKind();
    String getOptionName();
    boolean isSetOptionName();
}
