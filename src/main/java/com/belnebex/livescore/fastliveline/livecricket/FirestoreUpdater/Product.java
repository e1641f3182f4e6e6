/*
 * Holds one user record whose five fields are set once in the constructor and then only read
 * through getters, with no setters.
 */
package com.belnebex.livescore.fastliveline.livecricket.FirestoreUpdater;

/** A user's record in "MoblieDB": e-mail, national number, country code, sign-up date and status. */
public class Product {
    /**
     * All fields are final, so a record cannot change after it is built.
     */
    private final String email;
    private final String number;
    private final String countryCode;
    private final String date;
    private final String status;

    public Product(String email, String number, String countryCode, String date, String status) {
        this.email = email;
        this.number = number;
        this.countryCode = countryCode;
        this.date = date;
        this.status = status;
    }

    public String getEmail() {
        return email;
    }

    public String getNumber() {
        return number;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }
}
