/*
 * Loads hxml resources with an AdaptiveXMLHandler built from this loader's resource, helper and
 * options, after reading MetaModelPackage.eINSTANCE so that the package is initialised before any
 * parsing.
 */
package com.huawei.vrtf.metamodel.resource.xml;

import com.huawei.vrtf.extendxcore.metamodel.core.MetaModelPackage;

import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.impl.XMLLoadImpl;
import org.xml.sax.helpers.DefaultHandler;

public class AdaptiveXMLLoadImpl extends XMLLoadImpl {
    public AdaptiveXMLLoadImpl(XMLHelper helper) {
        super(helper);

        // 确保元模型包已初始化
        MetaModelPackage.eINSTANCE.eClass();
    }

    @Override
    protected DefaultHandler makeDefaultHandler() {
        return new AdaptiveXMLHandler(this.resource, this.helper, this.options);
    }
}
