/*
 * Stand-in for Appodeal's user settings (the ad service can't be had here): a holder of age and gender.
 */
package com.appodeal.ads;

public class UserSettings {

    private int age;
    private int gender;

    public UserSettings setAge(int age) {
        this.age = age;
        return this;
    }

    public UserSettings setGender(int gender) {
        this.gender = gender;
        return this;
    }
}
