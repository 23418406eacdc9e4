package com.calterex.internal.mesh.client.impl;

/**
 * Names of a model message as the REST API spells them, read from its class name: the model comes
 * first, then the message, then "Request" or "Response". For example PowerSetStateRequest is
 * message set_state of model power, and BeaconProxyGetDevicesRequest is get_devices of
 * beacon_proxy.
 */
public class ModelMetaInfo {

    /**
     * The models of the REST API. A model whose name begins another one's (beacon_proxy, beacon)
     * comes first.
     */
    private static final String[] MODELS = {"action", "actuator", "asset", "attention", "battery",
            "beacon_proxy", "beacon", "bearer", "config", "data", "extension", "firmware", "group",
            "light", "ping", "power", "sensor", "time", "tracker", "tuning", "watchdog"};

    /**
     * The model named by the class name, or null when it names none.
     */
    public static String getModelName(String className) {
        for (String model : MODELS) {
            if (className.startsWith(toCamelCase(model))) {
                return model;
            }
        }
        return null;
    }

    /**
     * The message named by the class name, or null when it names no model.
     */
    public static String getMessageName(String className) {
        String model = getModelName(className);
        if (model == null) {
            return null;
        }
        String message = className.substring(toCamelCase(model).length()).replaceFirst("(Request|Response)$", "");
        return message.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
    }

    /**
     * The request class of a message, for example "PowerSetStateRequest" for power and set_state;
     * empty when either name is missing.
     */
    public static String getClassName(String modelName, String messageName) {
        if (modelName == null || modelName.isEmpty() || messageName == null || messageName.isEmpty()) {
            return "";
        }
        return toCamelCase(modelName) + toCamelCase(messageName) + "Request";
    }

    private static String toCamelCase(String name) {
        StringBuilder sb = new StringBuilder();
        for (String part : name.split("_")) {
            if (!part.isEmpty()) {
                sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        return sb.toString();
    }
}
