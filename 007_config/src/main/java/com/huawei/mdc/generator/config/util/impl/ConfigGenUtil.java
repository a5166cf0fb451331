/*
 * Helpers for reading generated configuration trees and AUTOSAR special data. getActualNodes and
 * getNodes walk a key-value Node tree depth-first and gather the children of each node with a
 * given key, recursing only through nodes that do not match. The Sd and Sdg lookups search an
 * element's admin data, or an Sdg's mixed content, for the first entry whose gid equals the key.
 * When nothing fits they return an empty string or an empty Optional. createVersionNode builds the
 * apiVersion leaf node.
 */
package com.huawei.mdc.generator.config.util.impl;

import autosar40.genericstructure.generaltemplateclasses.admindata.AdminData;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sd;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;
import autosar40.genericstructure.generaltemplateclasses.specialdata.SdgContents;

import com.huawei.mdc.generator.util.kvc.CompositeValue;
import com.huawei.mdc.generator.util.kvc.Node;
import com.huawei.mdc.generator.util.kvc.SingleValue;
import com.huawei.mdc.generator.util.kvc.Value;
import com.huawei.mdc.generator.util.parser.Parser;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.apache.commons.lang.StringUtils;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * ConfigGenUtil.
 */
public class ConfigGenUtil {
    /**
     * 功能描述：禁止外部对象通过new的方式进行创建
     */
    private ConfigGenUtil() {
    }

    // 获取名为actualNodeName的节点下的子节点
    public static List<Node> getActualNodes(Parser parser, String actualNodeName) {
        // The parser's root is wrapped as the only node, so the loop runs once. If the root itself
        // matches and is composite, its child list becomes the result; otherwise matching starts
        // below the root through getNodes.
        List<Node> actualAllNodes = new ArrayList<>();
        actualAllNodes.add(new Node(parser.getKey(), (Value) parser.generateValue().get()));
        List<Node> actualNodes = new ArrayList<>();
        for (Node node : actualAllNodes) {
            Value value = node.getValue();
            if (node.getKey().equals(actualNodeName)) {
                if (value instanceof CompositeValue) {
                    final CompositeValue compositeValue = (CompositeValue) value;
                    // This assigns the list rather than appending to it; with a single loop
                    // iteration, nothing collected earlier is lost.
                    actualNodes = compositeValue.getObject();
                }
                if (value instanceof SingleValue) {
                    actualNodes.add(node);
                }
            } else {
                if (value instanceof CompositeValue) {
                    final CompositeValue compositeValue = (CompositeValue) value;
                    actualNodes.addAll(getNodes(compositeValue, actualNodeName));
                }
            }
        }
        return actualNodes;
    }

    // 递归收集名为actualNodeName的节点下的子节点
    public static List<Node> getNodes(CompositeValue compositeValue, String actualNodeName) {
        // Example: under a root holding x{b{c,d}} and b=1, searching for b returns [c, d, b=1]. A
        // composite match contributes its children, and a single-value match contributes the node
        // itself. Recursion stops at a match, so a b nested inside a matched b is not reported on
        // its own.
        List<Node> actualNodes = new ArrayList<>();
        for (Node node : compositeValue.getObject()) {
            Value value = node.getValue();
            if (node.getKey().equals(actualNodeName)) {
                if (value instanceof CompositeValue) {
                    final CompositeValue compositeChildValue = (CompositeValue) value;
                    actualNodes.addAll(compositeChildValue.getObject());
                }
                if (value instanceof SingleValue) {
                    actualNodes.add(node);
                }
            } else {
                if (value instanceof CompositeValue) {
                    final CompositeValue compositeChildValue = (CompositeValue) value;
                    actualNodes.addAll(getNodes(compositeChildValue, actualNodeName));
                }
            }
        }
        return actualNodes;
    }

    /**
     * 通过sd的gid获取其value
     *
     * @param featureMap 结构化数据的实体
     * @param key        gid
     * @return value
     */
    public static String getSdValueFromFeatureMap(FeatureMap featureMap, String key) {
        // Null or empty input gives "", which is the same result as no match.
        if (featureMap == null || featureMap.isEmpty() || StringUtils.isEmpty(key)) {
            return "";
        }
        for (FeatureMap.Entry entry : featureMap) {
            // Mixed content can also hold text and Sdg entries; only Sd entries are compared, and
            // the first gid match wins.
            if (!(entry.getValue() instanceof Sd)) {
                continue;
            }
            Sd sd = Sd.class.cast(entry.getValue());
            if (key.equals(sd.getGid())) {
                return sd.getValue();
            }
        }
        return "";
    }

    /**
     * 通过sdg的gid获取其实体
     *
     * @param featureMap 结构化数据组的实体
     * @param key        gid
     * @return Optional<Sdg>
     */
    public static Optional<Sdg> getSdgFromFeatureMap(FeatureMap featureMap, String key) {
        if (featureMap == null || featureMap.isEmpty() || StringUtils.isEmpty(key)) {
            return Optional.empty();
        }
        for (FeatureMap.Entry entry : featureMap) {
            // Only nested Sdg entries are considered, and the first one whose gid equals the key
            // is returned.
            if (!(entry.getValue() instanceof Sdg)) {
                continue;
            }
            Sdg sdg = Sdg.class.cast(entry.getValue());
            if (key.equals(sdg.getGid())) {
                return Optional.of(sdg);
            }
        }
        return Optional.empty();
    }

    /**
     * 获取Sdg
     *
     * @param identifiable Identifiable
     * @param sdgName      属性类型
     * @return Optional<Sdg>
     */
    public static Optional<Sdg> getSdg(Identifiable identifiable, String sdgName) {
        if (identifiable == null || StringUtils.isEmpty(sdgName)) {
            return Optional.empty();
        }
        AdminData adminData = identifiable.getAdminData();
        // An element without admin data or special data groups has nothing to search.
        if (adminData == null || adminData.getSdgs() == null || adminData.getSdgs().isEmpty()) {
            return Optional.empty();
        }
        List<Sdg> sdgs = adminData.getSdgs();
        for (Sdg sdg : sdgs) {
            if (sdgName.equals(sdg.getGid())) {
                return Optional.of(sdg);
            }
        }
        return Optional.empty();
    }

    /**
     * 获取SD G CONTENT下面的所有值
     *
     * @param sdg 结构化数据组
     * @return Optional<FeatureMap>
     */
    public static Optional<FeatureMap> getFeatureMap(Sdg sdg) {
        // The sdg must not be null, because it is dereferenced directly. A group without contents
        // gives an empty Optional; otherwise the result is its mixed feature map, which the Sd
        // lookups above search.
        return Optional.ofNullable(sdg.getSdgContentsType()).map(SdgContents::getMixed);
    }

    /**
     * 获取version节点
     *
     * @param version version
     * @return node
     */
    public static Node createVersionNode(double version) {
        // The value is boxed and tagged with the type name double, so version 1.0 becomes
        // apiVersion = 1.0.
        return new Node("apiVersion", new SingleValue(Double.valueOf(version), "double"));
    }
}
