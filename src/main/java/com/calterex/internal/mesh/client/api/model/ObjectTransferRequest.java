/*
 * Gathers the parameters of a firmware transfer to devices in the mesh: target device ids, image
 * type, a company code, a timeout, the name of an uploaded file, and major and minor version
 * numbers. Jackson writes each under a snake_case name such as company_code or file_name and drops
 * any value still null. No field is checked here, so the required flags on the getters only
 * describe the API for Swagger, and a request built without those values still serialises.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Request object for ObjectTransfer model
 */
@ApiModel(description = "Request Object for updating firmware of devices in mesh network.")

public class ObjectTransferRequest extends CSRModelMessage {

    /**
     * This is the only field initialised to a non-null value, so devices is always written, as []
     * when no ids were added.
     */
    private List<Integer> devices = new ArrayList<Integer>();
    /**
     * Left null by default, so file_type is omitted from the JSON unless set; this class assigns
     * no default image type itself.
     */
    private FileTypeEnum fileType = null;
    private Integer companyCode = null;
    private Integer timeout = null;
    private String fileName = null;
    private Integer majorVersion = null;
    private Integer minorVersion = null;
    
    /**
     *Bluetooth Company Code to be used for LOT_Annouce by the mesh.
     */
    @ApiModelProperty(required = true, value = "Bluetooth Company Code to be used for LOT_Annouce by the mesh.")
    @JsonProperty("company_code")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public Integer getCompanyCode() {
        return companyCode;
    }
    /**
     *List of device-ids. Device-id can either be device-id or group-id or '0' for all devices.
     */
    @ApiModelProperty(required = true, value = "List of device-ids. Device-id can either be device-id or group-id or '0' for all devices.")
    @JsonProperty("devices")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public List<Integer> getDevices() {
        // Returns the live list, so callers can add ids through it; for example, adding 0 and 12
        // serialises as devices [0, 12].
        return devices;
    }
    /**
     *Firmware file name, which has been previously uploaded using generic file upload API.
     */
    @ApiModelProperty(required = true, value = "Firmware file name, which has been previously uploaded using generic file upload API.")
    @JsonProperty("file_name")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String getFileName() {
        return fileName;
    }
    /**
     *String representing the type of firmware image.Possible values are partial_image, full_image and others. Default value is full_image
     */
    @ApiModelProperty(required = false, value = "String representing the type of firmware image.Possible values are partial_image, full_image and others. Default value is full_image")
    @JsonProperty("file_type")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public FileTypeEnum getFileType() {
        return fileType;
    }
    /**
     *Firmware major version.
     */
    @ApiModelProperty(required = true, value = "Firmware major version.")
    @JsonProperty("major_version")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public Integer getMajorVersion() {
        return majorVersion;
    }
    /**
     *Firmware minor version.
     */
    @ApiModelProperty(required = true, value = "Firmware minor version.")
    @JsonProperty("minor_version")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public Integer getMinorVersion() {
        return minorVersion;
    }
    /**
     *Timeout in seconds.
     */
    @ApiModelProperty(required = true, value = "Timeout in seconds.")
    @JsonProperty("timeout")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public Integer getTimeout() {
        return timeout;
    }
    public void setCompanyCode(Integer companyCode) {
        this.companyCode = companyCode;
    }
    /**
     * Keeps the given list reference; passing null makes getDevices return null and removes
     * devices from the JSON.
     */
    public void setDevices(List<Integer> devices) {
        this.devices = devices;
    }
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
    public void setFileType(FileTypeEnum fileType) {
        this.fileType = fileType;
    }
    public void setMajorVersion(Integer majorVersion) {
        this.majorVersion = majorVersion;
    }
    public void setMinorVersion(Integer minorVersion) {
        this.minorVersion = minorVersion;
    }
    public void setTimeout(Integer timeout) {
        this.timeout = timeout;
    }

  
    /**
     * Constant names such as full_image are the exact JSON values that Jackson writes and accepts.
     */
    public static enum FileTypeEnum{
    partial_image, full_image, others};

  
    @Override
    public String toString()  {
      StringBuilder sb = new StringBuilder();
      sb.append("class ObjectTransferRequest {\n");
      
      // Prints fields in declaration order, which differs from the getter order, and shows the
      // device list in bracket form such as [3, 5].
      sb.append("  devices: ").append(devices).append("\n");
      sb.append("  file_type: ").append(fileType).append("\n");
      sb.append("  company_code: ").append(companyCode).append("\n");
      sb.append("  timeout: ").append(timeout).append("\n");
      sb.append("  file_name: ").append(fileName).append("\n");
      sb.append("  major_version: ").append(majorVersion).append("\n");
      sb.append("  minor_version: ").append(minorVersion).append("\n");
      sb.append("}\n");
      return sb.toString();
    }
}
