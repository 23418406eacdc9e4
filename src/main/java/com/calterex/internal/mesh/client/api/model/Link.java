/*
 * Describes one hypermedia link: the relation name, the HTTP method to use and the target URI.
 * Jackson writes these as rel, method and href, leaving each out while it is null. There are no
 * checks, so any string is accepted for rel and href.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
 * Hateoas link object
 */
@ApiModel(description = "Hateoas Link Object.")
public class Link extends CSRModelMessage {

 private String rel = null;
 /**
  * Only the five MethodEnum verbs can be held; Jackson's default enum handling cannot read JSON
  * with any other method name into this field.
  */
 private MethodEnum method = null;
 private String href = null;

 /**
  * Relation to the resource.
  */
 @ApiModelProperty(required = false, value = "Relation to the resource.")
 @JsonProperty("rel")
 @JsonInclude(JsonInclude.Include.NON_NULL)
 public String getRel() {
     return rel;
 }

 /**
  * HTTP Method
  */
 @ApiModelProperty(required = false, value = "HTTP Method")
 @JsonProperty("method")
 @JsonInclude(JsonInclude.Include.NON_NULL)
 public MethodEnum getMethod() {
     return method;
 }

 /**
  * Actual URI String.
  */
 @ApiModelProperty(required = false, value = "Actual URI String.")
 @JsonProperty("href")
 @JsonInclude(JsonInclude.Include.NON_NULL)
 public String getHref() {
     return href;
 }

 public void setRel(String rel) {
     this.rel = rel;
 }

 public void setMethod(MethodEnum method) {
     this.method = method;
 }

 public void setHref(String href) {
     this.href = href;
 }


 public enum MethodEnum {
     GET, POST, PUT, PATCH, DELETE
 };

 /**
  * String representation for display purpose
  */
 @Override
 public String toString() {
     // Prints one line per field; for example, rel self and method GET with href unset give rel:
     // self, method: GET and href: null.
     StringBuilder sb = new StringBuilder();
     sb.append("class Link {\n");

     sb.append("  rel: ").append(rel).append("\n");
     sb.append("  method: ").append(method).append("\n");
     sb.append("  href: ").append(href).append("\n");
     sb.append("}\n");
     return sb.toString();
 }

}
