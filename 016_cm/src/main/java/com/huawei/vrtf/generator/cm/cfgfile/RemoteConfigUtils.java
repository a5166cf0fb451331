/*
 * Reads AUTOSAR special data (Sdg groups holding Sd values and reference entries) from the admin
 * data of SOME/IP service-instance-to-machine mappings and other identifiables. Callers can test a
 * mapping with mappingHasRemoteConfig or mappingHasRemoteUnicastConfig, collect matching groups
 * with getSdg or getSomeipRemoteConfigFromMapping, then read single values through getValueFromSdg
 * or event group references through getSomeipEventGroupFromSdg. All methods are static and share
 * no state, and the gid constants below are the keys they match on. When an expected level of the
 * model is absent, the methods return an empty list, null or false instead of descending further.
 */
package com.huawei.vrtf.generator.cm.cfgfile;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.SomeipServiceInstanceToMachineMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipEventGroup;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.genericstructure.generaltemplateclasses.identifiable.ReferrableRefConditional;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sd;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.apache.commons.lang.StringUtils;
import org.eclipse.emf.common.util.EList;

public class RemoteConfigUtils {
    /**
     * Gids of the top-level groups in a mapping's admin data; mappingHasRemoteConfig accepts
     * either one, mappingHasRemoteUnicastConfig only the unicast one.
     */
    public static final String SOMEIP_REMOTE_MULTICAST_CONFIG = "SomeipRemoteMulticastConfig";
    public static final String SOMEIP_REMOTE_UNICAST_CONFIG = "SomeipRemoteUnicastConfig";
    /**
     * Gid that the first nested group must carry for getSomeipEventGroupFromSdg to read its
     * references.
     */
    public static final String EVENT_GROUPS = "EventGroups";


    /**
     * Gids of single Sd entries inside a remote config group, passed as sdGid to getValueFromSdg.
     */
    public static final String IPV4_GID = "Ipv4Address";
    public static final String IPV6_GID = "Ipv6Address";
    public static final String TCP_PORT_GID = "TcpPort";
    public static final String UDP_PORT_GID = "UdpPort";

    /**
     * 在mapping和ries里面都会有Sdg，这里找到所有符合Gid的Sdg
     *
     * @param obj    一般是mapping或者是ries
     * @param sdgGid sdg标识符，可以看上面的常量
     * @return 找到的所有Sdg
     */
    public static <T extends Identifiable> List<Sdg> getSdg(final T obj, final String sdgGid) {
        // A new list is built on every call; matches keep admin data order, and every group with
        // the gid is kept, not just the first.
        List<Sdg> sdgs = new ArrayList<Sdg>();

        if (obj == null) {
            return sdgs;
        }

        if (obj.getAdminData() == null) {
            return sdgs;
        }

        for (Sdg sdg : obj.getAdminData().getSdgs()) {
            // With sdgGid on the left, groups without a gid simply fail to match; sdgGid itself
            // must not be null.
            if (sdgGid.equals(sdg.getGid())) {
                sdgs.add(sdg);
            }
        }

        return sdgs;
    }

    /**
     * 从mapping提取Sdg, 并可给定gid
     *
     * @param mapping mapping文件
     * @param gid     SOMEIP_REMOTE_MULTICAST_CONFIG 或者 SOMEIP_REMOTE_UNICAST_CONFIG
     * @return 多个Sdg
     */
    public static List<Sdg> getSomeipRemoteConfigFromMapping(final SomeipServiceInstanceToMachineMapping mapping,
                                                             final String gid) {
        // Applies the same gid filter as getSdg to the mapping's own admin data, so a mapping with
        // two unicast groups yields both, in order.
        List<Sdg> sdgs = new ArrayList<>();

        if (mapping == null) {
            return sdgs;
        }

        if (mapping.getAdminData() == null) {
            return sdgs;
        }

        for (Sdg sdg : mapping.getAdminData().getSdgs()) {
            if (gid.equals(sdg.getGid())) {
                sdgs.add(sdg);
            }
        }

        return sdgs;
    }

    /**
     * 获得Sdg下的Sd的值 不会返回空串
     *
     * @param sdg   对应mapping下Sdg的话，gid是SOMEIP_REMOTE_MULTICAST_CONFIG 或者SOMEIP_REMOTE_UNICAST_CONFIG<br>
     *              对应ries下面Sdg的话，gid是EVENT_GROUPS
     * @param sdGid 例如Ipv4Address， 可以参照上面的常量
     * @return 对应Sd的值
     */
    public static String getValueFromSdg(final Sdg sdg, final String sdGid) {

        // Null stands for no usable value: absent group, group without a gid, no contents, no Sd
        // with the gid, or an Sd whose value is null or empty.
        if (sdg == null) {
            return null;
        }

        if (sdg.getGid() == null) {
            return null;
        }

        if (sdg.getSdgContentsType() == null) {
            return null;
        }

        // Only the first Sd with a matching gid counts, so for Sds TcpPort with an empty value
        // followed by TcpPort=30501 the result is null.
        Optional<Sd> sdOpt =
                sdg.getSdgContentsType().getSds().stream().filter(ele -> sdGid.equals(ele.getGid())).findFirst();
        if (!sdOpt.isPresent()) {
            return null;
        }

        if (StringUtils.isEmpty(sdOpt.get().getValue())) {
            return null;
        }

        return sdOpt.get().getValue();
    }

    /**
     * 判断mapping下面有没有远程相关配置
     *
     * @param mapping mapping文件
     * @return 是否有远程配置
     */
    public static boolean mappingHasRemoteConfig(final SomeipServiceInstanceToMachineMapping mapping) {
        if (mapping == null) {
            return false;
        }

        if (mapping.getAdminData() == null) {
            return false;
        }

        // True as soon as one group carries either remote gid; the groups' contents are not
        // inspected.
        return mapping.getAdminData().getSdgs().stream().anyMatch(ele -> SOMEIP_REMOTE_MULTICAST_CONFIG.equals(
                ele.getGid()) || SOMEIP_REMOTE_UNICAST_CONFIG.equals(ele.getGid()));
    }

    /**
     * 判断mapping下面有没有远程单播相关配置
     *
     * @param mapping mapping文件
     * @return 是否有远程配置
     */
    public static boolean mappingHasRemoteUnicastConfig(final SomeipServiceInstanceToMachineMapping mapping) {
        if (mapping == null) {
            return false;
        }

        if (mapping.getAdminData() == null) {
            return false;
        }

        // Restricted to the unicast gid, so a mapping with only a multicast group gives false here
        // but true from mappingHasRemoteConfig.
        return mapping.getAdminData().getSdgs().stream().anyMatch(ele -> SOMEIP_REMOTE_UNICAST_CONFIG.equals(ele.getGid()));
    }

    /**
     * 根据传入的sdg获得SomeipEventGroup
     *
     * @param sdg mapping或者mark下面的sdg
     * @return 返回SomeipEventGroup
     */
    public static List<SomeipEventGroup> getSomeipEventGroupFromSdg(final Sdg sdg) {
        // Result order follows the reference entries; entries that are null or do not resolve to a
        // SomeipEventGroup are dropped without notice.
        List<SomeipEventGroup> someipEventGroup = new ArrayList<SomeipEventGroup>();

        if (sdg == null) {
            return someipEventGroup;
        }

        if (sdg.getGid() == null) {
            return someipEventGroup;
        }

        if (sdg.getSdgContentsType() == null) {
            return someipEventGroup;
        }

        if (sdg.getSdgContentsType().getSdgs().isEmpty()) {
            return someipEventGroup;
        }

        // Only the first nested group is examined, so if it lacks the EventGroups gid the result
        // is empty even when a later nested group has it.
        Sdg subSdg = sdg.getSdgContentsType().getSdgs().get(0);
        if (!EVENT_GROUPS.equals(subSdg.getGid())) {
            return someipEventGroup;
        }

        if (subSdg.getSdgContentsType() == null) {
            return someipEventGroup;
        }

        // Event groups come from the sdxf reference entries of the nested group, not from Sd
        // values.
        EList<ReferrableRefConditional> sdxfs = subSdg.getSdgContentsType().getSdxfs();

        if (sdxfs.isEmpty()) {
            return someipEventGroup;
        }

        sdxfs.stream().forEach(re -> {
            if (re == null) {
                return;
            }

            // instanceof is false for a null referrable, so unresolved references are skipped
            // together with other element types.
            if (!(re.getReferrable() instanceof SomeipEventGroup)) {
                return;
            }

            someipEventGroup.add((SomeipEventGroup) re.getReferrable());
        });

        return someipEventGroup;
    }

}
