/*
 * Describes a file after it has been created or uploaded: bytes written, revision number, MIME
 * type and delete policy, each mapped by Jackson to a snake_case key such as mime_type. Every
 * field starts null and is left out of the serialized JSON while still null.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

@ApiModel(description = "Response Object for file created")
public class CreateFileResponse extends CSRModelMessage{

 /**
  * Numbers are boxed so that a missing size or revision stays null instead of reading as 0; a size
  * of 0 is kept and written.
  */
 private Integer size = null;
 private Integer revision = null;
 /**
  * Both strings are stored as given, with no check of the MIME type format or of which delete
  * policies are valid.
  */
 private String mimeType = null;
 private String deletePolicy = null;


    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("delete_policy")
    @ApiModelProperty(required = false, value = "delete policy of the file")
    public String getDeletePolicy() {
        return deletePolicy;
    }


    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("mime_type")
    @ApiModelProperty(required = false, value = "Mime-type of the file, as supplied in ContentType header")
    public String getMimeType() {
        return mimeType;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("revision")
    @ApiModelProperty(required = false, value = "Revision of the file created or uploaded")
    public Integer getRevision() {
        return revision;
    }


    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("size")
    @ApiModelProperty(required = false, value = "Number of bytes written")
    public Integer getSize() {
        return size;
    }

    public void setDeletePolicy(String deletePolicy) {
        this.deletePolicy = deletePolicy;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setRevision(Integer revision) {
        this.revision = revision;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class CreateFileResponse {\n");

        // Labels use the JSON key spellings, so mimeType appears as mime_type and deletePolicy as
        // delete_policy.
        sb.append("  size: ").append(size).append("\n");
        sb.append("  revision: ").append(revision).append("\n");
        sb.append("  mime_type: ").append(mimeType).append("\n");
        sb.append("  delete_policy: ").append(deletePolicy).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
