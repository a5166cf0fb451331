// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.util.standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;

/**
 * The whole stand-in metamodel. On first use every package listed in packages.txt is created, its
 * classes declared, then all packages are linked (supertypes, feature types) and registered in
 * EPackage.Registry. The packages' eINSTANCE fields read their instance from here.
 */
public final class MetaModel {
    private static final Map<String, ArPackageImpl> PACKAGES = new LinkedHashMap<>();
    private static final Map<Class<?>, EClassifier> CLASSIFIERS = new HashMap<>();
    private static final Map<String, EClass> BY_XML_NAME = new HashMap<>();
    private static final Map<Class<?>, Class<?>> IMPLEMENTATIONS = new HashMap<>();
    private static boolean initialized;

    private MetaModel() {
    }

    /** The package registered under the given namespace URI. */
    public static synchronized EPackage pkg(String nsURI) {
        init();
        return PACKAGES.get(nsURI);
    }

    /** The factory of the package registered under the given namespace URI. */
    public static Object factory(String nsURI) {
        return pkg(nsURI).getEFactoryInstance();
    }

    /** The classifier (EClass, EEnum or EDataType) of a metamodel type, or null. */
    public static synchronized EClassifier classifier(Class<?> type) {
        init();
        return CLASSIFIERS.get(type);
    }

    /** The EClass of an ARXML element name such as AR-PACKAGE, or null. */
    public static synchronized EClass byXmlName(String xmlName) {
        init();
        return BY_XML_NAME.get(xmlName);
    }

    /** All stand-in packages. */
    public static synchronized List<ArPackageImpl> packages() {
        init();
        return new ArrayList<>(PACKAGES.values());
    }

    /** A new instance of a stand-in EClass, implemented at run time where no hand-written class exists. */
    public static EObject create(EClass eClass) {
        try {
            // Every class is built here by reflection on its no-argument constructor, while
            // Artop's generated factories create each class through a method of its own.
            return ImplClasses.implementation(eClass).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + eClass.getName(), e);
        }
    }

    static synchronized Class<?> handWritten(Class<?> type) {
        return IMPLEMENTATIONS.get(type);
    }

    static void register(Class<?> type, EClassifier classifier) {
        CLASSIFIERS.put(type, classifier);
    }

    static void registerImplementation(Class<?> type, Class<?> implementation) {
        IMPLEMENTATIONS.put(type, implementation);
    }

    private static void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        List<ArPackageImpl> created = new ArrayList<>();
        for (String className : packageClassNames()) {
            try {
                ArPackageImpl pkg = (ArPackageImpl) Class.forName(className, true, MetaModel.class.getClassLoader())
                    .getDeclaredConstructor().newInstance();
                Class<?> factory = factoryClass(className);
                if (factory != null) {
                    pkg.setEFactoryInstance((EFactory) factory.getDeclaredConstructor().newInstance());
                }
                PACKAGES.put(pkg.getNsURI(), pkg);
                created.add(pkg);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create the package " + className, e);
            }
        }
        created.forEach(ArPackageImpl::declareAll);
        created.forEach(ArPackageImpl::link);
        created.forEach(ArPackageImpl::linkLate);
        for (ArPackageImpl pkg : created) {
            for (EClassifier classifier : pkg.getEClassifiers()) {
                if (classifier instanceof EClass) {
                    BY_XML_NAME.put(Xml.className((EClass) classifier), (EClass) classifier);
                    Xml.inheritMixed((EClass) classifier);
                }
            }
            pkg.freeze();
        }
    }

    /** The package's own factory class (x.impl.XxxFactoryImpl beside x.impl.XxxPackageImpl), or null. */
    private static Class<?> factoryClass(String packageClassName) {
        try {
            return Class.forName(packageClassName.replaceFirst("PackageImpl$", "FactoryImpl"), true,
                MetaModel.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static List<String> packageClassNames() {
        List<String> names = new ArrayList<>();
        try (InputStream in = MetaModel.class.getResourceAsStream("packages.txt");
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (!line.isBlank() && !line.startsWith("#")) {
                    names.add(line.trim());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return names;
    }
}
