// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.util.standin;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.util.ExtendedMetaData;

/**
 * ARXML names. A class or role name is written in capitals with its words (and digits) joined by
 * '-' (ARPackage: AR-PACKAGE, ipv4Address: IPV-4-ADDRESS). A many-valued containment is a wrapper
 * named after the role holding one element per item named after its class; a reference is ROLE-REF
 * (many: ROLE-REFS of ROLE-REF, the role singular). Names that differ from the rule, XML attributes
 * and text content are given per feature as ExtendedMetaData annotations, which the project's own
 * generated packages carry too.
 */
public final class Xml {
    static final String KIND = "kind";
    static final String NAME = "name";

    private Xml() {
    }

    /** AR-PACKAGE for ARPackage. */
    public static String upper(String name) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (i > 0 && boundary(name, i)) {
                out.append('-');
            }
            out.append(Character.toUpperCase(c));
        }
        return out.toString();
    }

    private static boolean boundary(String name, int i) {
        char previous = name.charAt(i - 1);
        char c = name.charAt(i);
        if (Character.isDigit(c) != Character.isDigit(previous)) {
            return true;
        }
        if (Character.isUpperCase(c)) {
            return Character.isLowerCase(previous)
                || i + 1 < name.length() && Character.isLowerCase(name.charAt(i + 1)) && Character.isUpperCase(previous);
        }
        return false;
    }

    /** The singular of a many-valued role name (arPackages: arPackage, processes: process). */
    public static String singular(String name) {
        if (name.endsWith("ies")) {
            return name.substring(0, name.length() - 3) + "y";
        }
        for (String ending : new String[] {"sses", "xes", "ches", "shes", "uses"}) {
            if (name.endsWith(ending)) {
                return name.substring(0, name.length() - 2);
            }
        }
        return name.endsWith("s") && !name.endsWith("ss") ? name.substring(0, name.length() - 1) : name;
    }

    /** The element name of a class. */
    public static String className(EClass eClass) {
        String name = annotation(eClass, NAME);
        return name != null ? name : upper(eClass.getName());
    }

    /** The element (or, many-valued, the wrapper) name of a feature. */
    public static String featureName(EStructuralFeature feature) {
        String name = annotation(feature, NAME);
        if (name != null) {
            return name;
        }
        if (feature instanceof EReference && !((EReference) feature).isContainment()) {
            return feature.isMany() ? upper(singular(feature.getName())) + "-REFS" : upper(feature.getName()) + "-REF";
        }
        return upper(feature.getName());
    }

    /** The name of one item of a many-valued reference or attribute inside its wrapper. */
    public static String itemName(EStructuralFeature feature) {
        String wrapper = featureName(feature);
        if (feature instanceof EReference) {
            return wrapper.endsWith("S") ? wrapper.substring(0, wrapper.length() - 1) : wrapper;
        }
        return upper(singular(feature.getName()));
    }

    /** True for a feature written as an XML attribute of its owner's element. */
    public static boolean isAttribute(EStructuralFeature feature) {
        return "attribute".equals(annotation(feature, KIND));
    }

    /** True for a feature that is its owner's text content. */
    public static boolean isText(EStructuralFeature feature) {
        return "simple".equals(annotation(feature, KIND));
    }

    /** True for a many-valued feature whose items stand directly in the owner's element. */
    public static boolean isFlat(EStructuralFeature feature) {
        return "true".equals(annotation(feature, "flat")) || isInMixed(feature);
    }

    /** True for a containment whose content is written in its owner's element. */
    public static boolean isGroup(EStructuralFeature feature) {
        return "group".equals(annotation(feature, KIND));
    }

    /** True for the feature map of a mixed-content class. */
    public static boolean isMixed(EStructuralFeature feature) {
        return "elementWildcard".equals(annotation(feature, KIND)) && ":mixed".equals(annotation(feature, NAME));
    }

    /** True for a feature held in its class's mixed content. */
    public static boolean isInMixed(EStructuralFeature feature) {
        return "true".equals(annotation(feature, "inMixed"));
    }

    static void setFlat(EStructuralFeature feature) {
        put(feature, "flat", "true");
    }

    static void setGroup(EStructuralFeature feature) {
        // EMF's ExtendedMetaData reads the kind "group" as a feature map for a substitution group.
        // Here it marks a containment written inside its owner's element, so EMF code reading
        // these annotations takes it differently.
        put(feature, KIND, "group");
    }

    static void setMixed(EClass eClass, EStructuralFeature mixed) {
        put(eClass, KIND, "mixed");
        put(mixed, NAME, ":mixed");
        put(mixed, KIND, "elementWildcard");
    }

    /** A subclass of a class with mixed content has mixed content too (its feature map takes text). */
    static void inheritMixed(EClass eClass) {
        if (annotation(eClass, KIND) == null && eClass.getEAllStructuralFeatures().stream().anyMatch(Xml::isMixed)) {
            put(eClass, KIND, "mixed");
        }
    }

    static void setInMixed(EStructuralFeature feature) {
        put(feature, "inMixed", "true");
        put(feature, KIND, "element");
        put(feature, "namespace", ArxmlWriter.NAMESPACE);
    }

    static void setName(EStructuralFeature feature, String name) {
        put(feature, NAME, name);
    }

    static void setAttribute(EStructuralFeature feature, String name) {
        put(feature, NAME, name);
        put(feature, KIND, "attribute");
    }

    static void setText(EStructuralFeature feature) {
        put(feature, KIND, "simple");
    }

    private static String annotation(EModelElement element, String key) {
        EAnnotation annotation = element.getEAnnotation(ExtendedMetaData.ANNOTATION_URI);
        return annotation == null ? null : annotation.getDetails().get(key);
    }

    private static void put(EModelElement element, String key, String value) {
        EAnnotation annotation = element.getEAnnotation(ExtendedMetaData.ANNOTATION_URI);
        if (annotation == null) {
            annotation = EcoreFactory.eINSTANCE.createEAnnotation();
            annotation.setSource(ExtendedMetaData.ANNOTATION_URI);
            element.getEAnnotations().add(annotation);
        }
        annotation.getDetails().put(key, value);
    }
}
