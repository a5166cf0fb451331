// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.ggenericstructure.ginfrastructure;

public interface GPackageableElement extends GIdentifiable {
}
