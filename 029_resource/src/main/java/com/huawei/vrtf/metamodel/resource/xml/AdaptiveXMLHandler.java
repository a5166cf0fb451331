/*
 * Parses hxml files for EMF. Each uppercase hyphenated element and attribute name is converted
 * through AdaptiveXMLHelperImpl to its camel-case model name before the base handler matches it
 * against features. It also disables xsi:type lookup and prefixes the reference ids of
 * UserDefinedParameter objects with their classifier.
 */
package com.huawei.vrtf.metamodel.resource.xml;

import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedParameter;

import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMLHandler;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class AdaptiveXMLHandler extends XMLHandler {

    public AdaptiveXMLHandler(XMLResource xmiResource, XMLHelper helper, Map<?, ?> options) {
        super(xmiResource, helper, options);
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
        // 标签转驼峰
        name = transToCamelCase(name);
        super.startElement(uri, localName, name, attributes);
    }

    /**
     * Converts only when the helper is an AdaptiveXMLHelperImpl; with any other helper, names pass
     * through unchanged.
     */
    private String transToCamelCase(String name) {
        if (helper instanceof AdaptiveXMLHelperImpl) {
            AdaptiveXMLHelperImpl helper = (AdaptiveXMLHelperImpl) this.helper;
            return helper.getReverseQName(name);
        }

        return name;
    }

    /**
     * Returning null makes the base handler act as if no xsi:type attribute were present.
     */
    @Override
    protected String getXSIType() {
        return null;
    }

    // 识别属性为ID的属性，赋值到EObject上
    @Override
    protected void handleObjectAttribs(EObject obj) {
        if (attribs == null) {
            return;
        }

        // Each attribute name is converted before it is compared with the id and href attribute
        // names or used as a feature name, so uppercase hyphenated attributes in the file still
        // match the model.
        InternalEObject internalEObject = (InternalEObject)obj;
        int size = attribs.getLength();
        for (int i = 0; i < size; ++i) {
            String name = attribs.getQName(i);

            // 属性转驼峰
            name = transToCamelCase(name);

            if (name.equals(idAttribute))
                xmlResource.setID(internalEObject, attribs.getValue(i));
            else if (name.equals(hrefAttribute) && (!recordUnknownFeature || types.peek() != UNKNOWN_FEATURE_TYPE || obj.eClass() != anyType))
                handleProxy(internalEObject, attribs.getValue(i));
            else if (isNamespaceAware) {
                String namespace = attribs.getURI(i);
                // ignore XMLSchema-instance namespace
                if (!XMLResource.XSI_URI.equals(namespace))
                    setAttribValue(obj, name, attribs.getValue(i));
            }
            else if (!name.startsWith("xmlns") && !notFeatures.contains(name))
                setAttribValue(obj, name, attribs.getValue(i));
        }
    }

    @Override
    protected void setValueFromId(EObject object, EReference eReference, String ids) {
        // Example: classifier A/B and ids x;y give /__A_B__x y. Semicolons always become spaces
        // before the base class receives the string.
        String formatIds = ids;
        if (object instanceof UserDefinedParameter) {
            String classifier = ((UserDefinedParameter) object).getClassifier();
            if (classifier != null && !classifier.isEmpty()) {
                formatIds = "/__" + classifier.replace("/", "_") + "__" + ids;
            }
        }

        super.setValueFromId(object, eReference, formatIds.replaceAll(";", " "));
    }
}
