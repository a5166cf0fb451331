// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.executionmanifest;

import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;

public interface Process extends ARElement {
}
