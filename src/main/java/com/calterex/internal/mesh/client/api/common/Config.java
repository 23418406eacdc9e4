/*
 * Keeps process-wide static client settings: the scheme, host, port and base path of three server
 * components (CNC, CONFIG, AUTH) with a full URL built from each, the selected channel, and
 * acknowledgement and retry timings. setServerInfo merges new parts into one component's stored
 * parts and rebuilds that component's URL, so the URL getters change only after that call. Every
 * other setter stores its argument as given. All getters read the same static fields, so a change
 * is seen by every caller in the process. addExtraHeader keeps nothing here and passes the header
 * on to the shared ApiInvoker instance.
 */
package com.calterex.internal.mesh.client.api.common;

import com.calterex.internal.mesh.client.impl.ApiInvoker;

import java.security.cert.X509Certificate;
import java.util.HashMap;

public class Config {

    public static enum Channel {
        CHANNEL_GATEWAY,
        CHANNEL_CLOUD
    }

    public static enum ServerComponent {
        CNC,
        CONFIG,
        AUTH
    }
    
    private static Channel channel = Channel.CHANNEL_GATEWAY;
    /**
     * Each URL field starts equal to what setServerInfo would build from its default parts (scheme
     * "http", host text "null", empty port and the base path), so URL and parts agree before any
     * call.
     */
    private static String cncServerUrl = "http://null/csrmesh/cnc";
    private static String cncUriScheme = "http";
    private static String cncHost = "null";
    private static String cncPort = "";
    private static String cncBasePath = "/csrmesh/cnc";
    private static String configServerUrl = "http://null/csrmesh/config";
    private static String configUriScheme = "http";
    private static String configHost = "null";
    private static String configPort = "";
    private static String configBasePath = "/csrmesh/config";
    private static String authServerUrl = "http://null/csrmesh/security";
    private static String authUriScheme = "http";
    private static String authHost = "null";
    private static String authPort = "";
    private static String authBasePath = "/csrmesh/security";
    @SuppressWarnings("unused")
    private static HashMap<String, X509Certificate> certificates = new HashMap<String, X509Certificate>();
    /**
     * Defaults are an acknowledgement wait of 2, five retry attempts and a retry interval of 12 *
     * 1000 = 12000; the units are left to the code that reads these values.
     */
    private static Integer minWaitingTimeAckResponse = 2;
    private static Integer maxRetryAttempts = 5;
    private static Integer retryInterval = 12 * 1000;
    
    /**
     * An argument left null keeps the component's current value, so a caller can change only the
     * host, for example. For CNC with scheme "https", host "meshhost", port "8443" and a null base
     * path, the URL is "https" + "://" + "meshhost" + ":8443" + "/csrmesh/cnc". A null server
     * matches none of the branches and changes nothing.
     */
    public static void setServerInfo(ServerComponent server, String uriScheme, String host, String port, String basePath) {
        if (server == ServerComponent.CNC) {
            cncUriScheme = (uriScheme == null) ? cncUriScheme : uriScheme;
            cncHost = (host == null) ? cncHost : host;
            cncPort = (port == null) ? cncPort : port;
            cncBasePath = (basePath == null) ? cncBasePath : basePath;
            if ((cncPort != null) && (cncPort.length() > 0)) {
                cncServerUrl = cncUriScheme + "://" + cncHost + ":" + cncPort + cncBasePath;
            }
            else {
                cncServerUrl = cncUriScheme + "://" + cncHost + cncBasePath;
            }
        }
        else if (server == ServerComponent.CONFIG) {
            configUriScheme = (uriScheme == null) ? configUriScheme : uriScheme;
            configHost = (host == null) ? configHost : host;
            configPort = (port == null) ? configPort : port;
            configBasePath = (basePath == null) ? configBasePath : basePath;
            if ((configPort != null) && (configPort.length() > 0)) {
                configServerUrl = configUriScheme + "://" + configHost + ":" + configPort + configBasePath;
            }
            else {
                configServerUrl = configUriScheme + "://" + configHost + configBasePath;
            }
        }
        else if (server == ServerComponent.AUTH) {
            authUriScheme = (uriScheme == null) ? authUriScheme : uriScheme;
            authHost = (host == null) ? authHost : host;
            authPort = (port == null) ? authPort : port;
            authBasePath = (basePath == null) ? authBasePath : basePath;
            if ((authPort != null) && (authPort.length() > 0)) {
                authServerUrl = authUriScheme + "://" + authHost + ":" + authPort + authBasePath;
            }
            else {
                authServerUrl = authUriScheme + "://" + authHost + authBasePath;
            }
        }
    }
    
    /**
     * Delegates to ApiInvoker.getInstance(), so the header joins that shared invoker's defaults
     * rather than any field of this class.
     */
    public static void addExtraHeader(String key, String value) {
        ApiInvoker.getInstance().addDefaultHeader(key, value);
    }

    public static String getAUTHServerUrl() {
        return authServerUrl;
    }
    
    public static String getBasePathAUTH() {
        return authBasePath;
    }
    
    public static String getBasePathCNC() {
        return cncBasePath;
    }
    
    public static String getBasePathCONFIG() {
        return configBasePath;
    }
    
    /**
     * Fixed value that belongs to no component's parts and is not changed by setServerInfo.
     */
    public static String getBasePathSecureMessage() {
        return "/session";
    }
    
    public static String getCNCServerUrl() {
        return cncServerUrl;
    }
    
    public static String getCONFIGServerUrl() {
        return configServerUrl;
    }

    public static Channel getChannel() {
        return channel;
    }

    public static String getHostAUTH() {
        return authHost;
    }
    
    public static String getHostCNC() {
        return cncHost;
    }
    
    public static String getHostCONFIG() {
        return configHost;
    }
    
    public static Integer getMaxRetryAttempts() {
        return maxRetryAttempts;
    }
    
    public static Integer getMinWaitingTimeAckResponse() {
        return minWaitingTimeAckResponse;
    }

    public static String getPortAUTH() {
        return authPort;
    }
    
    public static String getPortCNC() {
        return cncPort;
    }
    
    public static String getPortCONFIG() {
        return configPort;
    }
    
    public static Integer getRetryInterval() {
        return retryInterval;
    }

    public static String getUriSchemeAUTH() {
        return authUriScheme;
    }
    
    public static String getUriSchemeCNC() {
        return cncUriScheme;
    }

    public static String getUriSchemeCONFIG() {
        return configUriScheme;
    }
    
    /**
     * These setters accept any value, null included, without checks; a stored null then comes back
     * from the matching getter.
     */
    public static void setChannel(Channel channel) {
        Config.channel = channel;
    }
    
    public static void setMaxRetryAttempts(Integer maxRetryAttempts) {
        Config.maxRetryAttempts = maxRetryAttempts;
    }
    
    public static void setMinWaitingTimeAckResponse(Integer minWaitingTime) {
        Config.minWaitingTimeAckResponse = minWaitingTime;
    }
    
    public static void setRetryInterval(Integer retryInterval) {
        Config.retryInterval = retryInterval;
    }
    
}
