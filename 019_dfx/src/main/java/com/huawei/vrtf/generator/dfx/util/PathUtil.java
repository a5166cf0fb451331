/*
 * Builds names from the EMF containment tree of AUTOSAR elements. For a package path, it walks up
 * through the enclosing ARPackage containers, reverses them to outermost-first, appends the
 * element's own short name and joins the parts with a separator. For a namespace, it joins the
 * namespace symbols of a data type or error domain, each prefixed with "::", and lower-cases the
 * result.
 */
package com.huawei.vrtf.generator.dfx.util;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.portinterface.ApApplicationErrorDomain;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARPackage;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;
import autosar40.swcomponent.components.SymbolProps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * ARPackage路径与命名空间工具类
 * 
 */
public final class PathUtil {
    private PathUtil() {
    }

    /**
     * 根据eobj获取ARPackage的路径，以"/"开头并以"/"分隔
     *
     * @param eobj 收集信息的节点元素
     * @return ARPackage的路径
     */
    public static String getARPackagePath(Referrable eobj) {
        // For an element Foo inside package B, which is itself inside package A, the helper gives
        // "A/B/Foo" and this method returns "/A/B/Foo".
        return "/" + getARPackagePath(eobj, "/");
    }

    /**
     * 根据eobj获取msg文件名，路径以"-"分隔并以".msg"结尾
     *
     * @param eobj 收集信息的节点元素
     * @return msg文件名
     */
    public static String getFileName(Referrable eobj) {
        // Uses the same walk with "-" as the separator and no leading separator. The Foo example
        // gives "A-B-Foo.msg".
        return getARPackagePath(eobj, "-") + ".msg";
    }

    /**
     * 将数据类型的命名空间转化成小写字符串，各级以"::"开头
     *
     * @param stdCppImplementationDataType 数据类型
     * @return 命名空间字符串
     */
    public static String getNamespace(StdCppImplementationDataType stdCppImplementationDataType) {
        // For namespace symbols ["Ara", "Com"] the loop builds "::Ara::Com", which is returned as
        // "::ara::com". An empty namespace list yields "".
        EList<SymbolProps> props = stdCppImplementationDataType.getNamespaces();
        StringBuilder builder = new StringBuilder();
        for (SymbolProps symbolProp : props) {
            builder.append("::").append(symbolProp.getSymbol());
        }
        // Locale.ENGLISH keeps the lower-casing independent of the default locale. For example,
        // under a Turkish locale "I" would map to a dotless i.
        return builder.toString().toLowerCase(Locale.ENGLISH);
    }

    /**
     * 将错误域的命名空间转化成小写字符串，各级以"::"开头
     *
     * @param apApplicationErrorDomain 错误域
     * @return 命名空间字符串
     */
    public static String getNamespace(ApApplicationErrorDomain apApplicationErrorDomain) {
        EList<SymbolProps> props = apApplicationErrorDomain.getNamespaces();
        StringBuilder builder = new StringBuilder();
        for (SymbolProps symbolProp : props) {
            builder.append("::").append(symbolProp.getSymbol());
        }
        return builder.toString().toLowerCase(Locale.ENGLISH);
    }

    private static String getARPackagePath(Referrable eobj, String sep) {
        if (eobj == null) {
            return null;
        }

        // 得到ARPackage的路径
        List<String> arPackageList = new ArrayList<>();
        // The walk starts at the container, not at the element, so the element's own name is added
        // only once, after the reversal.
        getPath(arPackageList, eobj.eContainer());
        // 反转list
        Collections.reverse(arPackageList);
        arPackageList.add(eobj.getShortName());
        return String.join(sep, arPackageList);
    }

    private static void getPath(List<String> list, EObject eobj) {
        // Recursion stops at the first container that is not an ARPackage, including a null
        // container, since instanceof is false for null. Only the unbroken chain of packages
        // directly above the element is collected.
        if (eobj instanceof ARPackage) {
            ARPackage aRPackage = (ARPackage) eobj;
            list.add(aRPackage.getShortName());
            getPath(list, eobj.eContainer());
        }
    }
}
