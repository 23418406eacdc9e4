package com.calterex.internal.mesh.client.impl;

import com.calterex.internal.mesh.client.api.model.CSRModelMessage;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * The two JSON mappers of the client. Both read replies that carry more fields than the model
 * classes know. The ignorance serializer leaves out the messagename and modelname of every model
 * message, which a request names in its URL; the plain mapper keeps them, so that an action sent
 * inside an ActionSetActionRequest says which message it is.
 */
public class JsonUtil {

    private static final ObjectMapper jsonMapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    private static final ObjectMapper ignoranceSerializerJsonMapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .addMixIn(CSRModelMessage.class, ModelNamesIgnored.class);

    @JsonIgnoreProperties({"messagename", "modelname"})
    private static abstract class ModelNamesIgnored {
    }

    public static ObjectMapper getJsonMapper() {
        return jsonMapper;
    }

    public static ObjectMapper getIgnoranceSerializerJsonMapper() {
        return ignoranceSerializerJsonMapper;
    }
}
