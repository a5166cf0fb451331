/*
 * Eclipse plug-in activator that keeps the running instance in a static field, registers a code
 * generation service and a LicSwitch with OSGi on start, and provides static helpers that log to
 * this plug-in's log. The SDK version check and the license calls look up other bundles' services
 * by class-name string and call their methods by reflection, so this bundle has no compile-time
 * link to them. Every static helper, and the version check, reaches the framework through the
 * static instance, so they depend on it being set, which holds from start until stop.
 */
package com.huawei.mdc.generator.core;

import com.google.gson.Gson;
import com.huawei.mdc.devstudio.components.service.ICodeGenService;
import com.huawei.mdc.generator.core.codegen.CodeGenServiceImpl;
import com.huawei.mdc.generator.core.license.LicSwitch;
import com.huawei.mdc.generator.core.license.LicenseResultData;
import com.huawei.mdc.generator.core.utils.XmlVerifier;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

/**
 * <p>
 *     com.huawei.mdc.generator.core
 * </p>
 *
 */
public class GeneratorActivator extends AbstractUIPlugin {
    /**
     * PLUGIN_ID
     */
    public static final String PLUGIN_ID = "com.huawei.mdc.generator.core";

    /**
     * Preference node read by validateCodeGenSdkVersion; the check key is looked up in that
     * plug-in's preferences, not this one's.
     */
    private static final String CORE_PLUGIN_ID = "com.huawei.mdc.devstudio.core";

    // CodeGenerator SDK Version Validation Related
    private static final String PREFERENCE_CODEGEN_SDK_VERSION_CHECK_KEY = "CodeGenVersionValidate";

    /**
     * Registry name of the version validator service; its object must expose a public
     * validateCodeGenVersion(String) returning a Boolean, which is found by reflection.
     */
    private static final String CODEGEN_VERSION_VALIDATOR_CALSS =
            "com.huawei.mdc.devstudio.core.utils.CodeGenSdkVersionValidator";

    /**
     * Registry name of the license service; its object is expected to have public isLicenseValid()
     * and activateLicense(String) methods, called reflectively below.
     */
    private static final String LICENSE_SERVICEIMPL_CALSS =
            "com.huawei.mdc.devstudio.license.core.MdsServiceImpl";
    /**
     * Running activator, set on start and cleared on stop; all static lookups and logging go
     * through it.
     */
    private static GeneratorActivator plugin;

    /**
     * logError
     *
     * @param throwable throwable
     */
    public static void logError(Throwable throwable) {
        // A throwable without a message is logged under the bare text Error, so the entry never
        // reads Error: null.
        String message = throwable.getMessage();
        if (message == null) {
            logError("Error", throwable);
        } else {
            logError("Error: " + message, throwable);
        }
    }

    /**
     * Logs the specified message and throwable from this plug-in to the platform log.
     *
     * @param msg message
     * @param th  throwable
     */
    public static void logError(String msg, Throwable th) {
        // A null message becomes an empty string before the Status is built.
        String message = msg;
        if (message == null) {
            message = "";
        }
        // Code 0 is used for every entry; the throwable, which may be null, is attached so its
        // stack trace appears in the log.
        IStatus errorStatus = new Status(IStatus.ERROR, PLUGIN_ID, 0, message, th);
        logStatus(errorStatus);
    }

    /**
     * Shared by the error and info loggers; being static synchronized, concurrent log calls take
     * the class lock and write one at a time.
     */
    private static synchronized void logStatus(IStatus errorStatus) {
        plugin.getLog().log(errorStatus);
    }

    @Override
    public void start(BundleContext context) throws Exception {
        // The superclass start runs first, then the static instance is set before anything that
        // might log.
        super.start(context);
        plugin = this;
        // XML loading options are tightened before the services are registered, so no client of
        // those services can run ahead of it.
        XmlVerifier.strengthenLoadOptions();
        switchGeneratorActivator(this);

        // Register ICodeGenService to permit other bundle
		ICodeGenService codeGenService = new CodeGenServiceImpl();
		// Both services are registered under their class names with no properties; the
		// registrations are not kept, so the framework removes them when the bundle stops.
		context.registerService(ICodeGenService.class.getName(), codeGenService, null);
		context.registerService(LicSwitch.class.getName(), new LicSwitch(), null);

    }

    @Override
    public void stop(BundleContext context) throws Exception {
        // The static instance is cleared before the superclass stop, so static helpers called
        // after this point find no activator.
        switchGeneratorActivator(null);
        super.stop(context);
    }

    /**
     * getDefault
     *
     * @return the GeneratorActivator
     */
    public static GeneratorActivator getDefault() {
        return plugin;
    }

    /**
     * Validate CodeGen SDK version
     *
     * @param projectName project name
     * @return boolean
     */
    public boolean validateCodeGenSdkVersion(String projectName) {
        // The check is on by default: with no stored preference the value is true, and only an
        // explicit false skips it.
        boolean enableCodeGenSDKCheck = Platform.getPreferencesService()
                .getBoolean(
                        CORE_PLUGIN_ID,
                        PREFERENCE_CODEGEN_SDK_VERSION_CHECK_KEY,
                        true, null);
        if (!enableCodeGenSDKCheck) {
            return true;
        }
        // A missing validator service is logged and treated as a pass, so generation is not
        // blocked when the checking bundle is absent.
        BundleContext bundleContext = plugin.getBundle().getBundleContext();
        ServiceReference<?> serviceReference = bundleContext.getServiceReference(CODEGEN_VERSION_VALIDATOR_CALSS);
        if (serviceReference == null) {
            logError("CodeGenSDK Version Check Service not found", null);
            return true;
        }
        // The method is matched by exact signature, one String parameter; its result is cast to
        // Boolean, and the caught exceptions cover reflection failures and exceptions thrown
        // inside the validator.
        Object codeGenSdkValidator = bundleContext.getService(serviceReference);
        Class<? extends Object> codeGenSdkValidatorClass = codeGenSdkValidator.getClass();
        // Result kept when the reflective call fails.
        boolean currentVersionAvailableForCodegen = true;
        try {
            Method method = codeGenSdkValidatorClass.getMethod("validateCodeGenVersion", new Class<?>[]{String.class});
            Object checkResult = method.invoke(codeGenSdkValidator, projectName);
            currentVersionAvailableForCodegen = Boolean.class.cast(checkResult);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException |
                InvocationTargetException exception) {
            // the check could not be performed, so log it and allow generation
            logError("CodeGenSDK Version Check failed", exception);
        }

        return currentVersionAvailableForCodegen;
    }

    /**
     * Set the resources of the calling method
     *
     * @param activator GeneratorActivator instance
     */
    private static void switchGeneratorActivator(GeneratorActivator activator) {
        // Called by start with this instance and by stop with null.
        plugin = activator;
    }

    /**
     * Check if the Lic file is valid
     *
     * @return Whether lics file is valid
     */
    public static Boolean isLicenseValid() {
        // Unlike the version check, a missing license service counts as invalid and returns false.
        BundleContext bundleContext = plugin.getBundle().getBundleContext();
        ServiceReference<?> serviceReference = bundleContext.getServiceReference(LICENSE_SERVICEIMPL_CALSS);
        if (serviceReference == null) {
            logError("Can not find MdsServiceImpl.", null);
            return false;
        }
        logError("Can +++++++++++++++find MdsServiceImpl.", null);
        // isLicenseValid is looked up with no parameters; any reflective failure, including an
        // exception thrown by the service, is logged and reported as false.
        Object mdsService = bundleContext.getService(serviceReference);
        Class<? extends Object> mdsServiceClass = mdsService.getClass();
        try {
            Method method = mdsServiceClass.getMethod("isLicenseValid");
            Object checkResult = method.invoke(mdsService);
            logInfo("Succeeded in invoking the MDS service: isLicenseValid.", null);
            return Boolean.class.cast(checkResult);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException |
                InvocationTargetException exception) {
            logError("Failed to activateLicense: ", exception);
            return false;
        }
    }

    /**
     * Activate lic file
     *
     * @param licenseFilePath License file path
     * @return The result of lic activation
     */
    public static LicenseResultData activateLicense(String licenseFilePath) {
        // This empty object is returned only when the service cannot be found; otherwise the
        // result comes from parsing the service's reply.
        LicenseResultData data = new LicenseResultData();
        BundleContext bundleContext = plugin.getBundle().getBundleContext();
        ServiceReference<?> serviceReference = bundleContext.getServiceReference(LICENSE_SERVICEIMPL_CALSS);
        if (serviceReference == null) {
            logError("Can not find MdsServiceImpl.", null);
            return data;
        }
        logError("Can +++++++++++++++find MdsServiceImpl1111111111111.", null);
        Object mdsService = bundleContext.getService(serviceReference);
        Class<? extends Object> mdsServiceClass = mdsService.getClass();
        // Holds the JSON text returned by the service; it stays null if the reflective call fails.
        String result = null;
        try {
            Method method = mdsServiceClass.getMethod("activateLicense", new Class<?>[]{String.class});
            Object checkResult = method.invoke(mdsService, licenseFilePath);
            logInfo("Succeeded in invoking the MDS service: activateLicense.", null);
            result = String.class.cast(checkResult);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException |
                InvocationTargetException exception) {
            logError("Failed to activateLicense: ", exception);
        }
        // The reply is parsed as JSON into LicenseResultData, so its keys must match that class's
        // field names.
        Gson gson = new Gson();
        LicenseResultData licenseResultData = gson.fromJson(result, LicenseResultData.class);
        return licenseResultData;
    }

    /**
     * logInfo
     *
     * @param msg message
     * @param th  throwable
     */
    public static void logInfo(String msg, Throwable th) {
        // Same as the error logger but at INFO severity; both build a Status and hand it to
        // logStatus.
        String message = msg;
        if (message == null) {
            message = "";
        }
        IStatus errorStatus = new Status(IStatus.INFO, PLUGIN_ID, 0, message, th);
        logStatus(errorStatus);
    }

    /**
     * getService
     *
     * @param service service class
     * @param <T>     service type
     * @return T object
     */
    public static <T> T getService(Class<? extends T> service) {
        // Returns the service of the highest-ranked registration for the class; the reference is
        // passed on without a null check.
        BundleContext context = plugin.getBundle().getBundleContext();
        ServiceReference<? extends T> ref = context.getServiceReference(service);
        return context.getService(ref);
    }
}
