/*
 * Holds the result of an invite request as a wrapper around one nested bean. The bean carries a
 * numeric status code, a status text and a message, and both levels print as one line. The wrapper
 * only stores and returns the bean, so callers reading it through getInviteUserResponse must allow
 * for null.
 */
package bravedex.svarochiapp.webservices.entities;

public class InviteUserResponse {

    /**
     * The field name differs from its accessor pair, so bean-style property access sees
     * InviteUserResponse while field access sees userAssociationResponse.
     */
    private InviteUserResponseBean userAssociationResponse;

    public InviteUserResponseBean getInviteUserResponse() {
        return userAssociationResponse;
    }

    public void setInviteUserResponse(InviteUserResponseBean userAssociationResponse) {
        this.userAssociationResponse = userAssociationResponse;
    }

    @Override
    public String toString() {
        // With no bean set this yields "InviteUserResponse: null" rather than throwing.
        return "InviteUserResponse: "+(userAssociationResponse!=null?userAssociationResponse.toString():"null");
    }

    public static class InviteUserResponseBean{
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
            // Example: code 200, status "OK" and no message print "ResponseStatusCode: 200
            // ResponseStatus: OK ResponseMessage: null".
            return "ResponseStatusCode: " +ResponseStatusCode+" ResponseStatus: "+ResponseStatus+" ResponseMessage: "+ResponseMessage;
        }
    }
}
