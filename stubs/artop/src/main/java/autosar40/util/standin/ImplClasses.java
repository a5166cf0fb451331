// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.util.standin;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import net.bytebuddy.ByteBuddy;
import net.bytebuddy.dynamic.DynamicType;
import net.bytebuddy.dynamic.loading.ClassLoadingStrategy;
import net.bytebuddy.implementation.FixedValue;
import net.bytebuddy.implementation.Implementation;
import net.bytebuddy.implementation.MethodCall;
import net.bytebuddy.implementation.bytecode.assign.Assigner;
import net.bytebuddy.matcher.ElementMatchers;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.BasicEObjectImpl;

/**
 * Implementation classes made at run time: a subclass of the nearest hand-written Impl that
 * implements the class's interface, each of whose still abstract methods is a call of eGet, eSet,
 * eIsSet or eUnset with the id of the feature the method is named after (getX/isX/gGetX, setX/gSetX,
 * isSetX, unsetX).
 */
final class ImplClasses {
    private static final Map<EClass, Class<? extends EObject>> CLASSES = new HashMap<>();
    private static final Method E_GET = method("eGet", int.class, boolean.class, boolean.class);
    private static final Method E_SET = method("eSet", int.class, Object.class);
    private static final Method E_IS_SET = method("eIsSet", int.class);
    private static final Method E_UNSET = method("eUnset", int.class);

    private ImplClasses() {
    }

    static synchronized Class<? extends EObject> implementation(EClass eClass) {
        Class<? extends EObject> implementation = CLASSES.get(eClass);
        if (implementation == null) {
            implementation = make(eClass);
            CLASSES.put(eClass, implementation);
        }
        return implementation;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends EObject> make(EClass eClass) {
        if (eClass.isAbstract()) {
            throw new IllegalArgumentException("the class " + eClass.getName() + " is abstract");
        }
        Class<?> type = eClass.getInstanceClass();
        Class<?> own = MetaModel.handWritten(type);
        if (own != null && !Modifier.isAbstract(own.getModifiers())) {
            return (Class<? extends EObject>) own;
        }
        Class<?> base = nearestImplementation(eClass);
        DynamicType.Builder<?> builder = new ByteBuddy().subclass(base)
            .name(base.getPackageName() + "." + eClass.getName() + "Impl$Gen")
            .implement(type)
            .method(ElementMatchers.named("eStaticClass").and(ElementMatchers.takesNoArguments()))
            .intercept(FixedValue.value(eClass));
        for (Method method : type.getMethods()) {
            if (method.isDefault() || Modifier.isStatic(method.getModifiers()) || implemented(base, method)) {
                continue;
            }
            Implementation call = call(eClass, method.getName());
            if (call == null) {
                throw new IllegalStateException("no feature of " + eClass.getName() + " for " + method.getName());
            }
            builder = builder.method(ElementMatchers.named(method.getName())
                .and(ElementMatchers.takesArguments(method.getParameterTypes()))).intercept(call);
        }
        try {
            return (Class<? extends EObject>) builder.make()
                .load(base.getClassLoader(),
                    ClassLoadingStrategy.UsingLookup.of(MethodHandles.privateLookupIn(base, MethodHandles.lookup())))
                .getLoaded();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean implemented(Class<?> base, Method method) {
        try {
            return !Modifier.isAbstract(base.getMethod(method.getName(), method.getParameterTypes()).getModifiers());
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    private static Class<?> nearestImplementation(EClass eClass) {
        Deque<EClass> queue = new ArrayDeque<>();
        queue.add(eClass);
        while (!queue.isEmpty()) {
            EClass next = queue.poll();
            Class<?> own = MetaModel.handWritten(next.getInstanceClass());
            if (own != null) {
                return own;
            }
            queue.addAll(next.getESuperTypes());
        }
        throw new IllegalStateException("no hand-written implementation above " + eClass.getName());
    }

    /** The call that implements the accessor method of the given name, or null if no feature matches. */
    static Implementation call(EClass eClass, String name) {
        String[][] forms = {{"isSet", "isSet"}, {"unset", "unset"}, {"gGet", "get"}, {"gSet", "set"},
            {"get", "get"}, {"is", "get"}, {"set", "set"}};
        for (String[] form : forms) {
            if (name.startsWith(form[0]) && name.length() > form[0].length()) {
                EStructuralFeature feature = feature(eClass, name.substring(form[0].length()));
                if (feature == null) {
                    continue;
                }
                int id = eClass.getFeatureID(feature);
                switch (form[1]) {
                    case "isSet":
                        return MethodCall.invoke(E_IS_SET).with(id);
                    case "unset":
                        return MethodCall.invoke(E_UNSET).with(id);
                    case "set":
                        return MethodCall.invoke(E_SET).with(id).withArgument(0)
                            .withAssigner(Assigner.DEFAULT, Assigner.Typing.DYNAMIC);
                    default:
                        return MethodCall.invoke(E_GET).with(id, true, true)
                            .withAssigner(Assigner.DEFAULT, Assigner.Typing.DYNAMIC);
                }
            }
        }
        return null;
    }

    private static EStructuralFeature feature(EClass eClass, String capitalized) {
        String name = Character.toLowerCase(capitalized.charAt(0)) + capitalized.substring(1);
        EStructuralFeature feature = eClass.getEStructuralFeature(name);
        return feature != null ? feature : eClass.getEStructuralFeature(capitalized);
    }

    private static Method method(String name, Class<?>... parameters) {
        try {
            return BasicEObjectImpl.class.getMethod(name, parameters);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }
}
