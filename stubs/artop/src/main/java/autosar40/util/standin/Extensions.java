// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.util.standin;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.util.ExtendedMetaData;

/**
 * Classes of the project's own EMF models registered in EPackage.Registry that extend the AUTOSAR
 * metamodel: an ARXML element whose name they carry (ExtendedMetaData) loads as them.
 */
final class Extensions {
    private static List<EClass> classes = List.of();
    private static int registered = -1;

    private Extensions() {
    }

    /** The registered extension class of that element name conforming to the given type, or null. */
    static EClass byXmlName(String xmlName, EClass type) {
        if (xmlName == null || xmlName.isEmpty()) {
            return null;
        }
        for (EClass eClass : classes()) {
            if (xmlName.equals(ExtendedMetaData.INSTANCE.getName(eClass)) && !eClass.isAbstract()
                && type.isSuperTypeOf(eClass)) {
                return eClass;
            }
        }
        return null;
    }

    /** The registered class of the project's own models that a DEST names (its {@link Xml#className}), or null. */
    static EClass byClassName(String xmlName, EClass type) {
        for (EClass eClass : classes()) {
            if (Xml.className(eClass).equals(xmlName) && !eClass.isAbstract() && type.isSuperTypeOf(eClass)) {
                return eClass;
            }
        }
        return null;
    }

    /**
     * The class of an element written in the namespace of a registered package of the project's own
     * models (its nsURI), named after the class, that conforms to the given type; else null.
     */
    static EClass inNamespace(org.w3c.dom.Element element, EClass type) {
        String namespace = element.getNamespaceURI();
        if (namespace == null || namespace.equals(ArxmlWriter.NAMESPACE)) {
            return null;
        }
        EPackage pkg = EPackage.Registry.INSTANCE.getEPackage(namespace);
        if (pkg == null || pkg instanceof ArPackageImpl) {
            return null;
        }
        for (EClassifier classifier : pkg.getEClassifiers()) {
            if (classifier instanceof EClass && !((EClass) classifier).isAbstract()
                && Xml.className((EClass) classifier).equals(ArxmlReader.name(element))
                && type.isSuperTypeOf((EClass) classifier)) {
                return (EClass) classifier;
            }
        }
        return null;
    }

    /** The classes of the registered packages, read again only when the registry has grown. */
    private static synchronized List<EClass> classes() {
        if (registered == EPackage.Registry.INSTANCE.size()) {
            return classes;
        }
        registered = EPackage.Registry.INSTANCE.size();
        List<EClass> found = new ArrayList<>();
        for (String nsURI : new ArrayList<>(EPackage.Registry.INSTANCE.keySet())) {
            if (nsURI.startsWith("http://autosar.org/") || nsURI.equals(EcorePackage.eNS_URI)
                || nsURI.startsWith("http://www.eclipse.org/")) {
                continue;
            }
            EPackage pkg;
            try {
                pkg = EPackage.Registry.INSTANCE.getEPackage(nsURI);
            } catch (RuntimeException | LinkageError e) {
                continue;
            }
            if (pkg == null || pkg instanceof ArPackageImpl) {
                continue;
            }
            for (EClassifier classifier : pkg.getEClassifiers()) {
                if (classifier instanceof EClass) {
                    found.add((EClass) classifier);
                }
            }
        }
        classes = found;
        return classes;
    }
}
