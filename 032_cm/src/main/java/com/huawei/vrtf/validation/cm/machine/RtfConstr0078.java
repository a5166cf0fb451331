/*
 * Checks DDS service discovery multicast addresses across every machine design in the loaded
 * resource set. checkMachineDesigns collects the machine designs that have a DDS discovery config
 * and, separately, all SOME/IP discovery configs. checkDdsServiceDiscovery gathers the distinct
 * IPv4 multicast addresses of those DDS configs and flags every such design when more than one
 * address exists. When exactly one exists, checkDdsAndSomeip flags every such design if that
 * address also appears among the SOME/IP multicast addresses. doValidate runs this whole scan once
 * per class, as recorded in ResourceCacheUtil, and prints one warning per flagged design.
 */
package com.huawei.vrtf.validation.cm.machine;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsServiceDiscovery;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipServiceDiscovery;
import autosar40.adaptiveplatform.systemdesign.MachineDesign;
import autosar40.adaptiveplatform.systemdesign.SystemdesignPackage;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.Ipv4Configuration;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.NetworkEndpoint;

import com.huawei.vrtf.generator.engine.data.ApEntity;
import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.net.Inet4Address;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * 标题 [RTF][DDS] autosar.adaptiveplatform.systemdesign.MachineDesign(All) 多播地址与SOMEIP不同 <br>
 *
 */
@Validate
public class RtfConstr0078 extends AbstractValidatorDisabled implements SystemdesignPackage.Literals {
  /**
   * The one message printed for every flagged machine design.
   */
  private static String warnString = "The multicast IP address of the Dds Service Discovery Config in all"
      + " Machine Designs shall be unique, different from that of the Someip Service Discovery Config.";

  @Override
  public boolean doValidate(EObject eObj) {
    // True means the check passed; it turns false as soon as one builder is printed.
    boolean isHasError = true;

    /** 进行缓存，使每个模型校验类仅被执行一次 */
    if (ResourceCacheUtil.isContainsClass(getClass())) {
      // Once this class is recorded in the cache, later calls return true without checking, so the
      // scan runs only on the first call.
      return isHasError;
    }
    // The class is recorded before the scan, so every later doValidate call on any element skips
    // it.
    ResourceCacheUtil.cacheClass(getClass());
    // The element passed in is not used; all resources of the shared ApEntity resource set are
    // checked.
    Collection<Resource> resources = ApEntity.getInstance().getResourceSet().getResources();

    List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = checkNode(resources);
    // Each builder prints the warning against its machine design and marks the result as failed.
    for (ErrorReporter.ErrorReporterBuilder errorReporterBuilder : errorReporterBuilders) {
      isHasError = false;
      print(warnString, errorReporterBuilder.geteObj());
    }
    return isHasError;
  }

  @Override
  public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {

    // The cache groups the resources' objects by EClass, so machine designs are looked up by their
    // class literal.
    Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);

    Set<EObject> machineDesigns = resultMap.get(MACHINE_DESIGN);

    List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();

    Set<MachineDesign> machinDesignSet = new HashSet<>();
    List<SomeipServiceDiscovery> someipServiceDiscoveries = new ArrayList<>();

    // No machine designs in the resources means nothing to check and no errors.
    if (machineDesigns == null) {
      return errorReporterBuilders;
    }
    checkMachineDesigns(machineDesigns, machinDesignSet, someipServiceDiscoveries);

    if (machinDesignSet.isEmpty()) {
      return errorReporterBuilders;
    }
    checkDdsServiceDiscovery(machinDesignSet, someipServiceDiscoveries, errorReporterBuilders);

    return errorReporterBuilders;
  }

  /**
   * Fills machinDesignSet with designs that have at least one DDS discovery config, and collects
   * the SOME/IP configs of all designs, including designs without DDS.
   */
  private static void checkMachineDesigns(Set<EObject> machineDesigns,
      Set<MachineDesign> machinDesignSet,
      List<SomeipServiceDiscovery> someipServiceDiscoveries) {
    machineDesigns.forEach(
        eObj -> {
          if (!(eObj instanceof MachineDesign)) {
            return;
          }
          MachineDesign machineDesign = (MachineDesign) eObj;
          machineDesign
              .getServiceDiscoverConfigs()
              .forEach(
                  serviceDiscoveryConfiguration -> {
                    if (serviceDiscoveryConfiguration instanceof DdsServiceDiscovery) {
                      machinDesignSet.add(machineDesign);
                    }
                    if (serviceDiscoveryConfiguration instanceof SomeipServiceDiscovery) {
                      someipServiceDiscoveries.add(
                          (SomeipServiceDiscovery) serviceDiscoveryConfiguration);
                    }
                  });
        });
  }

  /**
   * Compares the distinct DDS multicast addresses first, and compares them with SOME/IP addresses
   * only when that first check raised no error.
   */
  private static void checkDdsServiceDiscovery(Set<MachineDesign> machineDesignSet,
      List<SomeipServiceDiscovery> someipServiceDiscoveries,
      List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
    Set<String> allInet4Address = getAllIpv4Address(machineDesignSet);

    // Two designs using different DDS addresses A and B give two distinct addresses, so every DDS
    // design is flagged once.
    if (allInet4Address.size() > 1) {
      machineDesignSet.forEach(
          item -> {
            ErrorReporter.ErrorReporterBuilder machineDesignError =
                ErrorReporter.builder()
                    .reportEObj(item)
                    .reportFailedEStructuralFeatures(
                        MACHINE_DESIGN__SERVICE_DISCOVER_CONFIGS, DdsServiceDiscovery.class);
            errorReporterBuilders.add(machineDesignError);
          });
    }
    // The builder list enters empty from checkNode, so this runs only when exactly one distinct
    // DDS address was found.
    if (!allInet4Address.isEmpty() && errorReporterBuilders.isEmpty()) {
      checkDdsAndSomeip(someipServiceDiscoveries, allInet4Address, machineDesignSet,
          errorReporterBuilders);
    }
  }

  private static void checkDdsAndSomeip(List<SomeipServiceDiscovery> someipServiceDiscoveries,
      Set<String> allInet4Address, Set<MachineDesign> machineDesignSet,
      List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
    if (someipServiceDiscoveries.isEmpty()) {
      return;
    }
    Set<String> someipInet4Address = new HashSet<>();
    someipServiceDiscoveries.forEach(
        item -> {
          NetworkEndpoint multicastSdIpAddress = item.getMulticastSdIpAddress();
          addAddress(multicastSdIpAddress, someipInet4Address);
        });
    // With the single DDS address A and SOME/IP addresses {A, B}, containsAll is true and every
    // DDS design is flagged; with SOME/IP {B}, none are.
    if (someipInet4Address.containsAll(allInet4Address)) {
      machineDesignSet.forEach(
          item -> {
            ErrorReporter.ErrorReporterBuilder machineDesignError =
                ErrorReporter.builder()
                    .reportEObj(item)
                    .reportFailedEStructuralFeatures(
                        MACHINE_DESIGN__SERVICE_DISCOVER_CONFIGS, DdsServiceDiscovery.class);
            errorReporterBuilders.add(machineDesignError);
          });
    }
  }

  /**
   * Collects the host strings of all IPv4 multicast addresses from every DDS config of the given
   * designs; duplicates collapse in the set.
   */
  private static Set<String> getAllIpv4Address(Set<MachineDesign> machineDesignSet) {
    Set<String> allInet4Address = new HashSet<>();
    machineDesignSet.forEach(
        item -> {
          List<DdsServiceDiscovery> ddsServiceDiscoverys =
              item.getServiceDiscoverConfigs().stream()
                  .filter(DdsServiceDiscovery.class::isInstance)
                  .map(DdsServiceDiscovery.class::cast)
                  .collect(Collectors.toList());
          ddsServiceDiscoverys.forEach(
              ele -> {
                NetworkEndpoint multicastSdIpAddress = ele.getMulticastSdIpAddress();
                addAddress(multicastSdIpAddress, allInet4Address);
              });
        });
    return allInet4Address;
  }

  /**
   * A null endpoint adds nothing; otherwise only IPv4 configurations with a non-null address
   * contribute their host string.
   */
  private static void addAddress(NetworkEndpoint multicastSdIpAddress,
      Set<String> allInet4Address) {
    if (multicastSdIpAddress == null) {
      return;
    }
    List<Ipv4Configuration> collect = multicastSdIpAddress.getNetworkEndpointAddress().stream()
        .filter(Ipv4Configuration.class::isInstance)
        .map(Ipv4Configuration.class::cast)
        .collect(Collectors.toList());
    collect.forEach(
        action -> {
          Inet4Address ipv4Address = action.getIpv4Address();
          if (ipv4Address != null) {
            allInet4Address.add(ipv4Address.getHostAddress());
          }
        });
  }
}
