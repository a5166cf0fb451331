/*
 * Builds AUTOSAR 4.0 resources and sets their default load options. The options turn on a
 * configuration cache, turn off deprecated methods, share one XML-name-to-feature map, and pass
 * XML parser features that reject DTDs and external entities.
 */
package com.huawei.vrtf.common;

import autosar40.util.Autosar40ResourceFactoryImpl;
import autosar40.util.Autosar40ResourceImpl;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLResource;

public class AutosarResourceFactoryImpl extends Autosar40ResourceFactoryImpl {

    /**
     * One map object is handed to every resource this factory sets up. EMF's loader fills it as a
     * name-to-feature cache, so lookups made while loading one file are reused by later loads.
     */
    private static final Map<Object, Object> XML_NAME_TO_FEATURE_MAP = new HashMap<>();
    public static Map<String, Boolean> PARSER_FEATURES = new HashMap<>();

    static {
        // reject documents that declare a DTD
        PARSER_FEATURES.put("http://apache.org/xml/features/disallow-doctype-decl", true);

        // prevent XXE attacks
        PARSER_FEATURES.put("http://xml.org/sax/features/external-general-entities", false);

        // prevent XXE attacks
        PARSER_FEATURES.put("http://xml.org/sax/features/external-parameter-entities", false);

        // do not load external DTD
        PARSER_FEATURES.put("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    }

    @Override
    public Resource createResource(URI uri) {
        XMLResource result = new Autosar40ResourceImpl(uri);
        initResource(result);
        return result;
    }

    @Override
    protected void initDefaultOptions(XMLResource resource) {
        // The base defaults are applied first, so the puts below override any entries with the
        // same keys.
        super.initDefaultOptions(resource);

        resource.getDefaultLoadOptions().put("CONFIGURATION_CACHE", Boolean.TRUE);
        resource.getDefaultLoadOptions().put("USE_DEPRECATED_METHODS", Boolean.FALSE);
        resource.getDefaultLoadOptions().put("USE_XML_NAME_TO_FEATURE_MAP", XML_NAME_TO_FEATURE_MAP);
        resource.getDefaultLoadOptions().put("PARSER_FEATURES", PARSER_FEATURES);
    }
}
