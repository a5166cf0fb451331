/*
 * The data model written as som_m.json: a som object holds a list of apps. Each app has an id, a
 * deployment giving platform and domain, and the service instances it uses or offers with
 * protocol, service id, instance id and client role. Every list starts empty, so parsers only
 * append to it.
 */
package com.huawei.vrtf.generator.cm.cfgfile;

import java.util.ArrayList;
import java.util.List;

public class SomJson {
    Som som = new Som();

    static class Som {
        List<App> apps = new ArrayList<>();

        static class App {
            String appId;
            Deployment deployment;
            List<Service> services = new ArrayList<>();

            static class Deployment {
                /**
                 * Defaults to "AP", and SomJsonParser never changes it.
                 */
                String platform = "AP";
                String domain;

                @Override
                public String toString() {
                    return "Deployment [platform=" + platform + ", domain=" + domain + "]";
                }
            }

            static class Service {
                @SuppressWarnings("checkstyle:MemberName")
                String protocol;
                @SuppressWarnings("checkstyle:MemberName")
                String serviceId;
                @SuppressWarnings("checkstyle:MemberName")
                String instanceId;
                /**
                 * Kept as the string "true" or "false" rather than a boolean, so it is serialized
                 * as a JSON string.
                 */
                @SuppressWarnings("checkstyle:MemberName")
                String isClient;

                @Override
                public String toString() {
                    return "Service [protocol=" + protocol + ", serviceId=" + serviceId + ", instanceId="
                            + instanceId + ", isClient=" + isClient + "]";
                }
            }

            @Override
            public String toString() {
                return "App [appId=" + appId + ", deployment=" + deployment + ", services=" + services + "]";
            }
        }

    }
}
