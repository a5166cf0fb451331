// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.persistency;

public interface PersistencyRedundancyCrc extends PersistencyRedundancyHandling {
    String getAlgorithmFamily();
    boolean isSetAlgorithmFamily();
    Long getLength();
    void setLength(Long value);
    boolean isSetLength();
}
