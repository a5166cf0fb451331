/*
 * Static helpers for AUTOSAR EMF models and address strings. They build slash-separated package
 * paths from the shortName chain of containers, find objects that refer to a given object through
 * EMF cross-references, and follow references stored in extension maps. They also sort service
 * instances by package path and sort IPv4/IPv6 address text into unicast or multicast.
 * getARPackagePath relies on the recursive getPath, and sortInstance compares instances through
 * getARPackagePath; no method keeps state between calls.
 */
package com.huawei.vrtf.common;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;
import autosar40.genericstructure.generaltemplateclasses.identifiable.ReferrableRefConditional;

import com.huawei.vrtf.util.LogUtil;
import org.apache.commons.lang.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;

public final class EmfUtil {
    /**
     * Result that getARPackagePath gives for a null input; the comparator in sortInstance treats a
     * null path as not comparable and reports the two instances as equal.
     */
    private static final String RES_NULL = null;

    private EmfUtil() {
    }

    /**
     * Builds an absolute path from the names of the element's Referrable ancestors, root first,
     * with the element's own shortName last. For example, X inside package B inside package A
     * gives "/A/B/X", and an element whose container is not Referrable gives "/X".
     */
    public static String getARPackagePath(Referrable eobj) {
        if (eobj == null) {
            LogUtil.getLogger().warn("Input object is null");
            return RES_NULL;
        }
        List<String> arPackageList = new ArrayList<>();
        // getPath adds names nearest-first (B, then A), so the list must be reversed before the
        // element's own name is appended.
        getPath(arPackageList, eobj.eContainer());
        Collections.reverse(arPackageList);
        arPackageList.add(eobj.getShortName());
        return "/" + String.join("/", arPackageList);
    }

    /**
     * find objects of type T that reference obj within its resource
     *
     * @param clazz class
     * @param obj   EObject
     * @param <T>Referrable
     * @return set
     */
    @Deprecated
    public static <T> LinkedHashSet<T> getReference(Class<T> clazz, EObject obj) {
        LinkedHashSet<T> set = new LinkedHashSet<>();
        if (obj != null) {
            // Searches only the resource that holds obj, so referrers in other resources are not
            // found; the three-argument overload searches a whole ResourceSet.
            Collection<EStructuralFeature.Setting> settings = EcoreUtil.UsageCrossReferencer.find(obj, obj.eResource());
            for (EStructuralFeature.Setting setting : settings) {
                // Each Setting is one referring feature; the LinkedHashSet keeps one entry per
                // referrer even when it points at obj through several features, in the order they
                // were found.
                if (clazz.isInstance(setting.getEObject())) {
                    set.add(clazz.cast(setting.getEObject()));
                }
            }
            return set;
        } else {
            return set;
        }
    }

    /**
     * find objects of type T that reference obj on multi model.
     *
     * @param clazz class
     * @param obj   EObject
     * @param <T>Referrable
     * @return set
     */
    public static <T> LinkedHashSet<T> getReference(Class<T> clazz, EObject obj, ResourceSet resourceSet) {
        LinkedHashSet<T> set = new LinkedHashSet<>();
        if (obj != null) {
            // Same filtering as the single-resource version, but the cross-reference scan covers
            // every resource in resourceSet.
            Collection<EStructuralFeature.Setting> settings = EcoreUtil.UsageCrossReferencer.find(obj, resourceSet);
            for (EStructuralFeature.Setting setting : settings) {
                if (clazz.isInstance(setting.getEObject())) {
                    set.add(clazz.cast(setting.getEObject()));
                }
            }
            return set;
        } else {
            return set;
        }
    }

    /**
     * Recursion ends at the first ancestor that is not Referrable (or at null), so the path holds
     * only the unbroken chain of named containers.
     */
    private static void getPath(List<String> list, EObject eobj) {
        if (eobj instanceof Referrable) {
            Referrable referrable = (Referrable) eobj;
            list.add(referrable.getShortName());
            getPath(list, eobj.eContainer());
        }
    }

    /**
     * is multi cast space
     * first octet 224 ~ 239
     *
     * @param hostAddress hostAddress
     * @return boolean
     */
    public static boolean inMulticastRange(String hostAddress) {
        if (hostAddress == null || hostAddress.isEmpty()) {
            return false;
        }
        String[] ip = hostAddress.split("\\.");
        if (ip.length != 4) {
            return false;
        }
        // Only the first part is parsed and range-checked, so "230.x.y.z" passes the length test
        // and returns true; a non-numeric first part makes parseInt throw NumberFormatException.
        int ip0 = Integer.parseInt(ip[0]);
        if (ip0 >= 224 && ip0 <= 239) {
            return true;
        }
        return false;
    }

    public static boolean isDdsServiceDiscoveryMulticastAddress(String hostAddress) {
        if (hostAddress == null || hostAddress.isEmpty()) {
            return false;
        }
        String[] ip = hostAddress.split("\\.");
        int ip0 = Integer.parseInt(ip[0]);
        if (ip0 == 239) {
            return true;
        }
        return false;
    }

    /**
     * is unicast space
     * address:0.0.0.0 ~ 223.255.255.255
     *
     * @param hostAddress hostAddress
     * @return boolean
     */
    public static boolean inUnicastRange(String hostAddress) {
        if (hostAddress == null || hostAddress.isEmpty()) {
            return false;
        }
        String[] ip = hostAddress.split("\\.");
        if (ip.length != 4) {
            return false;
        }
        // All four parts are parsed, so text such as "1.2.3.a" throws NumberFormatException
        // instead of returning false.
        int ip0 = Integer.parseInt(ip[0]);
        int ip1 = Integer.parseInt(ip[1]);
        int ip2 = Integer.parseInt(ip[2]);
        int ip3 = Integer.parseInt(ip[3]);
        boolean isIp0 = ip0 >= 0 && ip0 <= 223;
        boolean isIp1 = ip1 >= 0 && ip1 <= 255;
        boolean isIp2 = ip2 >= 0 && ip2 <= 255;
        boolean isIp3 = ip3 >= 0 && ip3 <= 255;
        if (isIp0 && isIp1 && isIp2 && isIp3) {
            return true;
        }
        return false;
    }

    /**
     * multicast,ff00::/8
     *
     * @param hostAddress ipv6
     * @return boolean
     */
    public static boolean isIpv6Multicast(String hostAddress) {
        if (StringUtils.isEmpty(hostAddress)) {
            return false;
        }
        // "ff02::1" splits into ["ff02", "", "1"]; the text is accepted only with exactly eight
        // groups or with "::" compression, and the first group must have four characters.
        String[] ipv6Array = hostAddress.split(":");
        if (ipv6Array.length == 0 || (ipv6Array.length != 8 && !hostAddress.contains("::"))
                || ipv6Array[0].length() != 4) {
            return false;
        }
        // Only all-lower or all-upper prefixes match: "ff02::1" and "FF02::1" are true, "Ff02::1"
        // is false.
        if (ipv6Array[0].startsWith("ff") || ipv6Array[0].startsWith("FF")) {
            return true;
        }
        return false;
    }

    /**
     * unicast,starts with other
     *
     * @param hostAddress ipv6
     * @return boolean
     */
    public static boolean isIpv6Unicast(String hostAddress) {
        if (hostAddress == null) {
            return false;
        }
        String[] ipv6Array = hostAddress.split(":");
        // Uses the same eight-groups-or-"::" shape test as isIpv6Multicast; an empty string splits
        // into one group and returns false.
        if (ipv6Array.length != 8 && !hostAddress.contains("::")) {
            return false;
        }
        // The length guard is needed because "::" splits into an empty array; such text skips the
        // prefix test and counts as unicast.
        if (ipv6Array.length > 0 && ipv6Array[0].length() == 4
                && (ipv6Array[0].startsWith("ff") || ipv6Array[0].startsWith("FF"))) {
            return false;
        }
        return true;
    }

    public static <T extends EObject> Optional<T> getExtensionRef(Identifiable identifiable,
                                                                  String key,
                                                                  Class<T> clazz) {
        // Derives both extension keys from one base name, e.g. "foo" looks up "fooRef" and
        // "fooId".
        return getExtensionRef(identifiable, key + "Ref", key + "Id", clazz);
    }

    public static <T extends EObject> Optional<T> getExtensionRef(Identifiable identifiable,
                                                                  String key,
                                                                  String keyId,
                                                                  Class<T> clazz) {
        // Two-step lookup: this element's extension under key must be a ReferrableRefConditional
        // pointing at an Identifiable. The value stored under keyId is then used as the key into
        // that target's own extension map.
        Object object = identifiable.getExtensions().get(key);
        if (!(object instanceof ReferrableRefConditional)) {
            return Optional.empty();
        }
        ReferrableRefConditional ref = (ReferrableRefConditional) object;
        if (!(ref.getReferrable() instanceof Identifiable)) {
            return Optional.empty();
        }
        Object id = identifiable.getExtensions().get(keyId);
        Object obj = ((Identifiable) ref.getReferrable()).getExtensions().get(id);
        // The target's entry is returned only if it is an instance of clazz; a missing entry or
        // one of another type gives an empty Optional.
        if (clazz.isInstance(obj)) {
            return Optional.of(clazz.cast(obj));
        } else {
            return Optional.empty();
        }
    }

    /**
     * sort all AdaptivePlatformServiceInstance by package path
     *
     * @param instances AdaptivePlatformServiceInstance
     * @return List<? extends AdaptivePlatformServiceInstance>
     */
    public static List<? extends AdaptivePlatformServiceInstance> sortInstance(Collection<? extends
            AdaptivePlatformServiceInstance> instances) {
        // Sorting a copy leaves the caller's collection untouched.
        List<? extends AdaptivePlatformServiceInstance> instanceList = new ArrayList<>(instances);
        Collections.sort(instanceList, new Comparator<AdaptivePlatformServiceInstance>() {
            @Override
            public int compare(AdaptivePlatformServiceInstance o1, AdaptivePlatformServiceInstance o2) {
                // Paths are compared as strings, so "/A/B" sorts before "/A/C"; if either path is
                // null the pair counts as equal and keeps its relative order.
                if (EmfUtil.getARPackagePath(o1) != null && EmfUtil.getARPackagePath(o2) != null) {
                    return EmfUtil.getARPackagePath(o1).compareTo(EmfUtil.getARPackagePath(o2));
                } else {
                    return 0;
                }
            }
        });
        return instanceList;
    }
}
