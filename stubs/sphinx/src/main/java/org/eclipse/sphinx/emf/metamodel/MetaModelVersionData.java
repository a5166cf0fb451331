// Stand-in for Sphinx: holds only what this project calls.
package org.eclipse.sphinx.emf.metamodel;

/**
 * The release of a metamodel that a descriptor describes, known by its name.
 */
public class MetaModelVersionData {
    private final String name;

    public MetaModelVersionData(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
