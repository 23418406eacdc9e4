/*
 * Carries a reply with a numeric status code, status text, a message and a data part holding an
 * integer id and a name. The outer object holds one result bean, and that bean's ResponseData
 * points to a ResponseDataResultBean. None of the three classes overrides toString, so printing
 * any of them yields Object's default form rather than field values.
 */
package com.bravedex.entities;

public class AddProjectResponse {


    /**
     * The field is exposed under the AddProjectResult property name through the setter and getter
     * below.
     */
    private AddProjectResultBean projectResponse;

    public void setAddProjectResult(AddProjectResultBean addProjectResultBean) {
        this.projectResponse = addProjectResultBean;
    }

    public AddProjectResultBean getAddProjectResult() {
        return projectResponse;
    }


    public static class AddProjectResultBean {

        /**
         * An int that was never set reads as 0, so an unset code looks the same as a real 0.
         */
        private int ResponseStatusCode;

        private String ResponseStatus;

        private String ResponseMessage;

        private ResponseDataResultBean ResponseData;

        public int getResponseStatusCode() {
            return ResponseStatusCode;
        }

        public void setResponseStatusCode(int responseStatusCode) {
            ResponseStatusCode = responseStatusCode;
        }

        public String  getResponseStatus() {
            return ResponseStatus;
        }

        public void setResponseStatus(String responseStatus) {
            ResponseStatus = responseStatus;
        }

        public String getResponseMessage() {
            return ResponseMessage;
        }

        public void setResponseMessage(String responseMessage) {
            ResponseMessage = responseMessage;
        }

        public ResponseDataResultBean getResponseData() {
            return ResponseData;
        }

        public void setResponseData(ResponseDataResultBean responseData) {
            ResponseData = responseData;
        }

    }


    /**
     * This class is a sibling of the result bean, not nested inside it, so outside code names it
     * AddProjectResponse.ResponseDataResultBean.
     */
    public static class ResponseDataResultBean {

        public int getProjectId() {
            return ProjectId;
        }

        public void setProjectId(int projectId) {
            ProjectId = projectId;
        }

        public String getProjectName() {
            return ProjectName;
        }

        public void setProjectName(String projectName) {
            ProjectName = projectName;
        }

        private int ProjectId;

        private String ProjectName;

    }
}
