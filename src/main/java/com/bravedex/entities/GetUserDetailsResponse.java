/*
 * Holds a user-details reply as nested plain beans. The outer object wraps one
 * GetUserDetailsResponseBean, which carries a status code, status text, a message and a single
 * ResponseDataResponseBean with an id, email and phone number. Every member is a bare field with a
 * getter and setter, so no call order is required. Unset references stay null and unset ints stay
 * 0.
 */
package com.bravedex.entities;

import java.io.Serializable;

public class GetUserDetailsResponse {

    /**
     * Reached only through setUserDetailsResponseBean and getUserDetailsResponseBean, whose names
     * differ from this field's name.
     */
    private GetUserDetailsResponseBean userAssociationResponse;

    public void setUserDetailsResponseBean(GetUserDetailsResponseBean GetUserDetailsResponse) {
        this.userAssociationResponse = GetUserDetailsResponse;
    }

    public GetUserDetailsResponseBean getUserDetailsResponseBean() {
        return userAssociationResponse;
    }

    public static class GetUserDetailsResponseBean {

        private ResponseDataResponseBean ResponseData;
        private int ResponseStatusCode;
        private String ResponseStatus;
        private String ResponseMessage;

        public int getResponseStatusCode() {
            return ResponseStatusCode;
        }

        public void setResponseStatusCode(int ResponseStatusCode) {
            this.ResponseStatusCode = ResponseStatusCode;
        }

        public String getResponseStatus() {
            return ResponseStatus;
        }

        public void setResponseStatus(String ResponseStatus) {
            this.ResponseStatus = ResponseStatus;
        }

        public String getResponseMessage() {
            return ResponseMessage;
        }

        public void setResponseMessage(String ResponseMessage) {
            this.ResponseMessage = ResponseMessage;
        }

        public ResponseDataResponseBean getResponseData() {
            return ResponseData;
        }

        public void setResponseData(ResponseDataResponseBean ResponseData) {
            this.ResponseData = ResponseData;
        }

    }

    /**
     * Declared beside GetUserDetailsResponseBean rather than inside it, so it is written
     * GetUserDetailsResponse.ResponseDataResponseBean. It is the only class in this file that
     * implements Serializable.
     */
    public static class ResponseDataResponseBean implements Serializable {

        private int id;
        private String Email;
        private String Phone_Number;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public String getPhone_Number() {
            return Phone_Number;
        }

        public void setPhone_Number(String Phone_Number) {
            this.Phone_Number = Phone_Number;
        }

    }
}
