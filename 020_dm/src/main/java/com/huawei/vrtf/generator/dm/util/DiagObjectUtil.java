/*
 * Collects the C++ implementation data types that diagnostic port interfaces use in their
 * operation arguments. getServiceInterfacelType picks which operations of a data identifier, data
 * element or routine interface count. getArgumentsType filters each operation's arguments down to
 * non-base StdCpp types, and getAllType widens that result with whatever ObjectUtil.getAllType
 * collects for each type. The has* helpers and getRoutineMethod report which optional operations
 * are set. LinkedHashSet is used throughout, so results keep first-seen order and hold each
 * element once.
 */
package com.huawei.vrtf.generator.dm.util;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticDataElementInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticDataIdentifierInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticRoutineInterface;
import autosar40.swcomponent.datatype.datatypes.AutosarDataType;
import autosar40.swcomponent.portinterface.ArgumentDataPrototype;
import autosar40.swcomponent.portinterface.ClientServerOperation;
import autosar40.swcomponent.portinterface.PortInterface;

import com.huawei.vrtf.generator.engine.ObjectUtil;

import java.util.LinkedHashSet;

import org.eclipse.emf.common.util.EList;

public final class DiagObjectUtil {
    /**
     * Get all type used in a service interface.
     * 
     * @param portInterface portInterface
     * @return LinkedHashSet stdCpp type set
     */
    public static LinkedHashSet<StdCppImplementationDataType> getAllType(PortInterface portInterface) {
        // The direct argument types are held in their own set so they can be walked separately
        // while allTypes grows.
        LinkedHashSet<StdCppImplementationDataType> argumentTypes = new LinkedHashSet<StdCppImplementationDataType>(
                getServiceInterfacelType(portInterface));
        LinkedHashSet<StdCppImplementationDataType> allTypes = new LinkedHashSet<StdCppImplementationDataType>();
        allTypes.addAll(argumentTypes);
        // Direct argument types come first in the result, and each type's collected types follow
        // in argument order; a type already present keeps its earlier position.
        for (StdCppImplementationDataType stdCppImplementationDataType : argumentTypes) {
            // A fresh set per type is filled by ObjectUtil.getAllType and then merged, so whatever
            // it adds lands after the types already collected.
            LinkedHashSet<StdCppImplementationDataType> nestedTypes = new LinkedHashSet<StdCppImplementationDataType>();
            ObjectUtil.getAllType(nestedTypes, stdCppImplementationDataType);
            allTypes.addAll(nestedTypes);
        }
        return allTypes;
    }

    /**
     * Returns only the direct argument types of the chosen operations, without the wider
     * collection that getAllType adds.
     */
    public static LinkedHashSet<StdCppImplementationDataType> getServiceInterfacelType(PortInterface serviceInterface) {
        LinkedHashSet<StdCppImplementationDataType> argumentTypes = new LinkedHashSet<StdCppImplementationDataType>();
        // A data identifier interface uses one operation only: write when it is set, otherwise
        // read, so read's arguments are not looked at when write exists.
        if (serviceInterface instanceof DiagnosticDataIdentifierInterface) {
            ClientServerOperation write = ((DiagnosticDataIdentifierInterface) serviceInterface).getWrite();
            ClientServerOperation read = ((DiagnosticDataIdentifierInterface) serviceInterface).getRead();
            if (write != null) {
                argumentTypes = getArgumentsType(write);
            } else {
                argumentTypes = getArgumentsType(read);
            }
        }
        // A data element interface contributes only its read operation; when read is null the set
        // stays empty.
        if (serviceInterface instanceof DiagnosticDataElementInterface) {
            ClientServerOperation read = ((DiagnosticDataElementInterface) serviceInterface).getRead();
            if (read != null) {
                argumentTypes = getArgumentsType(read);
            }
        }
        // A routine interface takes the union of the start, stop and requestResult arguments in
        // that order, and a type used by several of them appears once, at its first position.
        if (serviceInterface instanceof DiagnosticRoutineInterface) {
            ClientServerOperation start = ((DiagnosticRoutineInterface) serviceInterface).getStart();
            if (start != null) {
                argumentTypes.addAll(getArgumentsType(start));
            }
            ClientServerOperation stop = ((DiagnosticRoutineInterface) serviceInterface).getStop();
            if (stop != null) {
                argumentTypes.addAll(getArgumentsType(stop));
            }
            ClientServerOperation requestResult = ((DiagnosticRoutineInterface) serviceInterface).getRequestResult();
            if (requestResult != null) {
                argumentTypes.addAll(getArgumentsType(requestResult));
            }
        }
        // An interface of any other kind gets an empty set.
        return argumentTypes;
    }

    /**
     * Each has* method returns true exactly when the named optional operation is set on the
     * interface.
     */
    public static boolean hasRead(DiagnosticDataIdentifierInterface diagInterface) {
        if (null != diagInterface.getRead()) {
            return true;
        }
        return false;
    }

    public static boolean hasWrite(DiagnosticDataIdentifierInterface diagInterface) {
        if (null != diagInterface.getWrite()) {
            return true;
        }
        return false;
    }

    public static boolean hasRead(DiagnosticDataElementInterface diagInterface) {
        if (null != diagInterface.getRead()) {
            return true;
        }
        return false;
    }

    public static boolean hasStart(DiagnosticRoutineInterface diagInterface) {
        if (null != diagInterface.getStart()) {
            return true;
        }
        return false;
    }

    public static boolean hasStop(DiagnosticRoutineInterface diagInterface) {
        if (null != diagInterface.getStop()) {
            return true;
        }
        return false;
    }

    public static boolean hasRequestResult(DiagnosticRoutineInterface diagInterface) {
        if (null != diagInterface.getRequestResult()) {
            return true;
        }
        return false;
    }

    /**
     * Operations are added in start, stop, requestResult order and unset ones are skipped, so an
     * empty set means the routine defines none of the three.
     */
    public static LinkedHashSet<ClientServerOperation> getRoutineMethod(DiagnosticRoutineInterface diagInterface) {
        LinkedHashSet<ClientServerOperation> operationSet = new LinkedHashSet<ClientServerOperation>();
        if (null != diagInterface.getStart()) {
            operationSet.add(diagInterface.getStart());
        }
        if (null != diagInterface.getStop()) {
            operationSet.add(diagInterface.getStop());
        }
        if (null != diagInterface.getRequestResult()) {
            operationSet.add(diagInterface.getRequestResult());
        }
        return operationSet;
    }

    /**
     * Get dataType of method.
     * 
     * @param method ClientServerOperation
     * @return non-base StdCpp argument dataTypes
     */
    private static LinkedHashSet<StdCppImplementationDataType> getArgumentsType(ClientServerOperation method) {
        LinkedHashSet<StdCppImplementationDataType> argumentTypes = new LinkedHashSet<StdCppImplementationDataType>();
        EList<ArgumentDataPrototype> arguments = method.getArguments();
        for (ArgumentDataPrototype argument : arguments) {
            AutosarDataType type = argument.getType();
            // Arguments with no type, or whose short name ObjectUtil.isBaseType accepts, are
            // skipped.
            if (type == null || ObjectUtil.isBaseType(type.getShortName())) {
                continue;
            }
            // Any remaining type that is not a StdCppImplementationDataType is dropped without
            // notice.
            if (type instanceof StdCppImplementationDataType) {
                argumentTypes.add((StdCppImplementationDataType) type);
            }
        }
        return argumentTypes;
    }
}
