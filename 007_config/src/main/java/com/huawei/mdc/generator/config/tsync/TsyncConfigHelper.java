/*
 * Offers static lookups used while building the time sync configuration. One resolves the
 * GlobalTimeDomain behind a port-to-time-base mapping by following the master or slave time base
 * up to its containing model object. The others read a special data value by gid, either from
 * every group in an AdminData or from one group. In both, an empty string means that no value was
 * found.
 */
package com.huawei.mdc.generator.config.tsync;

import autosar40.adaptiveplatform.platformmoduledeployment.timesync.SynchronizedMasterTimeBase;
import autosar40.adaptiveplatform.platformmoduledeployment.timesync.SynchronizedSlaveTimeBase;
import autosar40.adaptiveplatform.platformmoduledeployment.timesync.TimeBaseResource;
import autosar40.adaptiveplatform.platformmoduledeployment.timesync.TimeSyncPortPrototypeToTimeBaseMapping;
import autosar40.genericstructure.generaltemplateclasses.admindata.AdminData;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;
import autosar40.genericstructure.generaltemplateclasses.specialdata.SdgContents;
import autosar40.system.globaltime.GlobalTimeDomain;

import com.huawei.mdc.generator.config.util.impl.ConfigGenUtil;

import java.util.List;
import java.util.Optional;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * time sync 相关操作
 */
public class TsyncConfigHelper {
    /**
     * 根据配置TimeSyncPortPrototypeToTimeBaseMapping获得GlobalTimeDomain
     *
     * @param mapping TimeSyncPortPrototypeToTimeBaseMapping
     * @return GlobalTimeDomain
     */
    public static Optional<GlobalTimeDomain> getGloablTimeDomainByMapping(TimeSyncPortPrototypeToTimeBaseMapping mapping) {
        // The mapping must be non-null, because it is dereferenced without a check.
        TimeBaseResource timeBaseResource = mapping.getTimeBaseResource();
        EObject globalTimeDomain;
        if (timeBaseResource instanceof SynchronizedMasterTimeBase) {
            SynchronizedMasterTimeBase masterTimeBase = SynchronizedMasterTimeBase.class.cast(timeBaseResource);
            // The domain is taken as the EMF container of the referenced network time master. A
            // master time base with no master set would fail here.
            globalTimeDomain = masterTimeBase.getNetworkTimeMaster().eContainer();
        } else if (timeBaseResource instanceof SynchronizedSlaveTimeBase) {
            SynchronizedSlaveTimeBase slaveTimeBase = SynchronizedSlaveTimeBase.class.cast(timeBaseResource);
            globalTimeDomain = slaveTimeBase.getNetworkTimeSlave().eContainer();
        } else {
            // A resource that is neither a synchronized master nor a synchronized slave time base
            // yields no domain.
            return Optional.empty();
        }
        // A container of another type, or none at all, gives an empty result because instanceof is
        // false for null.
        if (globalTimeDomain instanceof GlobalTimeDomain) {
            return Optional.of(GlobalTimeDomain.class.cast(globalTimeDomain));
        }
        return Optional.empty();
    }

    /**
     * get sdg
     *
     * @param adminData adminData
     * @param gid       gid
     * @return value
     */
    public static String getSdg(AdminData adminData, String gid) {
        // The empty string is the "not found" result returned to callers.
        String value = "";
        if (adminData == null || adminData.getSdgs() == null || adminData.getSdgs().isEmpty()) {
            return value;
        }
        List<Sdg> sdgs = adminData.getSdgs();
        for (Sdg sdg : sdgs) {
            SdgContents sdgContents = sdg.getSdgContentsType();
            // A group without contents is skipped, and the search goes on with later groups.
            if (sdgContents == null) {
                continue;
            }
            FeatureMap featureMap = sdgContents.getMixed();
            // Groups are tried in list order, and the first non-empty value wins. For example,
            // with groups A (no match) and B (match "5"), the method returns "5" from B.
            value = ConfigGenUtil.getSdValueFromFeatureMap(featureMap, gid);
            if (!value.isEmpty()) {
                return value;
            }
        }
        // This point is reached only when no group produced a non-empty value, so the result is
        // always empty here.
        return value;
    }

    /**
     * get sg value
     *
     * @param sdg sdg
     * @param gid gid
     * @return value
     */
    public static String getSdg(Sdg sdg, String gid) {
        // The sdg must be non-null. Only this one group is searched, with no fallback to other
        // groups.
        String value = "";
            SdgContents sdgContents = sdg.getSdgContentsType();
            if (sdgContents == null) {
                return value;
            }
            FeatureMap featureMap = sdgContents.getMixed();
            value = ConfigGenUtil.getSdValueFromFeatureMap(featureMap, gid);
        return value;
    }

}
