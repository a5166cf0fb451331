/*
 * Finds cross-references in each resource of a ResourceSet that still point at unresolved proxies,
 * records one UnresolveProxyInfo per referring setting, removes proxies the resolver reports, and
 * logs the findings. validate clears the record list first, then parses and deletes resource by
 * resource, and prints once at the end. isValid reads the same static list, so it reflects the
 * latest validate call made by any instance.
 */
package com.huawei.vrtf.validation.validator;

import com.huawei.vrtf.util.LogUtil;
import com.huawei.vrtf.validation.EcoreResolver;
import com.huawei.vrtf.validation.data.UnresolveProxyInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Validation for proxy object.
 *
 */
public final class ProxyValidator extends Validator {
    /**
     * Static, so every instance shares it, and it keeps its contents until the next validate
     * clears it.
     */
    private static List<UnresolveProxyInfo> infos = new ArrayList<UnresolveProxyInfo>();

    /**
     * Get result of Proxy Validator
     * Valid: true/false
     *
     * @return isValid true/false
     */
    public static boolean isValid() {
        // Valid when nothing was recorded or warnings are skipped. The non-short-circuit |
        // evaluates both sides but gives the same result as ||.
        return infos.isEmpty() | isSkipWarning;
    }

    /**
     * add Info for Proxy
     *
     * @param info UnresolveProxyInfo
     */
    private static void addInfo(UnresolveProxyInfo info) {
        infos.add(info);
    }

    /**
     * validate ResourceSet Proxy object
     *
     * @param resourceSet ResourceSet
     */
    @Override
    public void validate(ResourceSet resourceSet) {
        // Clearing first keeps records from an earlier run out of this one.
        infos.clear();
        LogUtil.getLogger().debug(new StringBuilder()
                .append("Proxy Validation state is: ")
                .append(isEnable).append(". Skip state is: ")
                .append(isSkipWarning).toString());

        List<Resource> list = resourceSet.getResources();
        for (Resource res : list) {
            // Parsing comes before deletion so references are recorded while they still exist.
            // Deletion runs even when the validator is disabled, because only parsing and printing
            // check isEnable.
            parseUnresolveProxy(res);
            deleteUnresolvedProxies(res);
        }
        print();
    }

    /**
     * print Proxy information
     */
    private void print() {
        // When disabled nothing is printed, and infos is empty anyway because parsing was skipped
        // after the clear.
        if (!isEnable) {
            return;
        }

        if (!infos.isEmpty()) {
            LogUtil.getLogger().debug("There are some unresolved proxies in arxml files");
        } else {
            LogUtil.getLogger().debug("All proxies in arxml files are resolved");
        }

        for (UnresolveProxyInfo info : infos) {
            // One log line per recorded reference, in UnresolveProxyInfo's format.
            print(info.toString());
        }
    }

    /**
     * Parse the unresolve proxy
     *
     * @param res Arxml file resource
     */
    private void parseUnresolveProxy(Resource res) {
        if (!isEnable) {
            return;
        }

        // Keys are proxies that are still unresolved, and each setting is one feature of one
        // object that refers to a proxy. A proxy referenced from two places therefore yields two
        // records.
        Map<EObject, Collection<EStructuralFeature.Setting>> map = EcoreUtil.ProxyCrossReferencer.find(res);
        for (Map.Entry<EObject, Collection<EStructuralFeature.Setting>> entry : map.entrySet()) {
            EObject obj = entry.getKey();

            for (EStructuralFeature.Setting set : entry.getValue()) {
                // Passes the proxy as container and the referring object as unresolver, which is
                // the order the log line prints them in.
                UnresolveProxyInfo diagnosticInfo = new UnresolveProxyInfo(res, obj, set.getEObject());

                addInfo(diagnosticInfo);
            }
        }
    }

    /**
     * Delete unresolved proxies
     *
     * @param resource Arxml file resource
     */
    private void deleteUnresolvedProxies(Resource resource) {
        LinkedHashSet<EObject> eObjects = EcoreResolver.findUnresolvedProxies(resource);
        deleteEObject(eObjects, resource);
    }

    /**
     * Delete wrong EObject
     *
     * @param eObjects the unresolved proxies in this resource
     * @param resource Arxml file resource
     */
    private void deleteEObject(LinkedHashSet<EObject> eObjects, Resource resource) {
        // Looks only within this resource. Only proxies with at least one usage become keys, so a
        // proxy that nothing references is not removed by the loop below.
        Map<EObject, Collection<EStructuralFeature.Setting>> usages = EcoreUtil.UsageCrossReferencer.findAll(eObjects,
                resource);

        for (Map.Entry<EObject, Collection<EStructuralFeature.Setting>> entry : usages.entrySet()) {
            EObject eObject = entry.getKey();
            // References are cleared before the object is detached. A setting is changed only when
            // its feature is changeable, so references held by unchangeable features remain.
            removeEObjectSetting(eObject, entry.getValue());
            EcoreUtil.remove(eObject);
        }
    }

    private void removeEObjectSetting(EObject eObject, Collection<EStructuralFeature.Setting> settings) {
        for (EStructuralFeature.Setting setting : settings) {
            if (setting.getEStructuralFeature().isChangeable()) {
                EcoreUtil.remove(setting, eObject);
            }
        }
    }
}
