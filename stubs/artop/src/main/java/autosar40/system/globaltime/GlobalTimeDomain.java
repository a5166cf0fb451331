// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.globaltime;

import autosar40.system.fibex.fibexcore.FibexElement;
import org.eclipse.emf.common.util.EList;

public interface GlobalTimeDomain extends FibexElement {
    Double getDebounceTime();
    boolean isSetDebounceTime();
    Long getDomainId();
    void setDomainId(Long value);
    boolean isSetDomainId();
    EList<AbstractGlobalTimeDomainProps> getGlobalTimeDomainProperties();
    EList<GlobalTimeMaster> getGlobalTimeMasters();
    EList<GlobalTimeSlave> getSlaves();
    Double getSyncLossTimeout();
    boolean isSetSyncLossTimeout();
}
