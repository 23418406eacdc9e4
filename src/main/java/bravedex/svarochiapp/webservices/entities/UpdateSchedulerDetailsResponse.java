/*
 * Holds the result of a scheduler details update as a wrapper around one status bean with a code,
 * a status text and a message. The field is schedulerResponse but the accessors use
 * UpdateSchedulerDetailsResult, so field and property access differ. The wrapper's toString prints
 * "null" when the bean is missing.
 */
package bravedex.svarochiapp.webservices.entities;

public class UpdateSchedulerDetailsResponse {

    private UpdateSchedulerDetailsResultBean schedulerResponse;

    public UpdateSchedulerDetailsResultBean getUpdateSchedulerDetailsResult() {
        return schedulerResponse;
    }

    public void setUpdateSchedulerDetailsResult(UpdateSchedulerDetailsResultBean schedulerResponse) {
        this.schedulerResponse = schedulerResponse;
    }

    @Override
    public String toString() {
        return "UpdateSchedulerDetailsResult: "+(schedulerResponse!=null?schedulerResponse.toString():"null");
    }

    public static class UpdateSchedulerDetailsResultBean {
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
            // Unlike the other status beans, this text starts with a space, so for a default bean
            // the wrapper prints "UpdateSchedulerDetailsResult:  ResponseStatusCode: 0 ..." with
            // two spaces.
            return " ResponseStatusCode: " +ResponseStatusCode+" ResponseStatus: "+ResponseStatus+" ResponseMessage: "+ResponseMessage;
        }
    }
}
