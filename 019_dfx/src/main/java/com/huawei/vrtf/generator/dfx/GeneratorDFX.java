/*
 * Loads an AUTOSAR model from the given arxml files, walks every object in it once, and sends each
 * relevant element to a file parser. C++ implementation data types go to a parser chosen by their
 * category string. Each service interface method is split into input and output argument lists,
 * and each list is passed to a StructParser. Application errors and error domains are only
 * collected during the walk; after it ends they are grouped by domain and each domain is passed to
 * an ErrorParser. The output directory is stored in ProjectInfo before the model is loaded, so it
 * is already set when every parser call runs.
 */
package com.huawei.vrtf.generator.dfx;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.portinterface.ApApplicationError;
import autosar40.adaptiveplatform.applicationdesign.portinterface.ApApplicationErrorDomain;
import autosar40.adaptiveplatform.applicationdesign.portinterface.ServiceInterface;
import autosar40.genericstructure.generaltemplateclasses.admindata.AdminData;
import autosar40.genericstructure.generaltemplateclasses.primitivetypes.ArgumentDirectionEnum;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sd;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;
import autosar40.swcomponent.datatype.datatypes.AutosarDataType;
import autosar40.swcomponent.portinterface.ArgumentDataPrototype;
import autosar40.swcomponent.portinterface.ClientServerOperation;

import com.huawei.vrtf.generator.dfx.file.ArrayParser;
import com.huawei.vrtf.generator.dfx.file.BaseTypeParser;
import com.huawei.vrtf.generator.dfx.file.EnumParser;
import com.huawei.vrtf.generator.dfx.file.ErrorParser;
import com.huawei.vrtf.generator.dfx.file.FixedStringParser;
import com.huawei.vrtf.generator.dfx.file.MapParser;
import com.huawei.vrtf.generator.dfx.file.RawBufferParser;
import com.huawei.vrtf.generator.dfx.file.StringParser;
import com.huawei.vrtf.generator.dfx.file.StructParser;
import com.huawei.vrtf.generator.dfx.file.TypeReferenceParser;
import com.huawei.vrtf.generator.dfx.file.VariantParser;
import com.huawei.vrtf.generator.dfx.file.VectorParser;
import com.huawei.vrtf.generator.dfx.msg.Msg;
import com.huawei.vrtf.generator.engine.BaseGenerator;
import com.huawei.vrtf.generator.engine.CodeGenEngine;
import com.huawei.vrtf.generator.engine.data.ProjectInfo;
import com.huawei.vrtf.util.LogUtil;
import com.huawei.vrtf.util.RtfException;

import gautosar.ggenericstructure.ginfrastructure.GAUTOSAR;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;

/**
 * GeneratorDFX Class of code generate
 */
public class GeneratorDFX extends BaseGenerator {

    /**
     * DoGenerate for plugin invoke
     *
     * @param arxmlPaths        arxmls
     * @param outputPath        output dir
     * @param isOnlyDevelopment isOnlyDevelopment
     */
    public void doGenerate(List<String> arxmlPaths, String outputPath, boolean isOnlyDevelopment) {
        // The flag is stored on the instance before delegating, so it must be set before the
        // two-argument doGenerate runs, and it stays set for later calls on the same instance.
        this.isOnlyDevelopment = isOnlyDevelopment;
        doGenerate(arxmlPaths, outputPath);
    }

    /**
     * DoGenerate for plugin invoke
     *
     * @param arxmlPaths arxmls
     * @param outputPath output dir
     * @param operation operation
     */
    public void doGenerate(List<String> arxmlPaths, String outputPath, int operation) {
        // The operation value is stored on the instance before delegating, the same way as the
        // flag in the overload above, and it persists for later calls.
        this.operation = operation;
        doGenerate(arxmlPaths, outputPath);
    }

    /**
     * DoGenerate for plugin invoke
     *
     * @param arxmlPaths   input arxml
     * @param outputPath output dir
     */
    public void doGenerate(List<String> arxmlPaths, String outputPath) {
        try {
            LogUtil.getLogger().debug("=== Start to Generate Dfx file ===");
            // getCanonicalPath can throw IOException, which is caught below and ends the run
            // before any generation. Only the log shows the resolved path; ProjectInfo receives
            // the raw outputPath string.
            LogUtil.getLogger().debug("OutputDir: " + new File(outputPath).getCanonicalPath());
            ProjectInfo.setOutputDir(outputPath);
            // gen code
            GAUTOSAR model = CodeGenEngine.getAutosarModel(arxmlPaths);
            // EMF's eAllContents walks every descendant of the root depth-first, so nested
            // packages are reached without explicit recursion.
            TreeIterator<EObject> objs = model.eAllContents();

            // Errors and domains are only collected here, because an error may refer to a domain
            // that the walk reaches later. They are matched only after the whole tree has been
            // visited.
            List<ApApplicationError> errorList = new ArrayList<>();
            List<ApApplicationErrorDomain> errorDomainList = new ArrayList<>();

            while (objs.hasNext()) {
                EObject eObj = objs.next();
                // The four type checks are separate ifs, not else-if, so an object matching more
                // than one type is handled by each matching branch.
                if (eObj instanceof StdCppImplementationDataType) {
                    StdCppImplementationDataType stdCppImplementationDataType = (StdCppImplementationDataType) eObj;
                    parse(stdCppImplementationDataType);
                }
                if (eObj instanceof ServiceInterface) {
                    ServiceInterface serviceInterface = (ServiceInterface) eObj;
                    parseMethodput(serviceInterface);
                }
                if (eObj instanceof ApApplicationError) {
                    ApApplicationError applicationError = (ApApplicationError) eObj;
                    errorList.add(applicationError);
                }
                if (eObj instanceof ApApplicationErrorDomain) {
                    ApApplicationErrorDomain applicationErrorDomain = (ApApplicationErrorDomain) eObj;
                    errorDomainList.add(applicationErrorDomain);
                }
            }
            // Runs once after the walk, even when both lists are empty; in that case no
            // ErrorParser is created.
            parseApplicationError(errorList, errorDomainList);
            LogUtil.getLogger().debug("=== Dfx Jsonfile Generated down ===");
        } catch (RtfException e) {
            LogUtil.error(e);
            LogUtil.getLogger().error(e, e);
        } catch (IOException e) {
            LogUtil.error("Fali to generate");
            LogUtil.getLogger().error("Fali to generate", e);
        }
    }

    /**
     * do generate source code task
     */
    @Override
    protected void doGenerate() {
        // do nothing.
    }

    /**
     * validate module
     *
     * @return boolean true
     */
    @Override
    public boolean validateModule() {
        // Always reports the module as valid, whatever the input.
        return true;
    }

    /**
     * Dispatches on an exact, case-sensitive category match. A null or unknown category produces
     * nothing. Because the category strings are distinct, each type reaches at most one parser;
     * for example, "STRUCTURE" goes only to StructParser.
     */
    private void parse(StdCppImplementationDataType stdCppImplementationDataType) {
        String category = stdCppImplementationDataType.getCategory();
        if ("STRUCTURE".equals(category)) {
            StructParser structParser = new StructParser(stdCppImplementationDataType);
            structParser.parse();
        }
        if ("VALUE".equals(category)) {
            BaseTypeParser baseTypeParser = new BaseTypeParser(stdCppImplementationDataType);
            baseTypeParser.parse();
        }
        /*  String 类型生成  */
        if ("STRING".equals(category)) {
            StringParser stringParser = new StringParser(stdCppImplementationDataType);
            stringParser.parse();
        }
        /*  数组类型生成  */
        if ("ARRAY".equals(category)) {
            ArrayParser arrayParser = new ArrayParser(stdCppImplementationDataType);
            arrayParser.parse();
        }
        /*  vector类型生成 */
        if ("VECTOR".equals(category)) {
            VectorParser vectorParser = new VectorParser(stdCppImplementationDataType);
            vectorParser.parse();
        }
        /*  map类型生成 */
        if ("ASSOCIATIVE_MAP".equals(category)) {
            MapParser mapParser = new MapParser(stdCppImplementationDataType);
            mapParser.parse();
        }
        /*  枚举类型生成  */
        if ("TYPE_REFERENCE".equals(category)) {
            // A TYPE_REFERENCE goes to EnumParser only when it has SwDataDefProps with at least
            // one variant. When the props are null or have no variants, it goes to
            // TypeReferenceParser.
            if (stdCppImplementationDataType.getSwDataDefProps() != null
                    && !stdCppImplementationDataType.getSwDataDefProps().getSwDataDefPropsVariants().isEmpty()) {
                EnumParser enumParser = new EnumParser(stdCppImplementationDataType);
                enumParser.parse();
            } else {
                TypeReferenceParser typeReferenceParser = new TypeReferenceParser(stdCppImplementationDataType);
                typeReferenceParser.parse();
            }
        }
        /*  二进制buff类型生成  */
        if ("RAWBUFFER".equals(category)) {
            RawBufferParser rawBufferParser = new RawBufferParser(stdCppImplementationDataType);
            rawBufferParser.parse();
        }
        /*  VARIANT类型生成  */
        if ("VARIANT".equals(category)) {
            VariantParser variantParser = new VariantParser(stdCppImplementationDataType);
            variantParser.parse();
        }
        if ("FIXED_STRING".equals(category)) {
            new FixedStringParser(stdCppImplementationDataType).parse();
        }
    }

    /**
     * For every method, arguments are sorted into IN and OUT lists in declaration order; arguments
     * with any other direction go into neither list. Each type list has a parallel optional-flag
     * list. Both StructParsers are called for every method, even when a list is empty.
     */
    private void parseMethodput(ServiceInterface serviceInterface) {
        EList<ClientServerOperation> methods = serviceInterface.getMethods();
        for (ClientServerOperation method : methods) {
            EList<ArgumentDataPrototype> arguments = method.getArguments();
            List<StdCppImplementationDataType> memberOutList = new ArrayList<>();
            List<String> outArgumentOptionalList = new ArrayList<>();
            List<StdCppImplementationDataType> memberInList = new ArrayList<>();
            List<String> inArgumentOptionalList = new ArrayList<>();
            for (ArgumentDataPrototype argument : arguments) {
                // Direction is compared by enum literal identity. The two checks are exclusive, so
                // one argument never lands in both lists.
                if (argument.getDirection() == ArgumentDirectionEnum.OUT) {
                    getArgumentTypeAndOptional(memberOutList, outArgumentOptionalList, argument);
                }
                if (argument.getDirection() == ArgumentDirectionEnum.IN) {
                    getArgumentTypeAndOptional(memberInList, inArgumentOptionalList, argument);
                }
            }
            StructParser structInParser = new StructParser(null);
            structInParser.parseMethodput(memberInList, method, inArgumentOptionalList, false);
            StructParser structOutParser = new StructParser(null);
            structOutParser.parseMethodput(memberOutList, method, outArgumentOptionalList, true);
        }
    }

    /**
     * Appends to both lists together, so index i of memberList always lines up with index i of
     * argumentOptionalList. Arguments whose type is not a StdCppImplementationDataType are left
     * out of both lists.
     */
    private void getArgumentTypeAndOptional(List<StdCppImplementationDataType> memberList,
            List<String> argumentOptionalList, ArgumentDataPrototype argument) {
        AutosarDataType autosarDataType = argument.getType();
        if (autosarDataType instanceof StdCppImplementationDataType) {
            StdCppImplementationDataType stdCppImplementationDataType =
                    (StdCppImplementationDataType) autosarDataType;
            memberList.add(stdCppImplementationDataType);
            argumentOptionalList.add(getArgumentOptionalValue(argument));
        }
    }

    /**
     * Returns "true", "false" or null. A non-null result needs exactly one Sdg whose GID is
     * isOptional, holding exactly one Sd with that same GID. For example, a value of "TRUE" gives
     * "true", "yes" gives null, and two matching Sdgs give null.
     */
    private String getArgumentOptionalValue(ArgumentDataPrototype argument) {
        String sdgGid = "isOptional";
        if (argument.getAdminData() == null) {
            return null;
        }
        AdminData adminData = argument.getAdminData();
        List<Sdg> validSdgs =
            adminData.getSdgs().stream().filter(ele -> sdgGid.equals(ele.getGid())).collect(Collectors.toList());
        // Duplicate Sdgs are treated the same as a missing one, rather than taking the first
        // match.
        if (validSdgs.isEmpty() || validSdgs.size() > 1) {
            return null;
        }
        if (validSdgs.get(0).getSdgContentsType() == null) {
            return null;
        }
        List<Sd> validSds = validSdgs.get(0).getSdgContentsType().getSds().stream()
            .filter(ele -> sdgGid.equals(ele.getGid()))
            .collect(Collectors.toList());
        // The same exactly-one rule applies to the Sd entries inside the chosen Sdg.
        if (validSds.isEmpty() || validSds.size() > 1) {
            return null;
        }
        String value = validSds.get(0).getValue();
        if (value == null) {
            return null;
        }
        // Locale.ROOT keeps lower-casing independent of the default locale, so "TRUE" still
        // matches under locales with special casing rules.
        if ("true".equals(value.toLowerCase(Locale.ROOT))) {
            return "true";
        } else if ("false".equals(value.toLowerCase(Locale.ROOT))) {
            return "false";
        } else {
            return null;
        }
    }

    /**
     * Builds one entry per domain that has a value set. Errors are attached only when their domain
     * is in the map and their error code is set. As a result, an error whose domain has no value
     * is dropped. ErrorParser is then called once per domain, including domains with no error
     * codes.
     */
    private void parseApplicationError(List<ApApplicationError> errorList,
            List<ApApplicationErrorDomain> errorDomainList) {
        // LinkedHashMap keeps the domains in traversal order, so the ErrorParser calls follow
        // model order.
        LinkedHashMap<ApApplicationErrorDomain, ErrorParser.ErrorDomain> errorDomainMap = new LinkedHashMap<>();
        for (ApApplicationErrorDomain domain : errorDomainList) {
            if (!domain.isSetValue()) {
                continue;
            }
            ErrorParser.ErrorDomain errorDomain = new ErrorParser.ErrorDomain();
            errorDomain.setErrorDomainId(domain.getValue());
            errorDomain.setErrorDomainName(domain.getShortName());
            errorDomainMap.put(domain, errorDomain);
        }
        for (ApApplicationError applicationError : errorList) {
            ApApplicationErrorDomain apErrorDomain = applicationError.getErrorDomain();
            // The lookup is keyed by the domain object itself, so an error is matched only to a
            // domain collected during the same walk.
            if (apErrorDomain != null && errorDomainMap.containsKey(apErrorDomain)
                && applicationError.isSetErrorCode()) {
                Msg.ErrorCode errorCode = new Msg.ErrorCode();
                errorCode.setId(applicationError.getErrorCode());
                errorCode.setErrorName(applicationError.getShortName());
                errorDomainMap.get(apErrorDomain).getErrorCodeList().add(errorCode);
            }
        }
        Iterator<Map.Entry<ApApplicationErrorDomain, ErrorParser.ErrorDomain>> entries =
            errorDomainMap.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<ApApplicationErrorDomain, ErrorParser.ErrorDomain> entry = entries.next();
            // A fresh ErrorParser is created for each domain, built with no data type.
            ErrorParser errorParser = new ErrorParser(null);
            errorParser.parseErrorCode(entry.getKey(), entry.getValue());
        }
    }
}
