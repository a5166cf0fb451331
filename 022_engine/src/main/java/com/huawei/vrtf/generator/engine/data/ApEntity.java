/*
 * Holds one process-wide AUTOSAR model loaded from ARXML files and answers queries over it.
 * setFiles must run first: it builds the resource set, validates proxies, extracts the root
 * GAUTOSAR model and resets the shared AllElementMap. Until then every parse and query method sees
 * a null model and returns nothing. parseModel, getObject and getAllObject each walk the whole
 * containment tree with eAllContents, so every call costs a full traversal. Each setFiles call
 * replaces the singleton's fields, so later readers see the newest model.
 */
package com.huawei.vrtf.generator.engine.data;

import autosar40.adaptiveplatform.executionmanifest.ExecutionmanifestPackage;

import com.huawei.vrtf.common.AutosarUtil;
import com.huawei.vrtf.generator.engine.AllElementMap;
import com.huawei.vrtf.generator.engine.IGenListener;
import com.huawei.vrtf.util.RtfException;
import com.huawei.vrtf.validation.validator.ProxyValidator;

import gautosar.ggenericstructure.ginfrastructure.GAUTOSAR;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.List;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * ARXML解析实体
 *
 */
public class ApEntity implements ExecutionmanifestPackage.Literals {
    /**
     * Holder静态内部类实现单例 注:它利用内部类来维护单例。单例类的静态变量 instance 所维护变为类的内部类的对象属性.
     *
     */
    private static class ApEntityHold {
        /**
         * ApEntityHold内部类实现单例
         */
        private static final ApEntity INSTANCE = new ApEntity();
    }

    /**
     * Root of the loaded model; null until setFiles succeeds, which is what every query checks
     * first.
     */
    private GAUTOSAR model;

    private ResourceSet resourceSet;

    /**
     * 获取单例
     *
     * @return 单例
     */
    public static final ApEntity getInstance() {
        return ApEntityHold.INSTANCE;
    }

    /**
     * files
     *
     * @param arxmls files
     * @throws RtfException rtfException
     */
    public void setFiles(List<String> arxmls) throws RtfException {
        // The resource set is stored before the later steps, so if validation or model extraction
        // throws, this field already holds the new set while model still refers to the previous
        // one.
        resourceSet = AutosarUtil.getResourceSet(arxmls);
        ProxyValidator proxyValidator = new ProxyValidator();
        proxyValidator.validate(resourceSet);
        model = AutosarUtil.getAutosarModel(resourceSet);
        // The shared element map is reset only after the new model is in place; parseModel then
        // refills it from this model.
        reset();
    }

    /**
     * Parser
     *
     * @param listener IGenListener接口类
     */
    public void parseModel(IGenListener listener) {
        if (model == null) {
            return;
        }
        // Each element, visited in depth-first pre-order, is first passed to the listener and then
        // registered in AllElementMap; parseAllEObject runs once, after the full walk.
        TreeIterator<EObject> objs = model.eAllContents();
        while (objs.hasNext()) {
            EObject eObj = objs.next();
            listener.parseEObject(eObj);
            AllElementMap.getInstance().setAllElementHashMap(eObj);
        }
        listener.parseAllEObject();
    }

    /**
     * Parser
     */
    public void parseModel() {
        if (model == null) {
            return;
        }
        // Same walk as the listener version, but it only registers elements in AllElementMap.
        TreeIterator<EObject> objs = model.eAllContents();
        EObject eObj;
        while (objs.hasNext()) {
            eObj = objs.next();
            AllElementMap.getInstance().setAllElementHashMap(eObj);
        }
    }

    /**
     * getObject
     *
     * @param clazz Class<? extends T>
     * @param <T> T
     * @return {@link T}
     * @throws IOException ioException
     */
    public <T> T getObject(Class<? extends T> clazz) throws IOException {
        T obj = null;
        if (model == null) {
            return obj;
        }
        TreeIterator<EObject> objs = model.eAllContents();
        EObject eObj;
        while (objs.hasNext()) {
            eObj = objs.next();
            // Returns the first match in traversal order, so when several instances exist the
            // earliest in pre-order wins; null if none matches.
            if (clazz.isInstance(eObj)) {
                obj = clazz.cast(eObj);
                break;
            }
        }
        return obj;
    }

    /**
     * getAllObject
     *
     * @param clazz class
     * @param <T> T
     * @return obj
     * @throws IOException exception
     */
    public <T> LinkedHashSet<T> getAllObject(Class<T> clazz) throws IOException {
        // Insertion order follows the traversal; an empty set, never null, comes back when no
        // model is loaded or nothing matches.
        LinkedHashSet<T> set = new LinkedHashSet<>();
        if (model == null) {
            return set;
        }
        TreeIterator<EObject> objs = model.eAllContents();
        EObject eObj;
        while (objs.hasNext()) {
            eObj = objs.next();
            if (clazz.isInstance(eObj)) {
                set.add(clazz.cast(eObj));
            }
        }
        return set;
    }

    /**
     * get model
     *
     * @return model
     */
    public GAUTOSAR getModel() {
        return model;
    }

    /**
     * get resourceSet
     *
     * @return resourceSet
     */
    public ResourceSet getResourceSet() {
        return resourceSet;
    }

    private void reset() {
        AllElementMap.getInstance().reset();
    }
}
