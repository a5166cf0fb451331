/*
 * Keeps one shared index of a loaded AUTOSAR model, held by a singleton. It groups every element
 * by its concrete EClass and keeps packageable elements in a second index. It also holds invalid
 * features per node, critical path definitions grouped by slash-joined shortNames, and the
 * processes that point to each ProcessDesign. setAllElementHashMap fills the element index and,
 * for packageable elements, the packageable and process-design indexes too. Lookups take a Java
 * interface, turn it into its EClass through Autosar40Package, and read the matching bucket. All
 * state lives on the one instance, so entries stay until reset clears them.
 */
package com.huawei.vrtf.generator.engine;

import autosar40.adaptiveplatform.applicationdesign.processdesign.ProcessDesign;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceInstanceToMachineMapping;
import autosar40.genericstructure.generaltemplateclasses.arpackage.PackageableElement;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;
import autosar40.util.Autosar40Package;

import com.huawei.vrtf.generator.engine.data.CriticalPathDefinition;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * 单例模式 存储全模型元素
 *
 */
public class AllElementMap {
    /**
     * 单例
     */
    private static final AllElementMap INSTANCE = new AllElementMap();

    /**
     * 存储所有节点
     */
    private LinkedHashMap<EClass, LinkedHashSet<EObject>> allElementHashMap = new LinkedHashMap<>();

    /**
     * 存储所有的packageableElements
     * {@link AllElementMap#getPackageableElements(Class)}
     * {@link AllElementMap#setPackageableElements(PackageableElement)}
     */
    @Deprecated
    private LinkedHashMap<EClass, LinkedHashSet<PackageableElement>> packageableElements = new LinkedHashMap<>();

    /**
     * 存储全模型中的非法节点
     */
    private LinkedHashMap<EObject, LinkedHashSet<EStructuralFeature>> invalidFeatureSet = new LinkedHashMap<>();

    /**
     * 存储所有的路径
     */
    private LinkedHashMap<String, LinkedHashSet<CriticalPathDefinition>> criticalPathDefinitionMap = new LinkedHashMap<>();

    /**
     * 存储所有的process中ProcessDesign的信息
     */
    private LinkedHashMap<ProcessDesign, LinkedHashSet<autosar40.adaptiveplatform.executionmanifest.Process>> processDesignInfo = new LinkedHashMap<>();

    /**
     * 获取packageableElements对应的集合
     *
     * @param clazz 对应解析类型
     */
    public <T extends PackageableElement> LinkedHashSet<T> getPackageableElements(Class<T> clazz) {
        // Buckets are keyed by the EClass an element was stored under, so asking for a supertype
        // finds only elements inserted under that exact EClass, not its subtypes.
        EClass eClass = Autosar40Package.eINSTANCE.getEClass(clazz);
        LinkedHashSet<PackageableElement> elements = this.packageableElements.get(eClass);
        LinkedHashSet<T> referencedElements = new LinkedHashSet<>();
        if (elements != null) {
            // Copies into a new set, so callers can change the result without touching the index;
            // the cast is unchecked and, unlike getAllElementOf, no element is tested against
            // clazz here.
            referencedElements.addAll((Collection<? extends T>) elements);
        }
        return referencedElements;
    }

    /**
     * 设置packageableElements的元素<br>
     * {@link AllElementMap#packageableElements}
     *
     * @param element packageableElement实体
     */
    public void setPackageableElements(PackageableElement element) {
        // Each element is stored under its own concrete EClass, and the two instanceof checks also
        // file subtypes under the ServiceInstanceToMachineMapping and
        // AdaptivePlatformServiceInstance EClasses, so a lookup by either base type finds them;
        // when the concrete EClass already is the base one, the second insert hits the same set
        // and the duplicate is dropped.
        this.insertToPackageableElements(element.eClass(), element);
        if (element instanceof ServiceInstanceToMachineMapping) {
            EClass eClass = Autosar40Package.eINSTANCE.getEClass(ServiceInstanceToMachineMapping.class);
            this.insertToPackageableElements(eClass, element);
        }
        if (element instanceof AdaptivePlatformServiceInstance) {
            EClass eClass = Autosar40Package.eINSTANCE
                    .getEClass(AdaptivePlatformServiceInstance.class);
            this.insertToPackageableElements(eClass, element);
        }
    }

    /**
     * Creates the bucket on first use; adding the same element twice leaves one entry, since the
     * set dedups by equals.
     */
    private void insertToPackageableElements(EClass eClass, PackageableElement element) {
        LinkedHashSet<PackageableElement> elements = this.packageableElements.get(eClass);
        if (elements == null) {
            elements = new LinkedHashSet<>();
            this.packageableElements.put(eClass, elements);
        }
        elements.add(element);
    }

    /**
     * 提供获取实例的方法
     */
    public static AllElementMap getInstance() {
        return INSTANCE;
    }

    /**
     * 数据初始化
     */
    public void reset() {
        // Clears all five maps but keeps the same map objects, so references already handed out by
        // getAllElements or getInvalidFeatureSet see the emptied content.
        this.allElementHashMap.clear();
        this.packageableElements.clear();
        this.invalidFeatureSet.clear();
        this.criticalPathDefinitionMap.clear();
        this.processDesignInfo.clear();
    }

    /**
     * Files eObj under eObj.eClass(); a second call with the same object keeps a single entry.
     */
    public void setAllElementHashMap(EObject eObj) {
        LinkedHashSet<EObject> set = this.allElementHashMap.get(eObj.eClass());
        if (set == null) {
            LinkedHashSet<EObject> eObjs = new LinkedHashSet<>();
            eObjs.add(eObj);
            this.allElementHashMap.put(eObj.eClass(), eObjs);
        } else {
            set.add(eObj);
        }

        // Objects that are not PackageableElements are recorded only in allElementHashMap and
        // never reach the packageable or ProcessDesign indexes.
        if (eObj instanceof PackageableElement) {
            AllElementMap.getInstance()
                    .setPackageableElements((PackageableElement) eObj);

            // 记录ProcessDesign与Process的对应关系
            this.parseProcessDesignInfo(eObj);
        }
    }

    /**
     * 获取processDesign对应的process节点集合
     *
     * @param processDesign processDesign
     * @return process节点集合
     */
    public LinkedHashSet<autosar40.adaptiveplatform.executionmanifest.Process> getProcessesSet(
            ProcessDesign processDesign) {
        // Returns the stored set itself when one exists, so changes by the caller alter the index;
        // a null design, or a design with no recorded process, gives a fresh empty set that is not
        // stored.
        LinkedHashSet<autosar40.adaptiveplatform.executionmanifest.Process> emptySet = new LinkedHashSet<>();
        if (null == processDesign) {
            return emptySet;
        }

        LinkedHashSet<autosar40.adaptiveplatform.executionmanifest.Process> processesSet =
                this.processDesignInfo.get(processDesign);
        return processesSet == null ? emptySet : processesSet;
    }

    /**
     * Groups a Process under the ProcessDesign returned by getDesign; other objects and processes
     * without a design are ignored. Example: processes P1 and P2 that share design D give D ->
     * {P1, P2} in insertion order.
     */
    private void parseProcessDesignInfo(EObject eObj) {
        if (!(eObj instanceof autosar40.adaptiveplatform.executionmanifest.Process)) {
            return;
        }

        ProcessDesign processDesign =
                ((autosar40.adaptiveplatform.executionmanifest.Process) eObj).getDesign();

        if (processDesign == null) {
            return;
        }

        LinkedHashSet<autosar40.adaptiveplatform.executionmanifest.Process> processSet =
                this.processDesignInfo.get(processDesign);
        if (processSet == null) {
            processSet = new LinkedHashSet<>();
            this.processDesignInfo.put(processDesign,
                    processSet);
        }

        processSet.add((autosar40.adaptiveplatform.executionmanifest.Process) eObj);
    }

    /**
     * 获取通过指定属性引用eObj的元素
     *
     * @param clazz              待查找实体类型
     * @param eObj               被引用元素
     * @param eStructuralFeature 引用属性
     */
    public <T extends EObject> LinkedHashSet<T> getReference(Class<T> clazz, EObject eObj,
                                                             EStructuralFeature eStructuralFeature) {
        // Scans every element stored under clazz's EClass and keeps those whose eStructuralFeature
        // value points to eObj; the feature must belong to that EClass, since eGet is called on
        // each element. A null eObj or an empty bucket returns an empty set.
        EClass eClass = Autosar40Package.eINSTANCE.getEClass(clazz);
        LinkedHashSet<EObject> elements = this.allElementHashMap.get(eClass);
        LinkedHashSet<T> referencedElements = new LinkedHashSet<>();
        if (eObj != null && elements != null) {
            for (EObject eObject : elements) {
                if (!clazz.isInstance(eObject)) {
                    continue;
                }
                T element = (T) eObject;
                final Object eGet = element.eGet(eStructuralFeature);
                // Multi-valued features come back as a collection and are matched by membership;
                // single-valued ones are matched with equals, so a null feature value never
                // matches.
                if (eGet instanceof Collection) {
                    if (((Collection) eGet).contains(eObj)) {
                        referencedElements.add(element);
                    }
                } else {
                    if (eObj.equals(eGet)) {
                        referencedElements.add(element);
                    }
                }
            }
        }
        return referencedElements;
    }

    /**
     * 根据传入的class获取对应节点的集合
     *
     * @param clazz 对应类型
     */
    public <T extends EObject> LinkedHashSet<T> getAllElementOf(Class<T> clazz) {
        // Returns a new set on each call; a type with no stored elements yields an empty set
        // rather than null.
        EClass eClass = Autosar40Package.eINSTANCE.getEClass(clazz);
        LinkedHashSet<EObject> allElements = this.allElementHashMap.get(eClass);
        Collection<T> filterElements;
        if (allElements == null) {
            filterElements = Collections.emptyList();
        } else {
            // The isInstance filter drops any stored object that is not a clazz, and the step
            // through a list into a LinkedHashSet keeps the bucket's insertion order.
            filterElements = allElements.stream().filter(clazz::isInstance)
                    .map(clazz::cast).collect(Collectors.toList());
        }
        return new LinkedHashSet<>(filterElements);
    }

    /**
     * 获取AllElementMap
     */
    public LinkedHashMap<EClass, LinkedHashSet<EObject>> getAllElements() {
        // Hands out the live map, not a copy; changes made by callers alter the shared index.
        return this.allElementHashMap;
    }

    /**
     * 获取全模型中不符合规范的元素
     */
    public LinkedHashMap<EObject, LinkedHashSet<EStructuralFeature>> getInvalidFeatureSet() {
        return this.invalidFeatureSet;
    }

    public void setInvalidFeatureSet(
            LinkedHashMap<EObject, LinkedHashSet<EStructuralFeature>> invalidFeatureSet) {
        // Stores the given map itself in place of the current one, so later inserts and reset act
        // on the caller's map.
        this.invalidFeatureSet = invalidFeatureSet;
    }

    /**
     * 获取所有路径定义
     */
    public LinkedHashMap<String, LinkedHashSet<CriticalPathDefinition>> getCriticalPathDefinition() {
        return this.criticalPathDefinitionMap;
    }

    /**
     * 将路径节点的shortName以/拼接为字符串
     *
     * @param directedPath 目标路径
     * @return 路径字符串
     */
    private String getDirectedPath(List<Referrable> directedPath) {
        // An empty path gives the empty string, which insertPathToCriticalPathString treats as
        // nothing to record.
        if (directedPath.isEmpty()) {
            return "";
        }
        StringBuilder allName = new StringBuilder();
        // Appends a slash after every name but the last. Example: nodes named A, B, C give
        // "A/B/C", and a single node X gives "X".
        for (int i = 0; i < directedPath.size() - 1; i++) {
            allName.append(directedPath.get(i).getShortName()).append("/");
        }
        allName.append(directedPath.get(directedPath.size() - 1).getShortName());
        return allName.toString();
    }

    /**
     * 插入到非法节点集合
     *
     * @param invalidNode    非法节点
     * @param invalidFeature 非法属性
     */
    public void insertIntoInvalidFeatureSet(EObject invalidNode, EStructuralFeature invalidFeature) {
        // Collects the invalid features per node; the same feature reported twice for one node is
        // stored once.
        LinkedHashSet<EStructuralFeature> features = this.invalidFeatureSet
                .get(invalidNode);
        if (features == null) {
            features = new LinkedHashSet<>();
            this.invalidFeatureSet.put(invalidNode, features);
        }
        features.add(invalidFeature);
    }

    public LinkedHashSet<CriticalPathDefinition> getCriticalPathDefinition(String pathString) {
        // A path string with no entry yields a new empty set that is not put into the map, so
        // adding to it records nothing.
        return this.criticalPathDefinitionMap.getOrDefault(pathString,
                new LinkedHashSet<>());
    }

    /**
     * 将路径插入集合
     *
     * @param directedPath 路径
     * @return optional
     */
    public Optional<CriticalPathDefinition> insertPathToCriticalPathString(
            List<Referrable> directedPath) {
        CriticalPathDefinition pathDef;
        // Paths are bucketed by their joined names, but different objects can share shortNames, so
        // one string can hold several definitions.
        String pathString = getDirectedPath(directedPath);
        List<Referrable> pathRef;
        if (pathString.isEmpty()) {
            return Optional.empty();
        }
        LinkedHashSet<CriticalPathDefinition> pathElementSet = this.criticalPathDefinitionMap
                .get(pathString);
        if (pathElementSet == null) {
            pathElementSet = new LinkedHashSet<>();
            this.criticalPathDefinitionMap.put(pathString,
                    pathElementSet);
        }

        // A new bucket has nothing to compare against, so a definition is created at once.
        if (pathElementSet.isEmpty()) {
            return addNewCriticalPathDefinition(pathString, directedPath, pathElementSet);
        }

        Iterator<CriticalPathDefinition> iterator = pathElementSet.iterator();
        while (iterator.hasNext()) {
            pathDef = iterator.next();
            pathRef = pathDef.getPathInfo();
            // Returns the existing definition when the same objects appear in the same order;
            // otherwise a new one is added to the bucket. Example: [A, B1] and [A, B2], where B1
            // and B2 are distinct objects both named B, share the key "A/B" but get two
            // definitions.
            if (checkPathIsTheSame(directedPath, pathRef)) {
                return Optional.of(pathDef);
            }
        }

        return addNewCriticalPathDefinition(pathString, directedPath, pathElementSet);
    }

    private Optional<CriticalPathDefinition> addNewCriticalPathDefinition(String pathString,
                                                                          List<Referrable> directedPath,
                                                                          LinkedHashSet<CriticalPathDefinition> pathElementSet) {
        // Builds the definition from the joined string and the node list, adds it to the bucket
        // and returns it wrapped in an Optional.
        CriticalPathDefinition pathInfo = new CriticalPathDefinition(pathString, directedPath);
        pathElementSet.add(pathInfo);
        return Optional.of(pathInfo);
    }

    private boolean checkPathIsTheSame(List<Referrable> directedPath, List<Referrable> existingPath) {
        if (directedPath.size() != existingPath.size()) {
            return false;
        }

        for (int i = 0; i < directedPath.size(); i++) {
            // Compares by reference, not equals, so only the very same model objects count as the
            // same path.
            if (directedPath.get(i) != existingPath.get(i)) {
                return false;
            }
        }

        return true;
    }
}
