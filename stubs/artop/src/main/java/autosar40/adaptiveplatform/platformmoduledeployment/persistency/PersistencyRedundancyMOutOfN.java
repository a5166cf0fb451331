// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.persistency;

public interface PersistencyRedundancyMOutOfN extends PersistencyRedundancyHandling {
    Long getM();
    boolean isSetM();
    Long getN();
    boolean isSetN();
}
