/*
 * Carries a reply with a numeric status code, status text, a message and a list of records, each
 * linking a host user to an invitee user. The outer object holds one status bean, and that bean
 * holds the DataEntity list. toString chains from the outer object through the bean to the list's
 * own toString. Records implement Serializable and carry a modification time, an association id
 * and a public isSelected flag. Accessors only store and return values, with no checks or derived
 * fields.
 */
package com.bravedex.entities;

import java.io.Serializable;
import java.util.List;

public class GetInvitationProfilesResponse {


    /**
     * The field is exposed under the GetInvitationProfilesResponse property name through the
     * setter and getter below.
     */
    private GetInvitationProfilesResponseBean userAssociationResponse;

    public void setGetInvitationProfilesResponse(GetInvitationProfilesResponseBean associateUsersResponseBean) {
        this.userAssociationResponse = associateUsersResponseBean;
    }

    public GetInvitationProfilesResponseBean getGetInvitationProfilesResponse() {
        return userAssociationResponse;
    }

    @Override
    public String toString() {
        // A response with no status bean prints as "userAssociationResponse: null" rather than
        // throwing.
        return "userAssociationResponse: " + (userAssociationResponse != null ? userAssociationResponse.toString() : "null");
    }

    public static class GetInvitationProfilesResponseBean {

        private int ResponseStatusCode;

        private String ResponseStatus;

        private String ResponseMessage;

        /**
         * This may be null or empty; the getter passes it back as is, so callers iterate only
         * after their own null check.
         */
        private List<DataEntity> ResponseData;

        public void setResponseData(List<DataEntity> responseData) {
            // The list is kept by reference, so edits the caller makes to it afterward also show
            // through this bean.
            this.ResponseData = responseData;
        }

        public List<DataEntity> getResponseData() {
            return ResponseData;
        }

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

        @Override
        public String toString() {
            // A null list prints as "null", and the data is printed before the status fields.
            return "ResponseData: " + (ResponseData != null ? ResponseData.toString() : "null") + " ResponseStatusCode: " + ResponseStatusCode + " ResponseStatus: " + ResponseStatus + " ResponseMessage: " + ResponseMessage;
        }

        /**
         * Each record holds both sides' contact details, two user ids, an association id, a type,
         * an active flag, a shared name, a script string, a modification time and a selection
         * flag.
         */
        public static class DataEntity implements Serializable {
            private String HostEmailId;
            private String InviteeEmailId;
           private String HostPhoneNumber;
            private String InviteePhoneNumber;
            private String AssociationType;
            /**
             * Exposed as isActive and setActive without the "Is" prefix; it reads false until set.
             */
            private boolean IsActive;
            private String DbScript;
            private String SharedNetworkName;
            private int HostUserId;
            private int InviteeUserId;
            /**
             * Kept as the raw string given, with no parsing or format check.
             */
            private String ModifiedDate;
            /**
             * Defaults to 0 when never set, so a zero id looks the same as an absent one.
             */
            private int AssociationId;
            /**
             * This public field has no accessors, so code reads and writes it directly. It starts
             * false and is left out of toString, so printed records never show it.
             */
            public boolean isSelected;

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

            public void setSharedNetworkName(String sharedNetworkName) {
                SharedNetworkName = sharedNetworkName;
            }

            public int getHostUserId() {
                return HostUserId;
            }

            public void setHostUserId(int hostUserId) {
                HostUserId = hostUserId;
            }

            public int getInviteeUserId() {
                return InviteeUserId;
            }

            public void setInviteeUserId(int inviteeUserId) {
                InviteeUserId = inviteeUserId;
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
                // Prints every field except isSelected, with the host phone before the invitee
                // email; unset strings appear as "null" and unset ints as 0.
                return "HostEmailId: " + HostEmailId + " HostPhoneNumber: " + HostPhoneNumber + " InviteeEmailId: " + InviteeEmailId +
                        " InviteePhoneNumber: " + InviteePhoneNumber + " AssociationType: " + AssociationType + " IsActive: " + IsActive + " DbScript: " + DbScript + " SharedNetworkName: " +
                        SharedNetworkName + " HostUserId: " + HostUserId + " InviteeUserId: " + InviteeUserId + " ModifiedDate: " + ModifiedDate  + " AssociationId: " + AssociationId;
            }

        }
    }
}
