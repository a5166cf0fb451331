// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.util.standin;

import java.net.InetAddress;
import java.net.URI;
import java.net.UnknownHostException;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/** Factory of every stand-in package: instances come from {@link MetaModel#create(EClass)}. */
public class ArFactoryImpl extends EFactoryImpl {
    @Override
    public EObject create(EClass eClass) {
        return MetaModel.create(eClass);
    }

    /** Creates an instance of the given metamodel interface. */
    protected <T> T create(Class<T> type) {
        return type.cast(create((EClass) MetaModel.classifier(type)));
    }

    @Override
    public Object createFromString(EDataType eDataType, String value) {
        Class<?> type = eDataType.getInstanceClass();
        if (value == null || !(type == URI.class || InetAddress.class.isAssignableFrom(type))) {
            return super.createFromString(eDataType, value);
        }
        if (type != URI.class && !value.trim().matches("[0-9.]+|[0-9a-fA-F:.%]*:[0-9a-fA-F:.%]*")) {
            return null;
        }
        try {
            return type == URI.class ? URI.create(value.trim()) : InetAddress.getByName(value.trim());
        } catch (UnknownHostException | IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public String convertToString(EDataType eDataType, Object value) {
        if (value instanceof InetAddress) {
            return ((InetAddress) value).getHostAddress();
        }
        return value instanceof URI ? value.toString() : super.convertToString(eDataType, value);
    }
}
