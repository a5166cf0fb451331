/*
 * Port form used for service interfaces, adding lists of events, methods and fields that
 * ScfiParser.createCmPort fills from the interface. Each entry stores a name and a type identifier
 * made by ScfiHelper from a std C++ data type. Every list starts empty, so the parser adds to it
 * without null checks.
 */
package com.huawei.mdc.generator.config.scfi;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;

import com.huawei.mdc.generator.config.scfi.util.ScfiHelper;

import java.util.ArrayList;
import java.util.List;

public class CmPort extends Port {
    List<Event> events;
    List<Method> methods;
    List<Field> fields;

    CmPort() {
        events = new ArrayList<>();
        methods = new ArrayList<>();
        fields = new ArrayList<>();
    }

    static class Event {
        String name;
        String type;
    }

    static class Method {
        String name;
        List<TypeIn> typeIns;
        List<TypeOut> typeOuts;
        /**
         * ScfiParser adds only IN and OUT arguments, so this list stays empty there.
         */
        List<TypeInOut> typeInOuts;

        Method() {
            typeIns = new ArrayList<>();
            typeOuts = new ArrayList<>();
            typeInOuts = new ArrayList<>();
        }

        static class TypeIn {
            String type;
            String name;

            /**
             * The type identifier is computed once at construction from the data type.
             */
            TypeIn(String name, StdCppImplementationDataType dataType) {
                this.name = name;
                this.type = ScfiHelper.getDataTypeIdentifier(dataType);
            }
        }

        static class TypeOut {
            String type;
            String name;

            TypeOut(String name, StdCppImplementationDataType dataType) {
                this.name = name;
                this.type = ScfiHelper.getDataTypeIdentifier(dataType);
            }
        }

        /**
         * InOut arguments are currently not supported; reserved for later usage
         */
        class TypeInOut {
            String typeInOut;
        }
    }

    static class Field {
        String name;
        /**
         * These hold the model's Boolean as text, or an empty string when the flag is unset.
         */
        String hasGetter;
        String hasSetter;
        String hasNotifier;
        /**
         * Left null when the field's type is not a std C++ implementation type.
         */
        String type;
    }
}
