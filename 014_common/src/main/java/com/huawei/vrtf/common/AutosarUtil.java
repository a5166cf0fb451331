/*
 * Loads ARXML files into one EMF resource set and offers lookups over the resulting AUTOSAR model.
 * getResourceSet reads each file with the factory above, primes the proxy cache and resolves all
 * cross references. getAutosarModel returns the single AUTOSAR root, or merges copies of all
 * top-level packages into a fresh root. The other helpers walk admin-data special data groups
 * (Sdg/Sd) and ECUC configuration values, matching definitions by their EMF URI fragment. This is
 * why the DoIP constants are written as fragment paths with a type query.
 * isCppImplementationDataTypePlane classifies C++ implementation data types by category.
 */
package com.huawei.vrtf.common;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeElement;
import autosar40.autosartoplevelstructure.AUTOSAR;
import autosar40.autosartoplevelstructure.AutosartoplevelstructureFactory;
import autosar40.ecucdescription.EcucContainerValue;
import autosar40.ecucdescription.EcucModuleConfigurationValues;
import autosar40.ecucdescription.EcucParameterValue;
import autosar40.ecucparameterdef.EcucContainerDef;
import autosar40.ecucparameterdef.EcucModuleDef;
import autosar40.ecucparameterdef.EcucParameterDef;
import autosar40.genericstructure.generaltemplateclasses.admindata.AdminData;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARPackage;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;
import autosar40.genericstructure.generaltemplateclasses.identifiable.ReferrableRefConditional;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sd;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;
import autosar40.genericstructure.generaltemplateclasses.specialdata.SdgContents;
import autosar40.util.Autosar40Package;
import autosar40.util.Autosar40ResourceFactoryImpl;

import com.huawei.vrtf.util.LogUtil;
import com.huawei.vrtf.util.RtfException;

import gautosar.ggenericstructure.ginfrastructure.GAUTOSAR;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

public final class AutosarUtil {
    /**
     * This is the gid of the admin-data group whose first sdxf reference is expected to point at
     * the DoIP module configuration values (see findDoIP).
     */
    private static final String DO_IP_GATEWAY = "DoIP Gateway";

    public static final String TYPE_ARRAY = "ARRAY";

    public static final String TYPE_STRING = "STRING";

    public static final String TYPE_FIXED_STRING = "FIXED_STRING";

    public static final String TYPE_VECTOR = "VECTOR";

    public static final String TYPE_MAP = "ASSOCIATIVE_MAP";

    public static final String TYPE_REFERENCE = "TYPE_REFERENCE";

    public static final String TYPE_STRUCTURE = "STRUCTURE";

    public static final String TYPE_VARIANT = "VARIANT";

    /**
     * These are the URI fragments compared against getUriFragment of a value's definition. Each
     * path nests under the one declared before it.
     */
    public static final String DOIP_URI = "/AUTOSAR/HuaweiDefs/DoIP?type=EcucModuleDef";

    public static final String DOIP_CONFIG_SET_URI =
            "/AUTOSAR/HuaweiDefs/DoIP/DoIPConfigSet?type=EcucParamConfContainerDef";

    public static final String DOIP_CONNECTION_URI =
            "/AUTOSAR/HuaweiDefs/DoIP/DoIPConfigSet/DoIPConnections?type=EcucParamConfContainerDef";

    public static final String DOIP_TARGET_ADDRESS_URI =
            "/AUTOSAR/HuaweiDefs/DoIP/DoIPConfigSet/DoIPConnections/DoIPTargetAddress?type=EcucParamConfContainerDef";

    public static final String DOIP_TARGET_ADDRESS_VALUE_URI =
            "/AUTOSAR/HuaweiDefs/DoIP/DoIPConfigSet/DoIPConnections/DoIPTargetAddress/DoIPTargetAddressValue?type=EcucIntegerParamDef";

    public static final String DOIP_TARGET_ECU_NET_TYPE_URI =
            "/AUTOSAR/HuaweiDefs/DoIP/DoIPConfigSet/DoIPConnections/DoIPTargetAddress/DoIPTargetEcuNetType?type=EcucEnumerationParamDef";

    /**
     * Categories in this set make a type non-plane at once. TYPE_REFERENCE and TYPE_STRUCTURE are
     * left out because isCppImplementationDataTypePlane follows them recursively instead.
     */
    public static HashSet<String> isPlane = new HashSet<>();

    static {
        isPlane.add(TYPE_ARRAY);
        isPlane.add(TYPE_STRING);
        isPlane.add(TYPE_FIXED_STRING);
        isPlane.add(TYPE_VECTOR);
        isPlane.add(TYPE_MAP);
        isPlane.add(TYPE_VARIANT);
    }

    private AutosarUtil() {
    }

    /**
     * Each path becomes a file URI. The resource is added to the set before it is loaded, so it
     * belongs to the set while its references are read. The extension map entry covers any
     * resource the set creates on its own. An IOException from any file is logged and rethrown as
     * RtfException. initProxyCache is called only after every file has loaded, and before
     * resolveAll.
     */
    public static ResourceSet getResourceSet(List<String> arxmls) throws RtfException {
        SingleAutosarResourceSetImpl resourceSet = new SingleAutosarResourceSetImpl();
        resourceSet.getPackageRegistry().put(Autosar40Package.eINSTANCE.getNsURI(), Autosar40Package.eINSTANCE);
        resourceSet.getResourceFactoryRegistry()
                .getExtensionToFactoryMap()
                .put("arxml", new AutosarResourceFactoryImpl());

        try {
            AutosarResourceFactoryImpl autosar40ResourceFactoryImpl = new AutosarResourceFactoryImpl();
            for (String filePath : arxmls) {
                File file = new File(filePath);
                URI uri = URI.createFileURI(file.getPath());
                Resource res = autosar40ResourceFactoryImpl.createResource(uri);
                resourceSet.getResources().add(res);
                // An empty option map is passed, so the default load options set in
                // AutosarResourceFactoryImpl.initDefaultOptions are the ones applied.
                res.load(Collections.EMPTY_MAP);
            }
        } catch (IOException e) {
            LogUtil.getLogger().error("Load arxml files error!", e);
            throw new RtfException("Load arxml files error!", e);
        }
        resourceSet.initProxyCache();

        // Resolves every proxy in the set, so cross-file references point at loaded objects before
        // callers read the model.
        EcoreUtil.resolveAll(resourceSet);

        return resourceSet;
    }

    /**
     * Only the first content object of each non-empty resource is inspected, and only AUTOSAR
     * roots count. With no root the result is null, and with exactly one root it is returned as
     * loaded. With two or more, every ARPackage is deep-copied into a new AUTOSAR root, so the
     * loaded files stay unchanged. For example, files holding two and three packages give a merged
     * root with five top-level packages. Packages with the same name are not combined.
     */
    public static GAUTOSAR getAutosarModel(ResourceSet resourceSet) {
        ArrayList<AUTOSAR> roots = new ArrayList<>();
        ArrayList<ARPackage> list = new ArrayList<>();
        for (Resource res : resourceSet.getResources()) {
            if (res.getContents().isEmpty()) {
                continue;
            }

            EObject root = res.getContents().get(0);
            if (root instanceof AUTOSAR) {
                roots.add((AUTOSAR) root);
                list.addAll(((AUTOSAR) root).getArPackages());
            }
        }

        GAUTOSAR autosarModel = null;
        if (roots.size() == 1) {
            autosarModel = roots.get(0);
        }

        if (roots.size() > 1) {
            ResourceSetImpl resourceSetImpl = new ResourceSetImpl();
            Autosar40ResourceFactoryImpl factory = new Autosar40ResourceFactoryImpl();
            // The merged root is placed in a resource so getUriFragment on its contents returns a
            // real fragment rather than an empty string. The URI here serves only as a name; this
            // method never saves the resource.
            Resource res = factory.createResource(URI.createURI("file:/merged.arxml"));
            resourceSetImpl.getResources().add(res);

            autosarModel = AutosartoplevelstructureFactory.eINSTANCE.createAUTOSAR();
            // copyAll rewires references among the copied packages to the copies. References to
            // objects outside them keep pointing at the originals in the loaded set.
            Collection<ARPackage> copied = EcoreUtil.copyAll(list);
            autosarModel.gGetArPackages().addAll(copied);
            res.getContents().add(autosarModel);

        }
        return autosarModel;
    }

    public static GAUTOSAR getAutosarModel(List<String> arxmls) throws RtfException {
        ResourceSet resourceSet = getResourceSet(arxmls);
        return getAutosarModel(resourceSet);
    }

    /**
     * 判断数据类型是否为 plane类型.
     *
     * @param element CppImplementationDataType类型
     * @return boolean 判断数据类型是否为 plane类型
     */
    public static boolean isCppImplementationDataTypePlane(CppImplementationDataType element) {
        // A null type counts as plane. ARRAY, STRING, FIXED_STRING, VECTOR, ASSOCIATIVE_MAP and
        // VARIANT are never plane. TYPE_REFERENCE follows the referenced type, and STRUCTURE is
        // plane only when all its typed members are. Any other category, including null, is plane.
        // For example, a STRUCTURE with one member of an unlisted category and one VECTOR member
        // gives false.
        if (element != null) {
            String category = element.getCategory();
            if (isPlane.contains(category)) {
                return false;
            } else if (TYPE_REFERENCE.equals(category)) {
                return isCppImplementationDataTypePlane(element.getTypeReference());
            } else if (TYPE_STRUCTURE.equals(category)) {
                return isCppImplementationDataTyeRedefinePlane(element);
            }
        }
        return true;
    }

    /**
     * Members without a type reference are skipped, and the first non-plane member ends the loop
     * with false. A structure with no members is plane. Each member's reference is a wrapper whose
     * inner getTypeReference is the data type to check.
     */
    private static boolean isCppImplementationDataTyeRedefinePlane(CppImplementationDataType element) {
        if (element != null) {
            EList<CppImplementationDataTypeElement> list = element.getSubElements();
            for (CppImplementationDataTypeElement cElement : list) {
                if (cElement.getTypeReference() == null) {
                    continue;
                }
                if (!isCppImplementationDataTypePlane(cElement.getTypeReference().getTypeReference())) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    /**
     * Scans the admin-data groups whose gid equals the given one, in list order. For each, it
     * takes the first sdxf reference and returns the first target that is an instance of clazz.
     * gid must not be null, because equals is called on it. No admin data gives empty.
     */
    public static <T> Optional<T> findAdminData(Identifiable identifiable, String gid, Class<T> clazz) {
        AdminData adminData = identifiable.getAdminData();
        if (adminData == null) {
            return Optional.empty();
        }
        return adminData.getSdgs().stream().filter(sdg -> gid.equals(sdg.getGid())).map(sdg -> {
            SdgContents sdgContentsType = sdg.getSdgContentsType();
            if (sdgContentsType == null) {
                // Returning null marks the group as unusable. The nonNull filter drops it, so
                // findFirst moves on to the next matching group.
                return null;
            }
            EList<ReferrableRefConditional> sdxfs = sdgContentsType.getSdxfs();
            if (sdxfs.size() == 0) {
                return null;
            }
            ReferrableRefConditional referrableRefConditional = sdxfs.get(0);
            Referrable referrable = referrableRefConditional.getReferrable();
            if (referrable == null) {
                return null;
            }

            if (!clazz.isInstance(referrable)) {
                return null;
            }
            return clazz.cast(referrable);
        }).filter(Objects::nonNull).findFirst();
    }

    /**
     * Returns the DoIP module values only when their definition's URI fragment equals uriFragment,
     * for example DOIP_URI. A missing reference, a null definition or a different fragment each
     * give empty.
     */
    public static Optional<EcucModuleConfigurationValues> findDoIP(Identifiable identifiable, String uriFragment) {
        Optional<EcucModuleConfigurationValues> doIPOpt = findAdminData(identifiable,
                DO_IP_GATEWAY,
                EcucModuleConfigurationValues.class);
        if (!doIPOpt.isPresent()) {
            return Optional.empty();
        }

        EcucModuleConfigurationValues ecucModuleConfigurationValues = doIPOpt.get();
        EcucModuleDef definition = ecucModuleConfigurationValues.getDefinition();
        if (definition != null) {
            if (uriFragment.equals(getUriFragment(definition))) {
                return doIPOpt;
            }
            return Optional.empty();
        }

        return Optional.empty();
    }

    /**
     * An object outside any resource yields an empty string, which matches no non-empty fragment
     * in the finders below.
     */
    public static String getUriFragment(EObject object) {
        Resource eResource = object.eResource();
        if (eResource == null) {
            return "";
        }
        return eResource.getURIFragment(object);
    }

    /**
     * Returns the first top-level container whose definition has the given fragment. Only direct
     * containers of the module are searched, not nested sub-containers.
     */
    public static Optional<EcucContainerValue> findContainer(EcucModuleConfigurationValues container,
            String uriFragment) {
        return container.getContainers().stream().filter(value -> {
            EcucContainerDef definition = value.getDefinition();
            if (definition != null) {
                if (uriFragment.equals(getUriFragment(definition))) {
                    return true;
                }
            }
            return false;
        }).findFirst();
    }

    /**
     * Unlike findContainer, this returns every direct sub-container with a matching definition, in
     * model order. The result is an empty list when none match.
     */
    public static List<EcucContainerValue> findSubContainers(EcucContainerValue container, String uriFragment) {
        return container.getSubContainers()
                .stream()
                .filter(subContainer -> {
                    EcucContainerDef definition = subContainer.getDefinition();
                    if (definition != null) {
                        if (uriFragment.equals(getUriFragment(definition))) {
                            return true;
                        }
                    }
                    return false;
                })
                .collect(Collectors.toList());
    }

    /**
     * The type check runs before the definition comparison. A value with the right fragment but
     * another class is therefore skipped, so the later cast cannot fail.
     */
    public static <T> Optional<T> findParameterValue(EcucContainerValue container, String uriFragment, Class<T> clazz) {
        return container.getParameterValues().stream().filter(parameterValue -> {
            if (!clazz.isInstance(parameterValue)) {
                return false;
            }

            EcucParameterDef definition = parameterValue.getDefinition();
            if (definition != null) {
                if (uriFragment.equals(getUriFragment(definition))) {
                    return true;
                }
            }
            return false;
        }).map(clazz::cast).findFirst();
    }

    /**
     * Reads only the first special data group of the admin data, whatever its gid. It returns that
     * group's live Sd list, so changes to the result alter the model. A missing level at any step
     * gives an empty immutable list.
     */
    public static List<Sd> getSlotSds(Identifiable slot) {
        AdminData adminData = slot.getAdminData();
        if (adminData == null) {
            return Collections.emptyList();
        }
        Optional<Sdg> findFirst = adminData.getSdgs().stream().findFirst();
        if (!findFirst.isPresent()) {
            return Collections.emptyList();
        }

        SdgContents sdgContentsType = findFirst.get().getSdgContentsType();
        if (sdgContentsType == null) {
            return Collections.emptyList();
        }

        return sdgContentsType.getSds();
    }

    /**
     * Returns the first Sd whose gid equals the given one; gid must not be null.
     */
    public static Optional<Sd> getSd(List<Sd> sds, String gid) {
        return sds.stream().filter(sd -> gid.equals(sd.getGid())).findFirst();
    }

    public static <T> Optional<T> getSdValue(Class<T> clazz, List<Sd> sds, String gid) {
        Optional<Sd> sd = getSd(sds, gid);
        if (!sd.isPresent()) {
            return Optional.empty();
        }
        // Converts the Sd text through clazz's public single-String constructor. For example,
        // Integer.class with "4660" gives 4660. The result is empty when there is no such
        // constructor, or when the constructor throws: "abc" or a null value makes Integer throw
        // NumberFormatException, which surfaces as InvocationTargetException.
        String value = sd.get().getValue();
        try {
            Constructor<T> constructor = clazz.getConstructor(String.class);
            constructor.setAccessible(true);
            return Optional.of(constructor.newInstance(value));
        } catch (NoSuchMethodException
                | SecurityException
                | InstantiationException
                | IllegalAccessException
                | IllegalArgumentException
                | InvocationTargetException e) {
            return Optional.empty();
        }
    }

    /**
     * This overload searches only the Sds of one given group. A group without contents gives
     * empty.
     */
    public static <T> Optional<T> getSdValue(Class<T> clazz, Sdg sdg, String sdGid) {
        SdgContents sdgContentsType = sdg.getSdgContentsType();
        if (sdgContentsType == null) {
            return Optional.empty();
        }
        EList<Sd> sds = sdgContentsType.getSds();
        return getSdValue(clazz, sds, sdGid);
    }

    /**
     * Returns a new modifiable list of all groups with that gid, in admin-data order. The list is
     * empty when there is no admin data. It matches getValidSdgList except that it takes the
     * Identifiable rather than its AdminData.
     */
    public static List<Sdg> getSdgs(Identifiable identifiable, String gid) {
        List<Sdg> sdgs = new ArrayList<>();

        AdminData adminData = identifiable.getAdminData();
        if (adminData == null) {
            return sdgs;
        }

        sdgs.addAll(adminData.getSdgs()
                .stream()
                .filter(sdg -> gid.equals(sdg.getGid()))
                .collect(Collectors.toList()));
        return sdgs;
    }

    public static List<Sdg> getValidSdgList(AdminData adminData, String sdgGid) {
        List<Sdg> validSdgs = new ArrayList<>();
        if (adminData == null) {
            return validSdgs;
        }
        List<Sdg> sdgs = adminData.getSdgs();
        validSdgs.addAll(sdgs.stream()
                .filter(ele -> sdgGid.equals(ele.getGid()))
                .collect(Collectors.toList()));
        return validSdgs;
    }
}
