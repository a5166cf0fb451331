// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.util.standin;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EEnumImpl;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.impl.EStructuralFeatureImpl;

/**
 * Base of the stand-in's packages. A package declares its classes, in order, in {@link #declare()}:
 * one {@link #type(Class)} call per class, naming its supertypes, then each feature with its kind
 * (attribute, containment, reference), type, and one or many. Types are named by their Java
 * interface or value class and linked once every package is declared.
 */
public abstract class ArPackageImpl extends EPackageImpl {
    private static final Map<Class<?>, EDataType> VALUE_TYPES = Map.of(String.class, EcorePackage.Literals.ESTRING,
        Boolean.class, EcorePackage.Literals.EBOOLEAN_OBJECT, Integer.class, EcorePackage.Literals.EINTEGER_OBJECT,
        Long.class, EcorePackage.Literals.ELONG_OBJECT, Double.class, EcorePackage.Literals.EDOUBLE_OBJECT,
        Float.class, EcorePackage.Literals.EFLOAT_OBJECT, BigInteger.class, EcorePackage.Literals.EBIG_INTEGER,
        BigDecimal.class, EcorePackage.Literals.EBIG_DECIMAL, boolean.class, EcorePackage.Literals.EBOOLEAN);

    private final List<Runnable> links = new ArrayList<>();
    private final List<Runnable> lateLinks = new ArrayList<>();

    protected ArPackageImpl(String nsURI, String name) {
        super(nsURI, new ArFactoryImpl());
        setNsURI(nsURI);
        setName(name);
        setNsPrefix(name);
    }

    /** Declares the package's classes, enums and features; see {@link #type(Class)}. */
    protected abstract void declare();

    void declareAll() {
        declare();
    }

    void link() {
        links.forEach(Runnable::run);
        links.clear();
    }

    void linkLate() {
        lateLinks.forEach(Runnable::run);
        lateLinks.clear();
    }

    /** The classifier of this package with the given name. */
    protected EClass eclass(String name) {
        return (EClass) getEClassifier(name);
    }

    /** A feature of a class of this package. */
    protected EStructuralFeature feature(String className, String featureName) {
        return eclass(className).getEStructuralFeature(featureName);
    }

    protected EAttribute attribute(String className, String featureName) {
        return (EAttribute) feature(className, featureName);
    }

    protected EReference reference(String className, String featureName) {
        return (EReference) feature(className, featureName);
    }

    /** Declares the enum, whose constants are its literals in order. */
    protected <E extends Enum<E> & Enumerator> void enumType(Class<E> type) {
        // An enum attribute that is not set reads null, as its callers expect, not the first literal.
        EEnum eEnum = new EEnumImpl() {
            @Override
            public Object getDefaultValue() {
                return null;
            }
        };
        eEnum.setName(type.getSimpleName());
        eEnum.setInstanceClass(type);
        for (E constant : type.getEnumConstants()) {
            EEnumLiteral literal = EcoreFactory.eINSTANCE.createEEnumLiteral();
            literal.setName(constant.getName());
            literal.setLiteral(constant.getLiteral());
            literal.setValue(constant.getValue());
            literal.setInstance(constant);
            eEnum.getELiterals().add(literal);
        }
        getEClassifiers().add(eEnum);
        MetaModel.register(type, eEnum);
    }

    /** Declares a value type other than the Ecore ones (java.net.URI, Inet4Address …). */
    protected void dataType(Class<?> type) {
        EDataType dataType = EcoreFactory.eINSTANCE.createEDataType();
        dataType.setName(type.getSimpleName());
        dataType.setInstanceClass(type);
        getEClassifiers().add(dataType);
        MetaModel.register(type, dataType);
    }

    /** Declares a named value type (PositiveInteger …) whose values are of the given Java type. */
    protected void dataType(String name, Class<?> type) {
        EDataType dataType = EcoreFactory.eINSTANCE.createEDataType();
        dataType.setName(name);
        dataType.setInstanceClass(type);
        getEClassifiers().add(dataType);
    }

    /** Declares the class of the given metamodel interface; the returned declaration adds its features. */
    protected ClassDecl type(Class<?> type) {
        EClass eClass = EcoreFactory.eINSTANCE.createEClass();
        eClass.setName(type.getSimpleName());
        eClass.setInstanceClass(type);
        getEClassifiers().add(eClass);
        MetaModel.register(type, eClass);
        return new ClassDecl(eClass);
    }

    static EClassifier classifier(Class<?> type) {
        EDataType value = VALUE_TYPES.get(type);
        EClassifier classifier = value != null ? value : MetaModel.classifier(type);
        if (classifier == null) {
            throw new IllegalStateException("the stand-in declares no type " + type.getName());
        }
        return classifier;
    }

    /** Declaration of one class: its supertypes and features, in order. */
    public final class ClassDecl {
        private final EClass eClass;
        private EStructuralFeature last;
        private int declared;
        private EAttribute mixed;

        ClassDecl(EClass eClass) {
            this.eClass = eClass;
        }

        public ClassDecl abstractClass() {
            eClass.setAbstract(true);
            return this;
        }

        /** The hand-written implementation class that instances of this class and its subclasses extend. */
        public ClassDecl impl(Class<?> implementation) {
            MetaModel.registerImplementation(eClass.getInstanceClass(), implementation);
            return this;
        }

        public ClassDecl sup(Class<?>... supertypes) {
            links.add(() -> {
                for (Class<?> supertype : supertypes) {
                    eClass.getESuperTypes().add((EClass) classifier(supertype));
                }
            });
            return this;
        }

        /** A single-valued attribute (String, Boolean, Long …, an enum or a declared data type). */
        public ClassDecl attr(String name, Class<?> type) {
            return attribute(name, type, 1);
        }

        /** A many-valued attribute. */
        public ClassDecl attrs(String name, Class<?> type) {
            return attribute(name, type, -1);
        }

        public ClassDecl contain(String name, Class<?> type) {
            return reference(name, type, 1, true);
        }

        public ClassDecl contains(String name, Class<?> type) {
            return reference(name, type, -1, true);
        }

        public ClassDecl ref(String name, Class<?> type) {
            return reference(name, type, 1, false);
        }

        public ClassDecl refs(String name, Class<?> type) {
            return reference(name, type, -1, false);
        }

        /**
         * A derived g-feature (gShortName …): it keeps its slot in the feature order and reads and
         * writes the same value as its plain twin.
         */
        public ClassDecl g(String name, String twin) {
            int index = declared++;
            lateLinks.add(() -> {
                EStructuralFeature plain = eClass.getEStructuralFeature(twin);
                // An attribute even where the twin is a reference, so that cross-referencers (the
                // proxy check, copies) see each link once, through the twin.
                EStructuralFeature derived = EcoreFactory.eINSTANCE.createEAttribute();
                derived.setName(name);
                derived.setEType(plain instanceof EAttribute ? plain.getEType() : EcorePackage.Literals.EJAVA_OBJECT);
                derived.setUpperBound(plain.getUpperBound());
                derived.setDerived(true);
                derived.setTransient(true);
                derived.setVolatile(true);
                ((EStructuralFeatureImpl) derived).setSettingDelegate(new ForwardingDelegate(plain));
                eClass.getEStructuralFeatures().add(Math.min(index, eClass.getEStructuralFeatures().size()), derived);
            });
            return this;
        }

        /** The ARXML element name of the last feature (for a many-valued one: its wrapper), where the rule differs. */
        public ClassDecl xml(String xmlName) {
            Xml.setName(last, xmlName);
            return this;
        }

        /** The last feature is written as an XML attribute (UUID, GID, DEST …) of its owner's element. */
        public ClassDecl xmlAttribute(String xmlName) {
            Xml.setAttribute(last, xmlName);
            return this;
        }

        /** The last feature is the element's text (mixed content such as an SD's value). */
        public ClassDecl xmlText() {
            Xml.setText(last);
            return this;
        }

        /** The last, many-valued feature has no wrapper: its items stand directly in the owner's element. */
        public ClassDecl flat() {
            Xml.setFlat(last);
            return this;
        }

        /** The last, single-valued containment has no element of its own: its content is the owner's element. */
        public ClassDecl xmlGroup() {
            Xml.setGroup(last);
            return this;
        }

        /**
         * Mixed content: the class keeps its text and child elements in order in the feature map
         * "mixed"; the features declared after this call with {@link #inMixed()} are views of it.
         */
        public ClassDecl mixed() {
            EAttribute mixedAttribute = EcoreFactory.eINSTANCE.createEAttribute();
            mixed = mixedAttribute;
            mixedAttribute.setName("mixed");
            mixedAttribute.setEType(EcorePackage.Literals.EFEATURE_MAP_ENTRY);
            mixedAttribute.setUpperBound(-1);
            Xml.setMixed(eClass, mixedAttribute);
            return add(mixedAttribute);
        }

        /** The last feature is held in the class's mixed content. */
        public ClassDecl inMixed() {
            last.setDerived(true);
            last.setTransient(true);
            last.setVolatile(true);
            last.setUnsettable(false);
            ((EStructuralFeatureImpl) last).setSettingDelegate(new MixedDelegate(mixed, last));
            Xml.setInMixed(last);
            return this;
        }

        /** The last feature is the opposite of the given feature of its type. */
        public ClassDecl opposite(String oppositeName) {
            EReference reference = (EReference) last;
            lateLinks.add(() -> reference.setEOpposite(
                (EReference) reference.getEReferenceType().getEStructuralFeature(oppositeName)));
            return this;
        }

        /** The last, single-valued feature tells unset from set (isSetX/unsetX). Many-valued ones never do. */
        public ClassDecl unsettable(boolean unsettable) {
            last.setUnsettable(unsettable);
            return this;
        }

        private ClassDecl attribute(String name, Class<?> type, int upperBound) {
            EAttribute attribute = EcoreFactory.eINSTANCE.createEAttribute();
            attribute.setName(name);
            attribute.setUpperBound(upperBound);
            attribute.setUnsettable(upperBound == 1);
            links.add(() -> attribute.setEType(classifier(type)));
            return add(attribute);
        }

        private ClassDecl reference(String name, Class<?> type, int upperBound, boolean containment) {
            EReference reference = EcoreFactory.eINSTANCE.createEReference();
            reference.setName(name);
            reference.setUpperBound(upperBound);
            reference.setContainment(containment);
            reference.setResolveProxies(!containment);
            reference.setUnsettable(upperBound == 1);
            links.add(() -> reference.setEType(classifier(type)));
            return add(reference);
        }

        private ClassDecl add(EStructuralFeature feature) {
            eClass.getEStructuralFeatures().add(feature);
            last = feature;
            declared++;
            return this;
        }
    }
}
