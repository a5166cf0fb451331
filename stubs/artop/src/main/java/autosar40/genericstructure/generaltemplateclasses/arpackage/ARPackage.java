// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.arpackage;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import gautosar.ggenericstructure.ginfrastructure.GARPackage;
import org.eclipse.emf.common.util.EList;

public interface ARPackage extends Identifiable, GARPackage {
    EList<PackageableElement> getElements();
    EList<ARPackage> getArPackages();
}
