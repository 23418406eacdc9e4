/*
 * Wraps the result of a project update: a nested bean with a status code, a status text and a
 * message, printed together with its wrapper as one line. The field is projectResponse while the
 * accessors are named UpdateProjectResult, so binding by field and binding by property see
 * different names.
 */
package bravedex.svarochiapp.webservices.entities;

public class UpdateProjectResponse {

    private UpdateProjectResultBean projectResponse;

    public UpdateProjectResultBean getUpdateProjectResult() {
        return projectResponse;
    }

    public void setUpdateProjectResult(UpdateProjectResultBean projectResponse) {
        this.projectResponse = projectResponse;
    }

    @Override
    public String toString() {
        // A null bean gives "UpdateProjectResult: null" instead of an exception.
        return "UpdateProjectResult: "+(projectResponse!=null?projectResponse.toString():"null");
    }

    public static class UpdateProjectResultBean {
        /**
         * Defaults to 0, while the two strings default to null.
         */
        private int ResponseStatusCode;
        private String ResponseStatus;
        private String ResponseMessage;

        public String getResponseMessage() {
            return ResponseMessage;
        }

        public String getResponseStatus() {
            return ResponseStatus;
        }

        public int getResponseStatusCode() {
            return ResponseStatusCode;
        }

        public void setResponseMessage(String responseMessage) {
            ResponseMessage = responseMessage;
        }

        public void setResponseStatus(String responseStatus) {
            ResponseStatus = responseStatus;
        }

        public void setResponseStatusCode(int responseStatusCode) {
            ResponseStatusCode = responseStatusCode;
        }

        @Override
        public String toString() {
            return "ResponseStatusCode: " +ResponseStatusCode+" ResponseStatus: "+ResponseStatus+" ResponseMessage: "+ResponseMessage;
        }
    }
}
