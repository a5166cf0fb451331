// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.globaltime.eth;

import autosar40.system.globaltime.AbstractGlobalTimeDomainProps;
import org.eclipse.emf.common.util.EList;

public interface EthGlobalTimeDomainProps extends AbstractGlobalTimeDomainProps {
    String getDestinationPhysicalAddress();
    boolean isSetDestinationPhysicalAddress();
    EList<Long> getFupDataIDLists();
    boolean isSetFupDataIDLists();
    EthGlobalTimeMessageFormatEnum getMessageCompliance();
    boolean isSetMessageCompliance();
}
