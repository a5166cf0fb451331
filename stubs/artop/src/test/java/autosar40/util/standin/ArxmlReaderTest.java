package autosar40.util.standin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.artop.aal.common.resource.impl.AutosarResourceSetImpl;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.AliveSupervision;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.HealthChannelSupervision;
import autosar40.swcomponent.components.RPortPrototype;
import autosar40.util.Autosar40ResourceFactoryImpl;

/**
 * ARXML loaded into a resource set, with a small project model beside the stand-in (as 004's
 * packages are): its classes extend stand-in classes and are written in its namespace.
 */
class ArxmlReaderTest {
    private static final String NS = "standin.test/crypto";

    private static EAttribute slotCapacity;

    @BeforeAll
    static void registerProjectPackage() {
        EPackage pkg = EcoreFactory.eINSTANCE.createEPackage();
        pkg.setName("crypto");
        pkg.setNsPrefix("crypto");
        pkg.setNsURI(NS);
        pkg.setEFactoryInstance(new EFactoryImpl() {
            @Override
            public EObject create(EClass eClass) {
                // As 004's Impl classes do, the object extends the stand-in's implementation of its supertype.
                MinimalEObjectImpl object = (MinimalEObjectImpl) MetaModel.create(eClass.getESuperTypes().get(0));
                object.eSetClass(eClass);
                return object;
            }
        });
        EClass keySlot = eClass(pkg, "CryptoKeySlot", CryptoPackage.eINSTANCE.getCryptoKeySlot());
        slotCapacity = EcoreFactory.eINSTANCE.createEAttribute();
        slotCapacity.setName("slotCapacity");
        slotCapacity.setEType(EcorePackage.Literals.ELONG_OBJECT);
        keySlot.getEStructuralFeatures().add(slotCapacity);
        eClass(pkg, "CryptoCertificateInterface", CryptoPackage.eINSTANCE.getCryptoKeySlotInterface());
        EPackage.Registry.INSTANCE.put(NS, pkg);
    }

    private static EClass eClass(EPackage pkg, String name, EClass superType) {
        EClass eClass = EcoreFactory.eINSTANCE.createEClass();
        eClass.setName(name);
        eClass.getESuperTypes().add(superType);
        pkg.getEClassifiers().add(eClass);
        return eClass;
    }

    private static Resource load(String elements) throws IOException {
        String xml = "<AUTOSAR xmlns=\"http://autosar.org/schema/r4.0\" xmlns:x=\"" + NS + "\"><AR-PACKAGES>"
            + "<AR-PACKAGE><SHORT-NAME>P</SHORT-NAME><ELEMENTS>" + elements
            + "</ELEMENTS></AR-PACKAGE></AR-PACKAGES></AUTOSAR>";
        Resource resource = new Autosar40ResourceFactoryImpl().createResource(URI.createURI("test.arxml"));
        new AutosarResourceSetImpl().getResources().add(resource);
        resource.load(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), null);
        return resource;
    }

    @Test
    void healthChannelResolvesItsAliveSupervision() throws IOException {
        Resource resource = load("<PLATFORM-HEALTH-MANAGEMENT-CONTRIBUTION><SHORT-NAME>C</SHORT-NAME>"
            + "<HEALTH-CHANNELS><HEALTH-CHANNEL-SUPERVISION><SHORT-NAME>H</SHORT-NAME>"
            + "<SUPERVISION-REF DEST=\"ALIVE-SUPERVISION\">/P/C/L/A</SUPERVISION-REF>"
            + "</HEALTH-CHANNEL-SUPERVISION></HEALTH-CHANNELS>"
            + "<LOCAL-SUPERVISIONS><LOCAL-SUPERVISION><SHORT-NAME>L</SHORT-NAME><ALIVE-SUPERVISIONS>"
            + "<ALIVE-SUPERVISION><SHORT-NAME>A</SHORT-NAME></ALIVE-SUPERVISION></ALIVE-SUPERVISIONS>"
            + "</LOCAL-SUPERVISION></LOCAL-SUPERVISIONS></PLATFORM-HEALTH-MANAGEMENT-CONTRIBUTION>");
        HealthChannelSupervision channel = (HealthChannelSupervision) resource.getEObject("/P/C/H");
        assertTrue(channel.getSupervision() instanceof AliveSupervision);
    }

    @Test
    void redeclaredFeatureOfProjectClassTakesTheValue() throws IOException {
        Resource resource = load("<MACHINE><SHORT-NAME>M</SHORT-NAME><MODULE-INSTANTIATIONS>"
            + "<CRYPTO-MODULE-INSTANTIATION><SHORT-NAME>C</SHORT-NAME><CRYPTO-PROVIDERS><CRYPTO-PROVIDER>"
            + "<SHORT-NAME>V</SHORT-NAME><KEY-SLOTS><x:CRYPTO-KEY-SLOT><SHORT-NAME>K</SHORT-NAME>"
            + "<SLOT-CAPACITY>4</SLOT-CAPACITY></x:CRYPTO-KEY-SLOT></KEY-SLOTS></CRYPTO-PROVIDER></CRYPTO-PROVIDERS>"
            + "</CRYPTO-MODULE-INSTANTIATION></MODULE-INSTANTIATIONS></MACHINE>");
        assertEquals(4L, resource.getEObject("/P/M/C/V/K").eGet(slotCapacity));
    }

    @Test
    void destNamingProjectClassResolves() throws IOException {
        Resource resource = load("<ADAPTIVE-APPLICATION-SW-COMPONENT-TYPE><SHORT-NAME>C</SHORT-NAME><PORTS>"
            + "<R-PORT-PROTOTYPE><SHORT-NAME>R</SHORT-NAME>"
            + "<REQUIRED-INTERFACE-TREF DEST=\"CRYPTO-CERTIFICATE-INTERFACE\">/P/I</REQUIRED-INTERFACE-TREF>"
            + "</R-PORT-PROTOTYPE></PORTS></ADAPTIVE-APPLICATION-SW-COMPONENT-TYPE>"
            + "<x:CRYPTO-CERTIFICATE-INTERFACE><SHORT-NAME>I</SHORT-NAME></x:CRYPTO-CERTIFICATE-INTERFACE>");
        RPortPrototype port = (RPortPrototype) resource.getEObject("/P/C/R");
        assertSame(resource.getEObject("/P/I"), port.getRequiredInterface());
    }
}
