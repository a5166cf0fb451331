// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.ggenericstructure.ginfrastructure;

import org.eclipse.emf.common.util.EList;

public interface GAUTOSAR extends GARObject {
    EList<GARPackage> gGetArPackages();
}
