// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.persistency;

import autosar40.adaptiveplatform.applicationdesign.portinterface.PersistencyCollectionLevelUpdateStrategyEnum;
import autosar40.adaptiveplatform.general.UploadablePackageElement;
import java.math.BigInteger;
import org.eclipse.emf.common.util.EList;

public interface PersistencyDeployment extends UploadablePackageElement {
    BigInteger getMaximumAllowedSize();
    boolean isSetMaximumAllowedSize();
    Long getMinimumSustainedSize();
    boolean isSetMinimumSustainedSize();
    EList<PersistencyRedundancyHandling> getRedundancyHandlings();
    PersistencyCollectionLevelUpdateStrategyEnum getUpdateStrategy();
    boolean isSetUpdateStrategy();
}
