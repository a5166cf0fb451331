// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.globaltime.can;

import autosar40.system.globaltime.AbstractGlobalTimeDomainProps;
import org.eclipse.emf.common.util.EList;

public interface CanGlobalTimeDomainProps extends AbstractGlobalTimeDomainProps {
    EList<Long> getFupDataIDLists();
    boolean isSetFupDataIDLists();
    EList<Long> getSyncDataIDLists();
    boolean isSetSyncDataIDLists();
}
