package com.huawei.vrtf.metamodel.resource.xml;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.impl.XMLSaveImpl;

/**
 * 保存hxml文件，与AdaptiveXMLHandler的读取相对应。
 * The tags and attribute names come in upper case from AdaptiveXMLHelperImpl; references are
 * written as the handler reads them back.
 */
public class AdaptiveXMLSaveImpl extends XMLSaveImpl {
    public AdaptiveXMLSaveImpl(XMLHelper helper) {
        super(helper);
    }

    /**
     * A reference is written as its path even when its target lies in another file: loading turns a
     * path its own file does not hold into a placeholder that MetaModelAPUtil resolves across files.
     */
    @Override
    protected int sameDocSingle(EObject o, EStructuralFeature f) {
        // A null single reference writes nothing; any other is written as a path, whichever file
        // holds its target.
        return helper.getValue(o, f) == null ? SKIP : SAME_DOC;
    }

    @Override
    protected int sameDocMany(EObject o, EStructuralFeature f) {
        // An empty list writes nothing, so no empty attribute appears.
        return ((List<?>) helper.getValue(o, f)).isEmpty() ? SKIP : SAME_DOC;
    }

    // 多个引用以';'分隔，读取时AdaptiveXMLHandler再将其转换为' '。
    @Override
    protected void saveIDRefMany(EObject o, EStructuralFeature f) {
        @SuppressWarnings("unchecked")
        InternalEList<? extends EObject> values = (InternalEList<? extends EObject>) helper.getValue(o, f);
        StringBuilder ids = new StringBuilder();
        // basicIterator does not resolve proxies, so placeholders are written without loading
        // anything.
        for (Iterator<? extends EObject> i = values.basicIterator(); i.hasNext();) {
            String id = helper.getIDREF(i.next());
            // A target with no ID ref is left out; the other references are still written.
            if (id == null) {
                continue;
            }

            if (ids.length() > 0) {
                ids.append(';');
            }
            ids.append(id);
        }

        // With no usable ID the attribute is omitted. Example: Worker and Node give
        // REF="/Worker;/Node".
        if (ids.length() > 0) {
            doc.addAttribute(helper.getQName(f), ids.toString());
        }
    }
}
