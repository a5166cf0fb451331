package com.huawei.vrtf.util;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * XML data tool. It is an object pointer. This class is primarily used to save an object, which pointer points to an
 * object in memory, to a physical file or output to standard output to print readable object information.
 *
 */
public final class XmlUtil {
    /**
     * Not thread-safe; the worst case is that a context for the same class gets built twice.
     */
    static Map<Class<? extends Object>, JAXBContext> instances = new HashMap<Class<? extends Object>, JAXBContext>();

    private XmlUtil() {
    }

    /**
     * Create objects and reverse them into XML format
     *
     * @param obj          data source object
     * @param filePath     save path
     * @param isRemoveHead whether to omit the xml declaration
     * @param <T>          data object type
     * @throws IOException Exception thrown when writing file
     */
    public static <T> void toXmlFile(T obj, String filePath, boolean isRemoveHead) throws IOException {
        String xml = getXmlStr(obj, isRemoveHead);
        FileUtil.writeStrtoFile(xml, filePath);
        LogUtil.gen(new File(filePath).getCanonicalPath() + " is generated");
    }

    /**
     * Create objects and reverse them into XmlStr
     *
     * @param obj          data source object
     * @param isRemoveHead whether to omit the xml declaration
     * @param <T>          data object type
     * @return the xml string, or null when marshalling fails
     */
    public static <T> String getXmlStr(T obj, boolean isRemoveHead) {
        String result = null;
        // The cache is filled by class, so every class builds its context only once.
        try (StringWriter writer = new StringWriter()) {
            JAXBContext jaxbContext = null;
            if (instances.get(obj.getClass()) != null) {
                jaxbContext = instances.get(obj.getClass());
            } else {
                jaxbContext = JAXBContext.newInstance(obj.getClass());
                instances.putIfAbsent(obj.getClass(), jaxbContext);
            }
            Marshaller ms = jaxbContext.createMarshaller();
            // A true fragment setting leaves out the XML declaration.
            ms.setProperty(Marshaller.JAXB_FRAGMENT, isRemoveHead);
            ms.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            ms.setProperty(Marshaller.JAXB_ENCODING, "utf-8");
            ms.marshal(obj, writer);
            result = writer.toString();
        } catch (JAXBException | IOException e) {
            LogUtil.error("Fail to transport object to xml format");
            LogUtil.getLogger().debug("Fail to transport object to xml format", e);
        }
        return result;
    }

}
