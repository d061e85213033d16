/*
 * Holds one user's fields for reading only: there are getters but no setters or constructor, so
 * nothing in this class assigns a value, and each getter returns its field as stored.
 */
package com.peltador.verchuk;

/**
 * One user of the JSON user list that ShEnquiryHook reads.
 */
public class MyCustomer {
    private long id;
    private String name;
    private String username;
    private String email;
    /**
     * Nested object, left null when nothing assigns it, in which case getAddress().getStreet()
     * throws a NullPointerException.
     */
    private Address address;
    private String phone;
    private String website;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public Address getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getWebsite() {
        return website;
    }

    public static class Address {
        private String street;

        public String getStreet() {
            return street;
        }
    }
}
