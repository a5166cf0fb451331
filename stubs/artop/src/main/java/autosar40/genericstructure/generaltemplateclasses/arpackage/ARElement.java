// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.arpackage;

public interface ARElement extends PackageableElement {
    ARPackage getARPackage();
    void setARPackage(ARPackage value);
}
