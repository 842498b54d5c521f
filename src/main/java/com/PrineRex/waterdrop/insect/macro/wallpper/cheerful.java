/*
 * Plain holder for the settings that buffer reads from preferences, with a public getter and
 * setter for each field and no checks or side effects in any of them. buffer assigns the fields
 * directly rather than through these methods.
 */
package com.PrineRex.waterdrop.insect.macro.wallpper;

public class cheerful {
    /**
     * buffer skips ad loading when this is 0.
     */
    public long calgary;
    public String cialis;
    public long conclusion;
    /**
     * buffer compares this case-insensitively with "both" and "publisher".
     */
    public String fathers;
    /**
     * buffer.onCreate never fills this field, so it stays null there.
     */
    public String gameplay;
    /**
     * buffer treats an empty value as "no ad to load".
     */
    public String layers;
    /**
     * buffer compares this with "RATE" and "AD".
     */
    public String rounds;
    public long schwartz;
    /**
     * buffer compares the stored backpacks counter against this value.
     */
    public long subash;
    public long victories;
    public String wiring;

    public String golden() {
        return cialis;
    }

    public void keshav(String token) {
        this.cialis = token;
    }

    public String pants() {
        return layers;
    }

    public void increasing(String adId) {
        this.layers = adId;
    }

    public long ample() {
        return schwartz;
    }

    public void credible(long lastSeen) {
        this.schwartz = lastSeen;
    }

    public long dalbhya() {
        return conclusion;
    }

    public void compute(long rated) {
        this.conclusion = rated;
    }

    public long elephants() {
        return victories;
    }

    public void remortgage(long firstRun) {
        this.victories = firstRun;
    }

    public long sukrit() {
        return calgary;
    }

    public void abdulghafoor(long adEnabled) {
        this.calgary = adEnabled;
    }

    public long natives() {
        return subash;
    }

    public void spend(long threshold) {
        this.subash = threshold;
    }

    public String slots() {
        return rounds;
    }

    public void bunker(String mode) {
        this.rounds = mode;
    }

    public String cooke() {
        return fathers;
    }

    public void dinar(String developerMode) {
        this.fathers = developerMode;
    }

    public String belle() {
        return gameplay;
    }

    public void mubarak(String notes) {
        this.gameplay = notes;
    }

    public String suppress() {
        return wiring;
    }

    public void refinance(String developerId) {
        this.wiring = developerId;
    }
}
