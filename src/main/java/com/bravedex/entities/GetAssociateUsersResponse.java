/*
 * Carries a reply with a numeric status code, status text, a message and a list of association
 * records, each linking a host user to an invitee user. The outer object holds one status bean,
 * and that bean holds the list of DataEntity records. toString chains from the outer object to the
 * bean, then to the list's own toString, which prints each record in turn. Records implement
 * Serializable, so the record class can be written with Java object serialization. Nothing is
 * validated or computed; accessors only store and return references.
 */
package com.bravedex.entities;

import java.io.Serializable;
import java.util.List;

public class GetAssociateUsersResponse {


    /**
     * The field is exposed under the AssociateUsersResponse property name through the setter and
     * getter below.
     */
    private GetAssociateUsersResponseBean userAssociationResponse;

    public void setAssociateUsersResponse(GetAssociateUsersResponseBean associateUsersResponseBean) {
        this.userAssociationResponse = associateUsersResponseBean;
    }

    public GetAssociateUsersResponseBean getAssociateUsersResponse() {
        return userAssociationResponse;
    }

    @Override
    public String toString() {
        // The null guard lets a response with no status bean print as "userAssociationResponse:
        // null" instead of throwing.
        return "userAssociationResponse: " + (userAssociationResponse != null ? userAssociationResponse.toString() : "null");
    }

    public static class GetAssociateUsersResponseBean {

        private int ResponseStatusCode;

        private String ResponseStatus;

        private String ResponseMessage;

        /**
         * The list may be null or empty; the getter returns it without substituting an empty list,
         * so callers must handle null themselves.
         */
        private List<DataEntity> ResponseData;

        public void setResponseData(List<DataEntity> responseData) {
            // The caller's list is stored by reference, so later changes to that list also appear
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
            // ResponseData comes first in the output, before the status fields, reversing the
            // declaration order. A null list prints as "null".
            return "ResponseData: " + (ResponseData != null ? ResponseData.toString() : "null") + " ResponseStatusCode: " + ResponseStatusCode + " ResponseStatus: " + ResponseStatus + " ResponseMessage: " + ResponseMessage;
        }

        /**
         * Each record holds contact details for both sides, two integer user ids, a type string,
         * an active flag, a shared name and a script string. Unlike the single-record network
         * response, it has no modification time and no association id.
         */
        public static class DataEntity  implements Serializable {
            private String HostEmailId;
            private String InviteeEmailId;
            private String HostPhoneNumber;
            private String InviteePhoneNumber;
            private String AssociationType;
            /**
             * Exposed as isActive and setActive, dropping the "Is" prefix from the property name;
             * it defaults to false when never set.
             */
            private boolean IsActive;
            private String DbScript;
            private String SharedNetworkName;
            /**
             * These ids default to 0 when never set, so a zero id cannot be told apart from a
             * missing one.
             */
            private int HostUserId;
            private int InviteeUserId;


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

            @Override
            public String toString() {
                // Prints the host phone before the invitee email, so the output order differs from
                // the field order; null strings print as "null".
                return "HostEmailId: " + HostEmailId + " HostPhoneNumber: " + HostPhoneNumber + " InviteeEmailId: " + InviteeEmailId +
                        " InviteePhoneNumber: " + InviteePhoneNumber + " AssociationType: " + AssociationType + " IsActive: " + IsActive + " DbScript: " + DbScript + " SharedNetworkName: " +
                        SharedNetworkName + " HostUserId: " + HostUserId + " InviteeUserId: " + InviteeUserId;
            }

        }
    }
}
