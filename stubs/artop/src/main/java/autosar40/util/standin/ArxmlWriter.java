// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.util.standin;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.FeatureMapUtil;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;

/** Writes a model back to ARXML in the form {@link ArxmlReader} reads; references as AUTOSAR paths. */
public final class ArxmlWriter {
    /** The namespace of AUTOSAR 4 documents. */
    public static final String NAMESPACE = "http://autosar.org/schema/r4.0";

    private ArxmlWriter() {
    }

    public static void write(EObject root, OutputStream out) throws IOException {
        try {
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element element = document.createElementNS(NAMESPACE, Xml.className(root.eClass()));
            element.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
            element.setAttribute("xsi:schemaLocation", NAMESPACE + " AUTOSAR_00048.xsd");
            document.appendChild(element);
            fill(document, element, root);
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            transformer.transform(new DOMSource(document), new StreamResult(out));
        } catch (ParserConfigurationException | TransformerException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    private static void fill(Document document, Element element, EObject object) {
        for (EStructuralFeature feature : object.eClass().getEAllStructuralFeatures()) {
            if (!ArxmlReader.written(feature) || !object.eIsSet(feature)) {
                continue;
            }
            Object value = object.eGet(feature, false);
            String name = Xml.featureName(feature);
            if (Xml.isMixed(feature)) {
                mixed(document, element, (FeatureMap) value);
            } else if (Xml.isGroup(feature)) {
                fill(document, element, (EObject) value);
            } else if (Xml.isText(feature) && feature instanceof EReference) {
                reference(element, (EObject) value);
            } else if (Xml.isAttribute(feature)) {
                element.setAttribute(name, text(feature, value));
            } else if (Xml.isText(feature)) {
                element.setTextContent(text(feature, value));
            } else if (feature instanceof EAttribute) {
                Element child = append(document, element, name);
                if (feature.isMany()) {
                    for (Object item : (List<?>) value) {
                        append(document, child, Xml.itemName(feature)).setTextContent(text(feature, item));
                    }
                } else {
                    child.setTextContent(text(feature, value));
                }
            } else if (((EReference) feature).isContainment()) {
                contained(document, element, (EReference) feature, value);
            } else if (feature.isMany() && Xml.isFlat(feature)) {
                for (Object item : (List<?>) value) {
                    reference(append(document, element, Xml.itemName(feature)), (EObject) item);
                }
            } else {
                Element child = append(document, element, name);
                if (feature.isMany()) {
                    for (Object item : (List<?>) value) {
                        reference(append(document, child, Xml.itemName(feature)), (EObject) item);
                    }
                } else {
                    reference(child, (EObject) value);
                }
            }
        }
    }

    /** Mixed content in its order: text, and each entry's value as an element named after its feature. */
    private static void mixed(Document document, Element element, FeatureMap map) {
        for (FeatureMap.Entry entry : map) {
            EStructuralFeature feature = entry.getEStructuralFeature();
            if (FeatureMapUtil.isText(entry)) {
                element.appendChild(document.createTextNode(String.valueOf(entry.getValue())));
            } else if (feature instanceof EReference && ((EReference) feature).isContainment()) {
                fill(document, append(document, element, Xml.featureName(feature)), (EObject) entry.getValue());
            } else if (feature instanceof EReference) {
                reference(append(document, element, Xml.featureName(feature)), (EObject) entry.getValue());
            } else {
                append(document, element, Xml.featureName(feature)).setTextContent(text(feature, entry.getValue()));
            }
        }
    }

    private static void contained(Document document, Element element, EReference feature, Object value) {
        if (Xml.isFlat(feature)) {
            for (Object item : (List<?>) value) {
                fill(document, append(document, element, Xml.featureName(feature)), (EObject) item);
            }
            return;
        }
        Element child = append(document, element, Xml.featureName(feature));
        if (feature.isMany()) {
            for (Object item : (List<?>) value) {
                EObject object = (EObject) item;
                // Items of an instance-ref list (…-IREFS) are named after the role, not their class.
                String itemName = Xml.featureName(feature).endsWith("-IREFS") ? Xml.itemName(feature)
                    : Xml.className(object.eClass());
                fill(document, appendItem(document, child, itemName, object), object);
            }
        } else if (feature.getEReferenceType().isAbstract()) {
            EObject object = (EObject) value;
            fill(document, appendItem(document, child, Xml.className(object.eClass()), object), object);
        } else {
            fill(document, child, (EObject) value);
        }
    }

    private static void reference(Element element, EObject target) {
        element.setAttribute("DEST", Xml.className(target.eClass()));
        element.setTextContent(path(target));
    }

    /** The AUTOSAR path of a referrable (/Pkg/…/Name); of a proxy, the path it names. */
    public static String path(EObject object) {
        if (object.eIsProxy()) {
            String fragment = ((InternalEObject) object).eProxyURI().fragment();
            int type = fragment.lastIndexOf("?type=");
            return type < 0 ? fragment : fragment.substring(0, type);
        }
        StringBuilder path = new StringBuilder();
        for (EObject next = object; next != null; next = next.eContainer()) {
            if (next instanceof Referrable && ((Referrable) next).getShortName() != null) {
                path.insert(0, "/" + ((Referrable) next).getShortName());
            }
        }
        return path.toString();
    }

    private static String text(EStructuralFeature feature, Object value) {
        return value == null ? "" : EcoreUtil.convertToString((EDataType) feature.getEType(), value);
    }

    /**
     * An item element named after its class: a class of the project's own models that carries no
     * ARXML name of its own is written in its package's namespace, where the reader finds it again.
     */
    private static Element appendItem(Document document, Element parent, String name, EObject object) {
        EPackage pkg = object.eClass().getEPackage();
        if (pkg instanceof ArPackageImpl || object.eClass().getEAnnotation(ExtendedMetaData.ANNOTATION_URI) != null) {
            return append(document, parent, name);
        }
        Element child = document.createElementNS(pkg.getNsURI(), name);
        parent.appendChild(child);
        return child;
    }

    private static Element append(Document document, Element parent, String name) {
        Element child = document.createElementNS(NAMESPACE, name);
        parent.appendChild(child);
        return child;
    }
}
