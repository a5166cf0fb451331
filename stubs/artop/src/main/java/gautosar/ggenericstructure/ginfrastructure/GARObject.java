// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.ggenericstructure.ginfrastructure;

import org.eclipse.emf.ecore.EObject;

public interface GARObject extends EObject {
}
