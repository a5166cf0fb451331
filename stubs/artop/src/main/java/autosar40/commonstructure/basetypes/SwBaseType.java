// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.basetypes;

import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;

public interface SwBaseType extends ARElement {
    BaseTypeDefinition getBaseTypeDefinition();
}
