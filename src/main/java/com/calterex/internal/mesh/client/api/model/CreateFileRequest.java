/*
 * Carries the bytes of a file to upload as an in-memory input stream, exposed under the content
 * key.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.io.ByteArrayInputStream;

@ApiModel(description = "Request Object for Uploading a file.")
public class CreateFileRequest extends CSRModelMessage {

    /**
     * A stream is consumed as it is read, so code that reads content leaves it at its end; reading
     * it again needs reset() or a new stream.
     */
    private ByteArrayInputStream content = null;


    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("content")
    @ApiModelProperty(required = true, value = "Content of a file")
    public ByteArrayInputStream getContent() {
        return content;
    }

    public void setContent(ByteArrayInputStream content) {
        this.content = content;
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class CreateFileRequest {\n");

        // ByteArrayInputStream does not override toString, so this prints the class name and hash
        // code, not the file contents.
        sb.append("  content: ").append(content).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
