/*
 * Guards XML input against DOCTYPE declarations and external entities in two ways. verifyXml
 * builds a SAX parser with these features switched off and parses each existing file with a no-op
 * handler, so a forbidden construct surfaces as a SAXException to the caller.
 * strengthenLoadOptions uses reflection to put the same four features into the default load
 * options of EMF's XMLContentHandlerImpl.
 */
package com.huawei.mdc.generator.core.utils;

import com.huawei.mdc.generator.core.GeneratorActivator;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.eclipse.emf.ecore.xmi.impl.XMLContentHandlerImpl;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * XML文件安全校验工具类
 *
 */
public class XmlVerifier {

    /**
     * <(默认构造函数)>
     */
    private XmlVerifier() {
    }

    /**
     * verifyFail Message
     */
    public static final List<String> VERIFY_FAIL_MESSAGE =
            Collections.unmodifiableList(new ArrayList<String>() {
                {
                    // Wrapped with Collections.unmodifiableList, so callers cannot add to or
                    // change this one-entry list.
                    add("The input XML file may contain external entities. Please check the XML file.");
                }
            });

    /**
     * <检查Xml文件>
     *
     * @param paths
     *            Xml路径集合
     * @throws SAXException
     *            sax 解析导致的异常信息
     * @throws IOException
     *            输入xml文件异常
     */
    public static void verifyXml(List<String> paths) throws SAXException,
            IOException {
        SAXParserFactory factory = null;
            // 获取一个实例对象SAXParserFactory，实例化SAX工厂，用于生成解析器
            factory = SAXParserFactory.newInstance();
            // 解析文件
            SAXParser saxParser = null;

            try {
                // 设置不允许外部实体
                factory.setFeature(
                        "http://apache.org/xml/features/disallow-doctype-decl",
                        true);

                factory.setFeature(
                        "http://xml.org/sax/features/external-general-entities",
                        false);

                factory.setFeature(
                        "http://xml.org/sax/features/external-parameter-entities",
                        false);

                factory.setFeature(
                        "http://apache.org/xml/features/nonvalidating/load-external-dtd",
                        false);
                saxParser = factory.newSAXParser();

            } catch (ParserConfigurationException | SAXException e) {

                // 异常记录至日志文件
                GeneratorActivator.logError(e);
            }

            // If feature setup or parser creation failed, the error was only logged and no file is
            // checked.
            if (saxParser == null) {
                return;
            }
            // Paths whose file does not exist are dropped silently rather than reported.
            List<File> collectxmlFile = paths.stream().map(
                    path -> new File(path)).filter(File::exists).collect(
                    Collectors.toList());
            for (File file : collectxmlFile) {
                // The stream is closed by try-with-resources even when parse throws; the first
                // failing file stops the loop and its exception propagates.
                try (InputStream inputStream = new FileInputStream(file);) {
                    saxParser.parse(inputStream,
                            new DefaultHandler());

                }
            }

    }

    /**
     * <优化DEFAULT_LOAD_OPTIONS加载>
     */
    public static void strengthenLoadOptions() {
        Class<?> clazz = XMLContentHandlerImpl.class;
        try {
            // If the field is absent or access is refused, the catch below only logs the error and
            // the defaults stay unchanged.
            Field field = clazz.getDeclaredField("DEFAULT_LOAD_OPTIONS");
            //字段设置为可访问的
            field.setAccessible(true);

            // These four features mirror those in verifyXml; the map is then read from the static
            // field with field.get(null) and stored under PARSER_FEATURES, changing the shared
            // default options in place for later readers.
            Map<Object, Object> parserFeature = new HashMap<>();
            parserFeature.put(
                    "http://apache.org/xml/features/disallow-doctype-decl",
                    true);

            parserFeature.put(
                    "http://xml.org/sax/features/external-general-entities",
                    false);

            parserFeature.put(
                    "http://xml.org/sax/features/external-parameter-entities",
                    false);

            parserFeature.put(
                    "http://apache.org/xml/features/nonvalidating/load-external-dtd",
                    false);

            // 获取静态字段的值
            Map<Object, Object> loadOptions = (Map<Object, Object>) field.get(
                    null);
            // 设置解析器特性
            loadOptions.put("PARSER_FEATURES",
                    parserFeature);
        } catch (NoSuchFieldException | SecurityException | IllegalArgumentException
                | IllegalAccessException exception) {
            GeneratorActivator.logError(exception);
        }
    }
}
