package bravedex.svarochiapp.webservices.entities;

/**
 * Represents GetAssociateUserNetworkResponse.
 */
public class GetAssociateUserNetworkResponse {

    /** The user association response. */
    private GetAssociateUserNetworkResponseBean userAssociationResponse;

    /**
     * Gets the user association.
     * 
     * @return the user association
     */
    public GetAssociateUserNetworkResponseBean getAssociateUserNetworkResponseBean() {
        // The field is named userAssociationResponse while the accessors use
        // AssociateUserNetworkResponseBean, so field-based and accessor-based mapping see
        // different names. Null until set. Neither this class nor
        // GetAssociateUserNetworkResponseBean overrides toString.
        return userAssociationResponse;
    }

    /**
     * Sets the user association.
     * 
     * @param userAssociation
     *            the new user association
     */
    public void setAssociateUserNetworkResponseBean(
            GetAssociateUserNetworkResponseBean userAssociation) {
        this.userAssociationResponse = userAssociation;
    }

    /**
     * Represents the GetAssociateUserNetworkResponseBean.
     */
    public static class GetAssociateUserNetworkResponseBean {

        /** The response data. */
        private ResponseDataResponseBean ResponseData;
        /** The response message. */
        private String ResponseMessage;
        /** The response status. */
        private String ResponseStatus;
        /** The response status code. */
        private int ResponseStatusCode;

        /**
         * Gets the response data.
         * 
         * @return the response data
         */
        public ResponseDataResponseBean getResponseData() {
            // May be null. Check it before reading any association field.
            return ResponseData;
        }

        /**
         * Gets the response message.
         * 
         * @return the response message
         */
        public String getResponseMessage() {
            return ResponseMessage;
        }

        /**
         * Gets the response status.
         * 
         * @return the response status
         */
        public String getResponseStatus() {
            // Free text held apart from ResponseStatusCode. Nothing here keeps the two consistent.
            return ResponseStatus;
        }

        /**
         * Gets the response status code.
         * 
         * @return the response status code
         */
        public int getResponseStatusCode() {
            // A primitive int, so an unset code reads as 0.
            return ResponseStatusCode;
        }

        /**
         * Sets the response data.
         * 
         * @param responseData
         *            the new response data
         */
        public void setResponseData(ResponseDataResponseBean responseData) {
            this.ResponseData = responseData;
        }

        /**
         * Sets the response message.
         * 
         * @param responseMessage
         *            the new response message
         */
        public void setResponseMessage(String responseMessage) {
            this.ResponseMessage = responseMessage;
        }

        /**
         * Sets the response status.
         * 
         * @param responseStatus
         *            the new response status
         */
        public void setResponseStatus(String responseStatus) {
            this.ResponseStatus = responseStatus;
        }

        /**
         * Sets the response status code.
         * 
         * @param responseStatusCode
         *            the new response status code
         */
        public void setResponseStatusCode(int responseStatusCode) {
            this.ResponseStatusCode = responseStatusCode;
        }

    }

    /**
     * Represents the ResponseDataResponseBean.
     */
    public static class ResponseDataResponseBean {

        /** The association id. */
        private int AssociationId;
        /** The association type. */
        private String AssociationType;
        /** The isActive. */
        private boolean IsActive;
        /** The db script. */
        private String DbScript;
        /** The shared networkname. */
        private String SharedNetworkName;
        /** The host emailid. */
        private String HostEmailId;
        /** The invitee emailid. */
        private String InviteeEmailId;
        /** The host phone number. */
        private String HostPhoneNumber;
        /** The invitee phone number. */
        private String InviteePhoneNumber;
        /** The host user id. */
        private int HostUserId;
        /** The invitee user id. */
        private int InviteeUserId;
        /** The modified date. */
        private String ModifiedDate;

        /**
         * Gets the association id.
         * 
         * @return the association id
         */
        public int getAssociationId() {
            // ResponseDataResponseBean sits directly in GetAssociateUserNetworkResponse, beside
            // the response bean. An unset AssociationId reads as 0, indistinguishable from a sent
            // 0.
            return AssociationId;
        }

        /**
         * Gets the association type.
         * 
         * @return the association type
         */
        public String getAssociationType() {
            // Free text with no set of allowed values enforced here. It may be null.
            return AssociationType;
        }

        /**
         * Gets the db script.
         * 
         * @return the db script
         */
        public String getDbScript() {
            // Held as an opaque string. Nothing in this class runs, parses or validates it, and it
            // may be null.
            return DbScript;
        }

        /**
         * Gets the host email id.
         * 
         * @return the host email id
         */
        public String getHostEmailId() {
            // Stored as given, with no format check. It may be null.
            return HostEmailId;
        }

        /**
         * Gets the host phone number.
         * 
         * @return the host phone number
         */
        public String getHostPhoneNumber() {
            // Stored as text, so leading zeros and symbols are kept as sent. It may be null.
            return HostPhoneNumber;
        }

        /**
         * Gets the host user id.
         * 
         * @return the host user id
         */
        public int getHostUserId() {
            // Reads as 0 when never set. Nothing here requires it to differ from InviteeUserId.
            return HostUserId;
        }

        /**
         * Gets the invitee email id.
         * 
         * @return the invitee email id
         */
        public String getInviteeEmailId() {
            return InviteeEmailId;
        }

        /**
         * Gets the invitee phone number.
         * 
         * @return the invitee phone number
         */
        public String getInviteePhoneNumber() {
            return InviteePhoneNumber;
        }

        /**
         * Gets the invitee user id.
         * 
         * @return the invitee user id
         */
        public int getInviteeUserId() {
            // Reads as 0 when never set, independent of HostUserId.
            return InviteeUserId;
        }

        /**
         * Gets the modified date.
         * 
         * @return the modified date
         */
        public String getModifiedDate() {
            // Kept as raw text and never parsed. Its format is whatever was supplied, and it may
            // be null.
            return ModifiedDate;
        }

        /**
         * Gets the shared network name.
         * 
         * @return the shared network name
         */
        public String getSharedNetworkName() {
            // May be null. Nothing here checks for duplicates or an empty name.
            return SharedNetworkName;
        }

        /**
         * Checks if is active.
         * 
         * @return true, if is active
         */
        public boolean isActive() {
            // The field IsActive is exposed as isActive and setActive, so accessor-based mapping
            // sees active while field-based mapping sees IsActive. It defaults to false.
            return IsActive;
        }

        /**
         * Sets the active.
         * 
         * @param isActive
         *            the new active
         */
        public void setActive(boolean isActive) {
            this.IsActive = isActive;
        }

        /**
         * Sets the association id.
         * 
         * @param associationId
         *            the new association id
         */
        public void setAssociationId(int associationId) {
            this.AssociationId = associationId;
        }

        /**
         * Sets the association type.
         * 
         * @param associationType
         *            the new association type
         */
        public void setAssociationType(String associationType) {
            this.AssociationType = associationType;
        }

        /**
         * Sets the db script.
         * 
         * @param dbScript
         *            the new db script
         */
        public void setDbScript(String dbScript) {
            this.DbScript = dbScript;
        }

        /**
         * Sets the host email id.
         * 
         * @param hostEmailId
         *            the new host email id
         */
        public void setHostEmailId(String hostEmailId) {
            this.HostEmailId = hostEmailId;
        }

        /**
         * Sets the host phone number.
         * 
         * @param hostPhoneNumber
         *            the new host phone number
         */
        public void setHostPhoneNumber(String hostPhoneNumber) {
            this.HostPhoneNumber = hostPhoneNumber;
        }

        /**
         * Sets the host user id.
         * 
         * @param hostUserId
         *            the new host user id
         */
        public void setHostUserId(int hostUserId) {
            this.HostUserId = hostUserId;
        }

        /**
         * Sets the invitee email id.
         * 
         * @param inviteeEmailId
         *            the new invitee email id
         */
        public void setInviteeEmailId(String inviteeEmailId) {
            this.InviteeEmailId = inviteeEmailId;
        }

        /**
         * Sets the invitee phone number.
         * 
         * @param inviteePhoneNumber
         *            the new invitee phone number
         */
        public void setInviteePhoneNumber(String inviteePhoneNumber) {
            this.InviteePhoneNumber = inviteePhoneNumber;
        }

        /**
         * Sets the invitee user id.
         * 
         * @param inviteeUserId
         *            the new invitee user id
         */
        public void setInviteeUserId(int inviteeUserId) {
            this.InviteeUserId = inviteeUserId;
        }

        /**
         * Sets the modified date.
         * 
         * @param modifiedDate
         *            the new modified date
         */
        public void setModifiedDate(String modifiedDate) {
            this.ModifiedDate = modifiedDate;
        }

        /**
         * Sets the shared network name.
         * 
         * @param sharedNetworkName
         *            the new shared network name
         */
        public void setSharedNetworkName(String sharedNetworkName) {
            this.SharedNetworkName = sharedNetworkName;
        }

        @Override
        public String toString() {
            // Fields print in a different order from their declaration, and the output starts with
            // a space. DbScript comes last and may be long. A fresh instance ends in
            // "AssociationId: 0 DbScript: null".
            return " HostEmailId: " + HostEmailId
                    + " InviteeEmailId: " + InviteeEmailId
                    + " HostPhoneNumber: " + HostPhoneNumber
                    + " InviteePhoneNumber: " + InviteePhoneNumber
                    + " AssociationType: " + AssociationType
                    + " IsActive: " + IsActive
                    + " SharedNetworkName: " + SharedNetworkName
                    + " HostUserId: " + HostUserId
                    + " InviteeUserId: " + InviteeUserId
                    + " ModifiedDate: " + ModifiedDate
                    + " AssociationId: " + AssociationId
                    + " DbScript: " + DbScript;
        }

    }
}
