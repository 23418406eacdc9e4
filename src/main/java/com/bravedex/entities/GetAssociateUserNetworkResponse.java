/*
 * Carries a reply with a numeric status code, status text, a message and a single data record
 * describing a link between a host user and an invitee user. The outer object holds one status
 * bean, and that bean's ResponseData holds one ResponseDataResponseBean. Only the data record
 * overrides toString, so printing the outer object or the status bean yields Object's default
 * form. Every field is set and read through plain accessors, with no checks and no derived values.
 */
package com.bravedex.entities;

public class GetAssociateUserNetworkResponse {


    /**
     * The field is exposed under the AssociateUserNetworkResponseBean property name through the
     * setter and getter below.
     */
    private GetAssociateUserNetworkResponseBean userAssociationResponse;

    public void setAssociateUserNetworkResponseBean(GetAssociateUserNetworkResponseBean associateUsersResponseBean) {
        this.userAssociationResponse = associateUsersResponseBean;
    }

    public GetAssociateUserNetworkResponseBean getAssociateUserNetworkResponseBean() {
        return userAssociationResponse;
    }


    public static class GetAssociateUserNetworkResponseBean {

        /**
         * An int that was never set reads as 0, so a missing status code looks the same as a real
         * 0.
         */
        private int ResponseStatusCode;

        private String ResponseStatus;

        private String ResponseMessage;

        /**
         * Here the data is a single record, not a list, so at most one association is carried per
         * response.
         */
        private ResponseDataResponseBean ResponseData;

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

        public ResponseDataResponseBean getResponseData() {
            return ResponseData;
        }

        public void setResponseData(ResponseDataResponseBean responseData) {
            ResponseData = responseData;
        }

    }

    /**
     * Holds contact details for both sides, two integer user ids, an association id, a type
     * string, an active flag, a shared name, a script string and a modification time.
     */
    public static class ResponseDataResponseBean {
        private String HostEmailId;
        private String HostPhoneNumber;
        private String InviteeEmailId;
        private String InviteePhoneNumber;
        private String AssociationType;
        /**
         * The capitalized field is exposed as isActive and setActive, so the property name drops
         * the "Is" prefix.
         */
        private boolean IsActive;
        /**
         * This is stored and returned as an opaque string; nothing here runs it or parses it.
         */
        private String DbScript;
        private String SharedNetworkName;
        /**
         * User ids and the association id default to 0 until set, so 0 cannot be told apart from
         * an absent id.
         */
        private int HostUserId;
        private int InviteeUserId;
        /**
         * The time is kept as the raw string received, with no parsing or format check.
         */
        private String ModifiedDate;
        private int AssociationId;

        public String getHostEmailId() {
            return HostEmailId;
        }

        public void setHostEmailId(String HostEmailId) {
            this.HostEmailId = HostEmailId;
        }

        public String getHostPhoneNumber() {
            return HostPhoneNumber;
        }

        public void setHostPhoneNumber(String HostPhoneNumber) {
            this.HostPhoneNumber = HostPhoneNumber;
        }

        public String getInviteeEmailId() {
            return InviteeEmailId;
        }

        public void setInviteeEmailId(String InviteeEmailId) {
            this.InviteeEmailId = InviteeEmailId;
        }

        public String getInviteePhoneNumber() {
            return InviteePhoneNumber;
        }

        public void setInviteePhoneNumber(String InviteePhoneNumber) {
            this.InviteePhoneNumber = InviteePhoneNumber;
        }

        public String getAssociationType() {
            return AssociationType;
        }

        public void setAssociationType(String AssociationType) {
            this.AssociationType = AssociationType;
        }

        public boolean isActive() {
            return IsActive;
        }

        public void setActive(boolean active) {
            IsActive = active;
        }

        public String getDbScript() {
            return DbScript;
        }

        public void setDbScript(String DbScript) {
            this.DbScript = DbScript;
        }

        public String getSharedNetworkName() {
            return SharedNetworkName;
        }

        public void setSharedNetworkName(String SharedNetworkName) {
            this.SharedNetworkName = SharedNetworkName;
        }

        public int getHostUserId() {
            return HostUserId;
        }

        public void setHostUserId(int HostUserId) {
            this.HostUserId = HostUserId;
        }

        public int getInviteeUserId() {
            return InviteeUserId;
        }

        public void setInviteeUserId(int InviteeUserId) {
            this.InviteeUserId = InviteeUserId;
        }

        public String getModifiedDate() {
            return ModifiedDate;
        }

        public void setModifiedDate(String ModifiedDate) {
            this.ModifiedDate = ModifiedDate;
        }

        public int getAssociationId() {
            return AssociationId;
        }

        public void setAssociationId(int AssociationId) {
            this.AssociationId = AssociationId;
        }

        @Override
        public String toString() {
            // The output order differs from the field order: host email, invitee email, then
            // phones, and DbScript comes last. Null strings print as "null", and a leading space
            // starts the text.
            return " HostEmailId: " + HostEmailId + " InviteeEmailId: " + InviteeEmailId + " HostPhoneNumber: " + HostPhoneNumber +
                    " InviteePhoneNumber: " + InviteePhoneNumber + " AssociationType: " + AssociationType + " IsActive: " + IsActive + " SharedNetworkName: " +
                    SharedNetworkName + " HostUserId: " + HostUserId + " InviteeUserId: " + InviteeUserId + " ModifiedDate: " + ModifiedDate + " AssociationId: " +
                    AssociationId + " DbScript: " + DbScript;
        }

    }
}
