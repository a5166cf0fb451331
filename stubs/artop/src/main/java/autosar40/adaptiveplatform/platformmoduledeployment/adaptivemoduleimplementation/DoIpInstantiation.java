// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation;

import java.math.BigInteger;
import org.eclipse.emf.common.util.EList;

public interface DoIpInstantiation extends NonOsModuleInstantiation {
    BigInteger getEid();
    boolean isSetEid();
    Boolean getEntityStatusMaxByteFieldUse();
    boolean isSetEntityStatusMaxByteFieldUse();
    BigInteger getGid();
    boolean isSetGid();
    Long getGidInvalidityPattern();
    boolean isSetGidInvalidityPattern();
    Long getLogicalAddress();
    boolean isSetLogicalAddress();
    Long getMaxRequestBytes();
    boolean isSetMaxRequestBytes();
    EList<DoIpNetworkConfiguration> getNetworkInterfaces();
    EList<DoIpRequestConfiguration> getRequestConfigurations();
    Long getVinInvalidityPattern();
    boolean isSetVinInvalidityPattern();
}
